package common;

import android.app.Application;

/** The running Application, set first thing in VpnApp.onCreate. */
public class AppHolder {
    /**
     * Null until assigned, and shared by the whole process.
     */
    public static Application app;
}
