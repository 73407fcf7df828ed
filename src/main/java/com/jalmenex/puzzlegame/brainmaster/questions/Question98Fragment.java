/*
 * Puzzle screen for level 98, where the user types a number on an on-screen pad, submits it, and
 * is shown either a celebration animation that hands off to NextLevelRevealListener4 or a "try
 * again" snackbar. onViewCreated looks up all views and wires the listeners, so every click
 * handler depends on the fields it sets. The solution button spends one key through keyManager to
 * open a bottom sheet showing the answer and its working. After that, solutionShown lets the sheet
 * reopen without spending another key. The expanded sheet can be hidden with its close button or
 * the Back key.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.core.widgets.analyzer.f;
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

public class Question98Fragment extends Fragment implements View.OnClickListener {
    /**
     * Shown in the level label and passed to keyManager on a correct answer.
     */
    public int level = 98;
    public EditText answerEditText;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    /**
     * Set from d.d in onViewCreated; both submit and solution handlers call it with the stored
     * context.
     */
    public d keyManager;
    public View numPadView;
    public MaterialTextView keyTextView, solutionTextView1, solutionTextView2;
    public MaterialButton goToNextLevelButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public ImageButton solutionButton, clearButton, closeButton;
    /**
     * Starts false for each new fragment instance; once true, the solution button only reopens the
     * sheet.
     */
    public boolean solutionShown;
    /**
     * Shown in solutionTextView2 below the answer; it works the figures out to x = 6, matching
     * answer.
     */
    public String solutionText = "1st Fig. : (5 × 6 × 8) ÷ 4 = 60\n" +
            "2nd Fig. : (3 × 8 × 5) ÷ 2 = 60\n" +
            "3rd Fig. : (x × 5 × 10) ÷ 5 = 60\n" +
            "∴ x = 6";
    /**
     * Compared with the exact text of answerEditText, so "06" or "6 " is treated as wrong.
     */
    public String answer = "6";
    public View rootView, nextLevelLayout;
    public Context context;

    public Question98Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for keyManager calls; submit and solution clicks skip their key work when it is
        // null.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question98, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without an activity, keyTextView and goToNextLevelButton stay unset.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            // Appends a space and the level after the localized label, for example " 98".
            levelTextView.append(" " + level);
            //Set view for find view in level completed layout
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyManager = d.d;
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
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Stops the system keyboard from opening, so digits can only come from the pad buttons
        // through appendDigit.
        answerEditText.setShowSoftInputOnFocus(false);

        numPadOne.setOnClickListener(view1 -> appendDigit(1));
        numPadTwo.setOnClickListener(view1 -> appendDigit(2));
        numPadThree.setOnClickListener(view1 -> appendDigit(3));
        numPadFour.setOnClickListener(view1 -> appendDigit(4));
        numPadFive.setOnClickListener(view1 -> appendDigit(5));
        numPadSix.setOnClickListener(view1 -> appendDigit(6));
        numPadSeven.setOnClickListener(view1 -> appendDigit(7));
        numPadEight.setOnClickListener(view1 -> appendDigit(8));
        numPadNine.setOnClickListener(view1 -> appendDigit(9));
        numPadZero.setOnClickListener(view1 -> appendDigit(0));
        // Deletes only the last character, for example "123" becomes "12"; an empty field is left
        // alone so substring never gets a negative end.
        clearButton.setOnClickListener(view1 -> {
            String input = answerEditText.getText().toString();
            if (!input.equals("")) {
                input = input.substring(0, input.length() - 1);
                answerEditText.setText(input);
            }
        });
        // Returns true only when text was actually removed; otherwise the long click is left
        // unconsumed.
        clearButton.setOnLongClickListener(view1 -> {
            if (answerEditText != null) {
                if (answerEditText.getText().length() > 0) {
                    answerEditText.setText("");
                    return true;
                } else return false;
            }
            return false;
        });
        //set up bottomsheet
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        // The sheet must be hideable for the close button and Back key to set STATE_HIDDEN; it
        // starts collapsed until a solution is paid for.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(view1 -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // The root view needs focus to receive key events, otherwise the Back listener below never
        // fires.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((view1, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            // Returning false for every other case lets Back behave normally when the sheet is not
            // expanded.
            return false;
        });
    }

    /*
     * Called by setOnClickListeners as answerEditText
     * doesn't support enterable keyboard.
     */
    public void appendDigit(int digit) {
        // EditText.append always adds at the end of the text, whatever the cursor position, so
        // pressing 1 then 2 gives "12".
        answerEditText.append(String.valueOf(digit));
    }

    public void showSnackbar(String messageId) {
        // Stays 0 when no context is available, and is passed on that way as the background color
        // argument.
        int snackbarBackgroundColor = 0;
        if (getContext() != null) {
            snackbarBackgroundColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        //Snackbar background color is set at the bottom
        Typeface snackbarTypeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // A positive custom duration is taken as milliseconds, so 600 * 2 shows the message for
        // 1200 ms.
        Snackbar snackbar = Snackbar.make(rootView, messageId,
                600 * 2);
        View snackbarBaseLayout = snackbar.getView();
        MaterialTextView onScreenNotificationTextView = snackbarBaseLayout
                .findViewById(R.id.snackbar_text);
        // Restyles the snackbar's own text view: centered, bold, at 16sp.
        onScreenNotificationTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        onScreenNotificationTextView.setTypeface(snackbarTypeface, Typeface.BOLD);
        onScreenNotificationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList colorStateList =
                f.c(snackbarBaseLayout, 0,
                        snackbar, Color.WHITE, snackbarBackgroundColor);
        snackbarBaseLayout.setBackgroundTintList(colorStateList);

        snackbar.show();
    }

    @Override
    public void onClick(View view) {
        // Only the submit and solution buttons route here; digit, clear and close buttons have
        // their own lambdas.
        final int id = view.getId();
        if (id == R.id.submit_button) {
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                if (context != null) {
                    // keyManager.i is called only when keyManager.d returns less than level, so
                    // replaying a lower level never calls i with the smaller number.
                    if (keyManager.d(context) < level) {
                        keyManager.i(context, level);
                    }
                    LottieAnimationView celebration = rootView.findViewById(R.id.celebration_anim);
                    celebration.setRepeatCount(0);
                    celebration.setSpeed(1.2f);
                    celebration.playAnimation();
                    // Clearing earlier listeners first keeps repeated correct submissions from
                    // stacking several NextLevelRevealListener4 instances on the same animation.
                    celebration.removeAllAnimatorListeners();
                    celebration.addAnimatorListener(new NextLevelRevealListener4(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            if (!solutionShown) {
                if (context != null) {
                    // The value read from keyManager.c is written back one lower through h and
                    // shown in keyTextView; for example 3 becomes 2. When it is 0 or less, the
                    // NoKeys snackbar appears and nothing is spent.
                    int keyNumber = keyManager.c(context);
                    if (keyManager.c(context) > 0) {
                        solutionShown = true;
                        keyManager.h(context, keyNumber - 1);
                        keyTextView.setText(String.valueOf(keyNumber - 1));
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Covers later clicks after the solution was bought, reopening the sheet without
            // calling keyManager again.
            if (solutionShown) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
