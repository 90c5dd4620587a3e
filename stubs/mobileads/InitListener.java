/* Stand-in for Google Mobile Ads' remote initialisation listener: tells its manager when init is done. */
package mobileads;

public final class InitListener {
    private final AdsSettingManager manager;

    public InitListener(AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.onInitialized();
    }
}
