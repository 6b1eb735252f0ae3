package io.device.neun;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the channels of a LiveChannelModel query with the described programmes
 * (EPGModelDescription) of each one's epg_channel_id, in one transaction, as Room does for a
 * @Relation. A channel without an EPG id gets an empty list.
 */
public final class FavouriteEpgChannelSortedLoader implements Callable<List<LiveChannelWithEpgDescModel>> {
    public final LiveChannelDao dao;
    public final RoomSQLiteQuery statement;

    public FavouriteEpgChannelSortedLoader(LiveChannelDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<LiveChannelWithEpgDescModel> call() {
        dao.database.beginTransaction();
        try {
            // LiveChannelLoader releases the statement.
            final List<LiveChannelModel> channels = new LiveChannelLoader(dao, statement).call();
            final ArrayMap<String, ArrayList<EPGModelDescription>> programmes = new ArrayMap<>();
            for (LiveChannelModel channel : channels) {
                final String key = channel.getEpg_channel_id();
                if (key != null && !programmes.containsKey(key)) {
                    programmes.put(key, new ArrayList<EPGModelDescription>());
                }
            }
            dao.fillEpgDescriptions(programmes);
            final List<LiveChannelWithEpgDescModel> result = new ArrayList<>(channels.size());
            for (LiveChannelModel channel : channels) {
                final String key = channel.getEpg_channel_id();
                result.add(new LiveChannelWithEpgDescModel(channel, key == null ? new ArrayList<EPGModelDescription>() : programmes.get(key)));
            }
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
