/*
 * Help screen that shows usage instructions with small icons drawn inside the text, along with the
 * installed app version. It also has a button that opens an email chooser for sending a query or
 * feedback. Everything is built once in onCreate. The up arrow and any other options item lead
 * back to the previous screen.
 */
package com.renlarex.apps.basicmathspractice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class HelpAndFeedbackActivity extends AppCompatActivity {

    /**
     * View references looked up in onCreate after setContentView; they are null before that.
     */
    TextView textViewHeading2_content = null;
    TextView textViewHeading3_content = null;
    TextView textViewHeading5_content = null;
    TextView txtViewAppVersion = null ;
    Button queryOrFeedback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feedback);

        // Shows the up arrow in the action bar when the theme provides one; onOptionsItemSelected
        // handles the tap.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        textViewHeading2_content = findViewById(R.id.textViewHeading2_content);
        textViewHeading3_content = findViewById(R.id.textViewHeading3_content);
        textViewHeading5_content = findViewById(R.id.textViewHeading5_content);
        txtViewAppVersion = findViewById(R.id.textViewVersion);

        queryOrFeedback = findViewById(R.id.sendQueryOrFeedback);
        // The button only launches the email chooser; no state is kept on this screen.
        queryOrFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askQueryOrFeedbackFromUserViaEmail();
            }
        });

        PackageInfo packageInfo = null;
        try {
            // Reads the versionName of this app's own installed package; flag 0 requests no extra
            // package details.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "App version not found: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        txtViewAppVersion.setText("Version: " + packageInfo.versionName);

        SpannableStringBuilder cs = new SpannableStringBuilder();
        // Each icon is drawn over the object replacement character just appended: the span covers
        // only the last character, from length - 1 to length. Append a placeholder before every
        // setSpan, or the image will cover a letter of the text instead.
        cs.append("Just tap on to").append("\uFFFC");
        // SPAN_INCLUSIVE_EXCLUSIVE does not extend the span over text inserted at its end, so the
        // text appended right after each icon is not pulled under the image.
        cs.setSpan(new ImageSpan(this, R.drawable.only_new_question_button_shape), cs.length() - 1, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.append(" button to generate a new question of already selected maths operation type.");
        cs.append("If you want to change the operation type, just select the appropriate type among").append("\uFFFC");
        cs.setSpan(new ImageSpan(this, R.drawable.ic_icons8_add_50), cs.length() - 1, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.append(" Addition,").append("\uFFFC");
        cs.setSpan(new ImageSpan(this, R.drawable.ic_icons8_subtraction_50), cs.length() - 1, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.append(" Subtraction,").append("\uFFFC");
        cs.setSpan(new ImageSpan(this, R.drawable.ic_icons8_multiplication_50), cs.length() - 1, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.append(" Multiplication or").append("\uFFFC");
        cs.setSpan(new ImageSpan(this, R.drawable.ic_icons8_division_50), cs.length() - 1, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.append(" Division by tapping on to the").append("\uFFFC");
        cs.setSpan(new ImageSpan(this, R.drawable.ic_round_menu_24), cs.length() - 1, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.append("Menu or by tapping on to").append("\uFFFC");
        cs.setSpan(new ImageSpan(this, R.drawable.only_operation_button), cs.length() - 1, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.append(" button.");
        // The TextView receives the styled builder, so the image spans are rendered in place of
        // each placeholder.
        textViewHeading2_content.setText(cs);

        SpannableStringBuilder cs1 = new SpannableStringBuilder();
        // Same pattern here, with one trailing placeholder per icon.
        cs1.append("To change the complexity, go to").append("\uFFFC");
        cs1.setSpan(new ImageSpan(this, R.drawable.ic_round_menu_24), cs1.length() - 1, cs1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs1.append(" Menu, then go to").append("\uFFFC");
        cs1.setSpan(new ImageSpan(this, R.drawable.ic_round_settings_24), cs1.length() - 1, cs1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs1.append(" Settings, and choose complexity among Easy, Medium or Hard. You can also do the same by tapping on to").append("\uFFFC");
        cs1.setSpan(new ImageSpan(this, R.drawable.only_complexity_button), cs1.length() - 1, cs1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs1.append(" button.");
        textViewHeading3_content.setText(cs1);


        // A single icon, built with the same placeholder-then-span order.
        SpannableStringBuilder cs2 = new SpannableStringBuilder();
        cs2.append("Once a question is solved, kids can type their answer in the place provided and then tap on to").append("\uFFFC");
        cs2.setSpan(new ImageSpan(this, R.drawable.only_verify_answer_button_shape), cs2.length() - 1, cs2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs2.append(" button to validate their answer whether the answer was CORRECT or INCORRECT.");
        textViewHeading5_content.setText(cs2);
    }

    private void askQueryOrFeedbackFromUserViaEmail() {
        // ACTION_SEND with the "message/rfc822" type limits the candidates to apps that handle
        // email messages; the recipient, subject and body are prefilled as extras.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@practice.example" });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Query/Feedback::BasicMathsPractice]");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please write/describe your query/feedback in the body of email and press send.");

        try {
            // Wrapping the intent in a chooser lets the user pick the email app each time. If no
            // activity can handle it, the catch below shows a toast instead of letting the
            // exception escape.
            startActivity(Intent.createChooser(emailIntent, "Share via..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not checked, so any options item, including the up arrow, closes
        // this screen as a Back press would.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
