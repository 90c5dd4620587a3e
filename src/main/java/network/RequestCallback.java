package network;

import callback.ResponseCallback;

import com.google.gson.reflect.TypeToken;
import com.my.proxy.entity.VpnCountry;

import home.ClusterCallback;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A ResponseCallback whose answer data is read as the given type instead of a LoginResult.
 */
public class RequestCallback extends ResponseCallback {
    private final Type dataType;

    /**
     * The country list of /vpn/cluster/country goes to the callback; a failure to its error handler.
     */
    public RequestCallback(ClusterCallback callback) {
        // The List of VpnCountry type is built at runtime because a class literal cannot carry the
        // element type. The ClusterCallback is both the success function and the owner of the
        // error handler.
        this(callback.errorHandler, callback, TypeToken.getParameterized(List.class, VpnCountry.class).getType());
    }

    public RequestCallback(Function1 onError, Function1 onSuccess, Type dataType) {
        super(onError, onSuccess);
        this.dataType = dataType;
    }

    @Override
    protected Type dataType() {
        // onResponse uses this type to read the answer's data.
        return dataType;
    }
}
