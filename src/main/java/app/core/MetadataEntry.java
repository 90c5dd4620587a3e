/* Stands in for ExoPlayer's Metadata.Entry: a parcelable metadata entry that may add itself to a
 * MetadataBuilder (by default it adds nothing). */
package app.core;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
    /**
     * The default adds nothing, so entries need not override it.
     */
    default void populate(MetadataBuilder builder) {
    }
}
