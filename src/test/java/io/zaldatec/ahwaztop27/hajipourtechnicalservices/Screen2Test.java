/*
 * Starts the about screen under Robolectric and checks the window title and the first label's text
 * and font. It reaches the label by position in the view tree, so adding any component ahead of it
 * moves it.
 */
package io.zaldatec.ahwaztop27.hajipourtechnicalservices;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * With Conscrypt OFF, Robolectric keeps the JVM's own security providers.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Screen2Test {
    @Test
    public void aboutPageShowsTheCompanyLabel() {
        Screen2 screen = Robolectric.buildActivity(Screen2.class).setup().get();
        assertEquals("درباره ما", screen.getTitle().toString());
        // The content frame's only child is the form's vertical layout, and the label is child 0
        // because it is the first component added.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TextView label = (TextView) layout.getChildAt(0);
        assertEquals("خدمات فنی حاجی پور - اهواز", label.getText().toString());
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        // getTextSize is in pixels, so 17 sp equals 17 px only because Robolectric's default
        // density and font scale are both 1.
        assertEquals(17f, label.getTextSize(), 0f);
    }
}
