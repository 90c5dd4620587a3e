/*
 * A navigate-up listener that always reports navigation up as not handled.
 */
package app.mainui;

import checks.Checks;

import internal.DelegatingFunction;

import lang.FunctionType;

import navui.AppBarConfig;

public final class FalseFlowState implements AppBarConfig.NavigateUpListener, DelegatingFunction {
    @Override
    public final boolean onNavigateUp() {
        return Boolean.FALSE;
    }

    /**
     * Two listeners compare equal when both expose AlwaysFalse.instance as their function
     * delegate, and hashCode comes from that same instance, which keeps the two methods
     * consistent.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof AppBarConfig.NavigateUpListener && (other instanceof DelegatingFunction) && Checks.areEqual(AlwaysFalse.instance, ((DelegatingFunction) other).getFunctionDelegate());
    }

    @Override
    public final FunctionType<?> getFunctionDelegate() {
        return AlwaysFalse.instance;
    }

    @Override
    public final int hashCode() {
        return AlwaysFalse.instance.hashCode();
    }
}
