/* Stand-in name: an R8 outline in androidx.activity that starts a StringBuilder with the text. */
package androidx.activity;

public final class f_2 {
    private f_2() {
    }

    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
