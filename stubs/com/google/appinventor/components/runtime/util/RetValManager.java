// Stand-in for App Inventor's RetValManager (no registry serves the App Inventor runtime): errors for the
// REPL, which a built app has not, go to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", error);
    }
}
