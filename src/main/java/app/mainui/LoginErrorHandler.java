/*
 * A shared one-argument handler for failed requests. It casts the argument to BaseRespError,
 * rejects null, and shows a toast through NetUtil; for example, code 401 with message "denied"
 * shows "401: denied".
 */
package app.mainui;

import checks.Checks;

import com.my.proxy.entity.BaseRespError;

import functions.Func1;

import internal.LambdaBase;

import kotlin.Unit;

import app.core.NetUtil;

public final class LoginErrorHandler extends LambdaBase implements Func1 {
    public static final LoginErrorHandler instance = new LoginErrorHandler();

    public LoginErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object response) {
        BaseRespError error = (BaseRespError) response;
        Checks.checkParameter(error, "it");
        NetUtil.showToast(error.getErrorCode() + ": " + error.getMsg());
        return Unit.INSTANCE;
    }
}
