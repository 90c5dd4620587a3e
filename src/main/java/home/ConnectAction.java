package home;

import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import app.core.NetUtil;

import com.lorlanor.vpn.VpnApp;
import com.lorlanor.vpn.ui.home.HomeFragment;
import com.my.proxy.entity.BaseRespError;
import com.my.proxy.entity.VpnConnection;
import com.my.proxy.entity.VpnConnectionGroupType;
import com.my.proxy.entity.VpnConnectionType;

import functions.Func1;

import internal.LambdaBase;

import kotlin.Unit;

import network.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import result.LauncherHolder;

import tunnel.VpnTunnel;

/**
 * The connect button. Connected: the tunnel is stopped. Disconnected: once the VPN permission is
 * granted (asked through LauncherHolder.launcher when VpnService.prepare gives an intent; its
 * callback runs onGranted), a WireGuard connection of the free group for the selected country is
 * asked from the API and the tunnel started with its profile; an error answer is told and the
 * status goes back to disconnected. A press while connecting does nothing.
 */
public final class ConnectAction extends LambdaBase implements Func1 {
    private final HomeFragment fragment;

    public ConnectAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        HomeViewModel viewModel = fragment.getViewModel();
        // A null status falls into the connect branch, just like DISCONNECTED.
        VpnTunnel.State status = viewModel.homeStatus.getValue();
        if (status == VpnTunnel.State.CONNECTED) {
            viewModel.tunnel.stop();
        } else if (status != VpnTunnel.State.CONNECTING) {
            // prepare returns null when the permission is already granted. In that case connect
            // runs at once.
            Intent permission = VpnService.prepare(fragment.requireContext());
            if (permission != null) {
                // Set before launching so the result callback finds it. It is a static field that
                // each launch overwrites, and it is not cleared after it runs.
                LauncherHolder.onGranted = () -> connect(viewModel);
                LauncherHolder.launcher.launch(permission);
            } else {
                connect(viewModel);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Static, so the callback kept in LauncherHolder captures only the view model and never the
     * fragment.
     */
    private static void connect(HomeViewModel viewModel) {
        JSONObject body = new JSONObject();
        try {
            body.put("country", viewModel.selected.getCountry());
            body.put("type", VpnConnectionType.WireGuard.getType());
            body.put("group", VpnConnectionGroupType.Group.getGroup());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // CONNECTING is set before the request so further presses are ignored. onError puts
        // DISCONNECTED back. After success the tunnel's own state changes update homeStatus.
        viewModel.homeStatus.setValue(VpnTunnel.State.CONNECTING);
        Func1 onError = error -> {
            viewModel.homeStatus.setValue(VpnTunnel.State.DISCONNECTED);
            NetUtil.showToast(((BaseRespError) error).getErrorCode() + ": " + ((BaseRespError) error).getMsg());
            return Unit.INSTANCE;
        };
        Func1 onSuccess = connection -> {
            // The tunnel then reports its states through HomeViewModel.onStateChanged.
            viewModel.tunnel.start(((VpnConnection) connection).getProfile());
            return Unit.INSTANCE;
        };
        VpnApp.Companion.getHttpProcessor().post("https://api.vpnhost.example" + "/vpn/connection", body,
                new RequestCallback(onError, onSuccess, VpnConnection.class));
    }
}
