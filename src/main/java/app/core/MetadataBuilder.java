/* Stands in for ExoPlayer's MediaMetadata.Builder, which metadata entries may fill; no entry in
 * the tree adds anything to it. */
package app.core;

/**
 * Has no members; populate calls receive it and may leave it untouched.
 */
public final class MetadataBuilder {
}
