/* Stands in for ExoPlayer's Id3Frame: a parcelable ID3 frame named by its frame id. */
package app.core;

public abstract class MetadataFrame implements MetadataEntry {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Zero says the parcelled form holds no file descriptors.
        return 0;
    }
}
