/*
 * Level 11 of the puzzle game: a numeric-keypad question whose accepted answer is the string "0",
 * with a solution sheet that can be unlocked. onViewCreated wires the keypad cards, the clear,
 * submit and solution buttons and the bottom sheet, and onClick handles submit and solution. A
 * correct submit may hand level to keyStore, then plays a celebration animation whose
 * NextLevelRevealListener12 takes over; a wrong one shows a snackbar. The first successful
 * solution tap passes keyStore's count minus one back to it and opens the sheet, and later taps
 * simply reopen it.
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
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

//Missing Number11
public class QuestionFragmentE extends Fragment implements View.OnClickListener {

    //Root view
    public View rootView;
    /**
     * Appended to the Level label, and on a correct submit compared with the value from keyStore.d
     * and passed to keyStore.i.
     */
    public int level = 11;
    //Numpad
    public View numPadView;
    public EditText answerEditText;
    public ImageButton clearButton, solutionButton;
    public MaterialTextView keyCountTextView;
    /**
     * Zero serves as the snackbar action colour when there is no context, and as the celebration
     * repeat count, where zero means it plays once.
     */
    public static final int NO_VALUE = 0x0;
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard;
    public MaterialCardView numPadFiveCard, numPadSixCard, numPadSevenCard, numPadEightCard;
    public MaterialCardView numPadNineCard, numPadZeroCard;
    //Keystore
    public com.airbnb.lottie.d keyStore;
    public Context context;

    //Answer
    public String answer = "0";

    //nextLevelLayout state
    public View nextLevelLayout;
    /**
     * Both views come from the activity's layout, not rootView, so they are set only if
     * onViewCreated ran while the fragment had an activity.
     */
    public MaterialButton goToNextLevelButton;

    //Bottom sheet
    public ConstraintLayout bottomSheetLayout;
    public ImageButton closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2, solutionTextView3;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set only after the count has been lowered, and never reset in this class, so for this
     * instance every later solution tap opens the sheet without lowering the count again.
     */
    public boolean solutionRevealed;
    /**
     * Concatenation yields "Sum of each side of triangle is 14"; the steps below sum two sides to
     * 14 and derive the answer from 14 - 5 - 5 - 4 = 0.
     */
    public String problemText = "Sum of each side of triangle is " + 14;
    public String solutionSteps = "2 + 3 + 4 + 5 = 14\n" +
            "2 + 7 + 1 + 4 = 14\n" +
            "Missing Number : 14 - 5 - 5 - 4 = 0";

    public QuestionFragmentE() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Kept for onClick; both the submit and the solution branches skip their work when it is
        // null.
        this.context =context;

    }
    // Inflate the layout for this fragment
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question11, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        //Level text view
        if( getActivity() != null) {
            // These views live outside this fragment's layout, so they are looked up through the
            // activity; without an activity they stay null.
            keyCountTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);

            //Level complete view
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        //Store data
        keyStore = com.airbnb.lottie.d.d;
        //Numpad layout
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

        // The system keyboard does not open on focus, so digits come from the on-screen keypad
        // cards.
        answerEditText.setShowSoftInputOnFocus(false);

        //Setting Onclick listener to numpad
        numPadOneCard.setOnClickListener(new DispatchClickListener(2, this)); //Num PAD 1
        numPadTwoCard.setOnClickListener(new GameClickListener(1, this)); //Num PAD 2
        numPadThreeCard.setOnClickListener(new QuestionKeypadClickListener(1, this)); //Num PAD 3

        numPadFourCard.setOnClickListener(new DigitThreeClickListener(1, QuestionFragmentE.this)); //Num PAD 4
        numPadFiveCard.setOnClickListener(new ClickDispatcher(2, this)); //Num PAD 5
        numPadSixCard.setOnClickListener(new ClickRouter(2, this)); //Num PAD 6

        numPadSevenCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(4, this)); //Num PAD 7
        numPadEightCard.setOnClickListener(new ActionClickListener2(4, this)); //Num PAD 8
        numPadNineCard.setOnClickListener(new ClickDispatcher2(3, this)); //Num PAD 9
        numPadZeroCard.setOnClickListener(new QuestionClickListener2(1, this)); //Num PAD 0

        clearButton.setOnClickListener(new DispatchClickListener2(2, this)); //Clear Button
        clearButton.setOnLongClickListener(new ClearInputLongClickListener3(0, this)); //Long Click Listener

        //Question's solution layout
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);

        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheetLayout.findViewById(R.id.solution_textview3);
        solutionTextView1.setText(answer);
        solutionTextView2.setText(problemText);
        solutionTextView3.setText(solutionSteps);
        // Hideable lets the sheet be hidden entirely, not just collapsed; it starts collapsed, and
        // onClick is what expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCloseListener(this));

        //Collapse bottom sheet on back press
        rootView.setFocusableInTouchMode(true);
        // The root must be focusable in touch mode and hold focus for its key listener to receive
        // the back key.
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetBackKeyListener15(this));

    }

    public final void showSnackbar(String message){

        // Without a context, the action colour falls back to NO_VALUE, that is 0.
        int buttonColor = getContext() != null ?
                ContextCompat.getColor(getContext(), R.color.colorPrimary) : NO_VALUE;

        final float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // Duration in milliseconds
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);

        // The message is centred and set bold in the sen_regular font at 16 sp; the ColorStateList
        // from the call below becomes the background tint.
        MaterialTextView text = snackbar.getView().findViewById(R.id.snackbar_text);
        text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        text.setTypeface(customFont, Typeface.BOLD);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList snackBarColor = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(),
                Color.TRANSPARENT, snackbar, -1, buttonColor);

        snackbar.getView().setBackgroundTintList(snackBarColor);

        snackbar.show();
    }

    //append entered digits to edit text
    public final void appendDigit(int digit){
        // The digit's decimal text goes at the end, so pressing 1 then 4 builds "14".
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View view) {
        // Only the submit and solution ids are handled here; any other id falls through doing
        // nothing.
        int Id = view.getId();
        switch (Id){
            case R.id.submit_button:
                // The typed text must equal answer exactly: "0" passes, while "00" or an empty
                // field shows the TryAgain snackbar.
                if (String.valueOf(answerEditText.getText()).equals(answer)){
                    //Load the previous progress value
                    if(context != null) {
                        int keys;

                        keys = keyStore.d(context);
                        // i receives level only when the value from d is below it, so a value
                        // already at or above 11 is left as it is.
                        if (keys < level)
                            keyStore.i(context, level);
                        //Play animation
                        LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                        // Repeat count 0 plays the celebration once, at 1.2 times normal speed.
                        celebrationAnim.setRepeatCount(NO_VALUE);
                        celebrationAnim.setSpeed((float) 1.2);
                        celebrationAnim.playAnimation();
                        // Clearing first keeps repeated correct submits from stacking several
                        // NextLevelRevealListener12 handlers on the same view.
                        celebrationAnim.removeAllAnimatorListeners();
                        celebrationAnim.addAnimatorListener(new NextLevelRevealListener12(this));
                    }
                }
                else
                    showSnackbar(getString(R.string.TryAgain));
                break;
            case R.id.solution:
                if(!solutionRevealed){
                    if(context != null) {
                        int key;

                        key = keyStore.c(context);
                        // If the count is above zero, that count minus one goes back through h and
                        // into keyCountTextView, so 3 becomes 2; at zero, the NoKeys snackbar
                        // shows and the sheet stays shut.
                        if (keyStore.c(context) > 0){
                            solutionRevealed = true;
                            keyStore.h(context, key - 1); //Decrement by 1
                            keyCountTextView.setText(String.valueOf(key - 1));
                            // The cast assumes the host is QuestionsViewpager; any other activity
                            // throws ClassCastException.
                            if(getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        else
                            showSnackbar(getString(R.string.NoKeys));
                    }
                }
                // This runs after the first branch too, so once the sheet is revealed, each later
                // tap only expands it.
                if(solutionRevealed){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
        }
    }

}
