// Stand-in for App Inventor's non-visible components' base (no registry serves the App Inventor runtime).
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;
    private String componentName;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }

    public void setComponentName(String name) {
        componentName = name;
    }
}
