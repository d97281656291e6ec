/*
 * Starts the order screen and clicks its send button, then checks the SMS URI it builds from the
 * three text boxes. It also checks which dialog title processException shows for each kind of
 * exception. Child indexes follow the component order noted on the layout field.
 */
package io.zaldatec.ahwaztop27.hajipourtechnicalservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Screen3Test {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    private final Screen3 screen = Robolectric.buildActivity(Screen3.class).setup().get();
    // Label1, Label2, Label3, Text_Box1, Text_Box2, Text_Box3, Button1
    private final ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

    private Intent send() {
        layout.getChildAt(6).performClick();
        // Robolectric removes the intent from its queue here, so each call returns only what this
        // click started, or null.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void sendOpensTheSmsComposerWithTheThreeBoxesOnePerLine() {
        // With all boxes empty, three empty strings joined by newlines leave just the two %0A
        // separators.
        assertEquals("sms:+00000000000?body=%0A%0A", send().getDataString());

        ((EditText) layout.getChildAt(3)).setText("Karimi");
        // Text_Box2 is set through its component instead of its EditText. Both paths write the
        // same view, so the screen reads all three alike.
        screen.Text_Box2.Text("Ahvaz, Street 5");
        ((EditText) layout.getChildAt(5)).setText("Cooler repair");
        Intent sms = send();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // Only the newlines appear as %0A, giving Karimi%0AAhvaz, Street 5%0ACooler repair. The
        // comma and spaces stay as typed.
        assertEquals("sms:+00000000000?body=Karimi%0AAhvaz, Street 5%0ACooler repair", sms.getDataString());
    }

    @Test
    public void anExceptionInTheBlocksShowsTheRuntimeErrorDialog() {
        // For a YailRuntimeError, its error type becomes the dialog title and its message becomes
        // the dialog text.
        screen.processException(new YailRuntimeError("Select list item: index too large", "Invalid Input"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid Input", shadowOf(dialog).getTitle().toString());
        assertEquals("Select list item: index too large", shadowOf(dialog).getMessage().toString());

        screen.processException(new IllegalStateException("no such component"));
        // Any other exception gets the fixed title Runtime Error.
        assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
