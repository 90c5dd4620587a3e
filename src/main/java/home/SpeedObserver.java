/*
 * Writes each (down, up) speed pair from the view model into the Home screen's two speed labels.
 * Bytes per second are divided by 1024 to give KB/s, formatted with the fragment's FORMAT, and
 * filled into the speed_down and speed_up strings.
 */
package home;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.lorlanor.vpn.ui.home.HomeFragment;

import databinding.HomeBinding;

import fast.peak.android.R;

/**
 * Shows the download and upload speed in KB/s with the fragment's FORMAT (".00").
 */
public final class SpeedObserver implements Observer<Pair<Long, Long>> {
    private final HomeFragment fragment;

    public SpeedObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Pair<Long, Long> speed) {
        HomeBinding binding = fragment.getBinding();
        // Dividing by 1024.0 keeps the fraction: 1536 bytes per second becomes 1.5 before
        // formatting. The Long is unboxed here, so a null element in the pair would throw.
        binding.downloadSpeed.setText(fragment.getString(R.string.speed_down, fragment.getFORMAT().format(speed.first / 1024.0)));
        binding.uploadSpeed.setText(fragment.getString(R.string.speed_up, fragment.getFORMAT().format(speed.second / 1024.0)));
    }
}
