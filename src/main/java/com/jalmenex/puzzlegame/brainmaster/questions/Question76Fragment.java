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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.widgets.analyzer.f;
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

/**
 * Level 76 puzzle screen. Digits come from an on-screen pad and are checked against answer. The
 * solution sheet costs one key the first time it is opened.
 */
public class Question76Fragment extends Fragment implements View.OnClickListener {

    /* ========== variable declaration  ========== */
    public static final int DEFAULT_FLAG = 0;                          // defining a default flag

    public int level = 76;                                             // defining corresponding level of the problem

    /**
     * Compared as exact text, so "0600" or "600 " never match and only "600" is accepted.
     */
    public String answer = "600";                                     // defining the correct answer

    /**
     * Each line is n! - (n-1)! = (n-1)·(n-1)!. For example, 5! - 4! = 120 - 24 = 96, and the last
     * line gives 720 - 120 = 600, the same as answer.
     */
    public String solutionText = "1! - 0! = 0\n" +                         // defining the solution
            "2! - 1! = 1\n" +
            "3! - 2! = 4\n" +
            "4! - 3! = 18\n" +
            "5! - 4! = 96\n" +
            "6! - 5! = 600\n";


    /* ========== fragment variables  ========== */
    public boolean solutionShown;                          // boolean flag to keep track of solution visibility

    /**
     * Set in onAttach. The submit and solution branches check it for null before reading or
     * writing stored values.
     */
    public Context context;                                // context of the fragment

    public View nextLevelLayout, rootView, numPad;         // class level references of objects/views

    public d lottieHelper;                             // helper for stored key count and level progress

    public EditText answerEditText;                        // editText view for displaying user answer

    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive,   // numPad digit numPadBtns
            numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;

    public ImageButton clearButton, solutionButton, closeButton;           // numPad clear numPadBtn, sheet close numPadBtn and solution numPadBtn

    public MaterialTextView solutionTextView1, solutionTextView2, keyTextView;           // view to hold the solution for user convenience

    public ConstraintLayout bottomSheet;

    public BottomSheetBehavior bottomSheetBehavior;            // bottom sheet to hold answer

