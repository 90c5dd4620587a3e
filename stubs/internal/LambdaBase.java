/* Stand-in name: kotlin.jvm.internal.Lambda, the base of compiled Kotlin lambdas. */
package internal;

import kotlin.jvm.internal.Lambda;

import lang.FunctionType;

public abstract class LambdaBase extends Lambda implements FunctionType {
    public LambdaBase(int arity) {
        super(arity);
    }
}
