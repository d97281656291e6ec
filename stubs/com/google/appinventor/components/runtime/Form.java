// Stand-in for App Inventor's Form (no registry serves the App Inventor runtime): a screen is an Activity
// whose content is a vertical layout of its components. onCreate makes it the active form, builds it
// with $define and fires its Initialize event.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    private static Form activeForm;
    LinearLayout layout;
    private String aboutScreen;
    private String aboutScreenTitle;
    private String appId;
    private String appName;
    private String backgroundImage;
    private int primaryColor;
    private int primaryColorDark;
    private String receiveSharedText;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeForm = this;
    }

    public abstract void $define();

    // Runs a component's own Initialize; the stand-in components have none.
    public void callInitialize(Object component) {
    }

    public void PermissionDenied(Component component, String functionName, String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    // A component's failure: the screen's ErrorOccurred event, or a toast when no block handles it.
    public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber, String message) {
        if (!EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public void AboutScreen(String text) {
        aboutScreen = text;
    }

    public void AboutScreenTitle(String title) {
        aboutScreenTitle = title;
    }

    // 1 left, 2 right, 3 centre
    public void AlignHorizontal(int alignment) {
        layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }

    public void AppId(String id) {
        appId = id;
    }

    public void AppName(String name) {
        appName = name;
    }

    public void BackgroundImage(String path) {
        backgroundImage = path;
    }

    public void PrimaryColor(int argb) {
        primaryColor = argb;
    }

    public void PrimaryColorDark(int argb) {
        primaryColorDark = argb;
    }

    public void ReceiveSharedText(String mode) {
        receiveSharedText = mode;
    }

    public void Title(String title) {
        setTitle(title);
    }
}
