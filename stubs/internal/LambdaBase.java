/*
 * Stand-in name: kotlin.jvm.internal.Lambda, the base of compiled Kotlin lambdas. Raw, as the code
 * uses it beside raw Func1 and Func0 (javac refuses a class inheriting kotlin.Function both raw and
 * parameterized).
 */
package internal;

import kotlin.jvm.internal.Lambda;

import lang.FunctionType;

public abstract class LambdaBase extends Lambda implements FunctionType {
    public LambdaBase(int arity) {
        super(arity);
    }
}
