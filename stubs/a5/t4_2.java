/* Stand-in name: kotlin.ResultKt (f = throwOnFailure), as the compiled suspend lambdas call it. */
package a5;

import kotlin.ResultKt;

public final class t4_2 {
    private t4_2() {
    }

    public static void f(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
