/* Stand-in for Google Mobile Ads' mediation adapter creator; the stand-in creates no adapters. */
package app.core;

public final class AdapterCreator {
    @Override
    public String toString() {
        return "AdapterCreator(no adapters)";
    }
}
