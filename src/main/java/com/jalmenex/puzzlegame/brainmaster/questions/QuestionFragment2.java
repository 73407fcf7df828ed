/*
 * Level 48 number-pad puzzle. Digit cards append to an edit text whose system keyboard is
 * suppressed, and submit compares that text with answer. A match may raise the stored level
 * through keysManager and plays a one-shot celebration whose end goes to
 * NextLevelAnimatorListener6; a mismatch shows a snackbar. The solution button charges through
 * keysManager once, sets solutionRevealed and expands a hideable bottom sheet showing answer and
 * solutionText; later taps only re-expand it. The context from onAttach is needed by both onClick
 * branches, and onViewCreated wires every view before any listener can fire.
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

public class QuestionFragment2 extends Fragment implements View.OnClickListener {

    public MaterialCardView numPadZero, numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven
            , numPadEight, numPadNine;

    public MaterialButton goToNextLevelButton;

    public ImageButton solutionButton;

    public ImageButton clearButton;

    public View numPadView, nextLevelLayout, rootView;

    /**
     * Shown after the level label, and used both as the threshold and as the value passed to
     * keysManager.i on a correct answer.
     */
    public int level = 48;

    /**
     * answer must match the typed text exactly. Worked check: 3² + 7² = 9 + 49 = 58, the same
     * pattern as 3² + 6² = 9 + 36 = 45 in solutionText.
     */
    public String answer = "58", solutionText = "3\u00B2 + 6\u00B2 = 45\n" +
            "Similarly 3\u00B2 + 7\u00B2 = 58";

    public EditText answerInput;

    /**
     * Becomes true once a reveal is paid for and is never reset here, so later taps re-expand the
     * sheet without another charge.
     */
    public boolean solutionRevealed;

    public MaterialTextView keyTextView, solutionTextView1, solutionTextView2;

    public com.airbnb.lottie.d keysManager;

    public BottomSheetBehavior bottomSheet;
    public ConstraintLayout bottomSheetLayout;

    public ImageButton closeButton;

    /**
     * Set in onAttach; while it is null, onClick skips the level update, the celebration and the
     * paid reveal.
     */
    public Context context;

    public static final int ZERO_VALUE = 0;

    public QuestionFragment2() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question48, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The key count, level label and next-level layout are looked up in the activity's views
        // rather than in rootView, so this block is skipped when detached.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelNumber = getActivity().findViewById(R.id.level_text);
            // The label becomes the Level_ string followed by a space and 48.
            levelNumber.setText(getString(R.string.Level_));
            levelNumber.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keysManager = com.airbnb.lottie.d.d;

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

        // The system keyboard stays hidden when the field gains focus, so digits arrive only
        // through the pad cards.
        answerInput.setShowSoftInputOnFocus(false);

        // Each card appends its digit after the current text; tapping 5 then 8 gives "58".
        numPadOne.setOnClickListener(v -> appendDigit(1));
        numPadTwo.setOnClickListener(v -> appendDigit(2));
        numPadThree.setOnClickListener(v -> appendDigit(3));
        numPadFour.setOnClickListener(v -> appendDigit(4));
        numPadFive.setOnClickListener(v -> appendDigit(5));
        numPadSix.setOnClickListener(v -> appendDigit(6));
        numPadSeven.setOnClickListener(v -> appendDigit(7));
        numPadEight.setOnClickListener(v -> appendDigit(8));
        numPadNine.setOnClickListener(v -> appendDigit(9));
        numPadZero.setOnClickListener(v -> appendDigit(ZERO_VALUE));
        clearButton.setOnClickListener(v -> answerInput.getText().clear());
        // Returning false leaves the long press unconsumed, so the normal click can still follow.
        clearButton.setOnLongClickListener(v -> {
            answerInput.getText().clear();
            return false;
        });

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);

        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        // Hideable lets the behavior also accept the hidden state; the sheet starts collapsed
        // until the solution button expands it.
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new BottomSheetCollapseListener3(this));

        // Key events go to the focused view, so rootView must be focusable and hold focus for its
        // key listener to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListener10(this));
    }

    public final void showSnackbar(String str) {
        // Stays 0 when no context is attached, and is then passed into the background tint call.
        int color = 0;
        if (getContext() != null) {
            color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // The duration is 1200 milliseconds, given directly instead of a LENGTH_ constant.
        Snackbar snackbar = Snackbar.make(rootView, str, 1200);
        View view = snackbar.getView();
        // snackbar_text is the Material snackbar's message view; it is centered, set bold in
        // sen_regular and sized to 16sp.
        MaterialTextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(font, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList backgroundTint = androidx.constraintlayout.core.widgets.analyzer.f.c(view, 0, snackbar, -1, color);
        view.setBackgroundTintList(backgroundTint);
        snackbar.show();
    }

    public final void appendDigit(int digit) {
        answerInput.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // The comparison is exact, so "058", "58 " or an empty field all fail and show
                // TryAgain.
                String input = String.valueOf(answerInput.getText());
                if (input.equals(answer)) {
                    if (context != null) {
                        // The stored value is only raised. With 47 stored, i receives 48; with 50
                        // stored, nothing is written.
                        int reachedLevel = keysManager.d(context);
                        if (reachedLevel < level) {
                            keysManager.i(context, level);
                        }
                        final LottieAnimationView correct = rootView.findViewById(R.id.celebration_anim);
                        // A repeat count of 0 plays the celebration once, at 1.2x speed.
                        correct.setRepeatCount(0);
                        correct.setSpeed(1.2f);
                        correct.playAnimation();
                        // Earlier listeners are removed first, so repeated correct submits do not
                        // stack several NextLevelAnimatorListener6 instances.
                        correct.removeAllAnimatorListeners();
                        correct.addAnimatorListener(new NextLevelAnimatorListener6(this));
                    }
                } else {
                    showSnackbar(getString(R.string.TryAgain));
                }
                break;
            case R.id.solution:
                if (!solutionRevealed && context != null) {
                    // keyBalance is read once and c(context) is called again for the test. Then
                    // keyBalance - 1 is written through h and shown; a value of 4 becomes 3.
                    int keyBalance = keysManager.c(context);
                    if (keysManager.c(context) > 0) {
                        solutionRevealed = true;
                        int newKeyBalance = keyBalance - 1;
                        keysManager.h(context, newKeyBalance);
                        keyTextView.setText(String.valueOf(newKeyBalance));
                        // The host must be a QuestionsViewpager, or this cast throws
                        // ClassCastException.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        // With nothing to spend, solutionRevealed stays false and the sheet is
                        // left as it is.
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
                // This covers taps after the first paid reveal, which only re-expand the sheet at
                // no cost.
                if (solutionRevealed) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
        }
    }
}
