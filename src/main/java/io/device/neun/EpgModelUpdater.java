/*
 * Builds the Room update statement that overwrites one EPGModel row, matched by its uid, with the
 * entity's current values; Room takes the SQL from createQuery and fills it through bind for each
 * entity.
 */
package io.device.neun;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

public final class EpgModelUpdater extends EntityDeletionOrUpdateAdapter {
    public EpgModelUpdater(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict; bind must fill all seven
        // placeholders in this order.
        return "UPDATE OR ABORT `EPGModel` SET `uid` = ?,`connectionId` = ?,`epg_channel_id` = ?,`programme_title` = ?,`start_time` = ?,`end_time` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        EPGModel entityEPG = (EPGModel)entity;
        statement.bindLong(1, entityEPG.getUid());
        statement.bindLong(2, entityEPG.getConnectionId());
        // The two text columns may be null, so a null value is bound as SQL NULL instead of being
        // passed to bindString.
        if (entityEPG.getEpg_channel_id() == null){ statement.bindNull(3);
        }else {
            statement.bindString(3, entityEPG.getEpg_channel_id());
        }

        if (entityEPG.getProgramme_title() == null){ statement.bindNull(4);
        }else {
            statement.bindString(4, entityEPG.getProgramme_title());
        }

        statement.bindLong(5, entityEPG.getStart_time());
        statement.bindLong(6, entityEPG.getEnd_time());
        // The uid is bound a second time for the WHERE clause.
        statement.bindLong(7, entityEPG.getUid());
    }
}
