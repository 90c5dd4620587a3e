/* Stand-in for Google Mobile Ads' OnInitializationCompleteListener. */
package mobileads;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
