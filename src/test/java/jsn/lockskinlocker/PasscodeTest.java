/*
 * Drives the passcode screens under Robolectric by clicking their digit keys, then checks toasts,
 * started activities, the dot indicator and the stored "passcode" preference. The type helper
 * turns a digit string into clicks on KEYS, and dotFilled reads which drawable the first dot was
 * built from, so a test can tell whether entered digits were cleared. The first test chains two
 * activities: the Intent that SetPassword starts is passed to SetConfirmPassword, and that
 * activity's result code is handed back to SetPassword.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /**
     * Indexed by digit value: entry d is the key for digit d, which type relies on.
     */
    static final int[] KEYS = {R.id.lout_num0, R.id.lout_num1, R.id.lout_num2, R.id.lout_num3, R.id.lout_num4,
            R.id.lout_num5, R.id.lout_num6, R.id.lout_num7, R.id.lout_num8, R.id.lout_num9};

    static void type(Activity screen, String digits) {
        for (char digit : digits.toCharArray()) {
            // Subtracting '0' maps a character to its index, e.g. '5' gives 5; a non-digit
            // character would index outside the array and throw.
            screen.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    /**
     * Compares the resource id the first dot's drawable was created from; the tests expect false
     * after a clear or a rejected entry.
     */
    static boolean dotFilled(Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.img_dot1)).getDrawable()).getCreatedFromResId()
                == R.drawable.number_feel_back;
    }

    @Test
    public void fourDigitsLeadToConfirmationWhereTheSameDigitsAreStored() {
        SetPassword set = Robolectric.buildActivity(SetPassword.class).setup().get();
        type(set, "58");
        // Two digits and then clear must leave the dot empty, and Next with nothing entered must
        // refuse with the 4-digit toast.
        set.clearButton.performClick();
        assertFalse(dotFilled(set));
        set.nextButton.performClick();
        assertEquals("4 Digit Only", ShadowToast.getTextOfLatestToast());

        // A full four digits moves on without pressing Next: the confirm screen is started for a
        // result with request code 11, exactly one activity is started, and SetPassword stays
        // open.
        type(set, "5820");
        assertEquals(11, shadowOf(set).getNextStartedActivityForResult().requestCode);
        Intent confirm = shadowOf(set).getNextStartedActivity();
        assertEquals(SetConfirmPassword.class.getName(), confirm.getComponent().getClassName());
        assertNull(shadowOf(set).getNextStartedActivity());
        assertFalse(set.isFinishing());

        // Building from the captured Intent gives the confirm screen whatever SetPassword put into
        // it.
        SetConfirmPassword again = Robolectric.buildActivity(SetConfirmPassword.class, confirm).setup().get();
        // A mismatch (5821 against 5820) shakes the dots, clears them and stores nothing.
        type(again, "5821");
        assertNotNull(again.dotsLayout.getAnimation());
        assertFalse(dotFilled(again));
        assertNull(Host.prefs().getString("passcode", null));

        type(again, "5820");
        assertEquals("5820", Host.prefs().getString("passcode", null));
        assertTrue(again.isFinishing());
        // SetPassword finishes only once the confirm screen's result is fed back to it, not at the
        // step where it started that screen.
        shadowOf(set).receiveResult(confirm, shadowOf(again).getResultCode(), null);
        assertTrue(set.isFinishing());
    }

    @Test
    public void cancellingConfirmationLeavesWithResultTen() {
        // Built without an Intent, so cancel must work with no extras present.
        SetConfirmPassword confirm = Robolectric.buildActivity(SetConfirmPassword.class).setup().get();

        confirm.cancelButton.performClick();

        assertEquals(10, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void changingNeedsTheCurrentPasscode() {
        // commit rather than apply, so the value is written before the activity reads it during
        // setup.
        Host.prefs().edit().putString("passcode", "4711").commit();
        QuestionChangepinActivity change = Robolectric.buildActivity(QuestionChangepinActivity.class).setup().get();

        // Done on two digits keeps them, so the following 12 makes 4712, a wrong code: the dots
        // shake and clear and nothing is started.
        type(change, "47");
        change.doneButton.performClick();
        assertEquals("4 Digit Only", ShadowToast.getTextOfLatestToast());
        type(change, "12");
        assertNotNull(change.findViewById(R.id.lout_dots).getAnimation());
        assertFalse(dotFilled(change));
        assertNull(shadowOf(change).getNextStartedActivity());

        // The right code goes straight to SetPassword and closes this screen.
        type(change, "4711");
        assertEquals(SetPassword.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertTrue(change.isFinishing());
    }
}
