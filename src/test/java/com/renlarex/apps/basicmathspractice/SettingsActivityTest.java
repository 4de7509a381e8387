/*
 * Robolectric tests that a level chosen on the settings screen reaches the main screen.
 * visitSettings makes the whole round trip: it fires the drawer's settings item, starts
 * SettingsActivity from the recorded intent and, if asked, picks a level in the list preference's
 * dialog. It then backs out, destroys the settings screen and restarts the main screen, whose
 * title and question the tests read.
 */
package com.renlarex.apps.basicmathspractice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Opens Settings from the drawer, picks the level at the given row, if any, and goes back. */
    private static void visitSettings(ActivityController<MainActivity> main, int row) {
        MainActivity activity = main.get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.menu_item_settings, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused and stopped while settings is on top, as on a device, so that
        // restart and resume later run the main screen's return path.
        main.pause().stop();

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The list preference is found by its key, "complexity". Before any pick, it shows Medium
        // as its summary.
        ListPreference level = fragment.findPreference("complexity");
        assertArrayEquals(new CharSequence[] {"Easy", "Medium", "Hard"}, level.getEntries());
        assertEquals("Medium", level.getSummary());
        // A negative row skips the pick, which lets a test return without changing anything.
        if (row >= 0) {
            level.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Clicking the preference opens an AlertDialog that lists the entries. Clicking row 2
            // picks Hard.
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            shadowOf(list).performItemClick(row);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settings.get().onBackPressed();
        settings.pause().stop().destroy();
        // Restart and then resume is the path on which the main screen must notice a changed level
        // and rebuild its question.
        main.restart().resume();
    }

    @Test
    public void levelChosenInSettingsRebuildsTheQuestion() {
        ActivityController<MainActivity> main = MainActivityTest.launch();
        // Row 2 is Hard, so afterwards every question row must have 5 to 7 digits.
        visitSettings(main, 2);
        assertEquals("Addition [ HARD ]", MainActivityTest.title(main.get()));
        for (String row : MainActivityTest.rows(main.get()).split("\n")) {
            int digits = row.replaceAll("[^0-9]", "").length();
            assertTrue(row, digits >= 5 && digits <= 7);
        }
    }

    @Test
    public void returnWithoutChangeKeepsTheQuestion() {
        ActivityController<MainActivity> main = MainActivityTest.launch();
        String question = MainActivityTest.rows(main.get());
        // Settings is opened and left with no level picked, so the title and the question must
        // come back unchanged.
        visitSettings(main, -1);
        assertEquals("Addition [ MEDIUM ]", MainActivityTest.title(main.get()));
        assertEquals(question, MainActivityTest.rows(main.get()));
    }
}
