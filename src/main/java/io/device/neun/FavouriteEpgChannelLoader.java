package io.device.neun;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the channels of a LiveChannelModel query with the guide programmes (EPGModel) of each one's
 * epg_channel_id, in one transaction, as Room does for a @Relation. A channel without an EPG id
 * gets an empty list.
 */
public final class FavouriteEpgChannelLoader implements Callable<List<LiveChannelWithEpgModel>> {
    public final LiveChannelDao dao;
    public final RoomSQLiteQuery statement;

    public FavouriteEpgChannelLoader(LiveChannelDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<LiveChannelWithEpgModel> call() {
        dao.database.beginTransaction();
        try {
            // LiveChannelLoader releases the statement.
            final List<LiveChannelModel> channels = new LiveChannelLoader(dao, statement).call();
            final ArrayMap<String, ArrayList<EPGModel>> programmes = new ArrayMap<>();
            for (LiveChannelModel channel : channels) {
                final String key = channel.getEpg_channel_id();
                if (key != null && !programmes.containsKey(key)) {
                    programmes.put(key, new ArrayList<EPGModel>());
                }
            }
            dao.fillEpgModels(programmes);
            final List<LiveChannelWithEpgModel> result = new ArrayList<>(channels.size());
            for (LiveChannelModel channel : channels) {
                final String key = channel.getEpg_channel_id();
                result.add(new LiveChannelWithEpgModel(channel, key == null ? new ArrayList<EPGModel>() : programmes.get(key)));
            }
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
