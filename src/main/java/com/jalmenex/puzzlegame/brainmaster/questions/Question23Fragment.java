/*
 * Runs the level 23 question. A custom num pad types digits into an answer field, submit checks
 * the text against a fixed answer, and a solution button spends a key to open a bottom sheet with
 * the worked answer. onViewCreated looks up every view and sets every listener, so the handlers
 * rely on it having run. Some views live in the host activity's layout, not the fragment's. Keys
 * and progress go through keyManager, and the activity's key text is updated in step.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.ColorInt;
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

public class Question23Fragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach. While it is null, onClick skips the progress check, the celebration and
     * spending keys.
     */
    public Context context;
    public View rootView;

    public MaterialCardView numPadOne;
    public MaterialCardView numPadTwo;
    public MaterialCardView numPadThree;
    public MaterialCardView numPadFour;
    public MaterialCardView numPadFive;
    public MaterialCardView numPadSix;
    public MaterialCardView numPadSeven;
    public MaterialCardView numPadEight;
    public MaterialCardView numPadNine;
    public static final int NONE = 0;
    public MaterialCardView numPadZero;
    public EditText answerEditText;
    public ImageButton clearButton;

    /**
     * Both come from the activity's layout and stay null if onViewCreated ran with no activity
     * attached.
     */
    public View nextLevelLayout;
    public MaterialButton nextLevelButton;

    public MaterialTextView keyTextView;
    /**
     * Used for the level label and as the value compared against, and stored as, saved progress on
     * a correct answer.
     */
    public int level = 23;
    /**
     * Compared as an exact string, so "00" or an empty field counts as wrong. It is also the first
     * text shown in the solution sheet.
     */
    public String answer = "0";
    /**
     * Shown as the second solution text. Its last line, x = 0, matches answer.
     */
    public String solutionSteps = "Top-Left  : 7 - 5 = 2 ; 2\u00b3 = 8\n" +
            "Top-Right  : 9 - 5 = 4 ; 4\u00b3 = 64\n" +
            "Bottom-Right  : 9 - 3 = 6 ; 6\u00b3 = 216\n" +
            "Bottom-Left  : 7 - x = y ; y\u00b3 = 343\n" +
            "\u2234 y = 7\n" +
            "\u2234 x = 0";
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;
    public ImageButton closeButton;
    public MaterialTextView solutionText1;
    public MaterialTextView solutionText2;
    public ImageButton solutionButton;
    /**
     * Becomes true the first time a key is spent. After that the solution button reopens the sheet
     * without spending again.
     */
    public boolean solutionShown;
    public View numPadView;
    public com.airbnb.lottie.d keyManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because onViewCreated, showSnackbar and onClick all look views up
        // through it.
        rootView = inflater.inflate(R.layout.fragment_question23, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        ///set the key textView
        if (getActivity()!=null) {
            // The key count, level label and next-level panel belong to the host activity's
            // layout, so they are found through getActivity rather than rootView.
            keyTextView = getActivity().findViewById(R.id.key_textView);
            //set the level text
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" "+level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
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

        ImageButton submitAnswer = rootView.findViewById(R.id.submit_button);
        submitAnswer.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Stops the system keyboard opening on focus, so digits come only through the num pad
        // buttons.
        answerEditText.setShowSoftInputOnFocus(false);

        // append adds each digit at the end of the text, whatever the cursor position.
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
        // delete the digit before the cursor
        clearButton.setOnClickListener(v -> {
            // Example: with "154" and the cursor after the 5, the selection start is 2 and start
            // is 1, so the 5 goes and "14" is left. With the cursor at 0, or no selection (-1),
            // start is negative and nothing is deleted.
            int start = answerEditText.getSelectionStart()-1;

            if (start>=0) answerEditText.getText()
                    .delete(start,start+1);
        });
        clearButton.setOnLongClickListener(v -> {
            // A long press empties the field, and returning true consumes it.
            answerEditText.setText(null);
            return true;
        });

        //bottom sheet
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionText1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionText1.setText(answer);
        solutionText2.setText(solutionSteps);
        // The sheet must be hideable so the close and back listeners can move it to STATE_HIDDEN.
        // It starts collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new HideSheetClickListener(this));

        // The root view has to be focusable and focused to receive key events, or the back key
        // listener never runs.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new Question23BackKeyListener(this));
    }

    /**
     * Shows text for 1200 ms, centered, bold and 16sp. The color stays 0 when no context is
     * attached. The background tint is whatever f.c returns for this snackbar, white and that
     * color.
     */
    public final void showSnackbar(String text){
        Context context = getContext();
        @ColorInt int color = 0;
        if (context != null) {
            color = ContextCompat.getColor(context, R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar.make(rootView, text, 1200);

        MaterialTextView snackText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackText.setTypeface(typeface, Typeface.BOLD);
        snackText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        ColorStateList colors = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(),
                        Snackbar.LENGTH_LONG,
                        snackbar,
                        Color.WHITE,
                        color);
        snackbar.getView().setBackgroundTintList(colors);
        snackbar.show();
    }

    public final void appendDigit(int n){
        answerEditText.append(String.valueOf(n));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            // String.valueOf turns the Editable into a String, so the check is a plain equality
            // test against answer.
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                if (context != null) {
                    // remember the highest solved level
                    if (keyManager.d(context) < level) {
                        keyManager.i(context, level);
                    }
                    LottieAnimationView celebration = rootView.findViewById(R.id.celebration_anim);
                    celebration.setRepeatCount(0);
                    celebration.setSpeed(1.2F);
                    celebration.playAnimation();
                    // Old listeners are removed first, so repeated correct submissions do not
                    // stack several reveal listeners on the same view.
                    celebration.removeAllAnimatorListeners();
                    celebration.addAnimatorListener(new FirstRevealAnimatorListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            if (!solutionShown) {
                if (context != null) {
                    // Example: with 3 keys, remainingKeys is 2, which is passed to h and shown in
                    // the activity's key text. With 0 keys the NoKeys snackbar shows and
                    // solutionShown stays false.
                    int keys = keyManager.c(context);
                    if (keyManager.c(context) > 0) {
                        solutionShown = true;
                        int remainingKeys = keys - 1;
                        keyManager.h(context, remainingKeys);
                        keyTextView.setText(String.valueOf(remainingKeys));
                        // The spend is logged through the host activity, which must be a
                        // QuestionsViewpager.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Once solutionShown is true, every later tap lands here, so a paid solution can be
            // reopened after it is hidden without spending another key.
            if (solutionShown) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
