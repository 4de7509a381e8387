/*
 * Runs a single-screen arithmetic practice activity: a drawer menu or two expandable floating
 * buttons pick an operation and a complexity, and the matching question layout is inflated into
 * one placeholder and filled from a new question generator. The complexity is kept in default
 * shared preferences under "complexity", and getComplexity() reads it back on every use. The shown
 * question and expected answer sit in fields that verifyGivenAnswer() compares with the typed
 * text, then shows a correct, incorrect or no-answer dialog. holdCurrentOperationFlag and
 * holdCurrentComplexity are snapshots compared with the current values so that a layout is rebuilt
 * only when the choice actually changes; onPause, onResume and the settings screen coordinate
 * through two boolean flags.
 */
package com.renlarex.apps.basicmathspractice;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.preference.PreferenceManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Takes the EASY, MEDIUM, HARD and OP_FLAG_* constants from IQuestionsComplexity, and receives
 * drawer menu clicks through onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity
        implements IQuestionsComplexity, NavigationView.OnNavigationItemSelectedListener {
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Operation whose question is on screen; verifyGivenAnswer, generateNewQuestion,
     * inflateUIAndLoadQuestion and the collapsed operation icon all branch on it through
     * getOperationFlag().
     */
    int operationFlag = OP_FLAG_ADD;  //addition = 0, subtraction = 1, multiplication = 2, division = 3
    /**
     * Operation last shown; each selection handler compares it with operationFlag so that picking
     * the operation already shown only closes menus and keeps the current question.
     */
    int holdCurrentOperationFlag = OP_FLAG_ADD;  //addition = 0, subtraction = 1, multiplication = 2, division = 3
    /**
     * Cache of the last complexity read; every getComplexity() call overwrites it from the stored
     * preference, so the preference is what counts.
     */
    String complexity = EASY;
    /**
     * Complexity before a possible change, compared later with a fresh getComplexity() to decide
     * whether to reload.
     */
    private String holdCurrentComplexity;

    /**
     * Replaced by a new generator for every question; it is cast to its concrete type to get typed
     * question and answer collections.
     */
    BasicMathsQuestionsGenerator basicQuestion = null;
    /**
     * Operands for addition, subtraction and multiplication; the last entry goes into the first
     * text slot.
     */
    ArrayList<String> questionAddSubMul = null;
    /**
     * Only entry 0 of this list is compared with the typed answer.
     */
    ArrayList<String> answerAddSubMul = null;
    /**
     * Text slots for addition in fill order: slot j gets question entry size-1-j, so at most six
     * operands fit.
     */
    ArrayList<Integer> textViews = new ArrayList<>(Arrays.asList(R.id.number0, R.id.number1, R.id.number2,
            R.id.number3, R.id.number4, R.id.number5));
    /**
     * Subtraction and multiplication use only the first three slots of their shared layout.
     */
    ArrayList<Integer> textViewsSubMul = new ArrayList<>(Arrays.asList(R.id.number0, R.id.number1, R.id.number2));
    TextView num0 = null, num1 = null, num2 = null, num3 = null,
            num4 = null, num5 = null;
    View straightLine = null;
    EditText yourAnswer = null;

    NavController navController = null;

    TextView num1Divisor = null, num2Dividend = null;
    EditText ansQuotient = null, ansRemainder = null;
    /**
     * Read with the keys "divisor" and "dividend"; the answer map below is read with "quotient"
     * and "remainder".
     */
    Map<String, String> questionDivision = null;
    Map<String, String> answerDivision = null;
    DrawerLayout drawer = null;
    NavigationView navigationView = null;
    /**
     * Set in onPause so that onResume can tell a return from the background apart from a resume
     * that had no pause before it.
     */
    private boolean beenToPause = false;
    /**
     * Set only when the settings item opens the settings screen; onResume then checks whether the
     * complexity changed there.
     */
    private boolean visitedSettingsActivity = false;
    /**
     * True during the 3 second window after a first back press; a second press in that window
     * closes the activity.
     */
    private boolean exitActivity = false;


    //Floating Action Button Implementation:
    private boolean fabOperationExpanded = false;
    /**
     * Each expanded flag is set by openSubMenusFab and cleared by closeSubMenusFab, and the main
     * button clicks read it to toggle.
     */
    private boolean fabComplexityExpanded = false;
    private FloatingActionButton fabOperation = null;
    private FloatingActionButton fabComplexity = null;

    private FloatingActionButton fabEasy = null;
    private FloatingActionButton fabMedium = null;
    private FloatingActionButton fabHard = null;
    private FloatingActionButton fabAddition = null;
    private FloatingActionButton fabSubtraction = null;
    private FloatingActionButton fabMultiplication = null;
    private FloatingActionButton fabDivision = null;

    /**
     * The click listeners are on these wrapper layouts, not on the small buttons inside them, so
     * the whole row reacts to a tap.
     */
    private LinearLayout layoutFabAdd;
    private LinearLayout layoutFabSub;
    private LinearLayout layoutFabMul;
    private LinearLayout layoutFabDiv;
    private LinearLayout layoutFabEasy;
    private LinearLayout layoutFabMedium;
    private LinearLayout layoutFabHard;

    /**
     * A tap on the background collapses both button menus.
     */
    private CoordinatorLayout coordinatorLayout = null;

    /**
     * Wires every listener, then shows an addition question at the stored complexity with both
     * menus collapsed; the listeners are set up before the initial load because closeSubMenusFab
     * needs the layouts and both main buttons already looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Looked up before the listeners, which call fabOperation.getId() through
        // closeBothFABsAndSetIcon.
        fabOperation = findViewById(R.id.fabOperation);
        layoutFabAdd = findViewById(R.id.layoutFabAdd);
        // Switching to addition swaps in the six-slot layout, sets the title to the operation name
        // followed by the complexity in brackets, and fills a fresh question.
        layoutFabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layout = findViewById(R.id.linearLayoutAddSubMulDivPlaceHolder);
                operationFlag = OP_FLAG_ADD;
                // Example: with subtraction shown, tapping addition rebuilds; tapping addition
                // again skips the rebuild and only collapses the menus.
                if (holdCurrentOperationFlag != operationFlag) {
                    // The view is inflated without attaching, then removeAllViews and addView
                    // leave it as the placeholder's only child, so the findViewById calls in the
                    // populate methods find just one set of slots.
                    View view = getLayoutInflater().inflate(R.layout.layout_add_question_placeholder, layout, false);
                    getSupportActionBar().setTitle(getString(R.string.menu_addition) + " [ " + getComplexity() + " ]");
                    layout.removeAllViews();
                    layout.addView(view);
                    basicQuestion = new AdditionQuestionsGenerator();
                    basicQuestion.populateRandomQuestion(getComplexity());
                    questionAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getQuestion();
                    answerAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getAnswer();
                    populateAdditionQuestion(questionAddSubMul, answerAddSubMul);
                }
                // operationFlag is already updated here, so closeSubMenusFab puts the new
                // operation's icon back on the main button.
                closeBothFABsAndSetIcon();
                // Recorded after the switch so that the next selection compares against the
                // operation now on screen.
                holdCurrentOperationFlag = operationFlag;
            }
        });
        layoutFabSub = findViewById(R.id.layoutFabSub);
        layoutFabSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layout = findViewById(R.id.linearLayoutAddSubMulDivPlaceHolder);
                operationFlag = OP_FLAG_SUB;
                if (holdCurrentOperationFlag != operationFlag) {
                    // Subtraction and multiplication share the three-slot layout.
                    View view = getLayoutInflater().inflate(R.layout.layout_sub_mul_question_placeholder, layout, false);
                    getSupportActionBar().setTitle(getString(R.string.menu_subtraction) + " [ " + getComplexity() + " ]");
                    layout.removeAllViews();
                    layout.addView(view);
                    basicQuestion = new SubtractionQuestionsGenerator();
                    basicQuestion.populateRandomQuestion(getComplexity());
                    questionAddSubMul = ((SubtractionQuestionsGenerator) basicQuestion).getQuestion();
                    answerAddSubMul = ((SubtractionQuestionsGenerator) basicQuestion).getAnswer();
                    populateSubMulQuestion(questionAddSubMul, answerAddSubMul);
                }
                closeBothFABsAndSetIcon();
                holdCurrentOperationFlag = operationFlag;
            }
        });

        layoutFabMul = findViewById(R.id.layoutFabMul);
        layoutFabMul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layout = findViewById(R.id.linearLayoutAddSubMulDivPlaceHolder);
                operationFlag = OP_FLAG_MUL;
                if (holdCurrentOperationFlag != operationFlag) {
                    // Same layout as subtraction; only the generator and the title differ.
                    View view = getLayoutInflater().inflate(R.layout.layout_sub_mul_question_placeholder, layout, false);
                    getSupportActionBar().setTitle(getString(R.string.menu_multiplication) + " [ " + getComplexity() + " ]");
                    layout.removeAllViews();
                    layout.addView(view);
                    basicQuestion = new MultiplicationQuestionsGenerator();
                    basicQuestion.populateRandomQuestion(getComplexity());
                    questionAddSubMul = ((MultiplicationQuestionsGenerator) basicQuestion).getQuestion();
                    answerAddSubMul = ((MultiplicationQuestionsGenerator) basicQuestion).getAnswer();
                    populateSubMulQuestion(questionAddSubMul, answerAddSubMul);
                }

                closeBothFABsAndSetIcon();
                holdCurrentOperationFlag = operationFlag;
            }
        });

        layoutFabDiv = findViewById(R.id.layoutFabDiv);
        layoutFabDiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layout = findViewById(R.id.linearLayoutAddSubMulDivPlaceHolder);
                operationFlag = OP_FLAG_DIV;
                if (holdCurrentOperationFlag != operationFlag) {
                    getSupportActionBar().setTitle(getString(R.string.menu_division) + " [ " + getComplexity() + " ]");
                    View view = getLayoutInflater().inflate(R.layout.layout_division_question_placeholder, layout, false);
                    layout.removeAllViews();
                    layout.addView(view);
                    // Division answers are maps, so they go into questionDivision and
                    // answerDivision, not the list fields.
                    basicQuestion = new DivisionQuestionsGenerator();
                    basicQuestion.populateRandomQuestion(getComplexity());
                    questionDivision = ((DivisionQuestionsGenerator) basicQuestion).getQuestion();
                    answerDivision = ((DivisionQuestionsGenerator) basicQuestion).getAnswer();
                    populateDivisionQuestion(questionDivision, answerDivision);
                }
                closeBothFABsAndSetIcon();
                holdCurrentOperationFlag = operationFlag;
            }
        });

        // Toggles the operation menu; openSubMenusFab swaps the main icon for a close icon and
        // closeSubMenusFab restores the operation icon.
        fabOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fabOperationExpanded) {
                    closeSubMenusFab(fabOperation.getId());
                } else {
                    openSubMenusFab(fabOperation.getId());
                }
            }
        });

        fabComplexity = findViewById(R.id.fabComplexity);
        fabComplexity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (fabComplexityExpanded) {
                    closeSubMenusFab(fabComplexity.getId());
                    // setImageTintList is only called on API 21 and later; on older devices the
                    // icon keeps its own colours.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fabComplexity.setImageTintList(null);
                    }
                } else {
                    openSubMenusFab(fabComplexity.getId());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The close icon shown while expanded is tinted white; the tint is cleared
                        // again whenever the menu collapses.
                        fabComplexity.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
                    }
                }

            }
        });

        layoutFabEasy = findViewById(R.id.layoutFabEasy);
        layoutFabEasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshot taken before the preference is written, so the comparison below sees
                // old against new.
                holdCurrentComplexity = complexity;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putString("complexity", "easy");
                // commit() writes the value before returning, and getComplexity() on the next line
                // reads it back and refreshes the complexity field.
                editor.commit();
                // Example: complexity MEDIUM, tap Easy, preference becomes "easy", getComplexity()
                // returns EASY, which differs from MEDIUM, so the current operation is rebuilt
                // with an easy question and a new title.
                if (!holdCurrentComplexity.equals(getComplexity())) {
                    inflateUIAndLoadQuestion();
                }
                // Collapses the complexity menu and sets its main icon to the newly stored level.
                closeSubMenusFab(fabComplexity.getId());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fabComplexity.setImageTintList(null);
                }
            }
        });

        layoutFabMedium = findViewById(R.id.layoutFabMedium);
        layoutFabMedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holdCurrentComplexity = complexity;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putString("complexity", "medium");
                editor.commit();
                if (!holdCurrentComplexity.equals(getComplexity())) {
                    inflateUIAndLoadQuestion();
                }
                closeSubMenusFab(fabComplexity.getId());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fabComplexity.setImageTintList(null);
                }
            }
        });

        layoutFabHard = findViewById(R.id.layoutFabHard);
        layoutFabHard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holdCurrentComplexity = complexity;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putString("complexity", "hard");
                editor.commit();
                if (!holdCurrentComplexity.equals(getComplexity())) {
                    inflateUIAndLoadQuestion();
                }
                closeSubMenusFab(fabComplexity.getId());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fabComplexity.setImageTintList(null);
                }
            }
        });

        coordinatorLayout = findViewById(R.id.coordinatorLayoutForTouchAnywhereEvent);
        coordinatorLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Collapsing also resets both main icons and clears the complexity tint.
                closeBothFABsAndSetIcon();
            }
        });

        fabAddition = findViewById(R.id.fabAddition);
        fabSubtraction = findViewById(R.id.fabSubtraction);
        fabMultiplication = findViewById(R.id.fabMultiplication);
        fabDivision = findViewById(R.id.fabDivision);
        fabEasy = findViewById(R.id.fabEasy);
        fabMedium = findViewById(R.id.fabMedium);
        fabHard = findViewById(R.id.fabHard);

        Button buttonNewQuestion = findViewById(R.id.newQuestion);
        buttonNewQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the current layout and title and only refills the slots with a new
                // question of the same operation.
                generateNewQuestion();
            }
        });

        Button buttonVerifyAnswer = findViewById(R.id.verifyAnswer);
        buttonVerifyAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as pressing Enter in onKeyUp.
                verifyGivenAnswer();
            }
        });


        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // Connects the toolbar's drawer icon to the drawer; syncState() makes the icon match
        // whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.content_desc_drawer_open, R.string.content_desc_drawer_close);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // These values are defaults only; the title and generator below use getComplexity(), which
        // returns the stored preference and falls back to MEDIUM when none is stored.
        complexity = MEDIUM;
        holdCurrentComplexity = MEDIUM;

        // Initial screen is always addition, whatever operation was shown before the activity was
        // recreated.
        LinearLayout layout = findViewById(R.id.linearLayoutAddSubMulDivPlaceHolder);
        View view = getLayoutInflater().inflate(R.layout.layout_add_question_placeholder, layout, false);
        layout.removeAllViews();
        layout.addView(view);
        getSupportActionBar().setTitle(getString(R.string.menu_addition) + " [ " + getComplexity() + " ]");
        basicQuestion = new AdditionQuestionsGenerator();
        basicQuestion.populateRandomQuestion(getComplexity());
        questionAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getQuestion();
        answerAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getAnswer();
        populateAdditionQuestion(questionAddSubMul, answerAddSubMul);
        // Lets a later choice of addition be recognised as no change.
        holdCurrentOperationFlag = OP_FLAG_ADD;
        // Hides all menu rows at start and sets both main icons to the current operation and
        // complexity.
        closeSubMenusFab(fabOperation.getId());
        closeSubMenusFab(fabComplexity.getId());
    }

    /**
     * Hides one button's rows and restores its main icon from the current state; an id other than
     * the two main buttons changes nothing.
     */
    private void closeSubMenusFab(int whichFAButton) {
        // Only main FAB is visible in the beginning

        if (whichFAButton == R.id.fabOperation) {
            // Close all sub FABs
            layoutFabAdd.setVisibility(View.INVISIBLE);
            layoutFabSub.setVisibility(View.INVISIBLE);
            layoutFabMul.setVisibility(View.INVISIBLE);
            layoutFabDiv.setVisibility(View.INVISIBLE);
            // Replaces the close icon that openSubMenusFab put on the button.
            setOperationFABMainIcon(getOperationFlag());
            fabOperationExpanded = false;
        } else if (whichFAButton == R.id.fabComplexity) {
            // Close all sub FABs
            layoutFabEasy.setVisibility(View.INVISIBLE);
            layoutFabMedium.setVisibility(View.INVISIBLE);
            layoutFabHard.setVisibility(View.INVISIBLE);
            setComplexityFABMainIcon(getComplexity());
            fabComplexityExpanded = false;
        }
    }

    /**
     * Maps a complexity constant to its icon; any other value leaves the current image in place.
     */
    private void setComplexityFABMainIcon(String complexity) {
        switch (complexity) {
            case EASY:
                fabComplexity.setImageResource(R.drawable.ic_complexity_easy_green_only);
                break;
            case MEDIUM:
                fabComplexity.setImageResource(R.drawable.ic_complexity_medium_yellow_only);
                break;

            case HARD:
                fabComplexity.setImageResource(R.drawable.ic_complexity_hard_red_only);
                break;
        }//switch
    }//method setComplexityFABMainIcon()


    /**
     * Maps an operation flag to its icon; an unknown flag leaves the current image.
     */
    private void setOperationFABMainIcon(int operation) {
        switch (operation) {
            case OP_FLAG_ADD:
                fabOperation.setImageResource(R.drawable.ic_icons8_add_50);
                break;
            case OP_FLAG_SUB:
                fabOperation.setImageResource(R.drawable.ic_icons8_subtraction_50);
                break;

            case OP_FLAG_MUL:
                fabOperation.setImageResource(R.drawable.ic_icons8_multiplication_50);
                break;
            case OP_FLAG_DIV:
                fabOperation.setImageResource(R.drawable.ic_icons8_division_50);
                break;
        }//switch
    }

    /**
     * Shows one button's rows and marks it expanded; the main icon becomes a close icon until
     * closeSubMenusFab runs.
     */
    private void openSubMenusFab(int whichFAButton) {
        if (whichFAButton == R.id.fabOperation) {
            // Show sub FABs
            layoutFabAdd.setVisibility(View.VISIBLE);
            layoutFabSub.setVisibility(View.VISIBLE);
            layoutFabMul.setVisibility(View.VISIBLE);
            layoutFabDiv.setVisibility(View.VISIBLE);
            fabOperation.setImageResource(R.drawable.ic_round_close_24);
            fabOperationExpanded = true;
        } else if (whichFAButton == R.id.fabComplexity) {
            // Show sub FABs
            layoutFabEasy.setVisibility(View.VISIBLE);
            layoutFabMedium.setVisibility(View.VISIBLE);
            layoutFabHard.setVisibility(View.VISIBLE);
            fabComplexity.setImageResource(R.drawable.ic_round_close_24);
            fabComplexityExpanded = true;
        }
    }//openSubMenusFab

    /**
     * Uses the window token of the focused view, so it depends on some view, such as the answer
     * box just typed in, having focus.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return super.onKeyUp(keyCode, event);
        }
        //On Enter key pressed: verify the answer and hide the keyboard.
        verifyGivenAnswer();
        hideSoftKeyboard();
        // Returning true marks the Enter key as consumed.
        return true;
    }

    private void showMessageOKCancel(String title, String message, String positiveButtonText,
                                     String negativeButtonText, DialogInterface.OnClickListener okListener) {
        // Uses the framework dialog; the negative button has no listener, so it just dismisses the
        // dialog.
        new AlertDialog.Builder(MainActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, okListener)
                .setNegativeButton(negativeButtonText, null)
                .create()
                .show();
    }

    /**
     * "NEW QUESTION?" replaces the question before dismissing; "OKAY" leaves the answered question
     * on screen.
     */
    private void showDialogForCorrectAnswer() {
        View dialogView = getLayoutInflater().inflate(R.layout.correct_answer, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        builder.setView(dialogView);
        builder.setTitle("CORRECT ANSWER");
        builder.setIcon(R.drawable.happy_face_for_correct_answer);
        builder.setPositiveButton("NEW QUESTION?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                generateNewQuestion();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("OKAY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    /**
     * "TRY AGAIN?" only dismisses, so the question and the typed answer stay for another attempt.
     */
    private void showDialogForIncorrectAnswer() {
        View dialogView = getLayoutInflater().inflate(R.layout.incorrect_answer, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        builder.setView(dialogView);
        builder.setTitle("INCORRECT ANSWER");
        builder.setIcon(R.drawable.sad_face_for_incorrect_answer);
        builder.setPositiveButton("NEW QUESTION?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                generateNewQuestion();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("TRY AGAIN?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Shows only one button, since there is nothing to check yet.
     */
    private void showDialogForNoAnswer() {
        View dialogView = getLayoutInflater().inflate(R.layout.no_answer_message, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        builder.setView(dialogView);
        builder.setTitle("NO ANSWER GIVEN");
        builder.setIcon(R.drawable.alert_for_no_answer);

        builder.setNegativeButton("OKAY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });


        builder.create().show();
    }

    /**
     * Opens the store page over the web scheme first; if no installed app can handle that intent,
     * it retries with the market scheme.
     */
    public void rateThisApp() {
        String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" +
                            packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        }
    }

    /**
     * Sends a plain text message, made of a string resource followed by the store address for this
     * package, through the system chooser.
     */
    public void shareThisApp() {
        String sendTitle = "Share via...";
        String packageName = getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources()
                .getString(R.string.playstore_link_text) + " http://play.google"
                + ".com/store/apps/details?id=" + packageName);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, sendTitle));

    }

    @Override
    public void onBackPressed() {
        // Example: the first press shows the toast and sets exitActivity; a second press within
        // 3000 ms finishes the activity, while a press after the reset starts the cycle again.
        if (exitActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later this also removes the task from the recent apps list.
                finishAndRemoveTask();
            } else {
                finish();
            }
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
            exitActivity = true;
            // The Handler is created on the main thread, so the reset runs there after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitActivity = false;
                }
            }, 3000);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onPause() {
        // Tells onResume that this resume follows a pause, so it can skip the unconditional
        // reload.
        beenToPause = true;
        super.onPause();
    }

    /**
     * Checks the typed answer against the stored answer of the current operation and shows exactly
     * one of the three dialogs.
     */
    private void verifyGivenAnswer() {
        int currentOperation = getOperationFlag();

        switch (currentOperation) {
            case OP_FLAG_ADD:
            case OP_FLAG_SUB:
            case OP_FLAG_MUL:

                // Looked up again on every check because the placeholder content is replaced when
                // the operation changes.
                yourAnswer = findViewById(R.id.editTextYourAnswer);
                if (yourAnswer.getText().length() > 0) {
                    // The typed text and the first answer entry are both parsed as long, so
                    // leading zeros do not matter ("007" matches "7"). Text that does not parse as
                    // a long is a wrong answer.
                    try {
                        // Example: answer list ["579"] and typed "0579" both parse to 579, so the
                        // correct dialog opens; typed "5 79" throws and counts as wrong.
                        if (Long.valueOf(yourAnswer.getText().toString()).equals(Long.valueOf(getAnswerAddSubMul().get(0)))) {
                            showDialogForCorrectAnswer();
                        } else {
                            showDialogForIncorrectAnswer();
                        }
                    } catch (NumberFormatException e) {
                        showDialogForIncorrectAnswer();
                    }
                } else { //Give alert no answer
                    showDialogForNoAnswer();
                }
                break;
            case OP_FLAG_DIV:

                // Both boxes are looked up again, since the division layout may have been inflated
                // anew.
                ansQuotient = findViewById(R.id.editTextQuotient);
                ansRemainder = findViewById(R.id.editTextRemainder);
                // A quotient must be typed in either branch. A blank remainder box counts as "0",
                // so for exact divisions the remainder can be left empty. Both the quotient and
                // the remainder must match the "quotient" and "remainder" entries of the answer
                // map. Text that does not parse as a long is a wrong answer.
                try {
                    // Example with remainder zero: 15 ÷ 5 gives quotient 3 and remainder 0, so
                    // typing 3 with the remainder box blank counts as correct.
                    if (ansQuotient.getText().length() > 0 && ((Long.valueOf(getAnswerDivision().get("remainder")).equals(0L)))) {
                        if ((Long.valueOf(ansQuotient.getText().toString()).equals(Long.valueOf(getAnswerDivision().
                                get("quotient"))))
                                && (Long.valueOf(!ansRemainder.getText().toString().equals("") ?
                                ansRemainder.getText().toString() : "0").equals(Long.valueOf(getAnswerDivision().get("remainder"))))) {
                            showDialogForCorrectAnswer();
                        } else {
                            showDialogForIncorrectAnswer();
                        }
                    } else if ((ansQuotient.getText().length() > 0) && !((Long.valueOf(getAnswerDivision().get("remainder"))
                            .equals(0L)))) {
                        if ((Long.valueOf(ansQuotient.getText().toString()).equals(Long.valueOf(getAnswerDivision().
                                get("quotient"))))
                                && (Long.valueOf(!ansRemainder.getText().toString().equals("") ?
                                ansRemainder.getText().toString() : "0").equals(Long.valueOf(getAnswerDivision().get("remainder"))))) {
                            showDialogForCorrectAnswer();
                        } else {
                            showDialogForIncorrectAnswer();
                        }
                    } else {
                        //Give alert no answer
                        showDialogForNoAnswer();
                    }
                } catch (NumberFormatException e) {
                    showDialogForIncorrectAnswer();
                }
                break;
        }//switch
    }//method:verifyGivenAnswer()

    /**
     * Refills the slots of the layout already shown without inflating it again or changing the
     * title, so it relies on the placeholder matching operationFlag.
     */
    private void generateNewQuestion() {
        int currentOperation = getOperationFlag();

        switch (currentOperation) {
            case OP_FLAG_ADD:
                basicQuestion = new AdditionQuestionsGenerator();
                basicQuestion.populateRandomQuestion(getComplexity());
                questionAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getQuestion();
                answerAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getAnswer();
                populateAdditionQuestion(questionAddSubMul, answerAddSubMul);
                break;
            case OP_FLAG_SUB:
                basicQuestion = new SubtractionQuestionsGenerator();
                basicQuestion.populateRandomQuestion(getComplexity());
                questionAddSubMul = ((SubtractionQuestionsGenerator) basicQuestion).getQuestion();
                answerAddSubMul = ((SubtractionQuestionsGenerator) basicQuestion).getAnswer();
                populateSubMulQuestion(questionAddSubMul, answerAddSubMul);
                break;
            case OP_FLAG_MUL:
                basicQuestion = new MultiplicationQuestionsGenerator();
                basicQuestion.populateRandomQuestion(getComplexity());
                questionAddSubMul = ((MultiplicationQuestionsGenerator) basicQuestion).getQuestion();
                answerAddSubMul = ((MultiplicationQuestionsGenerator) basicQuestion).getAnswer();
                populateSubMulQuestion(questionAddSubMul, answerAddSubMul);
                break;
            case OP_FLAG_DIV:
                basicQuestion = new DivisionQuestionsGenerator();
                basicQuestion.populateRandomQuestion(getComplexity());
                questionDivision = ((DivisionQuestionsGenerator) basicQuestion).getQuestion();
                answerDivision = ((DivisionQuestionsGenerator) basicQuestion).getAnswer();
                populateDivisionQuestion(questionDivision, answerDivision);
                break;
        }//switch
    }//method generateNewQuestion()

    /**
     * Rebuilds the question when the resume follows no pause, or when the settings screen changed
     * the complexity, then clears the flags and collapses both menus.
     */
    @Override
    protected void onResume() {
        // After a fresh onCreate, beenToPause is still false, so this also rebuilds the question
        // that onCreate just loaded.
        if (!beenToPause) { //User did not switch to another app or anything. just app reopened via icon.
            inflateUIAndLoadQuestion();
        }
        // Both sides only ever hold one of the EASY, MEDIUM or HARD constants, which switch labels
        // require to be compile-time constants, so an identity check tells whether the level
        // changed.
        if ((visitedSettingsActivity) && !(holdCurrentComplexity == getComplexity())) { //Check whether visited settings page
            inflateUIAndLoadQuestion();
        }
        // Both flags are cleared so that the next resume is judged only by what happens after this
        // one.
        beenToPause = false;
        visitedSettingsActivity = false;
        closeBothFABsAndSetIcon();

        super.onResume();
    }

    /**
     * Collapses both menus and restores their icons; the tint is cleared separately because
     * closeSubMenusFab does not touch it.
     */
    private void closeBothFABsAndSetIcon() {
        closeSubMenusFab(fabOperation.getId());
        closeSubMenusFab(fabComplexity.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fabComplexity.setImageTintList(null);
        }
    }

    /**
     * Always replaces the placeholder content with the layout for getOperationFlag(), sets the
     * title and loads a new question at the stored complexity; unlike the selection handlers it
     * never checks for a change.
     */
    private void inflateUIAndLoadQuestion() {
        LinearLayout layout = findViewById(R.id.linearLayoutAddSubMulDivPlaceHolder);
        int currentOperation = getOperationFlag();

        switch (currentOperation) {
            case OP_FLAG_ADD:
                View view = getLayoutInflater().inflate(R.layout.layout_add_question_placeholder, layout, false);
                layout.removeAllViews();
                layout.addView(view);
                getSupportActionBar().setTitle(getString(R.string.menu_addition) + " [ " + getComplexity() + " ]");
                basicQuestion = new AdditionQuestionsGenerator();
                basicQuestion.populateRandomQuestion(getComplexity());
                questionAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getQuestion();
                answerAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getAnswer();
                populateAdditionQuestion(questionAddSubMul, answerAddSubMul);
                break;

            case OP_FLAG_SUB:
                View viewSubMul = getLayoutInflater().inflate(R.layout.layout_sub_mul_question_placeholder, layout, false);
                layout.removeAllViews();
                layout.addView(viewSubMul);
                getSupportActionBar().setTitle(getString(R.string.menu_subtraction) + " [ " + getComplexity() + " ]");
                basicQuestion = new SubtractionQuestionsGenerator();
                basicQuestion.populateRandomQuestion(getComplexity());
                questionAddSubMul = ((SubtractionQuestionsGenerator) basicQuestion).getQuestion();
                answerAddSubMul = ((SubtractionQuestionsGenerator) basicQuestion).getAnswer();
                populateSubMulQuestion(questionAddSubMul, answerAddSubMul);
                break;

            case OP_FLAG_MUL:
                View viewMul = getLayoutInflater().inflate(R.layout.layout_sub_mul_question_placeholder, layout, false);
                layout.removeAllViews();
                layout.addView(viewMul);
                getSupportActionBar().setTitle(getString(R.string.menu_multiplication) + " [ " + getComplexity() + " ]");
                basicQuestion = new MultiplicationQuestionsGenerator();
                basicQuestion.populateRandomQuestion(getComplexity());
                questionAddSubMul = ((MultiplicationQuestionsGenerator) basicQuestion).getQuestion();
                answerAddSubMul = ((MultiplicationQuestionsGenerator) basicQuestion).getAnswer();
                populateSubMulQuestion(questionAddSubMul, answerAddSubMul);
                break;
            // Last case, so no break is needed.
            case OP_FLAG_DIV:
                View viewDiv = getLayoutInflater().inflate(R.layout.layout_division_question_placeholder, layout, false);
                layout.removeAllViews();
                layout.addView(viewDiv);
                getSupportActionBar().setTitle(getString(R.string.menu_division) + " [ " + getComplexity() + " ]");
                basicQuestion = new DivisionQuestionsGenerator();
                basicQuestion.populateRandomQuestion(getComplexity());
                questionDivision = ((DivisionQuestionsGenerator) basicQuestion).getQuestion();
                answerDivision = ((DivisionQuestionsGenerator) basicQuestion).getAnswer();
                populateDivisionQuestion(questionDivision, answerDivision);
        }//switch
    }//method inflateUIAndLoadQuestion()

    /**
     * When the settings screen closes, this activity resumes and onResume checks
     * visitedSettingsActivity.
     */
    private void startSettingsActivity() {
        Intent intentSettings = new Intent(MainActivity.this, SettingsActivity.class);
        startActivity(intentSettings);

    }
    private void startHelpAndSupportActivity() {
        Intent intentHelpAndFeedback = new Intent(MainActivity.this, HelpAndFeedbackActivity.class);
        startActivity(intentHelpAndFeedback);

    }

    /**
     * Clears all division fields, including both answer boxes, then shows the divisor and dividend
     * from the question map.
     */
    private void populateDivisionQuestion(Map<String, String> questionDivision, Map<String, String> answerDivision) {
        clearDivisionUIFields();
        TextView num1Divisor = findViewById(R.id.num1Divisor);
        num1Divisor.setText(questionDivision.get("divisor"));
        TextView num2Dividend = findViewById(R.id.num2Dividend);
        num2Dividend.setText(questionDivision.get("dividend"));
    }

    /**
     * Also rebinds the division fields to the views now in the placeholder, so later reads use the
     * current boxes.
     */
    private void clearDivisionUIFields() {
        num1Divisor = findViewById(R.id.num1Divisor);
        num2Dividend = findViewById(R.id.num2Dividend);
        ansQuotient = findViewById(R.id.editTextQuotient);
        ansRemainder = findViewById(R.id.editTextRemainder);
        num1Divisor.setText("");
        num2Dividend.setText("");
        ansQuotient.setText("");
        ansRemainder.setText("");
    }

    /**
     * Example: question ["12", "345"] puts "345" in number0 and "12" in number1, and the remaining
     * slots stay empty after clearing.
     */
    private void populateAdditionQuestion(ArrayList<String> questionAddSubMul, ArrayList<String> answerAddSubMul) {
        clearAdditionFields();
        //will iterate from the end i.e. size - 1
        for (int i = questionAddSubMul.size() - 1, j = 0; i >= 0; i--, j++) {
            TextView tv = findViewById(textViews.get(j));
            tv.setText(questionAddSubMul.get(i));
        }
    }

    /**
     * Same reversed fill as addition, but over three slots, so a question of more than three
     * entries would run past textViewsSubMul.
     */
    private void populateSubMulQuestion(ArrayList<String> questionAddSubMul, ArrayList<String> answerAddSubMul) {
        clearSubMulFields();
        //will iterate from the end i.e. size - 1
        for (int i = questionAddSubMul.size() - 1, j = 0; i >= 0; i--, j++) {
            TextView tv = findViewById(textViewsSubMul.get(j));
            tv.setText(questionAddSubMul.get(i));
        }
    }

    /**
     * Rebinds the view fields to the current layout, blanks all six slots and the answer box, and
     * paints the dividing line white.
     */
    private void clearAdditionFields() {

        num0 = findViewById(R.id.number0);
        num1 = findViewById(R.id.number1);
        num2 = findViewById(R.id.number2);
        num3 = findViewById(R.id.number3);
        num4 = findViewById(R.id.number4);
        num5 = findViewById(R.id.number5);
        straightLine = findViewById(R.id.viewStraightLine);
        yourAnswer = findViewById(R.id.editTextYourAnswer);
        num0.setText("");
        num1.setText("");
        num2.setText("");
        num3.setText("");
        num4.setText("");
        num5.setText("");
        straightLine.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        yourAnswer.setText("");
    }

    /**
     * Same as clearAdditionFields but for the three slots of the subtraction and multiplication
     * layout.
     */
    private void clearSubMulFields() {

        num0 = findViewById(R.id.number0);
        num1 = findViewById(R.id.number1);
        num2 = findViewById(R.id.number2);
        straightLine = findViewById(R.id.viewStraightLine);
        yourAnswer = findViewById(R.id.editTextYourAnswer);
        num0.setText("");
        num1.setText("");
        num2.setText("");
        straightLine.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        yourAnswer.setText("");
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    /**
     * Maps the stored text to a constant and caches it in the complexity field; example: stored
     * "hard" gives HARD, while no stored value or an unknown one gives MEDIUM.
     */
    public String getComplexity() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String storedComplexity = sharedPrefs.getString("complexity", "");

        switch (storedComplexity) {
            case "easy":
                complexity = EASY;
                break;
            case "medium":
                complexity = MEDIUM;
                break;
            case "hard":
                complexity = HARD;
                break;
            default:
                complexity = MEDIUM;
        }
        return complexity;
    }// method-getComplexity()

    public void setAnswerAddSubMul(ArrayList<String> answerAddSubMul) {
        this.answerAddSubMul = answerAddSubMul;
    }

    /**
     * Read by verifyGivenAnswer, which compares only entry 0 of the list.
     */
    public ArrayList<String> getAnswerAddSubMul() {
        return answerAddSubMul;
    }

    public int getOperationFlag() {
        return operationFlag;
    }

    public void setOperationFlag(int operationFlag) {
        this.operationFlag = operationFlag;
    }

    public Map<String, String> getQuestionDivision() {
        return questionDivision;
    }

    public void setQuestionDivision(Map<String, String> questionDivision) {
        this.questionDivision = questionDivision;
    }

    public Map<String, String> getAnswerDivision() {
        return answerDivision;
    }

    public void setAnswerDivision(Map<String, String> answerDivision) {
        this.answerDivision = answerDivision;
    }

    /**
     * Nothing is inflated into the menu, so the toolbar shows no option items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Operation items behave like the floating button rows: they rebuild only when the operation
     * changes, then the drawer closes; the other items close the drawer and open a screen or an
     * intent.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        LinearLayout layout = findViewById(R.id.linearLayoutAddSubMulDivPlaceHolder);
        switch (item.getItemId()) {
            case R.id.menu_item_addition:
                operationFlag = OP_FLAG_ADD;
                // Example: with division shown, choosing multiplication rebuilds; choosing
                // division again only closes the drawer.
                if (holdCurrentOperationFlag != operationFlag) {
                    View view = getLayoutInflater().inflate(R.layout.layout_add_question_placeholder, layout, false);
                    getSupportActionBar().setTitle(getString(R.string.menu_addition) + " [ " + getComplexity() + " ]");
                    layout.removeAllViews();
                    layout.addView(view);
                    basicQuestion = new AdditionQuestionsGenerator();
                    basicQuestion.populateRandomQuestion(getComplexity());
                    questionAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getQuestion();
                    answerAddSubMul = ((AdditionQuestionsGenerator) basicQuestion).getAnswer();
                    populateAdditionQuestion(questionAddSubMul, answerAddSubMul);
                    // Menus are collapsed only when the operation changed, unlike the floating
                    // button handlers, which always collapse.
                    closeBothFABsAndSetIcon();
                }
                holdCurrentOperationFlag = operationFlag;
                drawer.close();
                break;

            case R.id.menu_item_subtraction:
                operationFlag = OP_FLAG_SUB;
                if (holdCurrentOperationFlag != operationFlag) {
                    View view = getLayoutInflater().inflate(R.layout.layout_sub_mul_question_placeholder, layout, false);
                    getSupportActionBar().setTitle(getString(R.string.menu_subtraction) + " [ " + getComplexity() + " ]");
                    layout.removeAllViews();
                    layout.addView(view);
                    basicQuestion = new SubtractionQuestionsGenerator();
                    basicQuestion.populateRandomQuestion(getComplexity());
                    questionAddSubMul = ((SubtractionQuestionsGenerator) basicQuestion).getQuestion();
                    answerAddSubMul = ((SubtractionQuestionsGenerator) basicQuestion).getAnswer();
                    populateSubMulQuestion(questionAddSubMul, answerAddSubMul);
                    closeBothFABsAndSetIcon();
                }
                holdCurrentOperationFlag = operationFlag;
                drawer.close();
                break;

            case R.id.menu_item_multiplication:
                operationFlag = OP_FLAG_MUL;
                if (holdCurrentOperationFlag != operationFlag) {
                    View view = getLayoutInflater().inflate(R.layout.layout_sub_mul_question_placeholder, layout, false);
                    getSupportActionBar().setTitle(getString(R.string.menu_multiplication) + " [ " + getComplexity() + " ]");
                    layout.removeAllViews();
                    layout.addView(view);
                    basicQuestion = new MultiplicationQuestionsGenerator();
                    basicQuestion.populateRandomQuestion(getComplexity());
                    questionAddSubMul = ((MultiplicationQuestionsGenerator) basicQuestion).getQuestion();
                    answerAddSubMul = ((MultiplicationQuestionsGenerator) basicQuestion).getAnswer();
                    populateSubMulQuestion(questionAddSubMul, answerAddSubMul);
                    closeBothFABsAndSetIcon();
                }
                holdCurrentOperationFlag = operationFlag;
                drawer.close();
                break;

            case R.id.menu_item_division:
                operationFlag = OP_FLAG_DIV;
                if (holdCurrentOperationFlag != operationFlag) {
                    getSupportActionBar().setTitle(getString(R.string.menu_division) + " [ " + getComplexity() + " ]");
                    View view = getLayoutInflater().inflate(R.layout.layout_division_question_placeholder, layout, false);
                    layout.removeAllViews();
                    layout.addView(view);
                    basicQuestion = new DivisionQuestionsGenerator();
                    basicQuestion.populateRandomQuestion(getComplexity());
                    questionDivision = ((DivisionQuestionsGenerator) basicQuestion).getQuestion();
                    answerDivision = ((DivisionQuestionsGenerator) basicQuestion).getAnswer();
                    populateDivisionQuestion(questionDivision, answerDivision);
                    closeBothFABsAndSetIcon();
                }
                holdCurrentOperationFlag = operationFlag;
                drawer.close();
                break;

            case R.id.menu_item_settings:
                drawer.close();
                // The flag and snapshot let onResume reload only if the level was changed in
                // settings.
                visitedSettingsActivity = true;
                // Holds the cache from the last getComplexity() call, which matches the level
                // shown on screen.
                holdCurrentComplexity = complexity;
                startSettingsActivity();
                //Note startSettingsActivity() would load SettingsActivity
                // and then execution would return to OnResume() in this class
                break;

            case R.id.menu_item_share_this_app:
                drawer.close();
                shareThisApp();
                //Note shareThisApp() opens the share chooser
                break;

            case R.id.menu_item_rate_this_app:
                drawer.close();
                rateThisApp();
                //Note rateThisApp() opens the Play Store
                break;

            case R.id.menu_item_help_and_feedback:
                drawer.close();
                startHelpAndSupportActivity();
                break;
        }//switch
        // Returning true marks the item as handled for every id, including ones no case matches.
        return true;
    }// onNavigationItemSelected
}//class
