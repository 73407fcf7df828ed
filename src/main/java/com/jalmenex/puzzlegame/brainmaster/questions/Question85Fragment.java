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
import android.widget.TextView;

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

// Level 85:  Number series
// 1, 5, 21, 85, ?
//
// 1
// 1 to 5: (5-1) X 4 + 5 = 21
// 5 to 21: (21-5) X 4 + 21 = 85
// 21 to 85: (85- 21) X 4 + 85 = 341
//
public class Question85Fragment extends Fragment implements View.OnClickListener {
    /**
     * It is set in a static initializer rather than inline, so it is not a compile-time constant
     * and is read at runtime.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public Context context;
    /**
     * This is shown in the level title and compared with the saved highest completed level, so it
     * must match this question's number.
     */
    public int level = 85;

    public View rootView;
    public View numPadView;

    //views for the number pad
    public MaterialCardView numPadOne;
    public MaterialCardView numPadTwo;
    public MaterialCardView numPadThree;
    public MaterialCardView numPadFour;
    public MaterialCardView numPadFive;
    public MaterialCardView numPadSix;
    public MaterialCardView numPadSeven;
    public MaterialCardView numPadEight;
    public MaterialCardView numPadNine;
    public MaterialCardView numPadZero;
    public ImageButton closeButton;
    public ImageButton clearButton;
    public ImageButton solutionButton;

    //answer input field
    public EditText answerInput;

    //keys textview
    public MaterialTextView keyTextView;

    //keep a boolean for whether the solution has been revealed.
    //we need it mainly for the state where the user asks for the solution, and
    //then presses the back button; since this would cause the solution to hide, we need to keep track.
    public boolean solutionRevealed;

    //for animating the next level button
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;

    public BottomSheetBehavior bottomSheetBehavior;

    //bottom sheet views
    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public ConstraintLayout bottomSheet;

    public String answer = "341";
    public String solutionExplanation = 1 + "\n" +
            5 + "\n" +
            "(5 - 1) \u00d7 4 + 5 = 21" + "\n" +
            "(21 - 5) \u00d7 4 + 21 = 85" + "\n" +
            "(85 - 21) \u00d7 4 + 85 = 341";

    //a helper class for when dealing with keys and level progress
    public d keysHelper;

    public Question85Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question85, container, false);
        return rootView;
    }

    // lifecycle callback with no extra work; only marks the call as handled
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //views for the keys textview and next level button
        if (getActivity() != null) {
            // Header views are looked up only when l() is non-null. Otherwise keyTextView,
            // nextLevelLayout and goToNextLevelButton stay unset.
            keyTextView = getActivity().findViewById(R.id.key_textView);

            TextView levelText = getActivity().findViewById(R.id.level_text);
            // This local shadows the level field, so the number is read through this.level. The
            // title becomes the string followed by " 85".
            String level = getString(R.string.Level_);
            levelText.setText(level);
            levelText.append(" " + this.level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keysHelper = d.d;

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

        answerInput = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitAnswer = rootView.findViewById(R.id.submit_button);
        //set OnClickListener on submit button
        submitAnswer.setOnClickListener(this);

        //set OnClickListener on solution button
        solutionButton.setOnClickListener(this);

        //disable keyboard input of the edit text
        answerInput.setShowSoftInputOnFocus(false);

        // Each key only appends a digit. Nothing is checked until the submit button is pressed.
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
        clearButton.setOnClickListener(v -> {
            int length = answerInput.getText().length();
            // The guard keeps delete from getting a range starting at -1 when the field is empty.
            if (length > 0)
                answerInput.getText().delete(length - 1, length);
        });
        //for erasing the whole text in the input field in one go
        clearButton.setOnLongClickListener(v -> {
            answerInput.getText().clear();
            // Returning true consumes the long press, so the single-character delete does not also
            // run.
            return true;
        });

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

        solutionTextView1.setText(answer); //working solution
        solutionTextView2.setText(solutionExplanation);

        // initialize the BottomSheetBehavior
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(4);

        //set on click listener on the button which closes the bottom sheet
        closeButton.setOnClickListener(new CloseSheetListener(this));
        // The root view must hold focus to receive key events, which the key listener below
        // depends on.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new Question79SheetKeyListener(this));
    }

    // display the snackbar on wrong input or not enough keys, with a proper string
    public void showSnackbar(String string) {
        // The colour stays 0 when p() returns null.
        int color = 0;
        android.content.Context context = getContext();
        if (context != null) {
            color = ContextCompat.getColor(context, R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        android.graphics.Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // The duration is given directly as 1200 milliseconds.
        Snackbar snackbar = Snackbar.make(rootView, string, 1200);
        MaterialTextView snackTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackTextView.setTypeface(typeface, Typeface.BOLD);
        snackTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, -1, color);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    public void appendDigit(int digit) {
        answerInput.append(String.valueOf(digit));
    }

    /**
     * This handles only the submit and solution buttons. Digit and clear keys have their own
     * listeners.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.submit_button) {
            //the answer given by the user.
            String givenAnswer = String.valueOf(answerInput.getText());
            // This is an exact string match: "341" passes, but "0341" or "341 " fail.
            if (givenAnswer.equals(answer))
            // if it is correct, play the celebration animation.
            {
                // context is set in onAttach. Without it, a correct answer saves nothing and plays
                // no animation.
                if (context != null) {
                    //the highest level the user has completed so far
                    int completedLevel = d.d(context);
                    // Progress only rises here, so replaying an earlier level never lowers the
                    // stored value.
                    if (completedLevel < this.level) {
                        // save this level as completed
                        d.i(context, this.level);
                    }
                    LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
                    // The animation plays once, at 1.2 times normal speed.
                    celebrationAnimationView.setRepeatCount(0);
                    celebrationAnimationView.setSpeed(1.2f);
                    celebrationAnimationView.playAnimation();
                    celebrationAnimationView.removeAllAnimatorListeners();
                    celebrationAnimationView.addAnimatorListener(new NextLevelRevealListener(this));
                }
            }
            // try again on the wrong answer
            else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (viewId == R.id.solution) {
            //respond to the user clicking the solution button
            //deduct keys for the solution
            if (!solutionRevealed && context != null) {
                //numKeys is the number of keys the user currently has
                int numKeys = d.c(context);
                // At least one key is needed. With 0 keys nothing is spent and only the NoKeys
                // snackbar shows.
                if (d.c(context) > 0)
                // enough keys in storage -> deduct one for the solution
                {
                    // This is set before saving so later taps reopen the sheet without charging
                    // again. Example: 3 keys become 2, which is saved and shown.
                    solutionRevealed = true;
                    numKeys -= 1;
                    d.h(context, numKeys);
                    //show number of keys left in the keys textview
                    String numKeysString = String.valueOf(numKeys);
                    keyTextView.setText(numKeysString);
                    // notify the parent activity that a key was spent
                    if (getActivity() != null)
                        ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                    bottomSheetBehavior.setState(3);
                }
                // not enough keys in storage: show a snackbar notifying the user
                else {
                    showSnackbar(getString(R.string.NoKeys));
                }
            }
            // This reopens the sheet for an already revealed solution at no cost. Right after a
            // purchase it repeats the call above.
            if (solutionRevealed)
                bottomSheetBehavior.setState(3);
        }
    }
}
