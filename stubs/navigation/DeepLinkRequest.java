/* Stand-in for androidx.navigation.NavDeepLinkRequest (navigation-common): what an intent asks for. */
package navigation;

import android.content.Intent;
import android.net.Uri;

public final class DeepLinkRequest {
    /**
     * Keeps only the URI; NavDeepLinkRequest also takes the intent's action and MIME type.
     */
    public final Uri uri;

    public DeepLinkRequest(Intent intent) {
        this.uri = intent.getData();
    }
}
