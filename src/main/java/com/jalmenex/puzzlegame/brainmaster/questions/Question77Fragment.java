/*
 * Runs level 77, a numeric puzzle answered through an on-screen number pad: the digit cards append
 * to answerEditText, the clear button trims it, and submit compares the text with answer. onAttach
 * stores the context that onClick later needs, and onCreateView inflates rootView. onViewCreated
 * must run next to look up the views, bind every listener and set up the solution bottom sheet. A
 * correct answer plays the celebration animation and hands its end to NextLevelAnimationListener5.
 * The solution button calls keysManager.h at most once per instance, tracked by solutionRevealed,
 * before expanding the sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.Objects;

public class Question77Fragment extends Fragment implements View.OnClickListener {
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public Context context;
    public ImageButton closeButton;
    /**
     * Taken from the static com.airbnb.lottie.d.d in onViewCreated; onClick reads values from it
     * with c and d and writes with h and i.
     */
    public com.airbnb.lottie.d keysManager;
    public MaterialTextView keyTextView;
    public View nextLevelLayout;
    public View rootView;
    /**
     * Starts false and is set only after a successful reveal; nothing here saves it, so a new
     * instance of this fragment starts unrevealed again.
     */
    public boolean solutionRevealed;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public EditText answerEditText;
    public View numPad;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    /**
     * Shown after the level label and compared in onClick with the value returned by
     * keysManager.d.
     */
    public int level = 77;
    /**
     * answer is matched as an exact string, so "066" or " 66" would be rejected. Each solution
     * step subtracts 1 and doubles: 6 → 10 → 18 → 34, and (34 - 1) × 2 = 66 gives the answer.
     */
    public String answer="66", solutionText="6\n(6 - 1) × 2 = 10\n(10 - 1) × 2 = 18\n(18 - 1) × 2 = 34\n(34 - 1) × 2 = 66";
    public com.google.android.material.button.MaterialButton nextLevelButton;
    public ImageButton clearButton, solutionButton;
    /**
     * Used as the celebration animation's repeat count, so it plays once with no repeats.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question77, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Activity views are looked up only while attached; otherwise keyTextView and
        // nextLevelButton stay null.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            // The label ends up as the Level_ string, a space and 77.
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);

        }
        keysManager = com.airbnb.lottie.d.d;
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
        ImageButton submitAnswerButton = rootView.findViewById(R.id.submit_button);
        submitAnswerButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Keeps the system keyboard from showing when the field gains focus, so input comes only
        // from the number pad below.
        answerEditText.setShowSoftInputOnFocus(false);
        // Each card appends its own digit to the end of the current text; nothing here limits the
        // length.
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

        clearButton.setOnClickListener(v -> {
            // Deletes just the last character; on an empty field len is 0 and nothing happens.
            int len = Objects.requireNonNull(answerEditText.getText()).length();
            if (len >= 1) {
                answerEditText.getText().delete(len - 1, len);
            }
        });
        // Long press empties the field; returning true consumes the gesture, so the single-click
        // handler does not also remove a character.
        clearButton.setOnLongClickListener(v -> {
            // This local answer is the Editable, not the answer field.
            Editable answer = answerEditText.getText();
            answer.delete(0, answer.length());
            return true;
        });
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        // The sheet is filled now, before any reveal, so only its state decides whether the
        // solution is visible.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable is needed so the close button and back key can move the sheet to STATE_HIDDEN;
        // it starts collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Close acts only on a fully expanded sheet; in any other state the tap is ignored.
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        // The root view must be focusable and focused for its key listener to receive key events
        // such as back.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetBackKeyListener12(this));
    }

    /**
     * Shows snackbarText for 1200 ms at 16sp; white and colorPrimary are passed to analyzer.f.c
     * and its result is set as the background tint. If getContext() is null, the background colour
     * passed is 0.
     */
    public final void showSnackbar(String snackbarText) {
        int foregroundColor = Color.WHITE;
        int backgroundColor = 0;
        if (getContext() != null)
            backgroundColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        getResources().getDimension(R.dimen._6_12sp);

        Typeface sen_bold = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        Snackbar snackbar = Snackbar.make(rootView, snackbarText, 1200);

        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(4);
        snackbarTextView.setTypeface(sen_bold, 1);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 16);

        ColorStateList backgroundTint = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, foregroundColor, backgroundColor);

        snackbar.getView().setBackgroundTintList(backgroundTint);
        snackbar.show();
    }

    /**
     * Called by each number pad card with a digit from 0 to 9.
     */
    public final void appendDigit(int answerDigit) {
        answerEditText.append(String.valueOf(answerDigit));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The text is read on each submit; empty input becomes "" and fails, which shows the
        // TryAgain snackbar.
        if (id == R.id.submit_button) {
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                Context context;
                // Uses the context saved in onAttach; if it is null, a correct answer does
                // nothing, neither the update nor the animation.
                if ((context = this.context)!=null) {
                    int totalKeys;
                    // i is called only when d returns less than 77, e.g. 76 → i(context, 77),
                    // while a value of 77 or more is left unchanged.
                    if ( (totalKeys = keysManager.d(context))<level) {
                        keysManager.i(context, level);
                    }
                LottieAnimationView animationView = rootView.findViewById(R.id.celebration_anim);
                animationView.setRepeatCount(DEFAULT_FLAG);
                animationView.setSpeed(1.2f);
                animationView.playAnimation();
                // Old listeners are removed before the new one is added, so repeated correct
                // submissions don't stack NextLevelAnimationListener5 instances.
                animationView.removeAllAnimatorListeners();
                animationView.addAnimatorListener(new NextLevelAnimationListener5(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {

            int keyCount;
            // keysManager is only touched on the first reveal; later taps skip this block and fall
            // through to the re-expand below.
            if (!solutionRevealed) {
                Context context;
                if ((context = this.context) != null) {

                    keyCount = keysManager.c(context);
                    // Example: c returns 3 → solutionRevealed becomes true, h gets 2, the label
                    // shows "2" and the sheet expands. With 0, the NoKeys snackbar shows and the
                    // flag stays false, so the sheet stays where it is.
                    if (keysManager.c(context) > 0) {
                        solutionRevealed = true;
                        int newKeyCount = keyCount - 1;
                        keysManager.h(context, newKeyCount);
                        keyTextView.setText(String.valueOf(newKeyCount));
                        // The cast requires the host activity to be a QuestionsViewpager, or it
                        // throws ClassCastException.
                        if (getActivity() != null) {
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Once revealed, every tap reopens the sheet at no further cost; on the first reveal
            // this repeats the expand just above.
            if (solutionRevealed)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
