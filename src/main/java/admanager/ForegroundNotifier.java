package admanager;

/** Where ActivityTracker reports that the app came back to the foreground. */
public final class ForegroundNotifier {
    /**
     * Null means nobody listens; ActivityTracker then skips the report.
     */
    public static Callback callback;

    public interface Callback {
        void onForeground();
    }
}
