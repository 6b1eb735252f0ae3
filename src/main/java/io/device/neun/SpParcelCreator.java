package io.device.neun;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SpParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int readTo = SafeParcelReader.validateObjectHeader(parcel);
      String string2 = null;
      String string3 = null;
      ArrayList typedList = null;
      ArrayList<String> stringList = null;
      String string6 = null;
      Uri uri = null;
      String string8 = null;
      String string9 = null;

      while(parcel.dataPosition() < readTo) {
         int parcel2 = parcel.readInt();
         switch((char)parcel2) {
            case '\u0002':
               string2 = SafeParcelReader.createString(parcel, parcel2);
               break;
            case '\u0003':
               string3 = SafeParcelReader.createString(parcel, parcel2);
               break;
            case '\u0004':
               typedList = SafeParcelReader.createTypedList(parcel, parcel2, ListItem.CREATOR);
               break;
            case '\u0005':
               stringList = SafeParcelReader.createStringList(parcel, parcel2);
               break;
            case '\u0006':
               string6 = SafeParcelReader.createString(parcel, parcel2);
               break;
            case '\u0007':
               uri = SafeParcelReader.createParcelable(parcel, parcel2, Uri.CREATOR);
               break;
            case '\b':
               string8 = SafeParcelReader.createString(parcel, parcel2);
               break;
            case '\t':
               string9 = SafeParcelReader.createString(parcel, parcel2);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, parcel2);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, readTo);
      return new SpParcel(string2, string3, typedList, stringList, string6, uri, string8, string9);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SpParcel[size];
   }
}
