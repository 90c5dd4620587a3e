package account;

/** The signed-in user id ("UserId"), read at start-up and set by the guest login. */
public final class AccountState {
    /**
     * Null until first assigned, so every reader must allow for null.
     */
    public static String userId;
}
