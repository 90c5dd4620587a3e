/*
 * A shared one-argument click callback. invoke takes the clicked View's context, puts the current
 * user id on the system clipboard as plain text, and then shows a confirmation toast.
 */
package app.mainui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import account.AccountState;

import app.core.NetUtil;

import fast.peak.android.R;

import functions.Func1;

import internal.LambdaBase;

import kotlin.Unit;

/**
 * Click on the "User Id" label: copies the user id to the clipboard and says so.
 */
public final class UserIdClickHandler extends LambdaBase implements Func1 {
    /**
     * The handler holds no state, so one instance serves every click.
     */
    public static final UserIdClickHandler instance = new UserIdClickHandler();

    public UserIdClickHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        // The argument must be a View, or the cast fails.
        Context context = ((View) view).getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The user id is read when the click happens, so an id set later by the guest login is the
        // one copied. "User Id" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("User Id", AccountState.userId));
        NetUtil.showToast(context.getString(R.string.user_id_copied));
        return Unit.INSTANCE;
    }
}
