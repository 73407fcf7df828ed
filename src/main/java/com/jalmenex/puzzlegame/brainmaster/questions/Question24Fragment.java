/*
 * Level 24 question screen: typed digits from an on-screen pad are checked against a fixed answer.
 * A wrong answer shows a retry snackbar; a right one plays a celebration whose end
 * SolutionRevealListener handles. Paying one key opens a bottom sheet that shows only the answer
 * text. Closing the sheet and handling Back are delegated to SheetDismissClickListener2 and
 * SheetBackKeyExitListener, each built around this fragment. Those listeners and onClick rely on
 * the fields that onViewCreated fills in.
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

import androidx.annotation.Nullable;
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

public class Question24Fragment extends Fragment implements View.OnClickListener {

    public final static int DEFAULT_FLAG = 0;
    /**
     * Compared as an exact string with the typed text, so "21" passes but "021" or an empty field
     * fails.
     */
    public String answer = "21";
    /**
     * Appended to the activity title and passed to lottie.i when lottie.d returns less.
     */
    public int level = 24;
    public View rootView;
    public @Nullable
    Context context;
    public ConstraintLayout bottomSheet;
    public MaterialButton goToNextLevelButton;
    public ImageButton closeButton, clearButton, solutionButton;
    public com.airbnb.lottie.d lottie;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive,
            numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public EditText answerEdit;
    public BottomSheetBehavior sheetBehavior;
    public MaterialTextView keyCountText;
    /**
     * Becomes true on the first paid reveal in this instance and is never reset here, so later
     * presses reopen the sheet without charging.
     */
    public boolean solutionRevealed;
    public View numPad, nextLevelLayout;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onClick checks this before any level or key work and does nothing on a correct answer
        // while it is null.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question24, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These views live in the host activity, not in this layout; without an activity they
        // remain null.
        if (getActivity() != null) {
            keyCountText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        lottie = com.airbnb.lottie.d.d;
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
        answerEdit = rootView.findViewById(R.id.write_answer_textview);
        rootView.findViewById(R.id.submit_button).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // The system keyboard is kept closed on focus, so input comes from the pad buttons through
        // appendDigit.
        answerEdit.setShowSoftInputOnFocus(false);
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
        clearButton.setOnClickListener(v -> answerEdit.setText(""));
        // Returns true only after clearing non-empty text; on an empty field the long press is
        // left unconsumed.
        clearButton.setOnLongClickListener(v -> {
            if (answerEdit.getText().length() > 0) {
                answerEdit.setText("");
                return true;
            }
            return false;
        });
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        MaterialTextView solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        // This sheet has a single solution view, which shows just the answer.
        solutionText1.setText(answer);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setHideable(true);
        // Starts collapsed; hideable so the dismiss listener and Back handler can move it to
        // hidden.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener((new SheetDismissClickListener2(this)));
        // The root view needs focus to receive the key events that SheetBackKeyExitListener
        // handles.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetBackKeyExitListener(this));
    }

    /**
     * Shows a centred, bold 16sp snackbar for 1200 ms on rootView; the tint colour stays 0 when
     * getContext returns null.
     */
    public final void showSnackbar(String message) {
        int snackbarBgColor = 0;
        if (getContext() != null)
            snackbarBgColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setTypeface(typeface, Typeface.BOLD);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, -1, snackbarBgColor);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    public final void appendDigit(final int i) {
        answerEdit.append(String.valueOf(i));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            // String.valueOf turns the Editable into plain text for the comparison.
            if (String.valueOf(answerEdit.getText()).equals(answer)) {
                if (context != null) {
                    int currentLevel = lottie.d(context),
                            level_index = level;
                    // The stored value is only ever raised: a stored 30 stays 30 after level 24,
                    // while 23 becomes 24.
                    if (currentLevel < level_index)
                        lottie.i(context, level_index);
                    LottieAnimationView celebration = rootView.findViewById(R.id.celebration_anim);
                    celebration.setRepeatCount(0);
                    celebration.setSpeed(1.2f);
                    celebration.playAnimation();
                    // Removing earlier listeners keeps repeated correct submits from stacking
                    // several SolutionRevealListener callbacks on the one animation.
                    celebration.removeAllAnimatorListeners();
                    celebration.addAnimatorListener(new SolutionRevealListener(this));
                }

            } else showSnackbar(getString(R.string.TryAgain));
        } else if (id == R.id.solution) {
            // Charging happens at most once per instance, and only while a context is attached.
            if (!solutionRevealed && context != null) {

                int currentKeys = lottie.c(context), nextKey;
                // A count of 5 becomes 4, is written back through lottie.h and shown in the
                // activity's key counter; at zero or below the NoKeys snackbar is shown.
                if (lottie.c(context) > 0) {
                    solutionRevealed = true;
                    nextKey = (currentKeys - 1);
                    lottie.h(context, nextKey);
                    keyCountText.setText(String.valueOf(nextKey));
                    // The host activity must be a QuestionsViewpager, or this cast throws.
                    if (getActivity() != null)
                        ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else
                    showSnackbar(getString(R.string.NoKeys));
            }
            // Checked after the charging block, so a press after payment reopens the sheet with no
            // new charge.
            if (solutionRevealed)
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


}
