/*
 * Immutable metadata entry holding a capture frame rate and a temporal layer count. It writes them
 * to a Parcel as a float then an int, and the Parcel constructor reads them back in that order;
 * CREATOR builds instances from parcels. Equality and the hash both use the two fields, and
 * populate leaves the builder untouched.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class CaptureFrameRateInfo implements MetadataEntry {
    public static final Parcelable.Creator<CaptureFrameRateInfo> CREATOR= new CaptureFrameRateInfoCreator();
    public final float captureFrameRate;
    public final int temporalLayerCount;

    public CaptureFrameRateInfo(float captureFrameRate,final int temporalLayerCount){
        this.captureFrameRate=captureFrameRate;
        this.temporalLayerCount=temporalLayerCount;
    }
    /**
     * Reads must follow writeToParcel's order exactly; swapping them would read the float's bits
     * as the int and the int's bits as the float.
     */
    public CaptureFrameRateInfo(Parcel item) {
         super();

        this.captureFrameRate = item.readFloat();
        this.temporalLayerCount = item.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void populate(MetadataBuilder builder) {

    }

    @Override
    public String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class cls = obj.getClass();
                if (CaptureFrameRateInfo.class == cls) {
                    CaptureFrameRateInfo other = (CaptureFrameRateInfo) obj;
                    if (this.captureFrameRate == other.captureFrameRate && this.temporalLayerCount == other.temporalLayerCount) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Starts at 17 and folds in each field as result * 31 plus that field's hash; the rate is
        // hashed through its float bit pattern.
        result = 31 * result + Float.valueOf(this.captureFrameRate).hashCode();
        result = 31 * result + this.temporalLayerCount;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.temporalLayerCount);
    }
}
