/*
 * Level 80 puzzle screen: the user builds an answer on a custom number pad and submits it. A wrong
 * answer shows a retry snackbar; an exact match writes LEVEL80 to shared preferences, calls
 * methods on com.airbnb.lottie.d, may log an achievement and plays a celebration animation.
 * onAttach keeps the Context, onCreateView inflates rootView, and onViewCreated must run before
 * any click, because it finds every view, attaches the pad listeners and sets up the solution
 * bottom sheet. The first reveal of the solution per fragment instance decrements the value
 * returned by c and writes it back through h.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Question80Fragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_FLAG;

    /**
     * Set in onAttach; onClick checks it for null before the level and solution logic.
     */
    public Context context;

    /**
     * Null until onViewCreated assigns it, so any listener or onClick path that uses it needs that
     * call to have happened first.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Starts false and becomes true on the first paid reveal, after which the solution button
     * re-expands the sheet without charging again. It is not saved, so a new instance charges
     * again.
     */
    public boolean solutionRevealed;

    public ConstraintLayout bottomSheet;

    public ImageButton closeButton;

    public MaterialTextView solutionTextView1, solutionTextView2, solutionTextView3;

    public EditText answerEditText;
    /**
     * Looked up in the activity's layout, not in rootView.
     */
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public View numPadView;
    public ImageButton solutionButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix,
            numPadSeven, numPadEight, numPadNine, numPadZero;

    /**
     * Also taken from the activity; the solution branch of onClick writes the decremented count
     * into it.
     */
    public MaterialTextView keyTextView;
    public ImageButton clearButton;
    public View rootView;
    /**
     * Stays null if getContext() returned null in onViewCreated.
     */
    public FirebaseAnalytics analytics;

    // variables needed for tracking and unlocking levels
    public String answer = "26";
    public com.airbnb.lottie.d progressManager;
    /**
     * Shown in the sheet's second text view, with answer in the first and solutionDetails in the
     * third.
     */
    public String solutionTitle = "Square of prime number + 1";
    /**
     * Each line is a prime squared plus one; 5² + 1 = 26 is the step that equals answer, and the
     * newlines keep one step per line in the sheet.
     */
    public String solutionDetails = "2\u00b2 + 1 = 5\n" +
            "3\u00b2 + 1 = 10\n" +
            "5\u00b2 + 1 = 26\n" +
            "7\u00b2 + 1 = 50\n" +
            "11\u00b2 + 1 = 122\n";
    /**
     * Used in the level label and in the d calls in onClick; the "LEVEL80" preference key and the
     * achievement id spell 80 out separately.
     */
    public int levelNumber = 80;
    public LevelPreferences preferenceStore = LevelPreferences.INSTANCE;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // rootView is kept for lookups in onViewCreated, showSnackbar and onClick.
        rootView = inflater.inflate(R.layout.fragment_question80, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // tracking
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }

        // find views
        if (getActivity() != null) {
            // These views belong to the activity's layout. If getActivity() is null, keyTextView,
            // nextLevelLayout and goToNextLevelButton stay null.
            keyTextView = getActivity().findViewById(R.id.key_textView);

            TextView levelTextView = getActivity().findViewById(R.id.level_text);
            // The label ends up as the Level_ string followed by " 80".
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" " + levelNumber);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        progressManager = com.airbnb.lottie.d.d;

        // find numpad views
        numPadView = rootView.findViewById(R.id.num_pad);
        numPadOne = numPadView.findViewById(R.id.numPad_one);
        numPadTwo = numPadView.findViewById(R.id.numPad_two);
        numPadThree = numPadView.findViewById(R.id.numPad_three);
        numPadFour = numPadView.findViewById(R.id.numPad_four);
        numPadFive = numPadView.findViewById(R.id.numPad_five);
        numPadSix = numPadView.findViewById(R.id.numPad_six);
        numPadSeven = numPadView.findViewById(R.id.numPad_seven);
        numPadEight = numPadView.findViewById(R.id.numPad_eight);
        numPadNine = numPadView.findViewById(R.id.numPad_nine);
        numPadZero = numPadView.findViewById(R.id.numPad_zero);
        clearButton = numPadView.findViewById(R.id.clear_button);
        solutionButton = numPadView.findViewById(R.id.solution);
        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // With the soft keyboard suppressed on focus, the number pad is the only way to type,
        // while the field can still take focus and show its text.
        answerEditText.setShowSoftInputOnFocus(false);

        // click listeners for the buttons
        numPadOne.setOnClickListener(new IndexedListenerClickListener(this, 4));
        numPadTwo.setOnClickListener(new RewardClickListener(4, this));
        numPadThree.setOnClickListener(new SwitchClickListener(6, this));
        numPadFour.setOnClickListener(new DigitPadClickListener(6, this));
        numPadFive.setOnClickListener(new ButtonRouterClickListener(this, 5));
        numPadSix.setOnClickListener(new IndexedDialogClickListener(this, 2));
        numPadSeven.setOnClickListener(new FragmentClickListener2(2, this));
        numPadEight.setOnClickListener(new QuestionClickListener3(2, this));
        numPadNine.setOnClickListener(new ClearButtonListener(3, this));
        numPadZero.setOnClickListener(new AnswerClickListener(4, this));

        clearButton.setOnClickListener(new IndexedViewpagerClickListener(4, this));
        clearButton.setOnLongClickListener(new ClearInputLongClickListener2(2, this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheet.findViewById(R.id.solution_textview3);
        // this sets the content in the bottom sheet itself
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionTitle);
        solutionTextView3.setText(solutionDetails);

        // from() needs bottomSheet to be a direct child of a CoordinatorLayout that carries a
        // BottomSheetBehavior; otherwise it throws IllegalArgumentException.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Being hideable lets the sheet go to STATE_HIDDEN, not just collapsed. It starts
        // collapsed, and the solution branch of onClick expands it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new SheetCollapseClickListener6(this));

        // set back key focus
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Key events reach this listener only while rootView holds the focus requested above; if
        // another view takes focus, back presses skip it.
        rootView.setOnKeyListener(new BackKeyCollapseListenerB(this));
    }

    // create snackbar method
    public final void showSnackbar(String message) {
        // Stays 0 when there is no context, and that 0 is then passed on as the tint colour.
        int themeColor = 0;

        if (getContext() != null) {
            themeColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        getResources().getDimension(R.dimen._6_12sp);
        Typeface buttonTypeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // A positive duration is read as milliseconds, so the snackbar stays for 1.2 seconds.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);

        // explicitly grab the TextView inside the snackbar, set its alignment, typeface
        // and text size
        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setTypeface(buttonTypeface, Typeface.BOLD);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 16sp.
        snackbarTextView.setTextSize(2, 16.0f);

        // this tints the background snackbar
        ColorStateList buttonColor = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar,
                -1,
                themeColor);
        // The ColorStateList returned by c, which was given themeColor, becomes the snackbar's
        // background tint.
        snackbar.getView().setBackgroundTintList(buttonColor);
        // show the snackbar with its customizations
        snackbar.show();
    }

    /**
     * Adds the decimal text of digit at the end of the field. For example, appendDigit(2) then
     * appendDigit(6) gives "26", which the submit check compares with answer by exact string
     * equality, so "026" or "26 " would fail.
     */
    public final void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    // route clicks by id
    @Override
    public final void onClick(View view) {
        // Only the submit and solution ids are handled; any other id falls through with no effect.
        int viewId = view.getId();

        // SUBMIT THE ANSWER
        if (viewId == R.id.submit_button) {
            // get the submitted answer as a string
            String answerString = String.valueOf(answerEditText.getText());

            // if the answer is correct
            if (answerString.equals(answer)) {
                // unlock the level via shared preferences
                getContext().getSharedPreferences("LEVEL_PREF", 0).edit().putBoolean("LEVEL80", true).apply();
            } else {
                // A wrong answer shows the TryAgain snackbar and returns, leaving the typed text
                // in the field for editing.
                showSnackbar(getString(R.string.TryAgain));
                return;
            }

            // Everything below needs the Context from onAttach; without it, the submit stops after
            // the preference write.
            if (context != null) {
                // i(context, 80) and the achievement event run only when d(context) returns less
                // than 80. For example, 79 leads to both, while 80 or more leads to neither; the
                // animation plays either way.
                if (com.airbnb.lottie.d.d(context) < levelNumber) {
                    com.airbnb.lottie.d.i(context, levelNumber);

                    Bundle levelBundle = new Bundle();
                    levelBundle.putString("achievement_id", "80_level_completed");
                    analytics.logEvent("unlock_achievement", levelBundle);
                }

                LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);
                celebrationAnimation.setRepeatCount(0);
                celebrationAnimation.setSpeed(1.2f);
                celebrationAnimation.playAnimation();
                // Clearing listeners before adding one means repeated correct submits leave a
                // single Question62RevealListener attached, not a growing stack.
                celebrationAnimation.removeAllAnimatorListeners();
                celebrationAnimation.addAnimatorListener(new Question62RevealListener(this));
            }
        } else if (viewId == R.id.solution) {
            // Once solutionRevealed is true, the else branch re-expands the sheet without touching
            // the count.
            if (!solutionRevealed) {
                if (context == null) {
                    return;
                }

                // decrease key and show bottom sheet
                int numKeys = com.airbnb.lottie.d.c(context);

                // The value from c is reduced by one and written back through h and into
                // keyTextView; for example, 3 becomes 2. At 0 or below, the NoKeys snackbar shows
                // and solutionRevealed stays false.
                if (com.airbnb.lottie.d.c(context) > 0) {
                    solutionRevealed = true;
                    numKeys--;
                    com.airbnb.lottie.d.h(context, numKeys);
                    keyTextView.setText(String.valueOf(numKeys));
                    // The cast throws ClassCastException unless the host activity is a
                    // QuestionsViewpager.
                    if (getActivity() != null) {
                        ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                    }
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    showSnackbar(getString(R.string.NoKeys));
                }
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
