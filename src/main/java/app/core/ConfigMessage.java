/* Stands in for a protoc-generated lite message (its .proto is not in the tree) with one field,
 * option. Its setters are static, as R8 left them; MessageBuilder edits it through ProtoBuilder. */
package app.core;

public final class ConfigMessage implements ProtoMessageView {
    /**
     * Shared by every caller, so setOption must never be given this instance.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private ConfigOption option;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ConfigOption getOption() {
        return option;
    }

    static void setOption(ConfigMessage message, ConfigOption option) {
        message.option = option;
    }

    static void clearOption(ConfigMessage message) {
        message.option = null;
    }

    ConfigMessage newMutableInstance() {
        return new ConfigMessage();
    }

    void mergeFrom(ConfigMessage other) {
        // A null option in other leaves this one unchanged, so merging can never clear the field.
        if (other.option != null) {
            option = other.option;
        }
    }
}
