/* Stand-in name: the obfuscated type of an unused local in NetUtil.get (a decompiler artefact). */
package d5;

public enum ValueState {
    CURRENT
}
