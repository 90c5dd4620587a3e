/*
 * Stand-in for a Play services Binder interface (IObjectWrapper of play-services-basement, not
 * served here): an AIDL-style interface. factory.asInterface(IBinder) gives the local object that
 * was attached to the binder under DESCRIPTOR, a proxy for any other binder, or null for null.
 */
package t4;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteInterface extends IInterface {
    String DESCRIPTOR = "t4.RemoteInterface";
    Factory factory = new Factory();

    final class Factory {
        public RemoteInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteInterface) {
                return (RemoteInterface) local;
            }
            return () -> binder;
        }
    }
}
