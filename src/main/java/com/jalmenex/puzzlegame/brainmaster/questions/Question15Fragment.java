/*
 * Shows puzzle 15, a square whose corner numbers sum to 21, and accepts the answer "3" typed on an
 * on-screen pad. onAttach stores the Context, onCreateView inflates rootView, and onViewCreated
 * wires every view before taps can reach onClick. The first tap on the solution button spends one
 * unit through keyStore and opens a three-line bottom sheet; later taps reopen it for free. A
 * correct submit may pass 15 to keyStore, plays the celebration animation and hands the follow-up
 * to a listener that receives this fragment. A wrong submit shows a snackbar.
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
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question15Fragment extends Fragment implements View.OnClickListener {
    /**
     * Shown in the level label, and on a correct answer compared with the value from keyStore.d;
     * if that value is lower, 15 is passed to keyStore.i.
     */
    public int level = 15;
    public String answer = "3";
    public  String solutionText1 = "Sum of the four numbers at the corner of square = 21";
    /**
     * Worked numbers: 7 + 9 + 2 + 3 = 21, and 21 - (10 + 3 + 5) = 21 - 18 = 3, which matches
     * answer.
     */
    public String solutionText2 = "7 + 9 + 2 + 3 = 21\n" +
            "Missing Number : 21 - (10 + 3 + 5) = 3";

    public View rootView, numPadView, nextLevelLayout;
    public EditText answerField;
    public ImageButton clearButton, closeButton, solutionButton;
    /**
     * The three sheet views: the first shows answer, and the next two show the two solution
     * strings in order.
     */
    public MaterialTextView keyCountText, solutionText1View, solutionText2View, solutionText3View;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven,
            numPadEight, numPadNine, numPadZero;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;
    public Context context;
    /**
     * Per-instance flag: once a reveal has been paid for, solution taps only expand the sheet; it
     * resets when a new fragment is created.
     */
    public boolean solutionUsed;
    /**
     * Assigned from a static field in onViewCreated; onClick uses it only while context is
     * non-null.
     */
    public com.airbnb.lottie.d keyStore;
    /**
     * Kept in a public field instead of a local, so objects given this fragment can reach the
     * next-level button.
     */
    public MaterialButton nextLevelButton;

    public Question15Fragment() {

    }

    @Override
    public final void onAttach(Context context1) {
        super.onAttach(context1);
        // Kept so onClick can pass it to keyStore; nothing in this class clears it.
        this.context = context1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; rootView is then the root for every later view lookup and
        // the anchor for snackbars.
        rootView = inflater.inflate(R.layout.fragment_question15, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        // lifecycle callback: only flags the call as handled
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The key counter, level label and next-level panel are found in the activity's layout;
        // without an activity they remain null.
        if (getActivity() != null) {
            keyCountText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" "+ level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyStore = com.airbnb.lottie.d.d;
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
        answerField = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Suppresses the system keyboard so that typing happens only through the pad cards.
        answerField.setShowSoftInputOnFocus(false);
        // Each pad card and the clear button get their own listener object, built with an int and
        // this fragment; their effect on answerField is set inside those classes.
        numPadOne.setOnClickListener(new ClickRouter(this, 5));
        numPadTwo.setOnClickListener(new DispatchClickListener2(3, this));
        numPadThree.setOnClickListener(new QuestionClickListener(2, this));
        numPadFour.setOnClickListener(new GameClickListener(3, this));
        numPadFive.setOnClickListener(new QuestionKeypadClickListener(3, this));
        numPadSix.setOnClickListener(new DigitThreeClickListener(3, this));
        numPadSeven.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher(4, this));
        numPadEight.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ClickRouter(4, this));
        numPadNine.setOnClickListener(new ClickDispatcher(6, this));
        numPadZero.setOnClickListener(new ActionClickListener2(6, this));
        clearButton.setOnClickListener(new HomeClickRouter(4, this));
        // A long press on the clear button goes to a separate listener from its tap.
        clearButton.setOnLongClickListener(new MultiClearLongClickListener(0, this));
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionText1View = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionText2View = bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionText3View = bottomSheetLayout.findViewById(R.id.solution_textview3);
        // Fills the sheet before it is shown, so expanding it in onClick needs no further text
        // work.
        solutionText1View.setText(answer);
        solutionText2View.setText(solutionText1);
        solutionText3View.setText(solutionText2);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setHideable(true);
        // Starts collapsed and hideable; only onClick expands it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new SheetCloseListenerTwo(this));
        // Focus on the root lets its key listener receive hardware keys such as Back.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyDismissListener2(this));
    }

    /**
     * Shows a 1200 ms snackbar on rootView with centred, bold sen_regular text at 16sp; the
     * background tint comes from the ColorStateList the helper builds from colorPrimary, which is
     * 0 when there is no Context.
     */
    public final void showSnackbar(String str) {
        int colorPrimary = 0;
        if(getContext() != null) colorPrimary = ContextCompat.getColor(getContext(),R.color.colorPrimary);
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface sen = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar make = Snackbar.make(rootView, str, 1200);
        MaterialTextView textView = (MaterialTextView) make.getView().findViewById(R.id.snackbar_text);
        int textAlign = MaterialTextView.TEXT_ALIGNMENT_CENTER;
        textView.setTextAlignment(textAlign);
        textView.setTypeface(sen, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ColorStateList tintList = androidx.constraintlayout.core.widgets.analyzer.f.c(make.getView(), 0, make, -1, colorPrimary);
        make.getView().setBackgroundTintList(tintList);
        make.show();
    }

    /**
     * Adds String.valueOf(num) to the end of the field; for example, 3 on an empty field gives
     * "3", the expected answer.
     */
    public final void appendDigit(int num) {
        answerField.append(String.valueOf(num));
    }

    @Override
    public final void onClick(View view) {
        // Only the solution and submit buttons use this fragment as their listener; other ids do
        // nothing.
        switch(view.getId()) {
            case R.id.solution:
                if (!solutionUsed) {
                    if (context != null) {
                        // Charge step: a positive value from c is lowered by one, written with h
                        // and shown in the counter, so 1 becomes 0.
                        int keyCount = keyStore.c(context);
                        if (keyStore.c(context) > 0) {
                            solutionUsed = true;
                            int newKeyCount = keyCount - 1;
                            keyStore.h(context,newKeyCount);
                            keyCountText.setText(String.valueOf(newKeyCount));
                            // The cast requires a QuestionsViewpager host, otherwise it throws
                            // ClassCastException.
                            if (getActivity() != null) ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }
                // Later taps after a paid reveal reopen the sheet without spending again.
                if (solutionUsed) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.submit_button:
                String answerInput = String.valueOf(answerField.getText());
                // Exact match with "3" only; "03" or " 3" fail and show TryAgain.
                if (answerInput.equals(answer)) {
                    // When context is null nothing runs on a correct answer, not even the
                    // animation.
                    if (context != null) {
                        int keyCount = keyStore.d(context);
                        // 15 is passed only when the stored value is lower, so a stored value of
                        // 40 is left as is.
                        if (keyCount < level) {
                            keyStore.i(context,level);
                        }
                        LottieAnimationView celebration = rootView.findViewById(R.id.celebration_anim);
                        celebration.setRepeatCount(0);
                        celebration.setSpeed(1.2f);
                        celebration.playAnimation();
                        // Clearing first keeps repeated correct submits from stacking several
                        // copies of the end listener on the same view, so its work runs once per
                        // play.
                        celebration.removeAllAnimatorListeners();
                        celebration.addAnimatorListener(new NextButtonRevealListener2(this));
                    }
                } else {
                    String resourceStr = getString(R.string.TryAgain);
                    showSnackbar(resourceStr);
                }
                break;
        }
    }
}
