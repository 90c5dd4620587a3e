/*
 * Binder interface that receives intents, disconnect notices, and named commands carrying a JSON
 * string from a RemoteInterface.
 */
package app.core;

import android.content.Intent;
import android.os.IInterface;

import t4.RemoteInterface;

public interface RemoteMediaCallback extends IInterface {
    void onIntent(Intent intent);

    void onDisconnect();

    void onMessage(RemoteInterface remote, String cmd, String jsonMsg);
}
