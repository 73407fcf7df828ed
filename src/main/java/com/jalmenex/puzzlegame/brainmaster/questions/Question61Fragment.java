/*
 * Shows puzzle level 61: the player types a number on an on-screen keypad and submits it, or
 * spends a key to open a bottom sheet with the worked answer. onAttach stores the context and
 * onViewCreated wires views and listeners. onClick then handles submit and solution presses,
 * reading and writing counts through keyManager. A correct answer records level 61 as reached and
 * plays a celebration whose listener carries the flow on, while a wrong one shows a short
 * snackbar. The label, the key counter and the next-level panel belong to the host activity, which
 * must be a QuestionsViewpager.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.ClickHandler;
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener;
import com.jalmenex.puzzlegame.brainmaster.SettingsClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question61Fragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX;
    public MaterialTextView keyCountText;
    /**
     * Shown in the level label and compared with the stored progress after a correct answer.
     */
    public int level = 61;
    public View rootView;
    public View nextLevelLayout;
    public View numPad;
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
    public ImageButton clearButton;

    public ImageButton solutionButton;
    public EditText answerEdit;
    public ImageButton closeButton;
    public MaterialTextView solutionText1;
    public MaterialTextView solutionText2;
    public MaterialButton goToNextLevelButton;

    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Compared as an exact string with the typed text, so "729" passes but "0729" or "729 " does
     * not; it is also shown at the top of the solution sheet.
     */
    public String answer = "729";
    /**
     * Worked solution shown under the answer in the bottom sheet.
     */
    public String solutionText = "(1 + 5)³ = 216\nSimilarly (1 + 8)³ = 729";

    /**
     * Set in onAttach; it is checked for null before any progress or key count is read or written.
     */
    public Context context;

    public d keyManager;
    /**
     * Becomes true once a key has been spent, and from then on solution presses reopen the sheet
     * without spending another.
     */
    public boolean solutionRevealed;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question61, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The key counter, level label and next-level panel live in the host activity, not in this
        // fragment's layout; without an activity these fields stay null.
        if (getActivity() != null) {
            keyCountText = getActivity().findViewById(R.id.key_textView);
            final MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            // The label is the localized level prefix, then a space, then 61.
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyManager = d.d;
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
        answerEdit = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);

        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Stops the system keyboard from opening on focus, so input comes only through the keypad
        // cards below.
        answerEdit.setShowSoftInputOnFocus(false);

        // Each digit card and the clear button get their own listener object built with this
        // fragment; the clear button also reacts to a long press.
        numPadOne.setOnClickListener(new KeypadClickListener2(24, this));
        numPadTwo.setOnClickListener(new InviteClickListener(26, this));
        numPadThree.setOnClickListener(new ClickHandler(27, this));
        numPadFour.setOnClickListener(new RewardClickListener(26, this));
        numPadFive.setOnClickListener(new SettingsClickListener(27, this));
        numPadSix.setOnClickListener(new RouterClickListener(27, this));
        numPadSeven.setOnClickListener(new FragmentClickListener(24, this));
        numPadEight.setOnClickListener(new ClickRouter(this, 27));
        numPadNine.setOnClickListener(new HomeClickRouter(25, this));
        numPadZero.setOnClickListener(new DispatchClickListener(24, this));
        clearButton.setOnClickListener(new ShareClickListener(25, this));
        clearButton.setOnLongClickListener(new ClearTextLongClickListener6(1, this));


        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);

        // The sheet text is filled in once here, so it is ready before any key is spent to reveal
        // it.
        solutionText1.setText(answer);
        solutionText2.setText(solutionText);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable lets the sheet reach STATE_HIDDEN; it starts collapsed until a solution press
        // expands it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new SolutionSheetCloseListener2(this));

        // The root view must hold focus for its OnKeyListener to receive hardware keys such as
        // back.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListener2(this));

    }

    /**
     * Shows messageText for 1200 ms as a centered, bold, 16sp snackbar whose background tint is
     * built from the primary color; with no context that color stays 0.
     */
    public final void showSnackbar(String messageText){
        int backgroundColor = 0;
        Typeface typeface;

        if (getContext() != null) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        getResources().getDimension(R.dimen._6_12sp);

        typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        Snackbar snackbar = Snackbar.make(rootView, messageText, 1200); // 1.2 sec
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, backgroundColor);

        snackbar.getView().setBackgroundTintList(colorStateList);


        snackbar.show();
    }

    /**
     * Adds the decimal digits of number to the end of the current entry, so an entry of "7"
     * followed by a call with 2 becomes "72".
     */
    public final void appendDigit(int number){
        answerEdit.append(String.valueOf(number));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if(id == R.id.submit_button){
            String userAnswer = String.valueOf(answerEdit.getText());
            // If the context is null, a correct match does nothing at all, not even a snackbar.
            if(userAnswer.equals(answer)){
                Context context = this.context;
                if(context != null) {
                    // Store this level as reached if the saved progress is lower
                    int keys = keyManager.d(context);
                    if(keys < level){
                        keyManager.i(context, level);
                    }

                    // Plays the celebration once, at 1.2 times normal speed.
                    LottieAnimationView celebration = rootView.findViewById(R.id.celebration_anim);
                    celebration.setRepeatCount(0);
                    celebration.setSpeed(1.2f);
                    celebration.playAnimation();

                    // Removing the old listeners first keeps a repeated correct submit from
                    // stacking several RevealNextButtonListener instances on the same animation.
                    celebration.removeAllAnimatorListeners();
                    celebration.addAnimatorListener(
                            new RevealNextButtonListener(this)
                    );

                }
            }else{
                // Any mismatch, an empty entry included, shows the TryAgain message.
                showSnackbar(getString(R.string.TryAgain));
            }

        }else if(id == R.id.solution){
            // Only the first successful reveal costs a key; with no context nothing happens on
            // this branch.
            if(!solutionRevealed){
                Context context = this.context;
                if(context != null) {
                    // Spend one key to reveal the solution
                    int keys = keyManager.c(context);
                    // With a stored count of 3 the sheet opens, and 2 is written back through h
                    // and shown in the key counter; at 0 or below the NoKeys snackbar appears
                    // instead and the flag stays false.
                    if(keyManager.c(context) > 0){
                        solutionRevealed = true;
                        keys--;
                        keyManager.h(context, keys);
                        keyCountText.setText(String.valueOf(keys));
                        // The cast requires the host activity to be a QuestionsViewpager.
                        if(getActivity()!=null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }else{
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }

            // After the first reveal this is the only path that opens the sheet; on the press that
            // spends the key it repeats the expand done above.
            if(solutionRevealed){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }


}
