/*
 * Level 92 puzzle screen: a custom number pad fills answerEditText, and the submit button checks
 * it against answer. A miss shows a retry snackbar; a match calls methods on com.airbnb.lottie.d
 * and plays a celebration animation with a Question71RevealListener attached. onAttach,
 * onCreateView and onViewCreated must run in that order before any click, since they supply the
 * Context, rootView, every looked-up view and the bottom sheet behavior. The first use of the
 * solution button per instance decrements the value from c through h; later uses just re-expand
 * the sheet.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question92Fragment extends Fragment implements View.OnClickListener {
    public static final int UNUSED_FLAG;

    // answer and solution reveal variables
    public String answer = "925";
    /**
     * Each line triples the previous value and subtracts a step that grows by 5: 15×3−5 = 40,
     * 40×3−10 = 110, 110×3−15 = 315, and 315×3−20 = 925, which equals answer. The text fills the
     * sheet's second view.
     */
    public String solutionDetails = "15\n" +
            "(15 \u00d7 3) - 5 = 40\n" +
            "(40 \u00d7 3) - 10 = 110\n" +
            "(110 \u00d7 3) - 15 = 315\n" +
            "(315 \u00d7 3) - 20 = 925";

    /**
     * Assigned in onAttach; onClick skips the level and solution work while it is null.
     */
    public Context context;

    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * False until the first paid reveal; from then on, the solution button only re-expands the
     * sheet. It is kept in memory only, so a new fragment instance starts over.
     */
    public boolean solutionRevealed;

    public ConstraintLayout bottomSheet;

    public ImageButton closeButton;

    public MaterialTextView solutionTextView1, solutionTextView2;

    public EditText answerEditText;
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public View numPadView;
    public ImageButton solutionButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix,
            numPadSeven, numPadEight, numPadNine, numPadZero;

    /**
     * Comes from the activity's layout; the reveal branch writes the decremented count into it.
     */
    public MaterialTextView keyTextView;
    public ImageButton clearButton;
    public View rootView;

    // variables needed for tracking and unlocking levels
    public com.airbnb.lottie.d progressManager;
    /**
     * Used for the level label and as both the threshold and the argument of the d calls in
     * onClick.
     */
    public int levelNumber = 92;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the view itself, hence false; rootView serves later
        // lookups, the snackbar anchor and the animation view.
        rootView = inflater.inflate(R.layout.fragment_question92, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // find views
        if (getActivity() != null) {
            // Found in the activity's layout, so these stay null when there is no activity at this
            // point.
            keyTextView = getActivity().findViewById(R.id.key_textView);

            TextView levelTextView = getActivity().findViewById(R.id.level_text);
            // The label becomes the Level_ string followed by " 92".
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

        // Stops the system keyboard from opening on focus, so digits come only from the pad keys.
        answerEditText.setShowSoftInputOnFocus(false);

        // click listeners for the buttons
        numPadOne.setOnClickListener(new ButtonRouterClickListener(this, 11));
        numPadTwo.setOnClickListener(new QuestionClickListener3(7, this));
        numPadThree.setOnClickListener(new ClearButtonListener(8, this));
        numPadFour.setOnClickListener(new AnswerClickListener(9, this));
        numPadFive.setOnClickListener(new FragmentClickListener(12, this));
        numPadSix.setOnClickListener(new ClearClickListener(11, this));
        numPadSeven.setOnClickListener(new ButtonClickListener(12, this));
        numPadEight.setOnClickListener(new CloseSheetClickListener3(11, this));
        numPadNine.setOnClickListener(new SudokuKeyListener(12, this));
        numPadZero.setOnClickListener(new QuestionsActionClickListener(12, this));
        clearButton.setOnClickListener(new IndexedDialogClickListener(this, 8));
        clearButton.setOnLongClickListener(new LongClickClearListener(4, this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        // this sets the content in the bottom sheet itself
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionDetails);

        // from() throws IllegalArgumentException unless bottomSheet is a direct CoordinatorLayout
        // child with a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable allows STATE_HIDDEN as well as collapsed. The sheet starts collapsed and is
        // expanded from onClick.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new SheetCollapseClickListenerAlt(this));

        // set back key focus
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Back key events reach this listener only while rootView keeps the focus requested just
        // above.
        rootView.setOnKeyListener(new BackKeyCollapseListenerC(this));
    }

    // create snackbar method
    public final void showSnackbar(String message) {
        // Remains 0 without a context, and that value is then used for the tint.
        int themeColor = 0;

        if (getContext() != null) {
            themeColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        getResources().getDimension(R.dimen._6_12sp);
        Typeface buttonTypeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom duration in milliseconds, so the snackbar shows for 1.2 seconds.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);

        // explicitly grab the TextView inside the snackbar, set its alignment, typeface
        // and text size
        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setTypeface(buttonTypeface, Typeface.BOLD);
        // Unit 2 means scaled pixels, giving 16sp text.
        snackbarTextView.setTextSize(2, 16.0f);

        // this tints the background snackbar
        ColorStateList buttonColor = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar,
                -1,
                themeColor);
        // Tints the snackbar background with the ColorStateList returned by c for themeColor.
        snackbar.getView().setBackgroundTintList(buttonColor);
        // show the snackbar with its customizations
        snackbar.show();
    }

    /**
     * Adds digit's decimal text at the end of the field; for example, 9, 2 and 5 in turn give
     * "925", the exact string that submit compares with answer.
     */
    public final void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View view) {
        // Only the submit and solution ids are handled; other ids do nothing.
        int viewId = view.getId();

        // SUBMIT THE ANSWER
        if (viewId == R.id.submit_button) {
            // get the submitted answer as a string
            String answerString = String.valueOf(answerEditText.getText());

            // if the answer is wrong
            if (!answerString.equals(answer)) {
                // The snackbar shows and the method returns, leaving the typed text in place for
                // editing.
                showSnackbar(getString(R.string.TryAgain));
                return;
            }

            // if the answer is correct
            if (context != null) {
                // i(context, 92) runs only when d(context) returns less than 92. For example, 91
                // triggers it, while 92 or more does not; the animation below plays either way.
                if (com.airbnb.lottie.d.d(context) < levelNumber) {
                    com.airbnb.lottie.d.i(context, levelNumber);
                }

                LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);
                celebrationAnimation.setRepeatCount(0);
                celebrationAnimation.setSpeed(1.2f);
                celebrationAnimation.playAnimation();
                // Removing old listeners before adding the new one keeps a single
                // Question71RevealListener attached across repeated correct submits.
                celebrationAnimation.removeAllAnimatorListeners();
                celebrationAnimation.addAnimatorListener(new Question71RevealListener(this));
            }
        } else if (viewId == R.id.solution) {
            // After the first successful reveal, the else branch re-expands the sheet at no cost.
            if (!solutionRevealed) {
                if (context == null) {
                    return;
                }

                // decrease key and show bottom sheet
                int numKeys = com.airbnb.lottie.d.c(context);

                // The value from c drops by one and is written back through h and shown in
                // keyTextView; for example, 1 becomes 0. At 0 or below, the NoKeys snackbar shows
                // and solutionRevealed stays false.
                if (com.airbnb.lottie.d.c(context) > 0) {
                    solutionRevealed = true;
                    numKeys--;
                    com.airbnb.lottie.d.h(context, numKeys);
                    keyTextView.setText(String.valueOf(numKeys));
                    // Casting throws ClassCastException unless the host activity is a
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
        UNUSED_FLAG = 0;
    }

}
