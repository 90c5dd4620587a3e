/*
 * A shared zero-argument function object whose invoke always returns Boolean.FALSE; FalseFlowState
 * uses its instance as its delegate.
 */
package app.mainui;

import functions.Func0;

import internal.LambdaBase;

public final class AlwaysFalse extends LambdaBase implements Func0 {
    public static final AlwaysFalse instance = new AlwaysFalse();

    public AlwaysFalse() {
        super( 0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
