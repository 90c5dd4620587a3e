package callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.my.proxy.entity.BaseResp;
import com.my.proxy.entity.BaseRespError;
import com.my.proxy.entity.LoginResult;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

/**
 * Reads an API answer as BaseResp: a successful one hands its data to onSuccess, any other one a
 * BaseRespError (the answer's status and msg, or FRAMEWORK_ERROR when it cannot be read or sent)
 * to onError. The data is read as dataType(), a LoginResult unless a subclass says otherwise.
 */
public class ResponseCallback {
    private static final Gson GSON = new Gson();
    private final Function1 onError;
    private final Function1 onSuccess;

    public ResponseCallback(Function1 onError, Function1 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    /**
     * Subclasses override this to choose the type that BaseResp's data is read as.
     */
    protected Type dataType() {
        return LoginResult.class;
    }

    public final void onResponse(String answer) {
        BaseResp<?> response;
        try {
            // The type is built at runtime as BaseResp of dataType(), so Gson fills data with that
            // class and not with a generic map.
            response = GSON.fromJson(answer, TypeToken.getParameterized(BaseResp.class, dataType()).getType());
        } catch (RuntimeException e) {
            response = null;
        }
        if (response == null) {
            onError.invoke(new BaseRespError(BaseRespError.FRAMEWORK_ERROR, "Unreadable answer"));
        } else if (response.getSuccess()) {
            onSuccess.invoke(response.getData());
        } else {
            onError.invoke(new BaseRespError(response.getStatus(), response.getMsg()));
        }
    }

    public final void onFailure(Throwable error) {
        // A null message becomes the text "null" here and does not throw.
        onError.invoke(new BaseRespError(BaseRespError.FRAMEWORK_ERROR, String.valueOf(error.getMessage())));
    }
}
