package io.device.neun;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;

import kotlin.coroutines.Continuation;

/**
 * The DAO type of the saved logins (ConnectionInfoModel) that PSDatabase.database() hands out;
 * ConnectionDao implements it. It declares what the SDK reaches through that accessor.
 */
public abstract class Database {
    /**
     * The connection the SDK works with, read on the caller's thread: the row marked as last login,
     * else the newest default profile, else the newest login; null when none is saved.
     */
    public abstract ConnectionInfoModel loadCurrentConnection();

    /** Inserts a login and returns its row id. */
    public abstract Object insertConnection(ConnectionInfoModel model, Continuation<? super Long> continuation);

    /** Updates the saved row with the same credentials, or inserts one; -1 when it updated. */
    public abstract Object upsertConnection(ConnectionInfoModel model, Continuation<? super Long> continuation);

    /** The saved row with these credentials, or null. */
    public abstract Object queryByFields(PSConnectionType type, String playlistName, String domainUrl, String password, String username, Continuation<? super ConnectionInfoModel> continuation);
}
