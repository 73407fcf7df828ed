/*
 * Runs one numeric puzzle. The player types digits on an on-screen number pad and submits. A wrong
 * answer shows a retry snackbar. A right one plays a celebration animation whose listener takes
 * over. onAttach keeps the context, and onViewCreated wires every view and listener, including the
 * level label, key text and next-level panel that belong to the activity. A solution bottom sheet
 * opens from the solution button. The first opening is paid for by lowering a stored count by one,
 * and later openings are free while this fragment instance lives.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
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

public class Question53Fragment extends Fragment implements View.OnClickListener {

    public int level = 53;
    /**
     * Compared as an exact string with the typed text, so "075" or "75 " counts as wrong.
     */
    public String answer = "75";
    /**
     * Shown in the bottom sheet under the answer; the second circle works out as 120 - 45 = 75,
     * which matches answer.
     */
    public String solutionText = "1st Circle : (11 × 13) - (9 × 7) = 80\n" +
            "Second Circle : (10 × 12) - (5 × 9) = 75";
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard,
            numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public EditText answerEditText;
    /**
     * False for each new instance; set only after a paid reveal, and from then on the solution
     * button reopens the sheet at no cost.
     */
    public boolean solutionRevealed;
    public View rootView;
    public MaterialButton goToNextLevelButton;
    public MaterialTextView keyTextView;
    public View nextLevelLayout;
    public View numPadView;
    public Context c;
    public com.airbnb.lottie.d keyRepository;
    public ImageButton solutionButton, clearButton;

    /**
     * Used as the animation repeat count, so the celebration plays once.
     */
    public static final int DEFAULT_FLAG = 0;

    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2;
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Kept so the submit and solution handlers can skip their storage calls when the fragment
        // was never attached.
        this.c = context;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question53, container, false);
        rootView = v;
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // These views live in the activity, not in this layout, so they are shared with other
        // questions; the label ends up as the Level_ string followed by " 53".
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyRepository = com.airbnb.lottie.d.d;
        numPadView = rootView.findViewById(R.id.num_pad);
        numPadOneCard = numPadView.findViewById(R.id.numPad_one);
        numPadTwoCard = numPadView.findViewById(R.id.numPad_two);
        numPadThreeCard = numPadView.findViewById(R.id.numPad_three);
        numPadFourCard = numPadView.findViewById(R.id.numPad_four);
        numPadFiveCard = numPadView.findViewById(R.id.numPad_five);
        numPadSixCard = numPadView.findViewById(R.id.numPad_six);
        numPadSevenCard = numPadView.findViewById(R.id.numPad_seven);
        numPadEightCard = numPadView.findViewById(R.id.numPad_eight);
        numPadNineCard = numPadView.findViewById(R.id.numPad_nine);
        numPadZeroCard = numPadView.findViewById(R.id.numPad_zero);
        clearButton = numPadView.findViewById(R.id.clear_button);
        solutionButton = numPadView.findViewById(R.id.solution);

        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);

        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Focus no longer brings up the system keyboard, so digits are expected to come from the
        // pad cards below.
        answerEditText.setShowSoftInputOnFocus(false);

        numPadOneCard.setOnClickListener(v -> appendDigit(1));
        numPadTwoCard.setOnClickListener(v -> appendDigit(2));
        numPadThreeCard.setOnClickListener(v -> appendDigit(3));
        numPadFourCard.setOnClickListener(v -> appendDigit(4));
        numPadFiveCard.setOnClickListener(v -> appendDigit(5));
        numPadSixCard.setOnClickListener(v -> appendDigit(6));
        numPadSevenCard.setOnClickListener(v -> appendDigit(7));
        numPadEightCard.setOnClickListener(v -> appendDigit(8));
        numPadNineCard.setOnClickListener(v -> appendDigit(9));
        numPadZeroCard.setOnClickListener(v -> appendDigit(0));

        clearButton.setOnClickListener(v -> {
            String currentText;
            currentText = String.valueOf(answerEditText.getText());
            // Removes the last character, e.g. "75" becomes "7"; on empty text it just sets ""
            // again, so substring never gets a length of -1.
            if (!currentText.isEmpty()) {
                answerEditText.setText(currentText.substring(0, currentText.length() - 1));
            } else {
                answerEditText.setText("");
            }
        });

        clearButton.setOnLongClickListener(v -> {
            answerEditText.setText("");
            // Returning true consumes the long press, so clearing everything does not also fire
            // the single-character delete.
            return true;
        });

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

        // The sheet is filled once here, before any reveal, and only its state controls whether
        // the player sees it.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable must be true, or the STATE_HIDDEN requests from the close button and back key
        // would not be allowed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(v -> {
            // Only a fully expanded sheet is hidden; a tap while it is collapsed or moving does
            // nothing.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        });

        // The root needs focus in touch mode to receive the back key events handled below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so back closes an open sheet and is
            // consumed; otherwise false lets normal back handling run.
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (bottomSheetBehavior.getState() == 3)) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
            return false;
        });
    }
    public void showSnackbar(String message) {
        int snackbarBgColor = 0;
        if (getContext() != null) {
            snackbarBgColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        getResources().getDimension(R.dimen._6_12sp);

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // Snackbar accepts a custom duration in milliseconds, so the message shows for 1200 ms.
        Snackbar snack = Snackbar.make(rootView, message, 1200);
        View view = snack.getView();
        MaterialTextView tv = view.findViewById(R.id.snackbar_text);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setTypeface(typeface, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        ColorStateList csl = androidx.constraintlayout.core.widgets.analyzer.f.c(view, 0, snack, -1, snackbarBgColor);
        view.setBackgroundTintList(csl);
        snack.show();
    }

    public void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.submit_button) {
            // Only an exact match counts; anything else, including an empty field, shows the
            // TryAgain snackbar.
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                if (c != null) {
                    int keys = com.airbnb.lottie.d.d(c);
                    // i(c, level) runs only when d(c) returns less than 53; a value of 40 triggers
                    // it, while 60 leaves it alone.
                    if (keys < level) {
                        com.airbnb.lottie.d.i(c, level);
                    }
                    // slide in button to go to next level
                    final LottieAnimationView LottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    LottieAnimationView.setRepeatCount(DEFAULT_FLAG);
                    LottieAnimationView.setSpeed((float) 1.2);
                    LottieAnimationView.playAnimation();
                    // Clearing old listeners before adding keeps repeated correct submits from
                    // stacking listeners that would each run at animation end.
                    LottieAnimationView.removeAllAnimatorListeners();
                    LottieAnimationView.addAnimatorListener(new RevealNextLevelListenerB(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }

        } else if (id == R.id.solution) {
            if (!solutionRevealed) {
                if (c != null){
                    // Suppose the value is 3: the sheet is marked revealed, 2 is written back with
                    // h and shown in keyTextView, and the spend is logged before the sheet
                    // expands. At 0, only the NoKeys snackbar appears.
                    int keysBeforeSolution = com.airbnb.lottie.d.c(c);
                    if (com.airbnb.lottie.d.c(c) > 0) {
                        solutionRevealed = true;
                        int newKeyRetrievalCount = keysBeforeSolution - 1;
                        com.airbnb.lottie.d.h(c, newKeyRetrievalCount);
                        keyTextView.setText(String.valueOf(newKeyRetrievalCount));
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // After a reveal, every later tap reopens the sheet without charging again; on the
            // first reveal this repeats the expand harmlessly.
            if (solutionRevealed)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


}
