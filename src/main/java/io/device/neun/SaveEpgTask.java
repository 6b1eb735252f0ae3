package io.device.neun;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.concurrent.Callable;

public final class SaveEpgTask implements Callable {

    public final EpgDatabase database;

    public final EPGModel model;

    public SaveEpgTask(EpgDatabase database, EPGModel model) {
        this.database = database;
        this.model = model;
    }

    @Override
    public final Object call() {
        // The insert runs inside one transaction. If the insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the insert back.
        database.roomDatabase.beginTransaction();
        try {
            database.epgDao.insert(model);
            database.roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on both success and failure, so the transaction never stays open.
            database.roomDatabase.endTransaction();
        }

    }
}
