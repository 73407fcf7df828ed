/*
 * Puzzle screen for level 32, where the player types a numeric answer on an on-screen number pad
 * and submits it. onViewCreated looks up the views, attaches listeners to the pad, the submit
 * button and the solution button, and sets up a hideable bottom sheet that holds the answer and
 * its worked solution. onClick compares the typed text with the expected answer and plays a
 * celebration animation on a match, or shows a snackbar otherwise. Revealing the solution spends
 * one count from keyStore the first time; after that the sheet simply reopens. The listener
 * classes receive this fragment and reach its public fields directly.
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

public class QuestionFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public EditText answerEditText;
    public BottomSheetBehavior bottomSheetBehavior;
    public View numPad;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton, clearButton, solutionButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix,
            numPadSeven, numPadEight, numPadNine, numPadZero;
    public MaterialTextView keyTextView,  solutionTextView1, solutionTextView2;

    /**
     * This number is shown after the Level_ string in the header and is compared with keyStore.d
     * on a correct answer.
     */
    public int level = 32;
    /**
     * Compared as an exact string with the typed text, and also shown in the sheet's first
     * solution view.
     */
    public String answer = "6";
    public String solutionText = "1st Triangle : (9 \u00D7 8) \u00F7 3 = 24\n" +
            "3rd Triangle : (16 \u00D7 9) \u00F7 8 = 18\n" +
            "2nd Triangle : (12 \u00D7 7) \u00F7 x = 14\n" +
            "\u2234 x = 6";
    /**
     * Becomes true once a solution has been paid for, so later taps reopen the sheet without
     * spending again.
     */
    public boolean solutionShown;

    public d keyStore;
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public Context context;

    public QuestionFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onClick, which does nothing on submit or solution taps while this is null.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

            // Returned and also kept in rootView, because onViewCreated and showSnackbar look
            // views up through it.
            rootView = inflater.inflate(R.layout.fragment_question32, container, false);
            return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The key counter, level header and next-level panel live in the activity layout, so they
        // are found only while attached. Without an activity, keyTextView stays null.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyStore = d.d;

        numPad = rootView.findViewById(R.id.num_pad);

        // initialize num pads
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

        // delete button
        clearButton = numPad.findViewById(R.id.clear_button);
        solutionButton = numPad.findViewById(R.id.solution);

        // access answerEditText
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // keep the soft keyboard from popping up when the answer field gets focus
        answerEditText.setShowSoftInputOnFocus(false);

        // registering listeners to numPad buttons

        numPadOne.setOnClickListener(new DigitThreeClickListener(11, this));

        numPadTwo.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(13, this));

        numPadThree.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ActionClickListener2(13, this));

        numPadFour.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2(12, this));

        numPadFive.setOnClickListener(new QuestionClickListener2(9, this));

        numPadSix.setOnClickListener(new NumPadClickListener(9, this));

        numPadSeven.setOnClickListener(new IndexedClickListener(9, this));

        numPadEight.setOnClickListener(new KeypadClickListener2(10, this));

        numPadNine.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener(11, this));

        numPadZero.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.NavigationClickListener(14, this));

        clearButton.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher(12, this));

        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener5(0, this));

        // access bottom sheet
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);

        // access solution text views
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

        // setting solutions to text view
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        //bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        //bottom sheet dismiss when close button is clicked
        closeButton.setOnClickListener(new SheetDismissTapListener(this));

        // listen to back button click when bottom sheet is open
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetCollapseOnBackKeyListener(this));
    }

    public void showSnackbar(String text) {

        // bgColor stays 0 when there is no context, and is otherwise the primary color passed as
        // the last argument below.
        int bgColor = 0;

        if (getContext() != null) {
            bgColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        final float textSize = getResources().getDimension(R.dimen._6_12sp);

        Typeface sen = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // show result message
        final Snackbar snackbar = Snackbar.make(rootView, text,
                1200);

        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(sen, Typeface.BOLD);
        // The size is a fixed 16sp rather than the dimension read above.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, bgColor);

        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }


    /**
     * Appends the decimal text of the digit, so tapping 4 then 2 builds "42".
     */
    public void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    /**
     * Check and display the result of the user answer then used
     *  view click for bottom sheet
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id){
            case R.id.submit_button:
                // The match is exact text equality: "6" passes, but "06" or "6 " shows the
                // TryAgain snackbar.
                if (String.valueOf(answerEditText.getText()).equals(answer)) {

                    if (context != null) {

                        // The level is written only when the stored value is lower. With 30
                        // stored, 32 is written; with 35 stored, nothing changes, so the stored
                        // value never drops here.
                        int unlockedKeys = keyStore.d(context);
                        if(unlockedKeys < level) {
                            keyStore.i(context, level);
                        }

                        final LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);

                        // The animation plays once at 1.2 times normal speed.
                        celebrationAnimation.setRepeatCount(0);
                        celebrationAnimation.setSpeed(1.2f);
                        celebrationAnimation.playAnimation();

                        // Old listeners are cleared first, so repeated correct submits do not
                        // stack several ResultAnimationEndListeners on the same view.
                        celebrationAnimation.removeAllAnimatorListeners();
                        celebrationAnimation.addAnimatorListener(
                                new ResultAnimationEndListener(this));
                    }

                } else {
                    String messageText = getString(R.string.TryAgain);
                    showSnackbar(messageText);
                }
                break;
            case R.id.solution:
                if (!solutionShown) {

                    if (context != null) {
                        int noOfKey = keyStore.c(context);
                        int numberOfKeys = keyStore.c(context);

                        // With a count of 3, the count becomes 2, is saved and displayed, and the
                        // sheet opens. With 0, the NoKeys snackbar shows and solutionShown stays
                        // false.
                        if (numberOfKeys > 0) {
                            solutionShown = true;
                            noOfKey -= 1;

                            // saves the new key count
                            keyStore.h(context, noOfKey);

                            //display new key count
                            keyTextView.setText(String.valueOf(noOfKey));

                            // log spent virtual currency
                            if (getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }

                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        } else {
                            String messageText = getString(R.string.NoKeys);
                            showSnackbar(messageText);
                        }

                    }
                }

                // This also handles later taps after payment, reopening the sheet at no cost.
                if (solutionShown) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                break;
        }
    }
}
