package home;

import app.core.NetUtil;

import com.my.proxy.entity.BaseRespError;

import functions.Func1;

import internal.LambdaBase;

import java.util.List;

import kotlin.Unit;

/**
 * Puts the country list of /vpn/cluster/country into the view model; a failed request is told as
 * "code: msg" and the list stays as it was.
 */
public final class ClusterCallback extends LambdaBase implements Func1 {
    private final HomeViewModel viewModel;
    /**
     * Public so RequestCallback(ClusterCallback) can route failures here. The country list is left
     * unchanged.
     */
    public final Func1 errorHandler = response -> {
        BaseRespError error = (BaseRespError) response;
        NetUtil.showToast(error.getErrorCode() + ": " + error.getMsg());
        return Unit.INSTANCE;
    };

    public ClusterCallback(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object countries) {
        // Unchecked cast. The list type comes from the List of VpnCountry that RequestCallback
        // asks Gson for. setValue needs the main thread.
        viewModel.countries.setValue((List) countries);
        return Unit.INSTANCE;
    }
}
