// Stand-in for App Inventor's visible components' base (no registry serves the App Inventor runtime): a
// text view placed in its form's layout, with the text properties that the screens set.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AndroidViewComponent implements Component {
    protected final Form form;
    protected final TextView view;
    private String componentName;

    protected AndroidViewComponent(Form form, TextView view) {
        this.form = form;
        this.view = view;
        form.layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setComponentName(String name) {
        componentName = name;
    }

    public void FontBold(boolean bold) {
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Text(String text) {
        view.setText(text);
    }

    // 0 left, 1 centre, 2 right
    public void TextAlignment(int alignment) {
        view.setGravity(alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }

    // -1 automatic, -2 fill parent, else pixels
    public void Width(int width) {
        view.getLayoutParams().width = width == -2 ? LinearLayout.LayoutParams.MATCH_PARENT
                : width == -1 ? LinearLayout.LayoutParams.WRAP_CONTENT : width;
        view.requestLayout();
    }
}
