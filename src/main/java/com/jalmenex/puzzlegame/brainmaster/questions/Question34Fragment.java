/*
 * Runs puzzle level 34. Digits typed on an on-screen keypad are submitted and compared with
 * answer, and the solution button can spend from keyStore to open a bottom sheet showing the
 * answer, the explanation and the steps. onViewCreated must run before any click, since it sets
 * keyStore, the shared activity views and the sheet behavior that onClick uses. A correct answer
 * starts a celebration animation, and its single RevealNextLevelAnimatorListener takes over when
 * the animation ends.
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
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question34Fragment extends Fragment implements View.OnClickListener{

    /**
     * Zero serves both as the celebration animation's repeat count, so it plays once, and as the
     * bound that the keyStore.c value must exceed.
     */
    public static final int UNSET_VALUE = 0;
    public View rootView;
    public int level = 34;
    /**
     * Compared as an exact string with the typed text, so "12" matches but "012" or "12 " does
     * not.
     */
    public String answer = "12";
    /**
     * Written with solutionSteps into the sheet's second and third text views in onViewCreated;
     * the sheet itself opens from onClick.
     */
    public String explanation = "Multiplication of corner numbers divided by 2 = Multiplication of remaining middle two numbers on each side";
    public String solutionSteps ="Left Side : (8 × 2) ÷ 2 = 4 × 2\nRight Side : (6 × 2) ÷ 2 = 6 × 1\nBottom Side : (8 × 6) ÷ 2 = 2 × x\n∴ x = 12";
    public Context context;

    /**
     * Assigned in onViewCreated from the static field d of com.airbnb.lottie.d; onClick reads and
     * writes through it.
     */
    public com.airbnb.lottie.d keyStore;
    public MaterialTextView keyCountView;

    public EditText answerInput;
    public ImageButton solutionButton;
    /**
     * Set only after a successful payment, so later taps on the solution button reopen the sheet
     * without another deduction; a new fragment instance starts false.
     */
    public boolean solutionShown;
    public ImageButton closeButton;


    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public MaterialTextView solutionText1;
    public MaterialTextView solutionText2;
    public MaterialTextView solutionText3;


    public MaterialCardView
            numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive
            , numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton
            clearButton;

    public View
            nextLevelLayout, numPad;
    public MaterialButton goToNextLevelButton;

    public Question34Fragment() {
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

        rootView = inflater.inflate(R.layout.fragment_question34, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The key counter, the level label and the next-level panel belong to the activity's
        // layout, not rootView, and these fields stay null without an activity.
        if (getActivity() != null) {
            keyCountView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelView = getActivity().findViewById(R.id.level_text);
            // The label becomes the Level_ string followed by a space and the level, so the
            // appended part here is " 34".
            levelView.setText(getString(R.string.Level_));
            levelView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyStore =  com.airbnb.lottie.d.d;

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
        answerInput = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitAnswerButton = rootView.findViewById(R.id.submit_button);
        submitAnswerButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);



        // The system keyboard is kept from appearing on focus, so typing goes through the keypad
        // listeners below.
        answerInput.setShowSoftInputOnFocus(false);
        // Each keypad card gets its own listener object, built with a number and this fragment;
        // the clear button gets a tap listener and a separate long-press listener.
        numPadOne.setOnClickListener(new QuestionKeypadClickListener(12, this));
        numPadTwo.setOnClickListener(new ClickRouter(12, this));
        numPadThree.setOnClickListener(new ClickDispatcher(14, this));
        numPadFour.setOnClickListener(new ActionClickListener2(14, this));
        numPadFive.setOnClickListener(new ClickDispatcher2(13, this));
        numPadSix.setOnClickListener(new QuestionClickListener2(10, this));
        numPadSeven.setOnClickListener(new NumPadClickListener(10, this));
        numPadEight.setOnClickListener(new IndexedClickListener(10, this));
        numPadNine.setOnClickListener(new KeypadClickListener2(11, this));
        numPadZero.setOnClickListener(new ShareClickListener(12, this));
        clearButton.setOnClickListener(new DigitThreeClickListener(12, this));
        clearButton.setOnLongClickListener(new ClearAllLongClickListener(0, this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);

        closeButton= bottomSheet.findViewById(R.id.close);

        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionText3 = bottomSheet.findViewById(R.id.solution_textview3);

        // Only the sheet text is filled here; the sheet starts collapsed and is expanded from
        // onClick.
        solutionText1.setText(answer);
        solutionText2.setText(explanation);
        solutionText3.setText(solutionSteps);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable is enabled so that the sheet can later be put into STATE_HIDDEN, which a
        // non-hideable sheet refuses.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCollapseClickListener5(this));

        // The root must be focusable and focused for its OnKeyListener to receive key events such
        // as back.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyCollapseListener4(this));
    }

    /**
     * Shows the message anchored to rootView for 1200 ms, centered, bold in sen_regular at 16sp.
     * The background tint list is the one analyzer.f.c returns when given white and textColor;
     * textColor stays 0 when there is no context.
     */
    public void showSnackbar(String message) {
        Context context = getContext();
        int textColor = 0;
        if (context != null) {
            textColor = ContextCompat.getColor(context, R.color.colorPrimary);
        }
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar
                .make(rootView,message, 1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ColorStateList list = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, textColor);
        snackbar.getView().setBackgroundTintList(list);
        snackbar.show();
    }


    /**
     * Adds one digit at the end of the input; for example, appendDigit(1) then appendDigit(2)
     * leaves "12".
     */
    public void appendDigit(int digit) {
        answerInput.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.submit_button) {

            // A wrong entry only shows the TryAgain snackbar and leaves the typed text in place
            // for editing.
            if (String.valueOf(answerInput.getText()).equals(answer)) {
                if (context != null) {
                    int keysHeld = keyStore.d(context);
                    // The level is passed to keyStore.i only when keyStore.d returns less than it;
                    // for example, 20 leads to a write of 34, while 40 is left alone.
                    if (keysHeld < level) {
                        keyStore.i(context, level);
                    }
                    LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnimationView.setRepeatCount(UNSET_VALUE);
                    celebrationAnimationView.setSpeed(1.2f);
                    celebrationAnimationView.playAnimation();
                    // Earlier listeners are removed first, so repeated correct submits leave only
                    // one RevealNextLevelAnimatorListener attached.
                    celebrationAnimationView.removeAllAnimatorListeners();
                    celebrationAnimationView.addAnimatorListener(new RevealNextLevelAnimatorListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }

        } else if (v.getId() == R.id.solution) {
            if (!solutionShown) {
                    if (context != null) {
                        // If keyStore.c returns 3, the first tap passes 2 to keyStore.h, shows "2"
                        // in keyCountView and expands the sheet; if it returns 0, the NoKeys
                        // snackbar appears and nothing changes.
                        int keysHeld = keyStore.c(context);
                        if (keyStore.c(context)> UNSET_VALUE) {
                            solutionShown = true;
                            int reduceKeysBy = keysHeld - 1;
                            keyStore.h(context, reduceKeysBy);
                            keyCountView.setText(String.valueOf(reduceKeysBy));
                            if (getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }

            }
            // This check also runs on the tap that just paid, so any tap made after payment ends
            // with the sheet expanded and costs nothing more.
            if (solutionShown) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
