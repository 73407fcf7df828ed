/*
 * Runs puzzle level 28. The player types digits on an on-screen number pad, submits them, and may
 * pay once to reveal the solution in a bottom sheet. onAttach keeps the context, onCreateView
 * inflates the layout into rootView, and onViewCreated needs rootView already set before it wires
 * every view and listener. A correct submit plays a celebration animation whose listener carries
 * play forward, and a wrong one shows a Try Again snackbar. The solution button charges only on
 * its first successful press; after that it just reopens the sheet.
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
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener;
import com.jalmenex.puzzlegame.brainmaster.SettingsClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question28Fragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    public MaterialTextView solutionText1, solutionText2, keyText;
    public MaterialButton goToNextLevelButton;
    /**
     * Set to "77" by the instance initializer. Submit needs an exact string match, so leading
     * zeros or extra characters count as wrong.
     */
    public String answer;
    public String solutionTextValue = "8 × cube root of 27 = 24\n" +
        "7 × cube root of 729 = 63\n" +
        "11 × cube root of 343 = 77\n";
    public EditText answerEdit;
    /**
     * Appended after the Level_ string in the header, and passed to d.i after a correct answer
     * when d.d returns less than it.
     */
    public int level = 28;
    public View rootView, nextLevelLayout, numPadView;
    /**
     * Becomes true once a reveal has been paid for. Later presses of the solution button then skip
     * the charge and just reopen the sheet.
     */
    public boolean solutionShown;
    public ImageButton solutionButton, closeButton, clearButton;
    public ConstraintLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheet;
    public com.airbnb.lottie.d keyStore;
    /**
     * Captured in onAttach; onClick checks it for null before touching stored values or playing
     * the animation.
     */
    public Context context;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix,
        numPadSeven, numPadEight, numPadNine, numPadZero;

    {
        answer = "77";
    }

    public Question28Fragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question28, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() != null) {
            // The key_textView label, the level header and the next-level panel are looked up in
            // the activity's layout rather than this fragment's. They are found only while
            // attached and stay null otherwise.
            keyText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyStore = com.airbnb.lottie.d.d;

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
        answerEdit = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);

        // Submit and solution clicks go to this fragment's own onClick, which switches on the view
        // id.
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Keeps the system keyboard from opening when the field gains focus, so input comes from
        // the number pad.
        answerEdit.setShowSoftInputOnFocus(false);
        // Each number-pad key gets its own listener object, built with a code and this fragment.
        numPadOne.setOnClickListener(new SettingsClickListener(11, this));
        numPadTwo.setOnClickListener(new ClickRouter(this, 10));
        numPadThree.setOnClickListener(new HomeClickRouter(8, this));
        numPadFour.setOnClickListener(new DispatchClickListener(7, this));
        numPadFive.setOnClickListener(new DispatchClickListener2(9, this));
        numPadSix.setOnClickListener(new QuestionClickListener(8, this));
        numPadSeven.setOnClickListener(new GameClickListener(9, this));
        numPadEight.setOnClickListener(new QuestionKeypadClickListener(9, this));
        numPadNine.setOnClickListener(new DigitThreeClickListener(9, this));
        numPadZero.setOnClickListener(new ClickDispatcher(10, this));
        clearButton.setOnClickListener(new RouterClickListener(11, this));
        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener6(DEFAULT_FLAG, this));

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionText1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheetLayout.findViewById(R.id.solution_textview2);

        solutionText1.setText(answer);
        solutionText2.setText(solutionTextValue);

        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        // Hideable must be on for other listeners to move the sheet to state 5 (hidden). The sheet
        // starts collapsed (state 4), and onClick expands it (state 3) from the solution button.
        bottomSheet.setHideable(true);
        bottomSheet.setState(4);

        closeButton.setOnClickListener(new SheetCollapseClickListener11(this));

        // The root view must be focusable and hold focus to receive key events, and the back-press
        // listener depends on those events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackPressListener(this));
    }

    public final void showSnackbar(String snackMessage) {
        // Stays 0 when no context is attached; otherwise it takes the colorPrimary resource and is
        // passed to the tint helper.
        int colorAccent = 0;
        if (getContext() != null) {
            colorAccent = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeFace = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom display time in milliseconds, not one of Snackbar's LENGTH constants.
        Snackbar snackbar = Snackbar.make(rootView, snackMessage, 1200);
        View view = snackbar.getView();
        MaterialTextView snackbarText = view.findViewById(R.id.snackbar_text);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setTypeface(typeFace, Typeface.BOLD);
        snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(view, DEFAULT_FLAG, snackbar, -1, colorAccent);
        view.setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    public final void appendDigit(int digit) {
        answerEdit.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // Compares the field's full text with answer: "77" passes, while "7" or "770"
                // shows the Try Again snackbar.
                if (String.valueOf(answerEdit.getText()).equals(answer)) {
                    if (context != null) {
                        int keyCount = com.airbnb.lottie.d.d(context);
                        // d.i is called with level only when d.d returns less than 28; a result of
                        // 28 or more is left untouched.
                        if (keyCount < level) {
                            com.airbnb.lottie.d.i(context, level);
                        }
                        LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
                        celebrationAnimationView.setRepeatCount(0);
                        celebrationAnimationView.setSpeed(1.2f);
                        celebrationAnimationView.playAnimation();
                        // Old listeners are cleared before adding a new
                        // QuestionNextButtonThirdListener, so repeated correct submits don't leave
                        // several listeners reacting to the same animation end.
                        celebrationAnimationView.removeAllAnimatorListeners();
                        celebrationAnimationView.addAnimatorListener(new QuestionNextButtonThirdListener(this));
                    }
                } else {
                    showSnackbar(getString(R.string.TryAgain));
                }
                break;
            case R.id.solution:
                if (!solutionShown) {
                    if (context != null) {
                        // Example with d.c returning 3: solutionShown becomes true, 2 is passed to
                        // d.h and shown in keyText, and the sheet expands. With 0, the NoKeys
                        // snackbar appears and nothing else changes.
                        int shownKey = com.airbnb.lottie.d.c(context);
                        if (com.airbnb.lottie.d.c(context) > 0) {
                            solutionShown = true;
                            shownKey = shownKey - 1;
                            com.airbnb.lottie.d.h(context, shownKey);
                            keyText.setText(String.valueOf(shownKey));
                            if (getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheet.setState(3);
                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }
                // Runs on every press after a reveal has been paid for and reopens the sheet at no
                // cost; on the paying press it just repeats the expand.
                if (solutionShown) {
                    bottomSheet.setState(3);
                }
        }
    }
}
