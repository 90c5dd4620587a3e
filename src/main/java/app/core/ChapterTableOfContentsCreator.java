/* Stands in for the anonymous Parcelable.Creator of ExoPlayer's ChapterTocFrame. */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ChapterTableOfContents objects from a Parcel through its Parcel constructor, which must
 * read fields in their written order.
 */
public final class ChapterTableOfContentsCreator implements Parcelable.Creator<ChapterTableOfContents> {
    @Override
    public ChapterTableOfContents createFromParcel(Parcel source) {
        return new ChapterTableOfContents(source);
    }

    @Override
    public ChapterTableOfContents[] newArray(int size) {
        // Returns an empty array of the requested length for Parcel to fill.
        return new ChapterTableOfContents[size];
    }
}
