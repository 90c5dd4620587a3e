/*
 * Stand-in for the VPN tunnel device (the WireGuard/OpenVPN backend that is not part of this
 * code): the one device takes a connection profile, says what it was asked and reports its state
 * to its listeners. It carries no traffic itself; while it is up it reports the device's traffic
 * rate once a second from android.net.TrafficStats (bytes per second, down and up).
 */
package tunnel;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnTunnel {
    public enum State { DISCONNECTED, CONNECTING, CONNECTED }

    public interface Listener {
        void onStateChanged(State state);

        void onSpeed(long downBytesPerSecond, long upBytesPerSecond);
    }

    public static final long SAMPLE_MILLIS = 1000;
    private static final VpnTunnel DEVICE = new VpnTunnel();

    private State state = State.DISCONNECTED;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Handler handler;
    private long lastRx;
    private long lastTx;
    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            long rx = TrafficStats.getTotalRxBytes();
            long tx = TrafficStats.getTotalTxBytes();
            report(Math.max(0, rx - lastRx) * 1000 / SAMPLE_MILLIS, Math.max(0, tx - lastTx) * 1000 / SAMPLE_MILLIS);
            lastRx = rx;
            lastTx = tx;
            handler.postDelayed(this, SAMPLE_MILLIS);
        }
    };

    private VpnTunnel() {
    }

    public static VpnTunnel getInstance() {
        return DEVICE;
    }

    public State getState() {
        return state;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Brings the tunnel up with profile; an empty profile leaves it down. */
    public void start(String profile) {
        System.out.println("VpnTunnel stand-in: start with profile " + String.valueOf(profile).replace('\n', ' '));
        if (profile == null || profile.isEmpty()) {
            setState(State.DISCONNECTED);
            return;
        }
        setState(State.CONNECTING);
        handler = new Handler(Looper.getMainLooper());
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        setState(State.CONNECTED);
        handler.postDelayed(sample, SAMPLE_MILLIS);
    }

    public void stop() {
        System.out.println("VpnTunnel stand-in: stop");
        if (handler != null) {
            handler.removeCallbacks(sample);
        }
        setState(State.DISCONNECTED);
        report(0, 0);
    }

    private void setState(State newState) {
        state = newState;
        for (Listener listener : listeners) {
            listener.onStateChanged(newState);
        }
    }

    private void report(long down, long up) {
        for (Listener listener : listeners) {
            listener.onSpeed(down, up);
        }
    }
}
