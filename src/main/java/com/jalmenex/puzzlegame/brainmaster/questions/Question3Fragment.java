/*
 * Runs puzzle level 3. Keypad digits go into answerInput, the submit button checks them against
 * answer, and the solution button can spend from keyStore to open a bottom sheet showing the
 * answer. onViewCreated must run before any click, because it fills keyStore, the shared activity
 * views and the sheet behavior that onClick and Question3BackKeyListener read. On success, a
 * single Question3AnimationEndListener is attached to the celebration animation.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.SettingsClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question3Fragment extends Fragment implements View.OnClickListener {

    /**
     * Zero doubles as the celebration repeat count, which means a single play, and as the bound
     * that the keyStore.c value must exceed before the solution opens.
     */
    public static final int UNSET_VALUE = 0;
    public View rootView;
    public int level = 3;
    /**
     * A single-character answer checked by exact string equality, so typing 5 and then 5 gives
     * "55", which fails.
     */
    public String answer = "5";
    public Context context;

    public EditText answerInput;
    public ImageButton solutionButton;
    /**
     * Stays true for the life of this instance once paid, so the solution is charged at most once
     * per fragment.
     */
    public boolean solutionShown;
    public ImageButton closeButton;

    /**
     * Filled from the static com.airbnb.lottie.d.d in onViewCreated and used only in onClick.
     */
    public com.airbnb.lottie.d keyStore;
    public MaterialTextView keyCountView;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public MaterialTextView solutionText1;

    public MaterialCardView
            numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive
            , numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton
            clearButton;
    public View
            nextLevelLayout, numPad;
    public MaterialButton goToNextLevelButton;

    public Question3Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onClick, which skips all keyStore work while it is null.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_question3, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // The key counter, the level label and the next-level panel are in the activity's layout,
        // not rootView, and they remain null without an activity.
        if (getActivity() != null) {
            keyCountView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelView = getActivity().findViewById(R.id.level_text);
            levelView.setText(getString(R.string.Level_));
            // With level 3, the label reads the Level_ string followed by " 3".
            levelView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyStore = com.airbnb.lottie.d.d;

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
        answerInput = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitAnswerButton = rootView.findViewById(R.id.submit_button);
        submitAnswerButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);


        // The soft keyboard stays hidden on focus, so digits are entered through the keypad set up
        // below.
        answerInput.setShowSoftInputOnFocus(false);
        // The keypad cards get listener objects built with a number and this fragment, except
        // seven, which appends 7 directly through appendDigit.
        numPadOne.setOnClickListener(new RewardClickListener(11,this));
        numPadTwo.setOnClickListener(new FragmentClickListener(8,this));
        numPadThree.setOnClickListener(new ClickRouter(this, 11));
        numPadFour.setOnClickListener(new HomeClickRouter(9,this));
        numPadFive.setOnClickListener(new DispatchClickListener(8,this));
        numPadSix.setOnClickListener(new DispatchClickListener2(10,this));
        numPadSeven.setOnClickListener(v -> appendDigit(7));
        numPadEight.setOnClickListener(new GameClickListener(10,this));
        numPadNine.setOnClickListener(new QuestionKeypadClickListener(10, this));
        numPadZero.setOnClickListener(new DigitThreeClickListener(10, this));
        clearButton.setOnClickListener(new SettingsClickListener(12, this));
        // A long press on clear has its own listener, separate from the tap listener set just
        // above.
        clearButton.setOnLongClickListener(new ClearTextLongClickListener7(0, this));


        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton= bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        MaterialTextView solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        // The sheet shows just the answer text; it starts collapsed and opens from onClick after
        // payment.
        solutionText1.setText(answer);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable is needed because Question3BackKeyListener moves an expanded sheet to
        // STATE_HIDDEN.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new HideSheetClickListener2(this));

        // Focus on the root lets Question3BackKeyListener receive the back key, since an unfocused
        // view gets no key events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new Question3BackKeyListener(this));
    }

    /**
     * Shows the message for 1200 ms anchored to rootView, centered and bold in sen_regular at
     * 16sp. The background tint list is the one analyzer.f.c returns for white and textColor;
     * textColor stays 0 without a context.
     */
    public void showSnackbar(String message) {
        Context context = getContext();
        int textColor = 0;
        if (context != null) {
            textColor = ContextCompat.getColor(context, R.color.colorPrimary);

        }
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar
                .make(rootView,message, 1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ColorStateList list = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, textColor);
        snackbar.getView().setBackgroundTintList(list);
        snackbar.show();
    }

    /**
     * Appends one digit as text; for example, 7 after "1" gives "17".
     */
    public void appendDigit(int digit) {
        answerInput.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.submit_button) {

            // A miss only shows the TryAgain snackbar; the typed text is kept for editing.
            if (String.valueOf(answerInput.getText()).equals(answer)) {
                if (context != null) {
                    int keysHeld = keyStore.d(context);
                    // keyStore.i receives the level only when keyStore.d returns less than it; for
                    // example, 0 leads to a write of 3, while 10 is kept.
                    if (keysHeld < level) {
                        keyStore.i(context, level);
                    }
                    LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnimationView.setRepeatCount(UNSET_VALUE);
                    celebrationAnimationView.setSpeed(1.2f);
                    celebrationAnimationView.playAnimation();
                    // Clearing earlier listeners first keeps repeated correct submits from
                    // stacking several end listeners on the same view.
                    celebrationAnimationView.removeAllAnimatorListeners();
                    celebrationAnimationView.addAnimatorListener(new Question3AnimationEndListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }

        } else if (v.getId() == R.id.solution) {
            if (!solutionShown) {
                    if (context != null) {
                        int keysHeld = keyStore.c(context);
                        // If keyStore.c returns 1, reduceKeysBy is 0, which is passed to
                        // keyStore.h and shown as "0" before the sheet expands; with 0 or less,
                        // NoKeys is shown instead.
                        if (keyStore.c(context)> UNSET_VALUE) {
                            solutionShown = true;
                            int reduceKeysBy = keysHeld - 1;
                            keyStore.h(context, reduceKeysBy);
                            keyCountView.setText(String.valueOf(reduceKeysBy));
                            if (getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }

            }
            // This runs after the payment branch too, so every tap once paid ends with the sheet
            // expanded and no further deduction.
            if (solutionShown) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
