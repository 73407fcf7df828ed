/*
 * Runs puzzle level 69: the player types a number on an on-screen pad of cards, submits it, and
 * the text is compared with a fixed answer string. onAttach stores the Context and onCreateView
 * inflates the layout. onViewCreated wires the host activity's header views, the pad, the submit
 * and solution buttons, and a bottom sheet holding the explanation. In onClick, a correct
 * submission plays a celebration animation whose listener handles what follows. Opening the
 * solution spends one unit read through keyRepository and sets solutionUsed, so later opens cost
 * nothing.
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
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question69Fragment extends Fragment implements View.OnClickListener {

    /**
     * Threshold for buying the solution: the value returned by keyRepository.c must be greater
     * than this.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Shown after the Level_ string in the activity header, and compared with keyRepository.d when
     * a correct answer is submitted.
     */
    public int level = 69;
    public com.airbnb.lottie.d keyRepository;
    public View rootView;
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

    public View numPadLayout;

    public ImageButton clearButton;
    public ImageButton solutionButton;
    public ImageButton closeButton;

    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;

    public EditText answerEditText;

    /**
     * Compared by exact string equality with the field's text, so "054" or "54 " is rejected. Also
     * shown as the headline of the solution sheet.
     */
    public String answer = "54";
    /**
     * Explanation shown in the bottom sheet. Its last line, 7³ - 17² = 343 - 289 = 54, gives the
     * answer.
     */
    public String solutionText="Top Left : 5³ - 6² = 89\n" + "Top Right : 6³ - 10² = 116\n" + "Bottom Right : 5³ - 9² = 44\n" +"Bottom Left : 7³ - 17² = 54";

    public MaterialTextView keyTextView;



    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;
    /**
     * Becomes true once the solution has been paid for and stays true for this fragment instance.
     * Further presses of the solution button then open the sheet without charging again.
     */
    public boolean solutionUsed;
    /**
     * Captured in onAttach. Every keyRepository call in onClick sits behind a null check on this
     * field.
     */
    public Context context;


    @Override
    public final void onAttach(Context context1) {
        super.onAttach(context1);
        this.context = context1;
    }

    public MaterialButton goToNextLevelButton;
    public View nextLevelLayout;

    public Question69Fragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question69, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // These views belong to the host activity, not to this fragment's layout, so they are
        // looked up only when an activity is present. Otherwise keyTextView and
        // goToNextLevelButton stay null.
        if(getActivity()!=null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);

            TextView levelTextview = getActivity().findViewById(R.id.level_text);
            levelTextview.setText(getString(R.string.Level_));
            // Produces the Level_ text followed by a space and 69.
            levelTextview.append(" " + level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        // Must be assigned before any click reaches onClick, which calls keyRepository without a
        // null check of its own.
        keyRepository = com.airbnb.lottie.d.d;

        // The pad cards and the clear and solution buttons are found inside the num_pad container.
        // The answer field and submit button come straight from rootView.
        numPadLayout = rootView.findViewById(R.id.num_pad);
        numPadOne = numPadLayout.findViewById(R.id.numPad_one);
        numPadTwo = numPadLayout.findViewById(R.id.numPad_two);
        numPadThree = numPadLayout.findViewById(R.id.numPad_three);
        numPadFour = numPadLayout.findViewById(R.id.numPad_four);
        numPadFive = numPadLayout.findViewById(R.id.numPad_five);
        numPadSix = numPadLayout.findViewById(R.id.numPad_six);
        numPadSeven = numPadLayout.findViewById(R.id.numPad_seven);
        numPadEight = numPadLayout.findViewById(R.id.numPad_eight);
        numPadNine = numPadLayout.findViewById(R.id.numPad_nine);
        numPadZero = numPadLayout.findViewById(R.id.numPad_zero);
        clearButton = numPadLayout.findViewById(R.id.clear_button);

        solutionButton =  numPadLayout.findViewById(R.id.solution);

        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Keeps the system keyboard from opening when the field gains focus, so input comes from
        // the card pad.
        answerEditText.setShowSoftInputOnFocus(false);

        // Each pad card gets its own listener object, constructed with a number and this fragment.
        numPadOne.setOnClickListener(new ResultClickListener(0,this));
        numPadTwo.setOnClickListener(new DispatchClickListener2(28, this));
        numPadThree.setOnClickListener(new QuestionClickListener(27, this));
        numPadFour.setOnClickListener(new GameClickListener(28, this));
        numPadFive.setOnClickListener(new QuestionKeypadClickListener(28, this));
        numPadSix.setOnClickListener(new DigitThreeClickListener(28, this));
        numPadSeven.setOnClickListener(new ClickDispatcher(29, this));
        numPadEight.setOnClickListener(new ClickRouter(29, this));
        numPadNine.setOnClickListener(new SwitchClickListener(1, this));
        numPadZero.setOnClickListener(new DigitPadClickListener(1, this));

        clearButton.setOnClickListener(new HomeClickRouter(28, this));
        // A tap and a long press on the clear button go to separate listener objects.
        clearButton.setOnLongClickListener(new MultiClearLongClickListener(4, this));

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);

        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);

        // The sheet is filled here, before it is ever shown, so expanding it in onClick needs no
        // further setup.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Being hideable lets the sheet reach STATE_HIDDEN. It starts collapsed until the solution
        // is opened.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCloseClickListener4(this));

        // The root must be focusable and hold focus for its OnKeyListener to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyCollapseListener8(this));

    }

    @Override
    public final void onResume() {
        // Marks the lifecycle callback as handled without calling super
        super.onResume();
    }

    public final void showSnackbar(String msgStr) {

        // Stays 0 when there is no Context, and that 0 is then passed to the tint call.
        int snackbarBackgroundColor = 0;

        if (getContext() !=null) {
            snackbarBackgroundColor =
                    androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        float textSize = getResources().getDimension(R.dimen._6_12sp);

        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom duration in milliseconds rather than one of the LENGTH constants.
        Snackbar snackbar = Snackbar.make(rootView, msgStr, 1200);
        View view = snackbar.getView();
        // The snackbar's own text view is looked up by id and restyled: centered, bold in the
        // bundled font, at 16sp.
        MaterialTextView snackbarTv = view.findViewById(R.id.snackbar_text);
        snackbarTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTv.setTypeface(typeface, Typeface.BOLD);
        snackbarTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,  16);
        // The resulting ColorStateList replaces the snackbar view's background tint before the
        // snackbar is shown.
        ColorStateList snackbarBackgroundTint = androidx.constraintlayout.core.widgets.analyzer.f.c(view, 0, snackbar, Color.WHITE, snackbarBackgroundColor);
        view.setBackgroundTintList(snackbarBackgroundTint);
        snackbar.show();

    }


    /**
     * Appends the decimal text of value to the end of the field. For example, 5 then 4 give "54".
     */
    public final void appendDigit(int value) {
        // Append Digit to EditText
        answerEditText.append(String.valueOf(value));

    }


    @Override
    public final void onClick(View v) {
            int id= v.getId();
            if(id== R.id.submit_button){
                // String.valueOf on the Editable yields its current text for the exact comparison
                // with answer.
                if(String.valueOf(answerEditText.getText()).equals(answer)){
                    // With no Context, a correct answer does nothing, not even the animation.
                    if(context!=null) {
                        // keyRepository.i is called with level only when d returns a smaller
                        // number. So i is never called with a level at or below what d reports.
                        if(keyRepository.d(context) < level){
                            keyRepository.i(context, level);
                        }
                        LottieAnimationView celebrationAnimView = rootView.findViewById(R.id.celebration_anim);
                        // A repeat count of 0 plays the animation once, at 1.2 times normal speed.
                        celebrationAnimView.setRepeatCount(0);
                        celebrationAnimView.setSpeed(1.2f);
                        celebrationAnimView.playAnimation();
                        // Clearing the listeners first stops a second correct submission from
                        // attaching a second NextLevelRevealListener9 to the same view.
                        celebrationAnimView.removeAllAnimatorListeners();
                        celebrationAnimView.addAnimatorListener(new NextLevelRevealListener9(this));
                    }
                }else {
                    showSnackbar(getString(R.string.TryAgain));
                }
            } else if(id == R.id.solution){

                if (!solutionUsed) {
                    if(context!=null) {
                        // c is read twice: once into virtualCurrency and once for the test.
                        // Example: if c returns 3, h receives 2 and keyTextView shows "2". If c
                        // returns 0, the NoKeys snackbar appears and the sheet stays closed.
                        int virtualCurrency = keyRepository.c(context);
                        if (keyRepository.c(context) > ZERO_VALUE) {
                            solutionUsed = true;
                            int remainingKeys = virtualCurrency - 1;
                            keyRepository.h(context, remainingKeys);
                            keyTextView.setText(String.valueOf(remainingKeys));
                            // The cast requires the host activity to be a QuestionsViewpager. Any
                            // other host throws ClassCastException here.
                            if (getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }

                // This also runs right after a purchase, so the first paid open sets EXPANDED
                // twice. On later presses it is the only line that opens the sheet.
                if (solutionUsed) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            }

    }


}
