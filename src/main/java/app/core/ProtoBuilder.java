/* Stands in for protobuf-lite's GeneratedMessageLite.Builder: it edits its own copy of the message;
 * after build() hands that copy out, the next change copies it again (needsCopy, copyOnWrite). */
package app.core;

public abstract class ProtoBuilder {
    protected ConfigMessage message;
    protected boolean needsCopy;

    protected ProtoBuilder(ConfigMessage defaultInstance) {
        // Starts from a fresh instance, so the shared default is never edited.
        this.message = defaultInstance.newMutableInstance();
    }

    protected void copyOnWrite() {
        // The copy receives only the fields mergeFrom carries over.
        ConfigMessage copy = message.newMutableInstance();
        copy.mergeFrom(message);
        message = copy;
    }

    public ConfigMessage build() {
        needsCopy = true;
        return message;
    }
}
