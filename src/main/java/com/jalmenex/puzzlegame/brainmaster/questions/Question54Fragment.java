/*
 * Shows puzzle level 54: the player enters a number on an on-screen digit pad and submits it, and
 * can pay one key to see the solution in a bottom sheet. onAttach keeps the Context and
 * onCreateView inflates rootView. onViewCreated reads rootView, so it must run after them; it
 * binds the host activity's key label, level title and next-level panel, then the pad and the
 * sheet. onClick handles both submit and solution taps, and showSnackbar reports a wrong answer or
 * a lack of keys.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question54Fragment extends Fragment implements View.OnClickListener {
    /**
     * Serves both as the key threshold (a reveal needs more than zero keys) and as the Lottie
     * repeat count, so the celebration plays once.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set only after a key is spent; later solution taps reopen the sheet at no cost. It is a
     * plain field, so a new fragment instance starts at false.
     */
    public boolean solutionRevealed;
    /**
     * Shown in the level title and compared with the stored progress value in onClick.
     */
    public int level = 54;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Compared as exact text with the typed input, so "023" or "230" fail. It is also shown as the
     * first line of the solution sheet.
     */
    public String answer = "23";
    /**
     * Each line is product plus addend minus product plus addend. For the third figure: 5 × 7 + 8
     * = 43, 6 × 3 + 2 = 20, and 43 − 20 = 23, which is the answer.
     */
    public String solutionText = "1st Fig. : (6 × 7 + 5) - (3 × 4 + 8) = 27\n" +
            "2nd Fig. : (4 × 8 + 5) - (7 × 2 + 3) = 20\n" +
            "3rd Fig. : (5 × 7 + 8) - (6 × 3 + 2) = 23";
    public Context context;
    /**
     * Assigned in onViewCreated; onClick reads progress and keys through d and c and writes them
     * through i and h.
     */
    public d keyStore;
    public View rootView, nextLevelLayout, numPad;
    public EditText answerEditText;
    public ConstraintLayout bottomSheet;
    public MaterialTextView keyTextView, solutionTextView1, solutionTextView2;
    public MaterialButton nextLevelButton;
    public ImageButton solutionButton, clearButton, closeButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive,
            numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept so onClick can skip all key and progress work when this is null.
        this.context = context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question54, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // These views belong to the host activity, not this layout, so they are bound only when an
        // activity is attached.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView tv = getActivity().findViewById(R.id.level_text);
            tv.setText(getString(R.string.Level_));
            tv.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }


        keyStore = d.d;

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

        ImageButton checkAnswerButton = rootView.findViewById(R.id.submit_button);
        checkAnswerButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Turns off the soft keyboard so digits come only from the pad below.
        answerEditText.setShowSoftInputOnFocus(false);
        // Each pad key appends its digit as text; tapping 2 then 3 gives "23".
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
        // Tap and long press both clear the whole entry; there is no single-digit delete.
        clearButton.setOnClickListener(v -> answerEditText.setText(""));
        clearButton.setOnLongClickListener(v -> {
            answerEditText.setText("");
            return true;
        });

//        BOTTOM SHEET
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

        // The sheet text is filled at once; spending keys only controls whether the sheet is
        // expanded.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        // Hideable, so the close button and back key can hide the sheet fully; it starts
        // collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // The root must be focusable and focused to receive the key events that
        // BottomSheetBackKeyListenerSecond handles.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListenerSecond(this));
    }

    public final void showSnackbar(String msg) {
        // Stays transparent when there is no Context; the color is then used when building the
        // background tint below.
        int color = Color.TRANSPARENT;
        if (getContext() != null) color = ContextCompat.getColor(getContext(),
                R.color.colorPrimary);
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // 1200 is a custom duration in milliseconds rather than one of the LENGTH_ constants.
        Snackbar snackbar = Snackbar.make(rootView, msg, 1200);
        // The text view is found by the Material snackbar's own snackbar_text id and then centred
        // and styled.
        MaterialTextView snackBarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackBarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackBarText.setTypeface(typeface, Typeface.BOLD);
        snackBarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList backgroundColor = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(),
                Color.TRANSPARENT, snackbar, Color.WHITE, color);
        snackbar.getView().setBackgroundTintList(backgroundColor);
        snackbar.show();
    }

    public final void appendDigit(int digit) {
        // No length limit is applied, so input can grow past the answer's two digits and then
        // never match.
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            // String.valueOf turns the Editable into a String for exact comparison; an empty field
            // never matches.
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                // Without a Context a correct answer shows nothing: no save, no animation and no
                // snackbar.
                if (context != null) {
                    int currentProgress = keyStore.d(context);
                    // Progress only moves forward: with 60 stored, solving level 54 leaves it at
                    // 60, while with 50 stored it becomes 54.
                    if (currentProgress < level) keyStore.i(context, level);
                    LottieAnimationView animView = rootView.findViewById(R.id.celebration_anim);
                    animView.setRepeatCount(DEFAULT_FLAG);
                    animView.setSpeed(1.2f);
                    animView.playAnimation();
                    // Old listeners are removed before the new one is added, so repeated correct
                    // submits do not stack end listeners.
                    animView.removeAllAnimatorListeners();
                    animView.addAnimatorListener(new NextFragmentAnimEndListenerSecond(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else {
            if (id == R.id.solution) {
                if (!solutionRevealed) {
                    if (context != null) {
                        // With 3 keys stored, a reveal saves 2 and shows 2 in the activity's key
                        // label. With 0 keys the NoKeys snackbar appears and solutionRevealed
                        // stays false.
                        int currentKeys = keyStore.c(context);
                        if (keyStore.c(context) > DEFAULT_FLAG) {
                            solutionRevealed = true;
                            currentKeys -= 1;
                            keyStore.h(context, currentKeys);
                            keyTextView.setText(String.valueOf(currentKeys));
                            // The host is cast to QuestionsViewpager to report the spend; any
                            // other host type throws ClassCastException.
                            if (getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else showSnackbar(getString(R.string.NoKeys));
                    }
                }
                // After a successful spend this runs on every solution tap, expanding the sheet
                // again without charging.
                if (solutionRevealed) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
