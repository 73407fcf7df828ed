/*
 * Level 70 puzzle screen: the player types digits on an on-screen pad, submits them, and the text
 * is compared with answerString. A correct answer sets a LEVEL70 flag in shared preferences, may
 * log an achievement, and plays a celebration animation whose listener takes over from there. A
 * wrong answer shows a snackbar. Spending a key expands a bottom sheet with the worked solution,
 * which the close button or the back key hides. All views are found in onViewCreated, so onClick
 * and the pad lambdas rely on that having run first.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public class Question70Fragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE;
    public Context context;
    public FirebaseAnalytics firebaseAnalytics;
    public View view;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialButton goToNextLevel;
    public ImageButton closeButton, solutionButton;
    public MaterialTextView solutionAnswerTextView, solutionTextView, keyTextView;
    /**
     * Set once a key has been spent on this instance, so later solution taps reopen the sheet
     * without charging again.
     */
    public boolean solved = false;
    public int levelNumber = 70;
    public View nextLevelLayout;
    /**
     * Matched as an exact string, so "063" or "63 " fail. Also shown as the headline of the
     * solution sheet.
     */
    public String answerString = "63";
    /**
     * Trace of the third figure: 8+7+4+5 = 24, ÷3 = 8, 8² = 64, minus 1 = 63, which equals
     * answerString.
     */
    public String solution = "1st Fig. : [(2 + 6 + 2 + 8) \u00f7 3]\u00b2 - 1 = 35\n2nd Fig. : [(9 + 5 + 3 + 4) \u00f7 3]\u00b2 - 1 = 48\n3rd Fig. : [(8 + 7 + 4 + 5) \u00f7 3]\u00b2 - 1 = 63\n";
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard,
                     numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public EditText answerEditText;
    public ImageButton clearButton;
    public View numPad;
    public com.airbnb.lottie.d progressStore;
    public LevelPreferences levelPreferences = LevelPreferences.INSTANCE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in view, which anchors the snackbar and is searched for the
        // celebration animation in onClick.
        view = inflater.inflate(R.layout.fragment_question70, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getContext() != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }
        if (getActivity() != null) {
            // The key counter, level label and next-level layout are looked up through
            // getActivity(), not the fragment root, so they come from the host activity's layout.
            keyTextView = getActivity().findViewById(R.id.key_textView);
            TextView textView = getActivity().findViewById(R.id.level_text);
            textView.setText(getString(R.string.Level_));
            // The title reads the Level_ string, a space, then 70.
            textView.append(" "+ levelNumber);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevel = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        progressStore = com.airbnb.lottie.d.d;

        // The digit cards, clear button and solution button live inside num_pad, so lookups go
        // through numPad rather than the root.
        numPad = view.findViewById(R.id.num_pad);
        numPadOneCard = numPad.findViewById(R.id.numPad_one);
        numPadTwoCard = numPad.findViewById(R.id.numPad_two);
        numPadThreeCard = numPad.findViewById(R.id.numPad_three);
        numPadFourCard = numPad.findViewById(R.id.numPad_four);
        numPadFiveCard = numPad.findViewById(R.id.numPad_five);
        numPadSixCard = numPad.findViewById(R.id.numPad_six);
        numPadSevenCard = numPad.findViewById(R.id.numPad_seven);
        numPadEightCard = numPad.findViewById(R.id.numPad_eight);
        numPadNineCard = numPad.findViewById(R.id.numPad_nine);
        numPadZeroCard = numPad.findViewById(R.id.numPad_zero);
        clearButton = numPad.findViewById(R.id.clear_button);
        solutionButton = numPad.findViewById(R.id.solution);
        answerEditText = view.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Stops the system keyboard from appearing on focus, so text only arrives through the pad
        // cards and the clear button.
        answerEditText.setShowSoftInputOnFocus(false);
        // Each card appends its single digit to the end of the field; tapping 6 then 3 builds
        // "63".
        numPadOneCard.setOnClickListener(v-> appendDigit(1));
        numPadTwoCard.setOnClickListener(v-> appendDigit(2));
        numPadThreeCard.setOnClickListener(v-> appendDigit(3));
        numPadFourCard.setOnClickListener(v-> appendDigit(4));
        numPadFiveCard.setOnClickListener(v-> appendDigit(5));
        numPadSixCard.setOnClickListener(v-> appendDigit(6));
        numPadSevenCard.setOnClickListener(v-> appendDigit(7));
        numPadEightCard.setOnClickListener(v-> appendDigit(8));
        numPadNineCard.setOnClickListener(v-> appendDigit(9));
        numPadZeroCard.setOnClickListener(v-> appendDigit(0));
        clearButton.setOnClickListener( v-> {
            // The length check skips deletion on an empty field, where delete(-1, 0) would throw.
            // Otherwise only the last character goes, so "63" becomes "6".
            if (answerEditText.getText()!=null && answerEditText.getText().length()>0) {
                answerEditText.getEditableText().delete(answerEditText.getText().length()-1, answerEditText.getText().length());
            }
        });
        clearButton.setOnLongClickListener( v->{
            // A long press empties the whole field. Returning true consumes the press, so the
            // one-character click does not also run.
            Objects.requireNonNull(answerEditText.getText()).clear();
            return true;
        });

        bottomSheet = view.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionAnswerTextView = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView = bottomSheet.findViewById(R.id.solution_textview2);
        solutionAnswerTextView.setText(answerString);
        solutionTextView.setText(solution);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet must be hideable for the later STATE_HIDDEN requests from the close button and
        // the back key to take effect.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // A view only gets key events while it has focus, so the root is made focusable in touch
        // mode and focused before the back listener is attached.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Back is consumed only to hide an expanded sheet. In any other state, false lets back be
        // handled as usual.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * The snackbar is anchored on the fragment root and lasts 1200 ms. Its text is centred, bold,
     * 16sp and in sen_regular. The background colour falls back to transparent when there is no
     * context.
     */
    public final void showSnackbar(String text) {
        int textColor = Color.WHITE;
        int bgColor = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.TRANSPARENT;
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar.make(view, text, 1200);
        View snackbarView = snackbar.getView();

        MaterialTextView snackTextView = snackbarView.findViewById(R.id.snackbar_text);
        snackTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackTextView.setTypeface(typeface, Typeface.BOLD);
        snackTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // The ColorStateList returned here becomes the snackbar's background tint.
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbarView, 0, snackbar, textColor, bgColor);
        snackbarView.setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    public final void appendDigit(int value) {
        answerEditText.append(String.valueOf(value));
    }

    @Override
    public void onClick(View view1) {
        // One handler serves both the submit and the solution buttons, told apart by view id.
        int id = view1.getId();
        if (id == R.id.submit_button) {
            // String.valueOf takes the raw field text with no trimming before the exact
            // comparison.
            String answer = String.valueOf(answerEditText.getText());
            if (answer.equals(answerString)) {
                getContext().getSharedPreferences("LEVEL_PREF", Context.MODE_PRIVATE).edit().putBoolean("LEVEL70", true).apply();
                if(context != null) {
                    // Only when d.d returns a value below 70 is d.i passed 70 and the
                    // unlock_achievement event logged with id 70_level_completed.
                    if(com.airbnb.lottie.d.d(context) < levelNumber) {
                        com.airbnb.lottie.d.i(context, levelNumber);
                        Bundle bundle = new Bundle();
                        bundle.putString("achievement_id", "70_level_completed");
                        firebaseAnalytics.logEvent("unlock_achievement", bundle);
                    }
                    LottieAnimationView lottieAnimationView = view.findViewById(R.id.celebration_anim);
                    // A repeat count of 0 plays the animation once, at 1.2× speed.
                    lottieAnimationView.setRepeatCount(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    // Old listeners are cleared first, so repeated correct submits leave one
                    // RevealNextQuestionListenerTwo on the view instead of one per press.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new RevealNextQuestionListenerTwo(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            // A key is spent only on the first tap and only with a context. After that, solved
            // skips this block.
            if (!solved && context!=null) {
                // When the count from d.c is positive it is decremented (3 becomes 2), passed to
                // d.h and shown in keyTextView.
                int key = com.airbnb.lottie.d.c(context);
                if (com.airbnb.lottie.d.c(context)>0) {
                    key--;
                    solved = true;
                    com.airbnb.lottie.d.h(context, key);
                    keyTextView.setText(String.valueOf(key));
                    // The cast expects the host to be QuestionsViewpager; any other activity
                    // throws ClassCastException.
                    if (getActivity()!=null) {
                        ((QuestionsViewpager)(getActivity())).logSpendVirtualCurrency();
                    }
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    // With no keys, solved stays false and the sheet stays closed, so the next tap
                    // tries again.
                    showSnackbar(getString(R.string.NoKeys));
                }
            }
            // This runs on every solution tap once solved is set, including the tap that just
            // spent the key.
            if (solved) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
