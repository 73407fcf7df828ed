/*
 * Runs level 1, where a numeric answer is built on an on-screen number pad, checked on submit, and
 * the solution sheet can be bought for one key. onViewCreated binds everything first: the digit
 * keys append to answerInput, the clear key deletes backward or wipes the field, and onClick
 * handles submit and the solution button. A correct answer may pass level to keyManager.i and
 * plays the celebration animation with a NextFragmentListener for this fragment; a wrong one shows
 * a styled snackbar. solutionRevealed keeps the key charge to one per instance.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.constraintlayout.core.widgets.analyzer.f;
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

public class SequenceQuestionFragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the celebration animation's repeat count; 0 means it plays once.
     */
    public static final int DEFAULT_VALUE = 0;
    public View rootView;
    /**
     * Shown in the activity's level label and passed to keyManager.i on a correct answer when d
     * returns less than it.
     */
    public int level = 1;

    public View numPadView;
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
    public ImageButton clearButton;

    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public ImageButton solutionButton;
    public EditText answerInput;
    public Context context;
    public com.airbnb.lottie.d keyManager;

    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageButton closeButton;
    public MaterialTextView solutionText1;
    public MaterialTextView solutionText2;
    public MaterialTextView keyCountText;
    public boolean solutionRevealed;

    /**
     * Compared exactly with the input text, so "12" matches but "012" does not.
     */
    public String answer = "12";
    public String hint = "Add 2 to get next term";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fragment_question1, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        keyManager = com.airbnb.lottie.d.d;
        if(getActivity()!=null){
            // The key count, level label and next-level panel belong to the host activity's
            // layout, so they are bound only while an activity is attached.
            keyCountText = getActivity().findViewById(R.id.key_textView);
            TextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" "+level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        // All ten digit keys, the clear key and the solution button are looked up inside num_pad,
        // so the solution button here sits on the pad.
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
        answerInput = rootView.findViewById(R.id.write_answer_textview);
        rootView.findViewById(R.id.submit_button).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // The system keyboard is suppressed on focus so the only input path on screen is the pad.
        answerInput.setShowSoftInputOnFocus(false);
        // Each key adds its digit at the end of the text regardless of cursor position; pressing 1
        // then 2 gives "12".
        numPadOne.setOnClickListener(v -> appendDigit(1));
        numPadTwo.setOnClickListener(v -> appendDigit(2));
        numPadThree.setOnClickListener(v -> appendDigit(3));
        numPadFour.setOnClickListener(v -> appendDigit(4));
        numPadFive.setOnClickListener(v -> appendDigit(5));
        numPadSix.setOnClickListener(v -> appendDigit(6));
        numPadSeven.setOnClickListener(v -> appendDigit(7));
        numPadEight.setOnClickListener(v -> appendDigit(8));
        numPadNine.setOnClickListener(v -> appendDigit(9));
        numPadZero.setOnClickListener(v -> appendDigit(0));
        // Deletes the last character and moves the cursor to the end, so "123" becomes "12". On
        // empty text nothing happens, so substring is never given a negative end.
        clearButton.setOnClickListener(v -> {
            if (answerInput.getText().length() > 0) {
                String currentText = answerInput.getText().toString();
                String newText = currentText.substring(0, currentText.length() - 1);
                answerInput.setText(newText);
                answerInput.setSelection(newText.length());
            }
        });
        // Long press clears everything. It returns true only when there was text, so a long press
        // on an empty field is not consumed.
        clearButton.setOnLongClickListener(v -> {
            if (answerInput.getText().length() > 0) {
                answerInput.setText("");
                return true;
            }
            return false;
        });

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        // Answer and hint are filled up front; the sheet stays collapsed until a key is paid.
        solutionText1.setText(answer);
        solutionText2.setText(hint);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable must be true for the close button and back key to reach STATE_HIDDEN.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // The root view must be focusable and focused for the key listener below to receive back
        // presses.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Back only hides an expanded sheet; false in every other case lets the activity
            // handle it.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * String.valueOf of 0 to 9 is a single character, so each key press adds exactly one digit.
     */
    public void appendDigit(int digit) {
        answerInput.append(String.valueOf(digit));
    }

    public void showSnackbar(String message) {
        // A detached fragment gets a transparent background instead of a color lookup.
        int backgroundColor = getContext() != null
                ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.TRANSPARENT;
        int textColor = Color.WHITE;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom duration in milliseconds rather than a Snackbar.LENGTH_ constant.
        Snackbar snackbarView = Snackbar.make(rootView, message, 1200);
        MaterialTextView textView = snackbarView.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(font, Typeface.BOLD);
        textView.setTextSize(Dimension.SP, 16);
        // The snackbar's background tint is replaced by what f.c returns for its view, 0 and the
        // two colors.
        ColorStateList backgroundTint = f.c(snackbarView.getView(),
                0, snackbarView,
                textColor, backgroundColor);
        snackbarView.getView().setBackgroundTintList(backgroundTint);
        snackbarView.show();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.submit_button: {
                // No case folding or trimming is applied: String.valueOf of the Editable must
                // equal "12" exactly.
                boolean correctAnswer = (String.valueOf(answerInput.getText())).equals(answer);
                if (correctAnswer){
                    if (context != null) {
                        // With level 1, d returning 0 leads to i(context, 1), while any value of 1
                        // or more writes nothing.
                        int keyCount = keyManager.d(context);
                        if(keyCount < level){
                            keyManager.i(context, level);
                        }
                        LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
                        celebrationAnimationView.setRepeatCount(DEFAULT_VALUE);
                        celebrationAnimationView.setSpeed(1.2F);
                        celebrationAnimationView.playAnimation();
                        // Clearing first means repeated correct submits leave one
                        // NextFragmentListener attached rather than stacking one per tap.
                        celebrationAnimationView.removeAllAnimatorListeners();
                        celebrationAnimationView.addAnimatorListener(new NextFragmentListener(this));
                    }
                } else {
                    showSnackbar(getString(R.string.TryAgain));
                }
            }
                break;
            case R.id.solution:{
                if (!solutionRevealed){
                    if (context!=null){
                        // Spending a key: if c returns 5, h gets 4 and the label shows "4". If c
                        // returns 0 or less, the NoKeys snackbar appears and the flag stays false.
                        int keyCount = keyManager.c(context);
                        if (keyManager.c(context) > 0){
                            solutionRevealed = true;
                            keyManager.h(context, keyCount - 1);
                            keyCountText.setText(String.valueOf(keyCount-1));
                            // The cast requires a QuestionsViewpager host.
                            if(getActivity()!=null){
                                ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }
                // Runs right after a successful spend, and on later taps reopens a hidden sheet
                // without charging again.
                if (solutionRevealed){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            break;
        }

    }
}
