// Stand-in for App Inventor's Notifier (no registry serves the App Inventor runtime): a choose dialog whose
// chosen button's text comes back as AfterChoosing; cancelable adds a Cancel button.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class Notifier extends AndroidNonvisibleComponent {
    public Notifier(Form form) {
        super(form);
    }

    public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(form).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(button1Text, (shown, which) -> AfterChoosing(button1Text))
                .setNegativeButton(button2Text, (shown, which) -> AfterChoosing(button2Text));
        if (cancelable) {
            dialog.setNeutralButton("Cancel", (shown, which) -> AfterChoosing("Cancel"));
        }
        dialog.show();
    }

    public void AfterChoosing(String choice) {
        EventDispatcher.dispatchEvent(this, "AfterChoosing", choice);
    }
}
