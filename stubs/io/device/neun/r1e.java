package io.device.neun;

import android.app.PendingIntent;
import java.util.Set;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

/**
 * Stand-in: the shrunk name of Play services' account transfer record (accounttransfer.zzw, whose
 * constructor the served library keeps package-private): the fields that SafeParcelCreator reads,
 * with the ids of those present.
 */
public final class r1e {
    public final Set<Integer> presentFields;
    public final int versionCode;
    public final String accountType;
    public final int status;
    public final byte[] transferBytes;
    public final PendingIntent pendingIntent;
    public final DeviceMetaData deviceMetaData;

    public r1e(Set<Integer> presentFields, int versionCode, String accountType, int status, byte[] transferBytes,
            PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        this.presentFields = presentFields;
        this.versionCode = versionCode;
        this.accountType = accountType;
        this.status = status;
        this.transferBytes = transferBytes;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }
}
