/* Stand-in name: kotlin.Lazy made by kotlin.LazyKt.lazy (synchronized, computed once). */
package lang;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
