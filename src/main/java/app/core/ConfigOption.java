/* Stands in for the generated type of ConfigMessage's option field. */
package app.core;

/**
 * Has no members; ConfigMessage only holds a reference to it.
 */
public final class ConfigOption {
}
