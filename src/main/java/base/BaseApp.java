package base;

import android.app.Application;

/** The app's Application base. */
public class BaseApp extends Application {
}
