// Stand-in for App Inventor's RuntimeErrorAlert (no registry serves the App Inventor runtime): a dialog with
// the error, whose button ends the screen.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

public class RuntimeErrorAlert {
    public static void alert(Object context, boolean cancelable, String message, String title, String buttonText) {
        Activity activity = (Activity) context;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setNeutralButton(buttonText, (shown, which) -> activity.finish()).show();
    }
}
