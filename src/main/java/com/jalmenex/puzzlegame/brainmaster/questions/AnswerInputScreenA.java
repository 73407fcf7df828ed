/*
 * A level-17 numeric puzzle screen. The player enters digits through an on-screen keypad and
 * submits them. A correct answer plays a celebration animation, and a wrong one shows a retry
 * snackbar. onAttach stores context, onCreateView inflates rootView, and onViewCreated then binds
 * views and hands this fragment to the keypad, close and back-key listeners. A solution bottom
 * sheet is opened by spending a key. The sheet's bottomSheetBehavior field is shared with those
 * listeners, and solutionRevealed remembers that the key was already spent.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class AnswerInputScreenA extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_KEY = 0;
    /**
     * Taken from d.d in onViewCreated. onClick passes context to its methods for the level check
     * and for the number shown in keyTextView.
     */
    public d lottieHelper;
    /**
     * Set in onAttach. onClick checks it for null, so before attachment a correct answer or a
     * solution tap does nothing, while a wrong answer still shows the snackbar.
     */
    public Context context;
    public View rootView;
    /**
     * Found in the host activity's layout rather than in rootView, so it is bound only if
     * getActivity() was non-null in onViewCreated.
     */
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;

    /**
     * Shown after the level title and compared with the lottieHelper value on a correct answer.
     */
    public int level = 17;
    /**
     * Compared as an exact string with the field text: "6" matches, but "06" or an empty field
     * does not.
     */
    public String answer = "6";
    public String solutionText = "1st Circle : (7 + 8) - ( 6 - 3) = 12\n2nd Circle : (5 + 4) - (x - 4) = 7\n" +
            "∴ x = 6";

    public MaterialTextView keyTextView;
    public View numPadView;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven,
            numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton, solutionButton;
    public EditText answerEditText;

    public ConstraintLayout bottomSheet;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public ImageButton closeButton;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Stays false until a key is spent in onClick. After that, the solution button reopens the
     * sheet without another charge.
     */
    public boolean solutionRevealed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view itself.
        // rootView is used later by onViewCreated, showSnackbar and onClick.
        this.rootView = layoutInflater.inflate(R.layout.fragment_question17, container, false);
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The key counter, title and next-level panel live in the activity's layout. Without an
        // activity, keyTextView and goToNextLevelButton stay null.
        if (getActivity() != null) {
            this.keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // Builds the title as the Level_ string followed by " 17".
            levelText.append(" " + this.level);
            this.nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            this.goToNextLevelButton = this.nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        this.lottieHelper = d.d;
        this.numPadView = this.rootView.findViewById(R.id.num_pad);
        this.numPadOne = this.numPadView.findViewById(R.id.numPad_one);
        this.numPadTwo = this.numPadView.findViewById(R.id.numPad_two);
        this.numPadThree = this.numPadView.findViewById(R.id.numPad_three);
        this.numPadFour = this.numPadView.findViewById(R.id.numPad_four);
        this.numPadFive = this.numPadView.findViewById(R.id.numPad_five);
        this.numPadSix = this.numPadView.findViewById(R.id.numPad_six);
        this.numPadSeven = this.numPadView.findViewById(R.id.numPad_seven);
        this.numPadEight = this.numPadView.findViewById(R.id.numPad_eight);
        this.numPadNine = this.numPadView.findViewById(R.id.numPad_nine);
        this.numPadZero = this.numPadView.findViewById(R.id.numPad_zero);
        this.clearButton = this.numPadView.findViewById(R.id.clear_button);
        this.solutionButton = this.numPadView.findViewById(R.id.solution);
        this.answerEditText = this.rootView.findViewById(R.id.write_answer_textview);
        ImageButton imageButton = this.rootView.findViewById(R.id.submit_button);
        imageButton.setOnClickListener(this);

        this.solutionButton.setOnClickListener(this);
        // Keeps the system keyboard closed when the field is focused, so digits come only from the
        // on-screen keypad.
        this.answerEditText.setShowSoftInputOnFocus(false);
        // Each key gets a shared listener built with a selector number and this fragment. For
        // example, DigitThreeClickListener with 4 casts back to this class and appends 7.
        this.numPadOne.setOnClickListener(new FragmentClickListener(4, this));
        this.numPadTwo.setOnClickListener(new DispatchClickListener(4, this));
        this.numPadThree.setOnClickListener(new DispatchClickListener2(4, this));
        this.numPadFour.setOnClickListener(new QuestionClickListener(3, this));
        this.numPadFive.setOnClickListener(new GameClickListener(4, this));
        this.numPadSix.setOnClickListener(new QuestionKeypadClickListener(4, this));
        this.numPadSeven.setOnClickListener(new DigitThreeClickListener(4, this));
        this.numPadEight.setOnClickListener(new ClickDispatcher(5, this));
        this.numPadNine.setOnClickListener(new ClickRouter(5, this));
        this.numPadZero.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(7, this));
        this.clearButton.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickRouter(this, 6));
        this.clearButton.setOnLongClickListener(new ClearTextLongClickListener12(0, this));
        this.bottomSheet = this.rootView.findViewById(R.id.bottom_sheet);
        this.closeButton = this.bottomSheet.findViewById(R.id.close);
        this.solutionTextView1 = this.bottomSheet.findViewById(R.id.solution_textview1);
        this.solutionTextView2 = this.bottomSheet.findViewById(R.id.solution_textview2);
        this.solutionTextView1.setText(this.answer);
        this.solutionTextView2.setText(this.solutionText);
        // setHideable(true) lets the sheet reach STATE_HIDDEN (5). setState(4) starts it
        // collapsed, and onClick expands it with 3.
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheet);
        this.bottomSheetBehavior.setHideable(true);
        this.bottomSheetBehavior.setState(4);
        this.closeButton.setOnClickListener(new CollapseSheetClickListener(this));
        // The root view must be focusable and focused to receive key events, which the back-key
        // listener needs.
        this.rootView.setFocusableInTouchMode(true);
        this.rootView.requestFocus();
        this.rootView.setOnKeyListener(new BackKeyCollapseListener2(this));
    }

    public final void showSnackbar(String snackbarText) {
        // Without a context, the background value passed to the tint step is 0 instead of
        // colorPrimary.
        int background = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // Snackbar accepts a custom duration in milliseconds, here 1200, in place of the LENGTH_
        // constants.
        Snackbar snackbar = Snackbar.make(this.rootView, snackbarText, 1200);
        View wrappedSnackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        MaterialTextView textView = (MaterialTextView)wrappedSnackbarText;
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // 1 is Typeface.BOLD, and the 2 below is TypedValue.COMPLEX_UNIT_SP, giving 16sp text.
        textView.setTypeface(font, 1);
        textView.setTextSize(2, 16.0F);
        ColorStateList colorStateList = f.c(snackbar.getView(), 0, snackbar, -1, background);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * Called by the keypad listeners. TextView.append always adds at the end, so tapping 1 then 2
     * gives "12".
     */
    public final void appendDigit(int digit) {
        this.answerEditText.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View view1) {
        int viewId = view1.getId();
        if (viewId == R.id.submit_button) {
            if (String.valueOf(this.answerEditText.getText()).equals(this.answer)) {
                if (this.context != null) {
                    // i is called only when d's result is below this level. For example, 16 leads
                    // to i(context, 17), while 20 leads to no call.
                    int unlockedLevel = this.lottieHelper.d(this.context);
                    if (unlockedLevel < this.level) {
                        this.lottieHelper.i(this.context, this.level);
                    }

                    LottieAnimationView animationView = this.rootView.findViewById(R.id.celebration_anim);
                    // Plays the celebration once at 1.2x speed.
                    animationView.setRepeatCount(0);
                    animationView.setSpeed(1.2F);
                    animationView.playAnimation();
                    final AnswerInputScreenA self = this;

                    // Clearing first keeps repeated correct submissions from stacking several
                    // NextLevelAnimListener2 callbacks on the same view.
                    animationView.removeAllAnimatorListeners();
                    animationView.addAnimatorListener(new NextLevelAnimListener2(self));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (viewId == R.id.solution) {
            // A key is charged only on the first reveal and only with a context. For example, 3
            // keys become 2, the new count is shown, and the sheet expands.
            if (!this.solutionRevealed && this.context != null) {
                int keyCount = this.lottieHelper.c(this.context);
                if (this.lottieHelper.c(this.context) > 0) {
                    this.solutionRevealed = true;
                    --keyCount;
                    this.lottieHelper.h(this.context, keyCount);
                    this.keyTextView.setText(String.valueOf(keyCount));
                    if (this.getActivity() != null) {
                        ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                    }

                    this.bottomSheetBehavior.setState(3);
                } else {
                    // With no keys left, solutionRevealed stays false, so a later tap tries the
                    // purchase again.
                    showSnackbar(getString(R.string.NoKeys));
                }
            }

            // Also runs right after a purchase. For later taps, this is the only path that expands
            // the sheet.
            if (this.solutionRevealed) {
                this.bottomSheetBehavior.setState(3);
            }
        }
    }
}
