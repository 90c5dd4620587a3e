/*
 * Table-of-contents frame whose id is fixed to "CTOC", holding its element id, root and ordered
 * flags, the ids of its child elements and nested child frames. Both constructors set the same id;
 * the Parcel one reads the exact layout writeToParcel writes: element id, two flag bytes, the
 * string array, a frame count, then each child frame as a parcelable. equals compares every field,
 * the arrays element by element, while hashCode uses only the flags and element id, which equal
 * objects still share.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Table of contents
 */
public final class ChapterTableOfContents extends MetadataFrame {

    public static final Parcelable.Creator<ChapterTableOfContents> CREATOR =
            new ChapterTableOfContentsCreator();

    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] childElementIds;
    public final MetadataFrame[] childChapters;

    public ChapterTableOfContents(String elementId,
                                  boolean isRoot,
                                  boolean isOrdered,
                                  String[] childElementIds,
                                  MetadataFrame[] childChapters) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.childChapters = childChapters;
    }
    public ChapterTableOfContents(Parcel in) {
        super("CTOC");
        elementId = in.readString();
        // Each flag travels as one byte, and any nonzero byte reads as true.
        isRoot = in.readByte() != 0;
        isOrdered = in.readByte() != 0;
        childElementIds = in.createStringArray();
        // The count comes before the frames so the array can be sized before they are read.
        int frameCount = in.readInt();
        childChapters = new MetadataFrame[frameCount];
        for (int i = 0; i < frameCount; i++) {
            // Children are loaded with MetadataFrame's class loader, so each concrete frame class
            // must be reachable through it.
            childChapters[i] = (MetadataFrame) in.readParcelable(MetadataFrame.class.getClassLoader());
        }
    }

    @SuppressWarnings("ReferenceEquality")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChapterTableOfContents other = (ChapterTableOfContents) obj;
        return isRoot == other.isRoot && isOrdered == other.isOrdered
                && CommonUtil.areEqual(elementId, other.elementId)
                && Arrays.equals(childElementIds, other.childElementIds)
                && Arrays.equals(childChapters, other.childChapters);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (isRoot ? 1 : 0);
        result = 31 * result + (isOrdered ? 1 : 0);
        result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
        return result;
    }

    // Parcelable implementation.

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(elementId);
        dest.writeByte(isRoot ? (byte) 1 : 0);
        dest.writeByte(isOrdered ? (byte) 1 : 0);
        dest.writeStringArray(childElementIds);
        // childChapters must not be null here, because its length is read directly.
        dest.writeInt(childChapters.length);
        for (MetadataFrame chapter : childChapters) {
            dest.writeParcelable(chapter, 0);
        }
    }

}
