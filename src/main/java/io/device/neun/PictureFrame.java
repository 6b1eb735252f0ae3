package io.device.neun;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Charsets;
import androidx.annotation.Nullable;

public final class PictureFrame implements Metadata.Entry {

    public static final Parcelable.Creator<PictureFrame> CREATOR = new Parcelable.Creator<PictureFrame>() {
        @Override
        public PictureFrame createFromParcel(Parcel parcel) {
            return new PictureFrame(parcel);
        }

        @Override
        public PictureFrame[] newArray(int size) {
            return new PictureFrame[size];
        }
    };
    public final byte[] pictureData;
    public final int pictureType;
    public final int width;
    public final String mimeType;
    public final String description;
    public final int colorDepth;
    public final int colorCount;
    public final int height;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    public static PictureFrame fromReader(ParsableByteArray reader) {
        int pictureType = reader.readInt();
        int mimeTypeLength = reader.readInt();
        String mimeType = reader.readString(mimeTypeLength, Charsets.US_ASCII);
        int descriptionLength = reader.readInt();
        String description = reader.readString(descriptionLength);
        int width = reader.readInt();
        int height = reader.readInt();
        int colorDepth = reader.readInt();
        int colorCount = reader.readInt();
        int pictureDataLength = reader.readInt();
        byte[] pictureData = new byte[pictureDataLength];
        reader.readBytes(pictureData, 0, pictureDataLength);

        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }

        PictureFrame other = (PictureFrame) obj;
        return pictureType == other.pictureType && mimeType.equals(other.mimeType) && description.equals(other.description) && width == other.width && height == other.height && colorDepth == other.colorDepth && colorCount == other.colorCount && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + pictureType;
        hash = 31 * hash + mimeType.hashCode();
        hash = 31 * hash + description.hashCode();
        hash = 31 * hash + width;
        hash = 31 * hash + height;
        hash = 31 * hash + colorDepth;
        hash = 31 * hash + colorCount;
        hash = 31 * hash + Arrays.hashCode(pictureData);
        return hash;
    }

    @Override
    public String toString() {
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        builder.maybeSetArtworkData(pictureData, pictureType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pictureType);
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(colorDepth);
        dest.writeInt(colorCount);
        dest.writeByteArray(pictureData);
    }

    public PictureFrame(Parcel parcel) {
        this.pictureType = parcel.readInt();
        this.mimeType = Util.castNonNull(parcel.readString());
        this.description = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.colorDepth = parcel.readInt();
        this.colorCount = parcel.readInt();
        this.pictureData = parcel.createByteArray();
    }
}
