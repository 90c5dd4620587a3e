/* Stands in for the protoc-generated read view (the "OrBuilder" interface) of ConfigMessage. */
package app.core;

/**
 * Declares no methods; ConfigMessage implements it only as a type.
 */
public interface ProtoMessageView {
}
