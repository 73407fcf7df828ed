/*
 * Runs a letter puzzle whose answer is typed with the system keyboard. On submit, the text is
 * upper-cased and compared with "J". A match hides the keyboard, updates stored progress and plays
 * the celebration animation, whose listener continues the flow. A mismatch shows a snackbar.
 * onViewCreated has to run first, since it binds the views and listeners that onClick uses,
 * including activity-owned ones. The solution sheet costs one unit of a stored count on its first
 * opening and is free afterwards.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question65Fragment extends Fragment implements View.OnClickListener {

    public int level = 65;
    /**
     * Stored upper-case because the typed text is upper-cased before comparing, so "j" is accepted
     * too.
     */
    public String answer = "J";
    /**
     * Letters are mapped to alphabet positions, Y as 25 through J as 10; the two interleaved
     * sequences change by 5.
     */
    public String solutionText = "Y \uffeb 25 , B \uffeb 2 , T \uffeb 20 , G \uffeb 7 , O \uffeb 15 , L \uffeb 12 , J \uffeb 10\n" +
            "Alternately Subtract and Add 5";
    /**
     * Worked chain: 25, 20, 15, 10 gives Y, T, O, J, and 2, 7, 12 gives B, G, L, so the missing
     * letter is J.
     */
    public String solutionDetailText = "Y \uffeb 25 , 25 - 5 = 20 \uffeb T , 20 - 5 = 15 \uffeb O , 15 - 5 = 10 \uffeb J\n\nB \uffeb 2 , 2 + 5 = 7 \uffeb G , 7 + 5 = 12 \uffeb L";
    public EditText answerEditText;
    /**
     * Starts false for each new fragment; set once a reveal has been paid for, after which the
     * solution button only reopens the sheet.
     */
    public boolean solutionRevealed;
    public View rootView;
    public MaterialButton goToNextLevelButton;
    public MaterialTextView keyTextView;
    public View nextLevelLayout;
    public Context c;
    public com.airbnb.lottie.d keyRepository;
    public ImageButton solutionButton;

    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2, solutionTextView3;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Stored for the storage calls in onClick, which are skipped when it is null.
        this.c = context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question65, container, false);
        rootView = v;
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // The key count, level label and next-level panel come from the activity layout; the label
        // reads the Level_ string plus " 65".
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyRepository = com.airbnb.lottie.d.d;
        solutionButton = rootView.findViewById(R.id.solution);

        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);

        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheet.findViewById(R.id.solution_textview3);

        // Filled before any reveal; the sheet starts collapsed and expands only through the
        // solution handler.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        solutionTextView3.setText(solutionDetailText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Required so that the close button and back key may move the sheet to STATE_HIDDEN.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The close button acts only when the sheet is fully expanded.
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        });

        // Focus in touch mode lets the root view receive the back key for the listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // 3 equals BottomSheetBehavior.STATE_EXPANDED; back then hides the sheet and is
            // consumed, otherwise it passes on.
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
        // The 1200 passed here is a custom duration in milliseconds.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.submit_button) {
            if (String.valueOf(answerEditText.getText()).toUpperCase().equals(answer)) {
                // Keyboard hiding is best effort: a missing activity or service skips it, and any
                // exception is dropped so the correct answer still counts.
                try {
                    Activity activity = getActivity();
                    if (activity != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                                Activity.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
                if (c != null) {
                    int keys = com.airbnb.lottie.d.d(c);
                    // i(c, 65) is called only when d(c) returns below 65, e.g. 50, not 70.
                    if (keys < level) {
                        com.airbnb.lottie.d.i(c, level);
                    }
                    // slide in button to go to next level
                    final LottieAnimationView LottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    LottieAnimationView.setRepeatCount(0);
                    LottieAnimationView.setSpeed((float) 1.2);
                    LottieAnimationView.playAnimation();
                    // Old listeners are removed first so a second correct submit leaves just one
                    // listener waiting for the animation to end.
                    LottieAnimationView.removeAllAnimatorListeners();
                    LottieAnimationView.addAnimatorListener(new RevealNextLevelListenerC(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            if (!solutionRevealed) {
                if (c != null) {
                    // With a value of 1, the sheet is marked revealed, 0 is written back with h
                    // and displayed, then the sheet expands; at 0 the NoKeys snackbar shows
                    // instead.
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
            // Reopens the sheet on every later tap once paid; on the paying tap it repeats the
            // expand.
            if (solutionRevealed)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
