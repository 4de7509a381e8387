/*
 * Robolectric tests of the help screen, reached the way a user reaches it. Each test starts the
 * main screen, fires the drawer's help item, and builds the help activity from the intent the main
 * screen recorded. The main controller is kept in a field so that a test can bring the main screen
 * back after the help screen closes and compare its question with the one shown before.
 */
package com.renlarex.apps.basicmathspractice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackActivityTest {

    /**
     * Set by openHelp and read later by upArrowReturnsToTheSameQuestion, which restarts this
     * paused and stopped main screen.
     */
    private ActivityController<MainActivity> main;

    /** Opens the help screen from the main screen's drawer. */
    private HelpAndFeedbackActivity openHelp() {
        main = MainActivityTest.launch();
        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.menu_item_help_and_feedback, 0);
        // The drawer action does not start anything in Robolectric; the shadow only records the
        // intent, which is then used to build the help activity by hand.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Pausing and stopping the main screen mirrors it going to the background while the help
        // screen is on top, so that restart and resume can be run later.
        main.pause().stop();
        return Robolectric.buildActivity(HelpAndFeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheVersionAndTheHelpWithItsPictures() {
        HelpAndFeedbackActivity help = openHelp();
        assertEquals("Version: 1.0", ((TextView) help.findViewById(R.id.textViewVersion)).getText().toString());
        // Expected image span counts, matched by index with paragraphs: 7 pictures in the first
        // paragraph, 3 in the second and 1 in the third.
        int[] pictures = {7, 3, 1};
        int[] paragraphs = {R.id.textViewHeading2_content, R.id.textViewHeading3_content, R.id.textViewHeading5_content};
        for (int i = 0; i < paragraphs.length; i++) {
            Spanned text = (Spanned) ((TextView) help.findViewById(paragraphs[i])).getText();
            ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
            assertEquals(pictures[i], spans.length);
            for (ImageSpan span : spans) {
                // A zero width would mean the drawable was never given bounds, so the picture
                // would take no space in the text.
                assertTrue(span.getDrawable().getBounds().width() > 0);
            }
        }
    }

    @Test
    public void feedbackButtonOpensAnEmailChooserOrTellsThereIsNone() {
        HelpAndFeedbackActivity help = openHelp();
        help.findViewById(R.id.sendQueryOrFeedback).performClick();
        // The click starts a chooser, and the email intent it offers is carried inside it as
        // EXTRA_INTENT.
        Intent email = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"feedback@practice.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("[Query/Feedback::BasicMathsPractice]", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // With activity checking on, Robolectric finds no app for the chooser, so the second click
        // takes the no-email-client path and shows a toast instead of starting anything.
        shadowOf(help.getApplication()).checkActivities(true);
        help.findViewById(R.id.sendQueryOrFeedback).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowReturnsToTheSameQuestion() {
        HelpAndFeedbackActivity help = openHelp();
        // Read while the main screen is stopped; its views still hold the question that was shown
        // before the help screen opened.
        String question = MainActivityTest.rows(main.get());
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
        // The question must survive restart and resume unchanged, so coming back from help must
        // not build a new question.
        main.restart().resume();
        assertEquals(question, MainActivityTest.rows(main.get()));
    }
}
