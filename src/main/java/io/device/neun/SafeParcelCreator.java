/*
 * Rebuilds an r1e object from a safe-parcel encoded Parcel by reading tagged fields up to the
 * object's declared end. Each recognised field id fills one of six slots and is added to a set of
 * present ids. Unknown ids are skipped.
 */
package io.device.neun;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader gives the absolute offset where this object's data stops, and the
        // loop reads fields until that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        HashSet<Integer> presentFields = new HashSet<>();
        int firstValue = 0;
        String text = null;
        byte[] bytes = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData parcelableValue = null;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids 1 and 3 are
            // both ints but go to separate variables.
            switch ((char) header) {
                case 1:
                    firstValue = SafeParcelReader.readInt(parcel, header);
                    presentFields.add(1);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    presentFields.add(2);
                    break;
                case 3:
                    secondValue = SafeParcelReader.readInt(parcel, header);
                    presentFields.add(3);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    presentFields.add(4);
                    break;
                case 5:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    presentFields.add(5);
                    break;
                case 6:
                    parcelableValue = SafeParcelReader.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                    presentFields.add(6);
                    break;
                default:
                    // Skipping unknown ids lets a parcel with extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping past end means the last field ran over the object's size, so that case falls
        // through to the exception.
        if (parcel.dataPosition() == end) {
            return new r1e(presentFields, firstValue, text, secondValue, bytes, pendingIntent, parcelableValue);
        }
        throw new SafeParcelReader.ParseException(StringFormatter.format(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new r1e[size];
    }
}
