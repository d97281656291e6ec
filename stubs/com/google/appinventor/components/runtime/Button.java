// Stand-in for App Inventor's Button (no registry serves the App Inventor runtime): an Android Button whose
// click reaches the screen as its Click event.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent {
    private String image;

    public Button(Form form) {
        super(form, new android.widget.Button(form));
        view.setOnClickListener(clicked -> Click());
    }

    public void Image(String path) {
        image = path;
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
