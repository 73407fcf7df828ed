/*
 * Runs the level 33 puzzle screen: the player types a number on an on-screen num pad and submits
 * it, or spends a key to open a bottom sheet with the worked solution. onAttach stores the
 * context, onCreateView inflates the layout, and onViewCreated finds views in both the activity
 * and this layout. It then wires the pad, submit, solution, clear and close controls, and sets up
 * the hideable sheet. onClick handles submit and solution taps through the shared keysController,
 * plays a celebration on a correct answer, and shows snackbars otherwise. solutionShown is the
 * state that persists across taps, so the key is charged only once.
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
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question33Fragment extends Fragment implements View.OnClickListener {

    public MaterialTextView keyCountTextView, solutionTextView1, solutionTextView2;
    public View rootView, nextLevelLayout, numPadView;
    public EditText answerEditText;
    public MaterialCardView  numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard,
            numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public ImageButton solutionButton, closeButton, clearButton;
    public MaterialButton goToNextLevelButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;

    /**
     * Set once a key has been charged; after that, solution taps reopen the sheet without charging
     * again.
     */
    public boolean solutionShown;
    /**
     * Zero, used both as the celebration's repeat count, so it plays once, and as the value the
     * key count must exceed before a solution can be bought.
     */
    public static final int initialValue = 0;
    /**
     * Saved in onAttach; while it is null, onClick skips both the success path and the key charge.
     */
    public Context context;
    /**
     * Taken from the static field d in onViewCreated; onClick calls its c, d, h and i methods with
     * the saved context.
     */
    public com.airbnb.lottie.d keysController;

    /**
     * Shown in the level label, compared with the value from keysController.d, and passed to
     * keysController.i when that value is lower.
     */
    public int level = 33;
    /**
     * The submission must equal this string exactly, so "0281" or " 281" is rejected. The
     * explanation subtracts 2^k + 1 for k from 3 down to 0: 300 - 9 = 291, 291 - 5 = 286, 286 - 3
     * = 283, 283 - 2 = 281.
     */
    public String answer = "281", explanation = "First term : 300\n" +
            "Second term : 300 - (2\u00B3 + 1) = 291\n" +
            "Third term : 291 - (2\u00B2 + 1) = 286\n" +
            "Fourth term :  286 - (2\u00B9 + 1) = 283\n" +
            "Fifth term :  283 - (2\u2070 + 1) = 281\n";

    public Question33Fragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question33, container, false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The key counter, level label and next-level panel belong to the activity layout, so they
        // are looked up through getActivity(); when there is no activity they stay null.
        if (getActivity() != null) {

            keyCountTextView = getActivity().findViewById(R.id.key_textView);

            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            // Produces the localized Level_ text followed by " 33".
            levelTextView.append(" " + level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            // The button is searched inside the panel, so the panel lookup has to come first.
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keysController = com.airbnb.lottie.d.d;

        // Pad keys are looked up inside the num_pad view rather than across the whole root.
        numPadView = rootView.findViewById(R.id.num_pad);
        numPadOneCard = numPadView.findViewById(R.id.numPad_one);
        numPadTwoCard = numPadView.findViewById(R.id.numPad_two);
        numPadThreeCard = numPadView.findViewById(R.id.numPad_three);
        numPadFourCard = numPadView.findViewById(R.id.numPad_four);
        numPadFiveCard = numPadView.findViewById(R.id.numPad_five);
        numPadSixCard = numPadView.findViewById(R.id.numPad_six);
        numPadSevenCard = numPadView.findViewById(R.id.numPad_seven);
        numPadEightCard = numPadView.findViewById(R.id.numPad_eight);
        numPadNineCard = numPadView.findViewById(R.id.numPad_nine);
        numPadZeroCard = numPadView.findViewById(R.id.numPad_zero);
        clearButton = numPadView.findViewById(R.id.clear_button);
        solutionButton = numPadView.findViewById(R.id.solution);

        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);

        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Stops the system keyboard from opening when the field gains focus, so input comes
        // through the pad cards.
        answerEditText.setShowSoftInputOnFocus(false);

        // Each digit card gets a listener built from an int and this fragment; appendDigit below
        // is this class's way to add a digit to the field.
        numPadOneCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener(13, this));

        numPadTwoCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.SettingsClickListener(13, this));

        numPadThreeCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.RouterClickListener(13, this));

        numPadFourCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener(10, this));

        numPadFiveCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickRouter(this,13));

        numPadSixCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.HomeClickRouter(11, this));

        numPadSevenCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.DispatchClickListener(10, this));

        numPadEightCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2(12, this));

        numPadNineCard.setOnClickListener(new DigitNineClickListener(11, this));

        numPadZeroCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.GameClickListener(12, this));

        clearButton.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickHandler(14, this));

        // A long press on the clear button has its own listener, separate from the plain click
        // listener set just above.
        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener(0, this));

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);

        // Sheet content is filled once here: the answer goes in the first view and the worked
        // steps in the second.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(explanation);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        // A sheet must be hideable before STATE_HIDDEN can be reached, and the close and back-key
        // listeners move it there. It starts collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new Question33CloseSheetListener(this));

        // A view receives key events only while it has focus, so the root is made focusable in
        // touch mode and focused before the back-key listener is attached.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeySheetListener2(this));
    }

    public void showSnackbar(String text){

        Typeface typeface;

        // Stays 0 when there is no context; it is passed on as the last argument when building the
        // background tint.
        int snackbarColor = 0;

        if (getContext()!= null){
            snackbarColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        getResources().getDimension(R.dimen._6_12sp);

        typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // A positive duration in Snackbar.make counts milliseconds, so the message stays for 1.2
        // seconds.
        Snackbar snackBar = Snackbar.make(rootView, text, 1200);

        MaterialTextView mainTextView = (MaterialTextView) snackBar.getView().findViewById(R.id.snackbar_text);
        // The message text is centered, bold in the sen_regular font, at 16sp.
        mainTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mainTextView.setTypeface(typeface, Typeface.BOLD);
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackBar.getView(), Snackbar.LENGTH_LONG, snackBar, Color.WHITE, snackbarColor);

        snackBar.getView().setBackgroundTintList(colorStateList);
        snackBar.show();
    }


    /**
     * Appends the digit's decimal text, so 2, 8 and 1 in turn build "281".
     */
    public void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.submit_button){

            // String.valueOf turns the Editable into a plain String for the exact equals check
            // below.
            String userInput = String.valueOf(answerEditText.getText());


            if (userInput.equals(answer)) {

                if (context != null) {

                    // The value is only raised: i(context, level) is called when d(context) is
                    // below 33, so 20 leads to a call with 33 while 40 is left alone.
                    int currentKeys = keysController.d(context);

                    if (currentKeys < level){

                        keysController.i(context, level);
                    }

                    LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);

                    // A repeat count of 0 plays the animation once, at 1.2 times normal speed.
                    celebrationAnimation.setRepeatCount(initialValue);
                    celebrationAnimation.setSpeed(1.2f);
                    celebrationAnimation.playAnimation();
                    // Clearing listeners before adding one keeps repeated correct submits from
                    // stacking several NextLevelAnimationListener instances.
                    celebrationAnimation.removeAllAnimatorListeners();
                    celebrationAnimation.addAnimatorListener(new NextLevelAnimationListener(this));
                }
            }

            else {
                // Wrong or empty input only shows this message; nothing else changes.
                showSnackbar(getString(R.string.TryAgain));
            }
        }

        else if (id == R.id.solution){

            // With a null context the first tap does nothing, and solutionShown stays false.
            if (!solutionShown) {

                if (context != null) {

                    int currentKeysCount = keysController.c(context);

                    // Revealing the solution costs one key
                    if (keysController.c(context) > initialValue) {

                        solutionShown = true;

                        // Worked from the first read of c: with 3 keys, 2 is written back through
                        // h and shown in the counter.
                        int reducedKeys = currentKeysCount - 1;

                        keysController.h(context, reducedKeys);

                        keyCountTextView.setText(String.valueOf(reducedKeys));
                        if (getActivity() != null) {
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }

            // Also runs right after a successful charge, so that tap requests expansion twice.
            // Later taps reach only this line and reopen the sheet for free.
            if (solutionShown) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
