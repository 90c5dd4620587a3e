/* Stands in for the anonymous Parcelable.Creator of ExoPlayer's SmtaMetadataEntry. */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lets Android rebuild CaptureFrameRateInfo objects from a Parcel. The Parcel constructor must
 * read fields in the order they were written.
 */
public final class CaptureFrameRateInfoCreator implements Parcelable.Creator<CaptureFrameRateInfo> {
    @Override
    public CaptureFrameRateInfo createFromParcel(Parcel source) {
        return new CaptureFrameRateInfo(source);
    }

    @Override
    public CaptureFrameRateInfo[] newArray(int size) {
        // The slots start null, and Parcel fills them while reading a typed array.
        return new CaptureFrameRateInfo[size];
    }
}