    public MaterialButton goToNextLevelButton;             // numPadBtn to navigate to next level|question

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /* ========== fragment lifecycle methods ========== */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)   // inflating UI layout from xml
    {
        // Inflated with attachToRoot false because the view is returned here. rootView is kept for
        // lookups in P and in the click handlers.
        rootView = inflater.inflate(R.layout.fragment_question76, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /* ========== methods for initialization of views  ========== */
    @Override
    public final void onViewCreated(View createdView, Bundle savedInstanceState) {
        // Views outside this layout are looked up only when l() is non-null. Otherwise
        // keyTextView, nextLevelLayout and goToNextLevelButton stay null.
        if (getActivity() != null) {                                                                     // checking if activity is not null
            keyTextView = getActivity().findViewById(R.id.key_textView);                                                             // initializing number of key display textview for current level
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);                                                             // initializing level text view
            levelText.setText(getString(R.string.Level_));                  // displaying level string
            // The level number goes after a space, so the label ends in " 76".
            levelText.append(" " + level);                                                            // appending current level in textview
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);                                                      // initializing next level layout
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);                                           // initializing next level button
        }

        lottieHelper = d.d;

        numPad = rootView.findViewById(R.id.num_pad);                                 // initializing num-pad

        numPadOne = numPad.findViewById(R.id.numPad_one);                                                    // initializing numPadBtn 1 for entering answer
        numPadTwo = numPad.findViewById(R.id.numPad_two);                                                    // initializing numPadBtn 2 for entering answer
        numPadThree = numPad.findViewById(R.id.numPad_three);                                                  // initializing numPadBtn 3 for entering answer
        numPadFour = numPad.findViewById(R.id.numPad_four);                                                    // initializing numPadBtn 4 for entering answer
        numPadFive = numPad.findViewById(R.id.numPad_five);                                                    // initializing numPadBtn 5 for entering answer
        numPadSix = numPad.findViewById(R.id.numPad_six);                                                     // initializing numPadBtn 6 for entering answer
        numPadSeven = numPad.findViewById(R.id.numPad_seven);                                                   // initializing numPadBtn 7 for entering answer
        numPadEight = numPad.findViewById(R.id.numPad_eight);                                                   // initializing numPadBtn 8 for entering answer
        numPadNine = numPad.findViewById(R.id.numPad_nine);                                                    // initializing numPadBtn 9 for entering answer
        numPadZero = numPad.findViewById(R.id.numPad_zero);                                                    // initializing numPadBtn 0 for entering answer

        clearButton = numPad.findViewById(R.id.clear_button);                                                 // initializing clear numPadBtn
        solutionButton = numPad.findViewById(R.id.solution);                                                     // initializing solution numPadBtn
        answerEditText = rootView.findViewById(R.id.write_answer_textview);                                                    // initializing TextView to show answer
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);                                             // initializing submit numPadBtn


        submitButton.setOnClickListener(this);                                                               // setting onClick listener for submit numPadBtn
        solutionButton.setOnClickListener(this);                                                                 // setting onClick listener for solution numPadBtn
        // Keeps the system keyboard closed when the field takes focus, so digits come from the pad
        // buttons below.
        answerEditText.setShowSoftInputOnFocus(false);                                                       // preventing the appearance of keyboard on answer selection


        // Each pad button adds one digit at the end of the field. Nothing limits the length, so
        // the three digits of 600 need three taps.
        numPadOne.setOnClickListener(view -> {
            appendDigit(1);
        });       // on-click listener for numPadBtn 1
        numPadTwo.setOnClickListener(view -> {
            appendDigit(2);
        });       // on-click listener for numPadBtn 2
        numPadThree.setOnClickListener(view -> {
            appendDigit(3);
        });     // on-click listener for numPadBtn 3
        numPadFour.setOnClickListener(view -> {
            appendDigit(4);
        });      // on-click listener for numPadBtn 4
        numPadFive.setOnClickListener(view -> {
            appendDigit(5);
        });      // on-click listener for numPadBtn 5
        numPadSix.setOnClickListener(view -> {
            appendDigit(6);
        });    // on-click listener for numPadBtn 6
        numPadSeven.setOnClickListener(view -> {
            appendDigit(7);
        });   // on-click listener for numPadBtn 7
        numPadEight.setOnClickListener(view -> {
            appendDigit(8);
        });    // on-click listener for numPadBtn 8
        numPadNine.setOnClickListener(view -> {
            appendDigit(9);
        });     // on-click listener for numPadBtn 9
        numPadZero.setOnClickListener(view -> {
            appendDigit(0);
        });     // on-click listener for numPadBtn 0
        clearButton.setOnClickListener(view -> {

            // A tap removes only the last character. The length check stops the delete range from
            // starting at -1 on an empty field.
            if (answerEditText.length() > 0)                                                 // check for editText non-empty
                answerEditText.getText().delete(answerEditText.length() - 1, answerEditText.length());    // deleting the answer field
        });                                                                                 // onClick listener for clear numPadBtn
        // A long press wipes the whole field. Returning true consumes the press, so the
        // single-delete tap handler does not also run.
        clearButton.setOnLongClickListener(view -> {

            answerEditText.getText().clear();                                                // clearing entire editText text
            return true;
        });                                                           // on-long click listener for clear numPadBtn

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);                                              // initializing bottom sheet layout
        closeButton = bottomSheet.findViewById(R.id.close);                                                  // initializing close numPadBtn from bottom sheet
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);                                           // initializing solution TextView from bottom sheet
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);                                           // initializing solution TextView from bottom sheet
        // Both sheet texts are filled before the sheet can be opened, so opening it later needs no
        // further setup.
        solutionTextView1.setText(answer);                                                   // setting answer textview
        solutionTextView2.setText(solutionText);                                             // setting solution text

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        bottomSheetBehavior.setHideable(true);                                                              // initializing bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        // Acts only when J equals STATE_EXPANDED. For any other value a tap on close does nothing.
        closeButton.setOnClickListener(view -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });             // on-click listener for close button


        // The root must be focusable and hold focus, or the key listener below never receives the
        // back key.
        rootView.setFocusableInTouchMode(true);                                                              // setting focus to the root layout
        rootView.requestFocus();

        // Back is always consumed here, even when the sheet is already hidden, so while the root
        // has focus it never reaches later handlers. Other keys return false and pass on.
        rootView.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);              // hide sheet on back press
                return true;
            }
            return false;
        });       // key listener on main layout
    }

    /* ========== general methods  ========== */
    public final void showSnackbar(String message) {                         // snackbar for displaying message

        // Stays 0 when p() returns null, and that 0 is then passed on as the tint colour.
        int color = 0;                                                                  // defining color variable

        if (getContext() != null)                                                  // checking for fragment attachment to context
            color = ContextCompat.getColor(getContext(), R.color.colorPrimary);                    // obtaining color from resource file

        float textSize = getResources().getDimension(R.dimen._6_12sp);                             // retrieving text size form resource file

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);         // defining font from resource file

        // 1200 is a custom duration in milliseconds, not one of the LENGTH constants.
        Snackbar snackBar = Snackbar.make(rootView, message, 1200);    // making snackbar from message and length

        MaterialTextView snackBarTextView = snackBar.getView().findViewById(R.id.snackbar_text);      // getting textview from snackbar layout

        snackBarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);                 // aligning text in center

        snackBarTextView.setTypeface(typeface, Typeface.BOLD);              // setting font of the snackbar textview

        // The text size is fixed at 16sp here.
        snackBarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList colorList = f.c(                   // obtaining color as colorList from specified resource
                snackBar.getView(), (int) DEFAULT_FLAG, snackBar, (int) Color.WHITE, color);
        snackBar.getView().setBackgroundTintList(colorList);                                 // setting obtained colorList as background to snackBar

        snackBar.show();                                                                               // showing snackBar on screen
    }

    /**
     * Always appends at the end of the text, wherever the cursor is.
     */
    public final void appendDigit(int num) {
        answerEditText.append(String.valueOf(num));
    }

    @Override
    public final void onClick(View view) {

        // Only submit and solution are routed here. The digit, clear and close buttons have their
        // own listeners.
        switch (view.getId()) {                                                                     // getting specified id of the screen

            case R.id.submit_button:                                                                // if user has submitted answer

                // An empty field or an answer with extra leading zeros counts as wrong and shows
                // the try-again snackbar.
                if (String.valueOf(answerEditText.getText()).equals(answer)) {                   // if user has submitted correct answer

                    // With no context a correct answer does nothing: no progress is stored and no
                    // animation plays.
                    if (context != null) {
                        int currentKeys = lottieHelper.d(context);
                        // The stored value is only ever raised. For example, a saved 80 stays 80
                        // after solving level 76, and a saved 70 becomes 76.
                        if (currentKeys < level) {
                            lottieHelper.i(context,level);
                        }

                        LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                        // A repeat count of 0 plays the animation once, at 1.2 times normal speed.
                        celebrationAnim.setRepeatCount(0);
                        celebrationAnim.setSpeed(1.2f);
                        celebrationAnim.playAnimation();                        // display celebration animation
                        // The next-level layout is revealed by this listener after the animation,
                        // not here.
                        celebrationAnim.removeAllAnimatorListeners();
                        celebrationAnim.addAnimatorListener(new NextLevelRevealListenerAlt(this));      // display next level layout after finishing celebration animation | *using delegation*
                    }


                } else
                    showSnackbar(getString(R.string.TryAgain));                                   // on wrong answer, notify user to try again
                break;

            case R.id.solution:                                                                     // if user has asked for solution
                // A key is charged only on the first opening. Once solutionShown is true, later
                // presses reopen the sheet without charging again.
                if (!solutionShown) {
                    if (context != null) {
                        int currentKeys = lottieHelper.c(context);                           // getting current number of keys

                        // Needs at least one key, so the count written back is never below zero.
                        // For example, 1 key becomes 0.
                        if (lottieHelper.c(context) > 0) {                                         // if there is one or more keys present
                            // Set before the key count is written, so the check below reopens the
                            // sheet without a second charge.
                            solutionShown = true;
                            int newKeys = currentKeys - 1;
                            lottieHelper.h(context, newKeys);                           // decreasing current number of keys by 1

                            // keyTextView is assigned in P only when l() was non-null there.
                            keyTextView.setText(String.valueOf(newKeys));                         // showing remaining key count

                            // The object returned by l() must be a QuestionsViewpager for this
                            // cast to succeed.
                            if (getActivity() != null)
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();   // notifying host activity about spending key
                            //show solution bottom sheet
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else
                            showSnackbar(getString(R.string.NoKeys));
                    }
                }

                // Handles presses after the paid one. On the paying press the sheet was already
                // asked to expand just above.
                if (solutionShown)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;

        }
    }

}
