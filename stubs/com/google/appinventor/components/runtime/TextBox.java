// Stand-in for App Inventor's TextBox (no registry serves the App Inventor runtime): an EditText; its Text
// is what the user typed.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends AndroidViewComponent {
    public TextBox(Form form) {
        super(form, new EditText(form));
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void Hint(String hint) {
        view.setHint(hint);
    }

    public void ReadOnly(boolean readOnly) {
        view.setEnabled(!readOnly);
    }
}
