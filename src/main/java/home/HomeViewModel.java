package home;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.my.proxy.entity.VpnCountry;

import java.util.List;

import tunnel.VpnTunnel;

/**
 * The Home screen's state: the sheet state to apply, the tunnel status, the country list from the
 * API, the speed (bytes per second, down and up) and the selected country (the built-in US entry
 * until one is picked). It listens to the tunnel while it lives.
 */
public final class HomeViewModel extends ViewModel implements VpnTunnel.Listener {
    public final MutableLiveData<Integer> sheetState = new MutableLiveData<>();
    public final MutableLiveData<VpnTunnel.State> homeStatus = new MutableLiveData<>();
    public final MutableLiveData<List<VpnCountry>> countries = new MutableLiveData<>();
    public final MutableLiveData<Pair<Long, Long>> speed = new MutableLiveData<>();
    public final VpnTunnel tunnel = VpnTunnel.getInstance();
    /**
     * A plain field, not LiveData, so changing it notifies no observer.
     */
    public VpnCountry selected = VpnCountry.Companion.createUsCountry();

    public HomeViewModel() {
        // Starts from the tunnel's current state so the screen is right before any change is
        // reported.
        homeStatus.setValue(tunnel.getState());
        // Registered here and removed in onCleared, so the tunnel instance stops holding this view
        // model once it is cleared.
        tunnel.addListener(this);
    }

    @Override
    public void onStateChanged(VpnTunnel.State state) {
        // setValue must be called on the main thread, so the tunnel's listener calls have to come
        // on it too.
        homeStatus.setValue(state);
    }

    @Override
    public void onSpeed(long downBytesPerSecond, long upBytesPerSecond) {
        speed.setValue(new Pair<>(downBytesPerSecond, upBytesPerSecond));
    }

    @Override
    protected void onCleared() {
        tunnel.removeListener(this);
    }
}
