/*
 * Carries a capture frame rate and an SVC temporal layer count as a media metadata entry that can
 * be passed through a Parcel. Two instances are equal only when both values match. The entry
 * supplies no wrapped format and no wrapped bytes, and adds nothing to MediaMetadata.
 */
package io.device.neun;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.primitives.Floats;
import androidx.annotation.Nullable;

public final class CaptureRateInfo implements Metadata.Entry {
	public final float captureFrameRate;
	public final int svcTemporalLayerCount;

	@Override
	public Format getWrappedMetadataFormat() {
		return null;
	}

	@Override
	public void populateMediaMetadata(MediaMetadata.Builder builder) {
	}

	@Override
	public byte[] getWrappedMetadataBytes() {
		return null;
	}

	@Override
	public int hashCode() {
		// Standard 17/31 combination: 527 is 17 times 31, so the rate's hash is folded in first
		// and the layer count is added last.
		return ((527 + Floats.hashCode(captureFrameRate)) * 31) + svcTemporalLayerCount;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || CaptureRateInfo.class != other.getClass()) {
			return false;
		}
		CaptureRateInfo that = (CaptureRateInfo) other;
		// Both fields must match, so a rate of 30.0 with 2 layers differs from 30.0 with 1 layer.
		if (captureFrameRate == that.captureFrameRate && svcTemporalLayerCount == that.svcTemporalLayerCount) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "smta: captureFrameRate=" + captureFrameRate + ", svcTemporalLayerCount=" + svcTemporalLayerCount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor, which reads the float before the int.
		dest.writeFloat(captureFrameRate);
		dest.writeInt(svcTemporalLayerCount);
	}

	public CaptureRateInfo(float captureFrameRate2, int svcTemporalLayerCount2) {
		captureFrameRate = captureFrameRate2;
		svcTemporalLayerCount = svcTemporalLayerCount2;
	}

	public CaptureRateInfo(Parcel in) {
		captureFrameRate = in.readFloat();
		svcTemporalLayerCount = in.readInt();
	}

	public static final Parcelable.Creator<CaptureRateInfo> CREATOR = new Parcelable.Creator<CaptureRateInfo>() {
		@Override
		public CaptureRateInfo createFromParcel(Parcel in) {
			return new CaptureRateInfo(in);
		}

		@Override
		public CaptureRateInfo[] newArray(int size) {
			return new CaptureRateInfo[size];
		}
	};
}
