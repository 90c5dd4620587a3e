package feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorlanor.vpn.VpnApp;
import com.my.proxy.entity.BaseRespError;

import functions.Func1;

import kotlin.Unit;

import network.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends feedback to the API. result carries the outcome: the error of a failed request, or a
 * BaseRespError with its defaults (code 0, no message) when the feedback was taken.
 */
public final class FeedbackViewModel extends ViewModel {
    public final MutableLiveData<BaseRespError> result = new MutableLiveData<>();

    public void submit(String email, String content) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            body.put("content", content);
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, which fixed names with
            // string values never give, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        Func1 onError = error -> {
            result.setValue((BaseRespError) error);
            return Unit.INSTANCE;
        };
        Func1 onSuccess = data -> {
            // A default BaseRespError means success, and observers treat its zero code as sent.
            // The answer's data is ignored.
            result.setValue(new BaseRespError());
            return Unit.INSTANCE;
        };
        // The data is read as Object.class because it is not used. setValue needs the main thread,
        // where HttpProcessor delivers the callbacks.
        VpnApp.Companion.getHttpProcessor().post("https://api.vpnhost.example" + "/feedback", body,
                new RequestCallback(onError, onSuccess, Object.class));
    }
}
