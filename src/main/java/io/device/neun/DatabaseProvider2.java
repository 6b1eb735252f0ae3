package io.device.neun;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The DAO type of the refresh counts (RefreshDataModel) that PSDatabase.databaseProvider2() hands
 * out; RefreshDataSink implements it.
 */
public abstract class DatabaseProvider2 {
    /** Stores a refresh's count, replacing the earlier one of the same connection and type. */
    public abstract Object insertRefreshData(RefreshDataModel model, Continuation<? super Unit> continuation);

    /** The stored counts of a connection, one per stream type. */
    public abstract Object getRefreshModelList(long connectionId, Continuation<? super List<RefreshDataModel>> continuation);
}
