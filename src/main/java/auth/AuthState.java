package auth;

/** The saved login token ("Token"), read at start-up. */
public final class AuthState {
    /**
     * Static and shared by the whole process. It is null until something assigns it.
     */
    public static String token;
}
