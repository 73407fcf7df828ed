/*
 * Runs the level 52 number puzzle. The layout inflated in onCreateView is wired in onViewCreated
 * to the host activity's level label and key counter, a digit pad, the submit and solution
 * buttons, and a bottom sheet holding the answer and its steps. In onClick, a correct submission
 * may pass level to keyManager, then plays a celebration that hands off to its listener. The
 * solution button spends one unit through keyManager the first time and expands the sheet; no
 * preferences or analytics are written here.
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

public class Question52Fragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the fallback colour when no context is attached, and as an argument to the tint
     * helper in showSnackbar.
     */
    public static final int DEFAULT_FLAG= 0;
    /**
     * Shown in the activity's level label, and both compared with and passed to keyManager when a
     * correct answer is submitted.
     */
    public int level = 52;
    /**
     * Example from solutionText: start at 4, double, then add 1, 2, 3, 4 and 5 in turn, giving 4,
     * 9, 20, 43, 90 and 185. So answer is "185", and the typed text must equal it exactly.
     */
    public String answer = "185", solutionText = "4\n" +
            "4 × 2 + 1 = 9\n" +
            "9 × 2 + 2 = 20\n" +
            "20 × 2 + 3 = 43\n" +
            "43 × 2 + 4 = 90\n" +
            "90 × 2 + 5 = 185";
    /**
     * Once true it stays true in this class, so repeat taps on the solution button only expand the
     * sheet without charging again.
     */
    public boolean solutionRevealed;
    public MaterialTextView keyCountTextView;
    public View numPadView;
    public MaterialCardView numPadZero, numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix,
            numPadSeven, numPadEight, numPadNine;
    public ImageButton clearButton, solutionButton;
    public BottomSheetBehavior sheetBehavior;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public View rootView, nextLevelLayout;
    public MaterialButton nextLevelButton;
    public EditText answerEditText;
    public com.airbnb.lottie.d keyManager;
    /**
     * Saved in onAttach; without it onClick neither rewards a correct answer nor charges for a
     * reveal.
     */
    public Context context;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question52, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These views belong to the host activity rather than to rootView, so they are looked up
        // only while an activity is attached.
        if (getActivity() != null) {
            keyCountTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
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
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Keeps the soft keyboard closed when the field gains focus, so entry goes through the
        // on-screen pad.
        answerEditText.setShowSoftInputOnFocus(false);

        numPadOne.setOnClickListener(new RewardClickListener(22,this));
        numPadTwo.setOnClickListener(new FragmentClickListener(19,this));
        numPadThree.setOnClickListener(new ClickRouter(this,22));
        numPadFour.setOnClickListener(new HomeClickRouter(20,this));
        numPadFive.setOnClickListener(new DispatchClickListener(19,this));
        numPadSix.setOnClickListener(new DispatchClickListener2(21,this));
        numPadSeven.setOnClickListener(new QuestionClickListener(20,this));
        numPadEight.setOnClickListener(new GameClickListener(21,this));
        numPadNine.setOnClickListener(new QuestionKeypadClickListener(21,this));
        numPadZero.setOnClickListener(new DigitThreeClickListener(21,this));
        clearButton.setOnClickListener(new SettingsClickListener(23,this));
        clearButton.setOnLongClickListener(new ClearTextLongClickListener7(1,this));


        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        // The answer and steps are placed in the sheet up front; the sheet stays collapsed until a
        // reveal expands it.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Allowing STATE_HIDDEN lets handlers take the sheet off screen entirely, not just
        // collapse it.
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new HideSheetOnClickListener2(this));


        // A view receives key events only while it has focus, so focus is taken here. Without it,
        // the back key listener set below would never fire.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListener7(this));

    }

    /**
     * Builds a snackbar on rootView with bold, centred 16sp sen_regular text, tinted from
     * colorPrimary, or from 0 when no context is attached.
     */
    public final void showSnackbar(final String messageText) {
        int color = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : DEFAULT_FLAG;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar;

        // A positive custom duration counts as milliseconds, so the message shows for about 1.2
        // seconds.
        snackbar = Snackbar.make(rootView, messageText, 1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


        ColorStateList csl = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), DEFAULT_FLAG, snackbar, -1, color);
        snackbar.getView().setBackgroundTintList(csl);
        snackbar.show();
    }

    /**
     * Appends one digit to the end of the text; pressing 1, 8, then 5 yields "185".
     */
    public final void appendDigit(final int digit) {
        final String str = String.valueOf(digit);
        answerEditText.append(str);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        if (id == R.id.submit_button) {
            String answerString = String.valueOf(answerEditText.getText());
            // The plain text is compared with equals, so leading zeros or spaces make the answer
            // wrong.
            if (answerString.equals(answer)) {
                if (context != null) {

                    int keyCount = keyManager.d(context);
                    // Example: a result of 51 from keyManager.d is below 52, so keyManager.i
                    // receives 52. A result of 52 or more leaves it untouched, so replaying an
                    // earlier level never lowers that value.
                    if (keyCount < level) {
                        keyManager.i(context, level);
                    }
                    LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnimation.setRepeatCount(0);
                    celebrationAnimation.setSpeed(1.2F);
                    celebrationAnimation.playAnimation();
                    // Clearing earlier listeners keeps repeated correct submissions from adding
                    // more NextButtonRevealListenerB instances to the same animation.
                    celebrationAnimation.removeAllAnimatorListeners();
                    celebrationAnimation.addAnimatorListener(new NextButtonRevealListenerB(this));
                }
            } else {
                // Any mismatch, including an empty field, shows the TryAgain message and keeps the
                // typed text.
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
                if (!solutionRevealed && context != null) {

                    int keys = keyManager.c(context);

                    // Example: if keyManager.c gives 1, then 0 goes to keyManager.h and the
                    // counter shows "0". If it gives 0, the reveal is refused with NoKeys and
                    // solutionRevealed stays false.
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        final int keyCount = keys - 1;
                        keyManager.h(context, keyCount);



                        keyCountTextView.setText(String.valueOf(keyCount));
                        // The cast below requires the host activity to be a QuestionsViewpager, or
                        // it throws ClassCastException.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    } else {
                        showSnackbar(getString(R.string.NoKeys));

                    }
                }
                // Covers both the tap that just paid and every later tap, expanding the sheet from
                // collapsed or hidden.
                if (solutionRevealed) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

        }
    }


}
