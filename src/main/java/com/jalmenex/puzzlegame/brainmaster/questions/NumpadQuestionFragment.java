/*
 * Shows level 9, a number puzzle whose expected answer is the string "43", entered through
 * on-screen number pad cards instead of the soft keyboard. onViewCreated binds the pad, the submit
 * and solution buttons and a hideable bottom sheet holding the worked solution; it relies on
 * rootView from onCreateView. onClick checks the typed text on submit, and on the solution button
 * spends one key the first time before expanding the sheet. Later presses only reopen it.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class NumpadQuestionFragment extends Fragment implements View.OnClickListener {

    public View nextLevelLayout;
    public EditText answerEditText;
    /**
     * Shown after the Level_ label in the header and compared with the value from keyManager.d
     * after a correct answer.
     */
    public int level = 9;
    public Context context;
    public MaterialTextView keyTextView;
    /**
     * Compared with the whole typed text by exact string equality, so "043" or " 43" is rejected;
     * it is also the first line of the solution sheet.
     */
    public String answer = "43";
    /**
     * Set once a key has been spent on the solution; from then on the solution button only reopens
     * the sheet.
     */
    public boolean solutionShown;
    public ImageButton clearButton;
    public BottomSheetBehavior bottomSheetBehavior;
    //solution views
    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public MaterialTextView solutionTextView3;
    public String solutionTitle = "Multiplication of bottom two numbers + top number";
    public String solutionSteps = "5 × 4 + 5 = 25\n" + "3 × 4 + 3 = 15\n" + "Similarly 6 × 7 + 1 = 43\n";

    public MaterialCardView numPadOne;
    public MaterialCardView numPadTwo;
    public MaterialCardView numPadThree;
    public MaterialCardView numPadFour;
    public MaterialCardView numPadFive;
    public MaterialCardView numPadSix;
    public MaterialCardView numPadSeven;
    public MaterialCardView numPadEight;
    public MaterialCardView numPadNine;
    public MaterialCardView numPadZero;

    public MaterialButton goToNextLevelButton;
    public com.airbnb.lottie.d keyManager;
    public View rootView;
    public ImageButton solutionButton;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    public View numPadView;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so onClick can pass a context to keyManager; while it is null onClick skips the
        // reward and key steps.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored because onViewCreated, showSnackbar and onClick all find views through rootView
        // rather than a view argument.
        rootView = inflater.inflate(R.layout.fragment_question9, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Header views belong to the hosting activity's layout, so without an activity keyTextView
        // and goToNextLevelButton stay null.
        if (getActivity() != null) {

            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyManager = com.airbnb.lottie.d.d;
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
        ImageButton checkAnswerButton = rootView.findViewById(R.id.submit_button);
        checkAnswerButton.setOnClickListener(this);

        solutionButton.setOnClickListener(this);
        // The soft keyboard is not shown on focus, so the number pad cards supply the digits.
        answerEditText.setShowSoftInputOnFocus(false);
        numPadTwo.setOnClickListener(new NumPadDigitListenerM(7, this));
        numPadFour.setOnClickListener(new NumPadDigitListenerO(this, 8));
        numPadThree.setOnClickListener(new IndexedTargetClickListener(8, this));
        numPadFive.setOnClickListener(new IndexedViewpagerClickListener(8, this));
        numPadOne.setOnClickListener(new NumPadDigitListenerJ(this, 8));
        numPadSeven.setOnClickListener(new RewardClickListener(9, this));
        numPadSix.setOnClickListener(new RouterClickListener(9, this));
        numPadNine.setOnClickListener(new DigitPadClickListener(11, this));
        numPadEight.setOnClickListener(new SwitchClickListener(11, this));
        numPadZero.setOnClickListener(new ButtonRouterClickListener(this, 10));

        clearButton.setOnClickListener(new NumPadDigitListenerK(this, 7));
        clearButton.setOnLongClickListener(new ClearInputLongClickListener(3, this));
        //bottom sheets
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);

        //solution views
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheet.findViewById(R.id.solution_textview3);
        // The sheet's three text views are filled once here with the answer, the rule and the
        // worked steps.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionTitle);
        solutionTextView3.setText(solutionSteps);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable lets the sheet reach STATE_HIDDEN; it starts collapsed, and onClick expands it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new BottomSheetClickListener(this));
        // The root view must be focusable and focused to receive key events, so the back key
        // reaches the key listener set below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListenerFourth(this));

    }

    /**
     * Shows txt for 1200 ms over rootView, with centered bold 16sp text in the sen_regular font.
     * The background tint is the value returned by f.c, which is given the view, the snackbar, a
     * text color of -1 and the primary color; that color stays 0 when the fragment has no context.
     */
    public void showSnackbar(String txt) {
        ColorStateList colorStateList;
        int primaryColor = 0;
        if (getContext() != null) {
            primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        Snackbar snackbar = Snackbar.make(rootView, txt, 1200);
        View snackbarView = snackbar.getView();
        MaterialTextView info = snackbarView.findViewById(R.id.snackbar_text);
        info.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        int textColor = -1;
        info.setTypeface(typeface, Typeface.BOLD);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbarView, 0, snackbar, textColor,
                primaryColor);
        snackbarView.setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * Adds the digit's decimal text at the end of the field, e.g. 4 then 3 builds "43"; no length
     * limit is applied here.
     */
    public void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            String input = String.valueOf(answerEditText.getText());
            // Only an exact match passes; an empty field or any other text shows the TryAgain
            // snackbar.
            if (input.equals(answer)) {
                if (context != null) {
                    int currentHint = keyManager.d(context);
                    // keyManager.i is called with level only when keyManager.d gives a smaller
                    // number, e.g. 8 leads to the call while 9 or 12 do not.
                    if (currentHint < level) {
                        keyManager.i(context, level);
                    }
                    LottieAnimationView animationView = rootView.findViewById(R.id.celebration_anim);
                    animationView.setRepeatCount(0);
                    animationView.setSpeed(1.2F);
                    animationView.playAnimation();
                    // Old listeners are removed first, so repeated correct submits leave exactly
                    // one RevealAnimatorListener2 attached instead of stacking them.
                    animationView.removeAllAnimatorListeners();
                    animationView.addAnimatorListener(new RevealAnimatorListener2(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            //if solution has not been shown
            if (!solutionShown) {
                // With no context nothing is spent, and the sheet opens only if the solution was
                // already paid for.
                if (context != null) {
                    int currentKeys = keyManager.c(context);
                    // A key is spent only when the count is above zero: e.g. 3 becomes 2, which is
                    // passed to keyManager.h and shown in keyTextView. At zero the NoKeys snackbar
                    // appears and the sheet stays closed.
                    if (keyManager.c(context) > 0) {
                        solutionShown = true;
                        currentKeys--;
                        keyManager.h(context, currentKeys);
                        keyTextView.setText(String.valueOf(currentKeys));
                        if (getActivity() != null) {
                            // The host must be a QuestionsViewpager, or this cast throws
                            // ClassCastException.
                            QuestionsViewpager parentActivity = (QuestionsViewpager) getActivity();
                            parentActivity.logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            //else expand the bottom sheet
            if (solutionShown) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
