/*
 * Level 39 puzzle screen. The player types digits on an on-screen num pad, submits them to be
 * checked against a fixed answer, and can spend from a stored count to open a bottom sheet showing
 * the answer and its working. onViewCreated must run before any click handler, because it looks up
 * every view, wires the listeners and builds bottomSheetBehavior, which onClick and the key
 * listener then share. A correct submit calls into progressStore, plays a celebration animation
 * and hands its end to NextLevelRevealListener5. A wrong submit shows a snackbar.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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

public class Question39Fragment extends Fragment implements View.OnClickListener {

    /**
     * Start index for the clear button's subSequence, so one deletion keeps everything from the
     * first character up to, but not including, the last.
     */
    public static final int DEFAULT_FLAG =0;
    public View rootView;
    public MaterialTextView keyText;
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public MaterialButton goToNextLevelButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton, closeButton , solutionButton;
    public ConstraintLayout bottomSheet;
    public EditText answerEditText;
    public View numPad, nextLevelLayout ;
    /**
     * Level number appended to the activity's level label, and passed to progressStore.i when the
     * call to d returns a smaller value.
     */
    public int  level = 39;

    /**
     * Set once the player has paid for the solution, after which the solution button reopens the
     * sheet at no cost. Nothing here saves it, so a new fragment instance starts with false.
     */
    public boolean solutionRevealed;
    /**
     * Compared with the typed text by exact string equality, so entries such as "05" or an empty
     * field count as wrong.
     */
    public String answer = "5";
    /**
     * Each corner adds its two numbers and then adds the digits of that sum. For the bottom-left,
     * 15 + 8 = 23 and 2 + 3 = 5, which matches answer.
     */
    public String solutionText = "Top-Left : 9 + 3 = 12 ; 1 + 2 = 3\nTop-Right : 11 + 16 = 27 ; 2 + 7 = 9\nBottom-Right : 15 + 16 = 31 ; 3 + 1 = 4\nBottom-Left : 15 + 8 = 23 ; 2 + 3 = 5";
    /**
     * Stored in onAttach, then null-checked in onClick before progressStore is used.
     */
    public Context context;
    public com.airbnb.lottie.d progressStore;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question39, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The key count, the level label and the next-level views belong to the host activity, so
        // they are looked up there. With no activity these fields stay null.
        if (getActivity() != null) {
            keyText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView level_text = getActivity().findViewById(R.id.level_text);
            level_text.setText(getString(R.string.Level_));
            level_text.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        progressStore = com.airbnb.lottie.d.d;

        numPad = rootView.findViewById(R.id.num_pad);
        numPadOne = numPad.findViewById(R.id.numPad_one);
        numPadTwo = numPad.findViewById(R.id.numPad_two);
        numPadThree = numPad.findViewById(R.id.numPad_three);
        numPadFour = numPad.findViewById(R.id.numPad_four);
        numPadFive = numPad.findViewById(R.id.numPad_five);
        numPadSix = numPad.findViewById(R.id.numPad_six);
        numPadSeven = numPad.findViewById(R.id.numPad_seven);
        numPadEight = numPad.findViewById(R.id.numPad_eight);
        numPadNine = numPad.findViewById(R.id.numPad_nine);
        numPadZero = numPad.findViewById(R.id.numPad_zero);
        clearButton = numPad.findViewById(R.id.clear_button);
        solutionButton = numPad.findViewById(R.id.solution);

        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Stops the system keyboard from opening when the field gains focus, so digits come only
        // from the num pad.
        answerEditText.setShowSoftInputOnFocus(false);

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
        // Deletes only the last character, so "123" becomes "12". On an empty field it does
        // nothing.
        clearButton.setOnClickListener(v -> {
            CharSequence answer = answerEditText.getText();
            if (answer.length() > 0) {
                answerEditText.setText(answer.subSequence(DEFAULT_FLAG, answer.length() - 1), TextView.BufferType.EDITABLE);
            }
        });
        // A long press wipes the whole field and consumes the event. On an empty field it returns
        // false, leaving the long press unconsumed.
        clearButton.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(answerEditText.getText())) {
                answerEditText.setText("");
                return true;
            } else {
                return false;
            }
        });

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        // Making the sheet hideable allows it to be hidden as well as collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        // the solution sheet starts collapsed (4)
        bottomSheetBehavior.setState(4);
        // Close acts only while the sheet is expanded, and it returns the sheet to collapsed
        // rather than hiding it.
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(4);
            }
        });

        // The root view must be focusable and hold focus for key events, including back, to reach
        // its key listener.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new Question2BackKeyListener(this));
    }

    /**
     * Shows message for 1200 ms in a centred, bold 16sp font. colorAccent stays 0 when there is no
     * context, and that value and white are both passed on to build the background tint.
     */
    public final void showSnackbar(String message) {
        int colorAccent = 0;
        if (getContext() != null) {
            colorAccent = ContextCompat.getColor(getContext(),R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface_12sp = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        View view = snackbar.getView();
        MaterialTextView snackText = view.findViewById(R.id.snackbar_text);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackText.setTypeface(typeface_12sp, Typeface.BOLD);
        snackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, colorAccent);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * Appends to the end of the text wherever the cursor is, so pad input always builds the number
     * left to right.
     */
    public final void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            // String.valueOf turns the Editable into plain text for the exact comparison with
            // answer.
            String enteredAnswer = String.valueOf(answerEditText.getText());
            if (enteredAnswer.equals(answer)) {
                if (context != null) {
                    int currentKeys = progressStore.d(context);
                    // i is called with level only when d returns a smaller value, so replaying
                    // this level after later ones leaves that value unchanged.
                    if (currentKeys < level) {
                        progressStore.i(context, level);
                    }
                    final LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Removing old listeners first means repeated correct submits leave only one
                    // NextLevelRevealListener5 registered.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new NextLevelRevealListener5(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            // On the first tap, the result of c is taken as the key count. If it is above zero,
            // the reveal is recorded, h is called with one less, the activity's key label shows
            // the new count, and the sheet expands. At zero a NoKeys snackbar appears and the flag
            // stays false.
            if (!solutionRevealed) {
                int keys;
                if (context != null) {
                    keys = progressStore.c(context);
                    if (progressStore.c(context) > 0) {
                        solutionRevealed = true;
                        progressStore.h(context, --keys);
                        keyText.setText(String.valueOf(keys));
                        if (getActivity() !=null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        // expand the solution sheet (3)
                        bottomSheetBehavior.setState(3);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Once the solution is paid for, every later tap reopens the sheet without calling h
            // again.
            if (solutionRevealed) {
                bottomSheetBehavior.setState(3);
            }
        }
    }
}
