/*
 * Level 50 puzzle screen. It works like the other numbered levels: a num pad fills an answer
 * field, submit checks the entry against a fixed string, and a paid solution button expands a
 * bottom sheet with the working. A correct answer also writes a LEVEL50 flag to shared preferences
 * and, on first progress past this level, logs an unlock_achievement analytics event before the
 * celebration animation hands its end to ResultRevealListener. onViewCreated must run first, since
 * it creates analytics and every view reference the click handlers use.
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
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Question50Fragment extends Fragment implements View.OnClickListener {

    /**
     * Start index for the clear button's subSequence: "79" becomes "7", and a further tap leaves
     * an empty field.
     */
    public static final int DEFAULT_VALUE =0;
    public View rootView;
    public MaterialTextView keyText;
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public MaterialButton goToNextLevelButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton, closeButton, solutionButton;
    public ConstraintLayout bottomSheet;
    public EditText answerEditText;
    public View numPad, nextLevelLayout ;
    /**
     * Level shown in the activity's label and compared with the result of progressStore.d to
     * decide whether i is called and the achievement logged.
     */
    public int  level = 50;

    public Context context;
    /**
     * Becomes true after the first paid reveal, so later taps reopen the sheet at no cost. Its
     * default is false and nothing here saves it.
     */
    public boolean solutionRevealed;
    /**
     * Checked by exact string equality, so "079" or a trailing space fails.
     */
    public String answer = "79";
    /**
     * Each step adds n² + n to the previous total, for n from 1 to 5. For example 9 + (1 + 1) =
     * 11, and the last step is 49 + (25 + 5) = 79, the answer.
     */
    public String solutionText = "9\n9 + (1² + 1) = 11\n11 + (2² + 2) = 17\n17 + (3² + 3) = 29\n29 + (4² + 4) = 49\n49 + (5² + 5) = 79";
    public com.airbnb.lottie.d progressStore;
    
    /**
     * Created in onViewCreated only when a context exists, then used in onClick to log the
     * achievement.
     */
    public FirebaseAnalytics analytics;
    public LevelPreferences levelPreferences = LevelPreferences.INSTANCE;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question50, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }

        // The key label, level label and next-level views live in the activity layout, so they
        // stay null when there is no activity.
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
        // Suppresses the system keyboard on focus, so the num pad is the only way to enter digits.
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
        // Removes just the last character, and does nothing when the field is already empty.
        clearButton.setOnClickListener(v -> {
            CharSequence answer = answerEditText.getText();
            if (answer.length() > 0) {
                answerEditText.setText(answer.subSequence(DEFAULT_VALUE, answer.length() - 1), TextView.BufferType.EDITABLE);
            }
        });
        // Clears everything and consumes the long press. On an empty field it returns false, so
        // the press is not consumed.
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
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable lets the sheet be hidden as well as collapsed.
        bottomSheetBehavior.setHideable(true);
        // the solution sheet starts collapsed (4)
        bottomSheetBehavior.setState(4);
        // Acts only in the expanded state, and collapses the sheet instead of hiding it.
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(4);
            }
        });

        // Focus on a focusable root view is needed for key events such as back to reach the key
        // listener set below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new Question44BackKeyListener(this));
    }

    /**
     * Builds a 1200 ms snackbar with centred, bold 16sp text. colorAccent falls back to 0 without
     * a context, and it is passed with white into the call that yields the background tint.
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
     * Always adds at the end of the text, whatever the cursor position.
     */
    public final void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            String enteredAnswer = String.valueOf(answerEditText.getText());
            if (enteredAnswer.equals(answer)) {
                // The LEVEL50 flag is written on every correct submit, before the context check
                // and whether or not progress already passed this level. apply() saves it without
                // blocking the click.
                getContext().getSharedPreferences("LEVEL_PREF", 0).edit().putBoolean("LEVEL50", true).apply();
                if (context != null) {
                    int currentKeys = progressStore.d(context);
                    // The achievement is logged only in the same branch that calls i, so a replay
                    // after d's result reaches 50 logs nothing.
                    if (currentKeys < level) {
                        progressStore.i(context, level);
                        final Bundle param = new Bundle();
                        param.putString("achievement_id", "50_level_completed");
                        analytics.logEvent("unlock_achievement", param);
                    }
                    final LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Dropping earlier listeners keeps a single ResultRevealListener even after
                    // several correct submits.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new ResultRevealListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            // On the first tap, c's result is the key count. If it is above zero, the reveal is
            // recorded, h receives the count minus one, the activity's key label shows it,
            // spending is logged through the activity, and the sheet expands. Otherwise a NoKeys
            // snackbar appears and nothing changes.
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

            // After payment, each tap simply expands the sheet again without calling h.
            if (solutionRevealed) {
                bottomSheetBehavior.setState(3);
            }
        }
    }
}
