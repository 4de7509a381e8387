/*
 * Robolectric tests of the practice screen, driven through the same input a user gives: touch
 * events sent through the window, key events, drawer menu actions and dialog buttons. Static
 * helpers launch the activity from the package's launch intent and read the title, the question
 * rows, the floating buttons' pictures and the latest dialog. The help and settings tests reuse
 * these helpers. Each tap and dialog click idles the main looper afterwards, so posted work such
 * as click handlers and dialogs has run before the next assertion.
 */
package com.renlarex.apps.basicmathspractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds MainActivity from the launch intent that the package manager resolves, so the
     * activity gets the action and category a home screen would send. setup moves it through
     * create, start and resume until it is visible.
     */
    static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /**
     * Gives text such as "Addition [ MEDIUM ]", which is the operation followed by the level in
     * brackets.
     */
    static String title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    /** The question rows from top to bottom, blank ones left out. */
    static String rows(MainActivity activity) {
        StringBuilder rows = new StringBuilder();
        // The ids are listed from number5 down to number0 so that rows come out top to bottom.
        // Views that are missing or empty are skipped, so a two-row question yields two lines,
        // each ending in a newline.
        for (int id : new int[] {R.id.number5, R.id.number4, R.id.number3, R.id.number2, R.id.number1, R.id.number0}) {
            TextView row = activity.findViewById(id);
            if (row != null && row.length() > 0) {
                rows.append(row.getText()).append('\n');
            }
        }
        return rows.toString();
    }

    static void tap(MainActivity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Targets the centre of the view in window coordinates; for example, a 40x20 view at (100,
        // 200) is tapped at (120, 210).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sending the event to the decor view, rather than calling performClick, routes it through
        // the view hierarchy. Any view lying on top of the target, such as an open sub-menu layer,
        // receives the tap instead, as it would on a device.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 10 ms after the down event, so the gesture is read as a tap and not
        // as a long press.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click on ACTION_UP, so the looper must be idled before the handler has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int picture(MainActivity activity, int fab) {
        // Returns the drawable resource id that Robolectric's shadow recorded when the picture was
        // inflated, which lets a test tell which icon the button shows.
        return shadowOf(((ImageView) activity.findViewById(fab)).getDrawable()).getCreatedFromResId();
    }

    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null once the latest dialog has been dismissed; otherwise it reads AppCompat's
        // alertTitle view.
        return dialog.isShowing() ? ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString() : null;
    }

    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling lets the button's listener and the dialog's dismissal finish before the test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsAnAdditionQuestionAtMedium() {
        MainActivity activity = launch().get();
        assertEquals("Addition [ MEDIUM ]", title(activity));
        // Rows are padded to one width, and the sign is on the last row. For example, "  345" and
        // "+  27" are both five characters long.
        String[] rows = rows(activity).split("\n");
        assertTrue(rows.length >= 2);
        assertTrue(rows[rows.length - 1].startsWith("+"));
        for (String row : rows) {
            assertEquals(rows[0].length(), row.length());
        }
        // Both sub-menus, operation and level, start closed.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutFabAdd).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutFabEasy).getVisibility());
        assertEquals(R.drawable.ic_icons8_add_50, picture(activity, R.id.fabOperation));
        assertEquals(R.drawable.ic_complexity_medium_yellow_only, picture(activity, R.id.fabComplexity));
    }

    @Test
    public void verifyAnswerTellsRightWrongAndEmpty() {
        MainActivity activity = launch().get();
        EditText answer = activity.findViewById(R.id.editTextYourAnswer);
        View verify = activity.findViewById(R.id.verifyAnswer);
        // The expected answer is read from the activity's own answer list, so the test does not
        // need to work out the sum.
        String right = activity.getAnswerAddSubMul().get(0);

        // Verifying while the answer box is empty must give the no-answer dialog, not a
        // wrong-answer dialog.
        tap(activity, verify);
        assertEquals("NO ANSWER GIVEN", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // Too long for a long: a wrong answer, not a crash.
        answer.setText("99999999999999999999");
        tap(activity, verify);
        assertEquals("INCORRECT ANSWER", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // Appending a digit gives an answer that is numeric but wrong. After the dialog is
        // dismissed, the box still holds that text so the user can edit it.
        answer.setText(right + "1");
        tap(activity, verify);
        assertEquals("INCORRECT ANSWER", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(right + "1", answer.getText().toString());

        answer.setText(right);
        tap(activity, verify);
        assertEquals("CORRECT ANSWER", dialogTitle());
        String question = rows(activity);
        // The positive button of the correct-answer dialog moves on to a new question and empties
        // the box.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertNotEquals(question, rows(activity));
        assertEquals("", answer.getText().toString());
    }

    @Test
    public void newQuestionReplacesTheQuestionAndClearsTheAnswer() {
        MainActivity activity = launch().get();
        String question = rows(activity);
        EditText answer = activity.findViewById(R.id.editTextYourAnswer);
        answer.setText("5");
        tap(activity, activity.findViewById(R.id.newQuestion));
        assertNotEquals(question, rows(activity));
        assertEquals("", answer.getText().toString());
    }

    @Test
    public void enterOnTheOnScreenKeyboardChecksTheAnswerAndHidesTheKeyboard() {
        // A user who taps the answer box is in touch mode, and the on-screen keyboard keeps it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity activity = launch().get();
        EditText answer = activity.findViewById(R.id.editTextYourAnswer);
        // The tap gives the box focus, and setCurrentFocus makes sure the shadow activity reports
        // it as focused, as the keyboard needs.
        tap(activity, answer);
        shadowOf(activity).setCurrentFocus(answer);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(answer, 0);
        answer.setText(activity.getAnswerAddSubMul().get(0));
        // Enter is sent as a down event and then an up event, with device id -1 (the virtual
        // keyboard) and the soft-keyboard flags, as an on-screen keyboard sends it.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.dispatchKeyEvent(new KeyEvent(0, 0, action, KeyEvent.KEYCODE_ENTER, 0, 0, -1, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CORRECT ANSWER", dialogTitle());
        // After checking the answer, the activity must also hide the keyboard.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void operationRowsSwitchTheQuestion() {
        MainActivity activity = launch().get();
        // Opening the operation sub-menu shows its rows and turns the operation button into a
        // close icon.
        tap(activity, activity.findViewById(R.id.fabOperation));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFabSub).getVisibility());
        assertEquals(R.drawable.ic_round_close_24, picture(activity, R.id.fabOperation));
        tap(activity, activity.findViewById(R.id.fabSubtraction));
        assertEquals("Subtraction [ MEDIUM ]", title(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutFabSub).getVisibility());
        assertEquals(R.drawable.ic_icons8_subtraction_50, picture(activity, R.id.fabOperation));
        String question = rows(activity);
        assertTrue(question.contains("-"));

        tap(activity, activity.findViewById(R.id.fabOperation));
        // Tapping the row layout instead of its button, while subtraction is already the
        // operation, must leave the current question in place rather than build a new one.
        tap(activity, activity.findViewById(R.id.layoutFabSub));
        assertEquals(question, rows(activity));
    }

    @Test
    public void divisionChecksQuotientAndRemainder() {
        MainActivity activity = launch().get();
        tap(activity, activity.findViewById(R.id.fabOperation));
        tap(activity, activity.findViewById(R.id.layoutFabDiv));
        assertEquals("Division [ MEDIUM ]", title(activity));
        EditText quotient = activity.findViewById(R.id.editTextQuotient);
        EditText remainder = activity.findViewById(R.id.editTextRemainder);
        View verify = activity.findViewById(R.id.verifyAnswer);

        tap(activity, verify);
        assertEquals("NO ANSWER GIVEN", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // New questions are drawn until one has a nonzero remainder, so that a correct quotient
        // alone is still a wrong answer.
        while (divide(activity)[1] == 0) {
            tap(activity, activity.findViewById(R.id.newQuestion));
        }
        quotient.setText(String.valueOf(divide(activity)[0]));
        tap(activity, verify);
        assertEquals("INCORRECT ANSWER", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // A remainder too large for a long must be reported as wrong instead of making parsing
        // crash.
        remainder.setText("99999999999999999999");
        tap(activity, verify);
        assertEquals("INCORRECT ANSWER", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        remainder.setText(String.valueOf(divide(activity)[1]));
        tap(activity, verify);
        assertEquals("CORRECT ANSWER", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // An EASY division has no remainder, and a blank remainder box counts as 0.
        tap(activity, activity.findViewById(R.id.fabComplexity));
        tap(activity, activity.findViewById(R.id.layoutFabEasy));
        assertEquals("Division [ EASY ]", title(activity));
        ((EditText) activity.findViewById(R.id.editTextQuotient)).setText("99999999999999999999");
        tap(activity, verify);
        assertEquals("INCORRECT ANSWER", dialogTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        ((EditText) activity.findViewById(R.id.editTextQuotient)).setText(String.valueOf(divide(activity)[0]));
        tap(activity, verify);
        assertEquals("CORRECT ANSWER", dialogTitle());
    }

    /** The quotient and remainder of the division on screen. */
    static long[] divide(MainActivity activity) {
        // Uses long division on the divisor and dividend shown on screen. For example, a divisor
        // of 5 and a dividend of 47 give {9, 2}.
        long divisor = Long.parseLong(((TextView) activity.findViewById(R.id.num1Divisor)).getText().toString());
        long dividend = Long.parseLong(((TextView) activity.findViewById(R.id.num2Dividend)).getText().toString());
        return new long[] {dividend / divisor, dividend % divisor};
    }

    @Test
    public void drawerItemsSwitchTheQuestionAndCloseTheDrawer() {
        MainActivity activity = launch().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation and the looper is idled, so it is fully open
        // before the menu item is fired.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.menu_item_multiplication, 0);
        assertEquals("Multiplication [ MEDIUM ]", title(activity));
        assertTrue(rows(activity).contains("x"));
        assertEquals(R.drawable.ic_icons8_multiplication_50, picture(activity, R.id.fabOperation));
        // Robolectric does not draw by itself: draw the frames of the closing slide.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Each frame advances the clock by 16 ms and draws, which lets the drawer's closing slide
        // progress. The limit of 100 frames, about 1.6 s, makes a drawer that never closes fail
        // the assertion instead of looping forever.
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void levelRowsStoreTheLevelAndRebuildTheQuestion() {
        MainActivity activity = launch().get();
        tap(activity, activity.findViewById(R.id.fabComplexity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFabHard).getVisibility());
        tap(activity, activity.findViewById(R.id.layoutFabHard));
        assertEquals("Addition [ HARD ]", title(activity));
        // The tapped level is saved as "hard" under "complexity" in the default shared
        // preferences.
        assertEquals("hard", PreferenceManager.getDefaultSharedPreferences(activity).getString("complexity", ""));
        assertEquals(R.drawable.ic_complexity_hard_red_only, picture(activity, R.id.fabComplexity));
        String[] rows = rows(activity).split("\n");
        assertTrue(rows.length >= 4);
        for (String row : rows) {
            // Only digits are counted, so the sign and the padding spaces are ignored. Each row of
            // a HARD question has 5 to 7 digits.
            int digits = row.replaceAll("[^0-9]", "").length();
            assertTrue(row, digits >= 5 && digits <= 7);
        }
        tap(activity, activity.findViewById(R.id.fabComplexity));
        // Here the level's button is tapped instead of its row layout; both ways pick the level.
        tap(activity, activity.findViewById(R.id.fabEasy));
        assertEquals("Addition [ EASY ]", title(activity));
        assertEquals(R.drawable.ic_complexity_easy_green_only, picture(activity, R.id.fabComplexity));
    }

    @Test
    public void tapOnTheBackgroundClosesBothSubMenus() {
        MainActivity activity = launch().get();
        tap(activity, activity.findViewById(R.id.fabOperation));
        tap(activity, activity.findViewById(R.id.fabComplexity));
        // A tap on a question row, which is outside both sub-menus, closes both of them and brings
        // back the addition icon.
        tap(activity, activity.findViewById(R.id.number5));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutFabAdd).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutFabEasy).getVisibility());
        assertEquals(R.drawable.ic_icons8_add_50, picture(activity, R.id.fabOperation));
    }

    @Test
    public void shareAndRateOpenTheStoreLink() {
        MainActivity activity = launch().get();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        String link = "http://play.google.com/store/apps/details?id=com.renlarex.apps.basicmathspractice";
        menu.performIdentifierAction(R.id.menu_item_share_this_app, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the store-link string resource, then a space, then the link. Rating
        // opens that same link as a view intent.
        assertEquals(activity.getString(R.string.playstore_link_text) + " " + link, share.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.menu_item_rate_this_app, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(link, rate.getDataString());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        MainActivity activity = launch().get();
        // The first back press only shows a toast. After the 3 seconds pass, the next press counts
        // as a first press again and shows a second toast, and an immediate third press finishes
        // the activity.
        activity.onBackPressed();
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseAndResumeKeepTheQuestion() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        String question = rows(activity);
        ((EditText) activity.findViewById(R.id.editTextYourAnswer)).setText("12");
        // A pause and resume must neither rebuild the question nor clear the answer that was
        // typed.
        controller.pause().resume();
        assertEquals(question, rows(activity));
        assertEquals("12", ((EditText) activity.findViewById(R.id.editTextYourAnswer)).getText().toString());
    }
}
