/*
 * Builder over a ConfigMessage that starts from its default instance. Each mutator first copies
 * the message when needsCopy is set, then clears the flag so later edits reuse the copy.
 */
package app.core;

public final class MessageBuilder extends ProtoBuilder implements ProtoMessageView {
    public MessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * The tag argument is ignored, so this behaves like the no-argument constructor.
     */
    public MessageBuilder(BuilderTag tag) {
        super(ConfigMessage.getDefaultInstance());
    }

    public final MessageBuilder clearOptions() {
        // Copy the message before changing it if it has already been built.
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        ConfigMessage.clearOption((ConfigMessage)this.message);
        return this;
    }

    public final MessageBuilder setOption(ConfigOption option) {
        if (this.needsCopy) {
            this.copyOnWrite();
            this.needsCopy = false;
        }
        ConfigMessage.setOption((ConfigMessage)this.message, option);
        return this;
    }
}
