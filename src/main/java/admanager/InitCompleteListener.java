package admanager;

import mobileads.InitializationStatus;
import mobileads.OnInitializationCompleteListener;

/** The app's listener for the end of ads initialisation; keeps the status it was handed. */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    public static final InitCompleteListener INSTANCE = new InitCompleteListener();
    /**
     * Volatile so a read on another thread sees the latest status; null before completion.
     */
    public volatile InitializationStatus status;

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        this.status = status;
    }
}
