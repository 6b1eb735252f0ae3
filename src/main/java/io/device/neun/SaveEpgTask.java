/*
 * Callable that inserts one EPG model through the DAO's insertion adapter inside a single database
 * transaction and returns Kotlin's Unit.
 */
package io.device.neun;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveEpgTask implements Callable {

    public final EpgDao database;

    public final EPGModel model;

    public SaveEpgTask(EpgDao database, EPGModel model) {
        this.database = database;
        this.model = model;
    }

    @Override
    public final Object call() {
        database.database.beginTransaction();
        try {
            database.insertionAdapterOfEPGModel.insert(model);
            // Marked successful only after the insert returns. If insert throws, endTransaction in
            // finally ends the transaction without committing.
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }

    }
}
