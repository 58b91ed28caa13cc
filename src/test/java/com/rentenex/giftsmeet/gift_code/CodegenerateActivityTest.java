/*
 * Robolectric tests drive the code screen as a user would: each one starts from the launcher so
 * the screen receives the same extras it gets on a device. The tests then click views and check
 * the code text, the clipboard, toasts and the share chooser. The shared fields activity and code
 * are rebuilt by open() before every test, so no state carries over between tests.
 */
package com.rentenex.giftsmeet.gift_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodegenerateActivityTest {
    private CodegenerateActivity activity;
    private TextView code;

    /** Starts the app from its launcher, then opens the code screen with the intent that it sent. */
    @Before
    public void open() {
        // Robolectric records the intent MainActivity passed to startActivity instead of launching
        // it, and getNextStartedActivity hands that intent back.
        Intent started = shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity();
        activity = Robolectric.buildActivity(CodegenerateActivity.class, started).setup().get();
        code = activity.findViewById(R.id.firstTextView);
    }

    @Test
    public void opensFromLauncher() {
        // Expects the title to equal the launcher's "dollar" extra, which only reaches the screen
        // because open() forwards the launcher's intent.
        assertEquals(activity.getString(R.string.dollar_title), activity.getTitle().toString());
        for (int id : new int[] {R.id.selectFormate, R.id.radioButton1, R.id.radioButton5, R.id.btnGenerate,
                R.id.firstTextView, R.id.activateCode}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void generatesCodeInCheckedFormat() {
        // Before any radio button is checked, a click on generate must leave the text as it was.
        String before = code.getText().toString();
        activity.findViewById(R.id.btnGenerate).performClick();
        assertEquals(before, code.getText().toString());

        // formats[i] belongs to buttons[i]; the second format has a newline before its last group.
        String[] formats = {"XXXXX-XXXXX-XXXXX", "XXXXX-XXXXX-XXXXX-XXXXX\n-XXXXX", "XXXX-XXXXXX-XXXXX",
                "XXXX-XXXX-XXXX", "XXXX-XXXX-XXXX-XXXX-XXXX"};
        int[] buttons = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioGroup) activity.findViewById(R.id.lenGroup)).check(buttons[i]);
            activity.findViewById(R.id.btnGenerate).performClick();
            // Each X becomes one digit or upper-case letter, and matches needs the whole text to
            // match, so "XXXX-XXXX-XXXX" accepts exactly three dash-separated groups of four.
            assertTrue(code.getText().toString().matches(formats[i].replace("X", "[0-9A-Z]")));
        }
    }

    @Test
    public void tapOnCodeCopiesIt() {
        code.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(code.getText(), clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsCodeThroughChooser() {
        // Setting the text directly gives a known code to compare against the toast and the share
        // text.
        code.setText("AB12-CD34-EF56");
        activity.findViewById(R.id.activateCode).performClick();
        assertEquals("AB12-CD34-EF56", ShadowToast.getTextOfLatestToast());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Application", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Limit -1 keeps trailing empty pieces, so a length of 3 means the code appears exactly
        // twice, even when the text ends with it.
        assertEquals(3, text.split("AB12-CD34-EF56", -1).length);
        assertTrue(text.contains("details?id=com.rentenex.giftsmeet.gift_code") && text.contains("#PromoCode"));
    }
}
