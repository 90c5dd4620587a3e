/*
 * Maps each tunnel state to three resources and applies them to the Home binding: a tint colour
 * for the connect button image, the button's word and the status label. CONNECTED and CONNECTING
 * each get their own set. Every other state, and a null value, gets the disconnected set, so the
 * button then offers to connect.
 */
package app.network;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.lorlanor.vpn.ui.home.HomeFragment;

import databinding.HomeBinding;

import fast.peak.android.R;

import tunnel.VpnTunnel;

/**
 * Shows the tunnel status on the connect button (its colour and word) and on the status label.
 */
public final class HomeStatusObserver implements Observer<VpnTunnel.State> {
    private final HomeFragment fragment;

    public HomeStatusObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(VpnTunnel.State state) {
        HomeBinding binding = fragment.getBinding();
        int colour;
        int word;
        int label;
        if (state == VpnTunnel.State.CONNECTED) {
            colour = R.color.status_connected;
            word = R.string.action_disconnect;
            label = R.string.status_connected;
        } else if (state == VpnTunnel.State.CONNECTING) {
            colour = R.color.status_connecting;
            word = R.string.action_connecting;
            label = R.string.status_connecting;
        } else {
            colour = R.color.status_disconnected;
            word = R.string.action_connect;
            label = R.string.status_disconnected;
        }
        // The colour is a resource id, so it is resolved to a colour int against the fragment's
        // context before tinting. requireContext throws if the fragment is not attached.
        binding.connectBtnImg.setColorFilter(ContextCompat.getColor(fragment.requireContext(), colour));
        binding.connectBtnText.setText(word);
        binding.statusText.setText(label);
    }
}
