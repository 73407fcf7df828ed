/*
 * Question screen for a triangle number puzzle whose answer is "21": digits go into answerField,
 * which the system keyboard never opens for, and the submit button checks them. A correct answer
 * may call com.airbnb.lottie.d.i with requiredKeys and then plays a celebration animation, whose
 * end is handled by TriangleAnimationListener. A wrong answer shows the TryAgain string in a
 * snackbar. The solution button takes one unit from the count read via d.c on first use, then
 * expands a bottom sheet holding the answer, hint and steps. Listener objects built in
 * onViewCreated receive this fragment and reach into its public fields.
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
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class TriangleQuestionFragment extends Fragment implements View.OnClickListener {

     /**
      * Set in onAttach. A null value makes onClick skip the key bookkeeping, the animation and the
      * solution unlock.
      */
     public Context context;
     public View rootView, numPad;
     public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
     public ImageButton clearButton, solutionButton;
     public EditText answerField;
     public BottomSheetBehavior sheetBehavior;
     public ConstraintLayout bottomSheet;
     public ImageButton closeSolutionSheet;
     public MaterialTextView solutionTextView1;
     public MaterialTextView solutionTextView2;
     public MaterialTextView solutionTextView3;
     // The host activity's key counter and next-level panel, looked up in onViewCreated.
     public MaterialTextView keyTextView;
     public View nextLevelLayout;
     public MaterialButton goToNextLevelButton;
     public com.airbnb.lottie.d keyManager;

     public static final int DEFAULT_INDEX = 0;
     /**
      * Held only in this instance, so every new fragment starts locked.
      */
     public boolean solutionUnlocked;
     /**
      * Used both as the number after the Level_ string in the header and as the threshold passed
      * to d.i on a correct answer.
      */
     public int requiredKeys = 12;
     /**
      * Compared by exact string equality, so "21" passes but "021" does not. It equals the last
      * result in solutionSteps, (6 × 5 × 7) ÷ 10 = 21.
      */
     public String correctAnswer = "21";
     public String hintText = "Middle Number = Multiply all side numbers ÷ 10";
     public String solutionSteps = "First Triangle : (5 × 2 × 8) ÷ 10 = 8\nSecond Triangle : (5 × 6 × 5) ÷ 10 = 15\nThird Triangle : (6 × 5 × 7) ÷ 10 = 21\n";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question12, container, false);
        return rootView;
    }
    @Override
    public final void onViewCreated(View mainView, Bundle savedInstanceState) {
        // The key counter and next-level panel belong to the activity's layout, not rootView, so
        // they are looked up through getActivity. With no activity they stay null.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + requiredKeys);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyManager = com.airbnb.lottie.d.d;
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
        answerField = rootView.findViewById(R.id.write_answer_textview);
        ((ImageButton) rootView.findViewById(R.id.submit_button)).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Keeps the system keyboard closed when the field gets focus, so text arrives only through
        // the on-screen pad.
        answerField.setShowSoftInputOnFocus(false);
        numPadOne.setOnClickListener(new NumPadClickListener(1, this));
        numPadTwo.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener(1, this));
        numPadThree.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.NavigationClickListener(4, this));
        numPadFour.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener(3, this));
        numPadFive.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickHandler(4, this));
        numPadSix.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener(3, this));
        numPadSeven.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.SettingsClickListener(4, this));
        numPadEight.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.RouterClickListener(4, this));
        numPadNine.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener(2, this));
        numPadZero.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickRouter(this, 4));
        clearButton.setOnClickListener(new IndexedClickListener(1, this));
        clearButton.setOnLongClickListener(new ClearTextLongClickListener(0, this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeSolutionSheet = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheet.findViewById(R.id.solution_textview3);
        // The answer and both explanations are written into the sheet up front and stay out of
        // view until onClick expands it.
        solutionTextView1.setText(correctAnswer);
        solutionTextView2.setText(hintText);
        solutionTextView3.setText(solutionSteps);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable allows the sheet to be put in STATE_HIDDEN. It starts collapsed.
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeSolutionSheet.setOnClickListener(new SheetCloseClickListener(this));
        // A view must be focusable and hold focus to receive key events, so without these two
        // calls SheetBackKeyListener would never run.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetBackKeyListener(this));
    }

    // Shows a snackbar notification at the bottom of the fragment with customized
    // style and text.
     public final void showSnackbar(String text) {
        // Stays 0 when there is no context; otherwise it is colorPrimary, passed into the
        // background tint computation below.
        int nightModeColor = 0;
        if (getContext() != null) {
            nightModeColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // A positive duration given to Snackbar.make is read as milliseconds, so the message shows
        // for about 1.2 seconds.
        Snackbar snackbar = Snackbar.make(rootView, text, 1200);
        MaterialTextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setTypeface(typeface, Typeface.BOLD);
        snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList x = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, -1, nightModeColor);
        snackbar.getView().setBackgroundTintList(x);
        snackbar.show();
    }

    // Append the number to the field.
     public final void appendDigit(int digit) {
        // Successive calls build the answer as text: appendDigit(2) then appendDigit(1) gives
        // "21".
        answerField.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            String answer = String.valueOf(answerField.getText());
            if (answer.equals(correctAnswer)) {
                if (context != null) {
                    keyManager.getClass();
                    int keyCount = com.airbnb.lottie.d.d(context);
                    // Only ever raises: d.i is called with 12 when d.d returns less, for example
                    // 7, while 15 leaves it untouched.
                    if (keyCount < requiredKeys) {
                        keyManager.getClass();
                        com.airbnb.lottie.d.i(context, requiredKeys);
                    }
                    final LottieAnimationView animationView = rootView.findViewById(R.id.celebration_anim);
                    // A repeat count of 0 plays the animation once, at 1.2 times normal speed.
                    animationView.setRepeatCount(DEFAULT_INDEX);
                    animationView.setSpeed(1.2f);
                    animationView.playAnimation();
                    // Clearing listeners first keeps repeated correct submissions from stacking
                    // several TriangleAnimationListener instances on the same view.
                    animationView.removeAllAnimatorListeners();
                    animationView.addAnimatorListener(new TriangleAnimationListener(this));
                }
            }
            else
                showSnackbar(getString(R.string.TryAgain));
        }
        else if (id == R.id.solution) {
            // Payment happens only while still locked. Later taps skip straight to expanding the
            // sheet.
            if (!solutionUnlocked && context != null) {
                keyManager.getClass();
                int currentKeyCount = com.airbnb.lottie.d.c(context);
                keyManager.getClass();
                // A value of zero or less refuses the unlock and shows NoKeys. solutionUnlocked
                // stays false, so the sheet is not expanded.
                if (com.airbnb.lottie.d.c(context) <= 0) {
                    showSnackbar(getString(R.string.NoKeys));
                }
                else {
                    solutionUnlocked = true;
                    // Worked example: if d.c returns 5, then 4 is passed to d.h and shown in
                    // keyTextView.
                    int updatedKeyCount = currentKeyCount - 1;
                    keyManager.getClass();
                    com.airbnb.lottie.d.h(context, updatedKeyCount);
                    String keyText = String.valueOf(updatedKeyCount);
                    keyTextView.setText(keyText);
                    // The activity is cast to QuestionsViewpager, so the host must be that class.
                    if (getActivity() != null)
                        ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                }
            }
            // Checked after the unlock block, so a successful first payment expands the sheet in
            // the same tap.
            if (solutionUnlocked)
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
