/* Stands in for the synthetic tag class that protoc's generated code passes to a private constructor. */
package app.core;

/**
 * Has no members; it is used only as a type.
 */
public final class BuilderTag {
}
