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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Level 6 screen: digits come only from the on-screen pad, a typed "3" counts as correct, and the
 * solution sheet costs one key the first time it is opened.
 */
public class Question6Fragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach. The submit and solution handlers do nothing with keys while it is null.
     */
    public Context context;

    /**
     * Shown after the level label, e.g. "<label> 6", and passed to keyManager on a correct answer.
     */
    public int level = 6;
    /**
     * Lower bound for deletion in clearOneDigit: an empty answer is left alone.
     */
    public static final int DEFAULT_INDEX = 0;              // set default index to 0

    public com.airbnb.lottie.d keyManager;                                       //Handle key deduct, add and save.

    /**
     * Once true, later solution taps open the sheet with no key check. It is a plain field, so a
     * new fragment instance starts at false.
     */
    public boolean solutionUsed;
    /**
     * Compared to the typed text by exact string equality, so "03" or "33" is wrong even though
     * only pad digits can be typed.
     */
    public String answer = "3";                                   //Set the answer for Question
    /**
     * Shown in the second sheet text view. The first one shows the answer itself.
     */
    public String solutionText = "Square Root of 4 is 2\nSimilarly Square Root " +
            "of 9 is 3";

    public MaterialTextView keyTextView, solutionTextView1, solutionTextView2;
    public ConstraintLayout bottomSheetLayout;                               //Bottom Behaviour Objects
    public BottomSheetBehavior solutionSheet;
    public ImageButton closeSheetB;

    public View rootView, numPadLayout, nextLevelLayout;                                                 //General View Objects
    public EditText answerEditText;                                                //Answer input

    public ImageButton clearButton, solutionButton;
    public MaterialCardView num1B, num2B, num3B, num4B, num5B, num6B, num7B, num8B, num9B, num0B;
    public MaterialButton goToNextLevelButton;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Only inflates. View lookups and listeners are wired in P(view).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        //Inflater the Fragment Layout
        rootView = inflater.inflate(R.layout.fragment_question6, container, false);


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires the pad, submit, solution and sheet handlers. The level text, key count and next-level
     * views are found only when l() is non-null; otherwise those fields stay null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (getActivity() != null) {

            ///// INITIALIZE ALL VIEWS /////

            keyTextView = getActivity().findViewById(R.id.key_textView);

            TextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);


            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }


        keyManager = com.airbnb.lottie.d.d;

        //hooks for numberPads and changing their states
        numPadLayout = rootView.findViewById(R.id.num_pad);

        num1B = numPadLayout.findViewById(R.id.numPad_one);
        num2B = numPadLayout.findViewById(R.id.numPad_two);
        num3B = numPadLayout.findViewById(R.id.numPad_three);
        num4B = numPadLayout.findViewById(R.id.numPad_four);
        num5B = numPadLayout.findViewById(R.id.numPad_five);
        num6B = numPadLayout.findViewById(R.id.numPad_six);
        num7B = numPadLayout.findViewById(R.id.numPad_seven);
        num8B = numPadLayout.findViewById(R.id.numPad_eight);
        num9B = numPadLayout.findViewById(R.id.numPad_nine);
        num0B = numPadLayout.findViewById(R.id.numPad_zero);
        clearButton = numPadLayout.findViewById(R.id.clear_button);
        solutionButton = numPadLayout.findViewById(R.id.solution);
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submit_button = rootView.findViewById(R.id.submit_button);
        // Both submit and solution go to onClick, which tells them apart by view id.
        submit_button.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        //No input from keyboard
        answerEditText.setShowSoftInputOnFocus(false);

        // Each pad key appends its digit: pressing 1 then 2 gives "12".
        num1B.setOnClickListener(v -> appendDigit(1));
        num2B.setOnClickListener(v -> appendDigit(2));
        num3B.setOnClickListener(v -> appendDigit(3));
        num4B.setOnClickListener(v -> appendDigit(4));
        num5B.setOnClickListener(v -> appendDigit(5));
        num6B.setOnClickListener(v -> appendDigit(6));
        num7B.setOnClickListener(v -> appendDigit(7));
        num8B.setOnClickListener(v -> appendDigit(8));
        num9B.setOnClickListener(v -> appendDigit(9));
        num0B.setOnClickListener(v -> appendDigit(0));

        //Delete the last digit of the answer.
        clearButton.setOnClickListener(v -> clearOneDigit());

        //Longclick listener to clear all textviews input
        clearButton.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so the single-digit delete click does not
            // also fire.
            clearAltAllDigits();
            return true;
        });


        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeSheetB = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);

        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        //Initializing Bottom Sheet Behavior
        solutionSheet = BottomSheetBehavior.from(bottomSheetLayout);
        //Set hideable true
        solutionSheet.setHideable(true);
        //Set the state of bottom sheet to collapsed (4).
        solutionSheet.setState(4);

        //Click listener for the close image button
        closeSheetB.setOnClickListener(v -> {
           //3 is the expanded state
           if (solutionSheet.getState() == 3) {
               //Hide the bottom sheet (5).
               solutionSheet.setState(5);
           }
        });


        //Request Focus for the root view
        rootView.setFocusableInTouchMode(true);
        // The root must hold focus for its key listener to receive the back key.
        rootView.requestFocus();

        //Key Listener for the root view
        rootView.setOnKeyListener((v, i, keyEvent) -> {

            // Back is consumed only while the sheet is expanded. Returning false lets normal back
            // handling run in every other case.
            if (i == KeyEvent.KEYCODE_BACK) {
                //3 is the expanded state
                if (solutionSheet.getState() == 3) {
                    //Set the state of bottom sheet to hidden (5).
                    solutionSheet.setState(5);

                    //Consume the backkey event
                    return true;

                }
            }

            return false;
        });

    }




    ///// ALL METHODS DEFINED HERE //////

    ///// Convenience method to show snackbar whenever needed
    public void showSnackbar(String msg) {
        // Stays 0 when p() returns null.
        int color = 0;

        if (getContext() != null) {
            color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        //Dimension of the snackbar text; the value is not used.
        getResources().getDimension(R.dimen._6_12sp);


        //Typeface for the text in snackbar
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        //Snackbar object
        Snackbar snackbar = Snackbar.make(rootView, msg, 1200);

        //TextView object of the snackbar
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);

        //Set text Align
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        //Set the typeface of the text
        textView.setTypeface(typeface, Typeface.BOLD);

        //Set the textsize of the text in snackbar
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        //color variable;
        int textColor;

        textColor = Color.WHITE;


        //Change the snackbar color
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, textColor, color);
        snackbar.getView().setBackgroundTintList(colorStateList);

        //Show the snackbar
        snackbar.show();
    }

    //Append a Digit to the editText.
    public void appendDigit(int digit) {
        // Appends rather than replaces, so earlier digits are kept.
        answerEditText.append(String.valueOf(digit));
    }

    //Clear previous one digit.
    private void clearOneDigit() {
        // Removes only the last character: "12" becomes "1". When the text is empty, nothing
        // happens.
        int length = answerEditText.getText().length();
        if (length > DEFAULT_INDEX) {
            answerEditText.getText().delete(length - 1, length);
        }
    }

    //Clear all digits at one go.
    private void clearAltAllDigits() {
        // Resets only when there is text, so a long press on an empty field changes nothing.
        if (answerEditText.getText().length() > 0) {
            answerEditText.setText("");
        }
    }


    //CLick Listener
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.submit_button:
                // Reads the current text. An empty field gives "", which never matches the answer.
                String userAnswer = String.valueOf(answerEditText.getText());

                if (userAnswer.equals(answer)) {
                    // With a null context, a correct answer does nothing: no key update and no
                    // animation.
                    if (context != null) {
                        //if userKeyCount is less than level
                        if (keyManager.d(context) < level) {

                            keyManager.i(context, level);

                        }
                        // The celebration plays once at 1.2x speed, with NextLevelRevealListener13
                        // attached to it.
                        LottieAnimationView lottieAnimView = rootView.findViewById(R.id.celebration_anim);
                        lottieAnimView.setRepeatCount(0);
                        lottieAnimView.setSpeed(1.2F);
                        lottieAnimView.playAnimation();

                        lottieAnimView.removeAllAnimatorListeners();
                        lottieAnimView.addAnimatorListener(
                                new NextLevelRevealListener13(this));

                    }
                } else {
                    // Any wrong or empty answer only shows the try-again snackbar.
                    showSnackbar(getString(R.string.TryAgain));
                }

                break;

            case R.id.solution:
                int keys;

                // The key check runs only on the first tap. Later taps skip straight to the
                // solutionUsed check below.
                if (!solutionUsed) {

                    if (context != null) {

                        //Get keys from the user
                        keys = keyManager.c(context);

                        // A key is spent only when this is above zero. At zero, the no-keys
                        // snackbar shows and the sheet stays closed.
                        if (keyManager.c(context) > 0) {


                            // Set before the key is written, so every later tap reopens the sheet
                            // at no cost.
                            solutionUsed = true;

                            //get keys
                            int diff_Keys = keys - 1;

                            //set keys
                            keyManager.h(context, diff_Keys);

                            //update the keys in the keytextView
                            keyTextView.setText(String.valueOf(diff_Keys));

                            // Logging needs the host, cast to QuestionsViewpager, so it is skipped
                            // when l() is null.
                            if (getActivity() != null) {

                                //Record the spent key
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();

                            }

                            //Expand the bottom sheet (3).
                            solutionSheet.setState(3);


                        } else {
                            //show snackbar for no keys
                            showSnackbar(getString(R.string.NoKeys));

                        }
                    }
                }

                // Also opens the sheet on repeat taps after the key was spent once.
                if (solutionUsed) {
                    //Expand the bottom sheet (3).
                    solutionSheet.setState(3);
                }

                break;
        }

    }
}
