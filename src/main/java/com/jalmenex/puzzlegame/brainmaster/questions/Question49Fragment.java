/*
 * Level 49 number puzzle screen. onViewCreated wires the view inflated in onCreateView to a digit
 * pad, a submit button and a solution bottom sheet, and reads the labels and next-level overlay
 * from the host activity. onClick compares the typed text with answer: a match may raise the value
 * held in keyStore and plays a celebration whose end listener takes over, while a miss shows a
 * snackbar. The first solution press charges one from keyStore's count.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question49Fragment extends Fragment implements View.OnClickListener {


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for keyStore calls in onClick; it stays null until attach, and onClick skips all
        // stored-value work while it is null.
        this.context = context;
    }

    public static final int DEFAULT = 0;
    public Context context;
    public View numPad, nextLevelLayout;
    public MaterialTextView keyTextView;
    /**
     * Drives both the level label text and the value stored on a correct answer.
     */
    public int level = 49;
    /**
     * Compared as an exact string: typing 22 passes, while 022 or 2 does not.
     */
    public String answer = "22";
    public String solutionText = "1st Fig. : 7 × 8 - 6  = 50\n" +
            "2nd Fig. : 9 × 6 - 4  = 50\n" +
            "3rd Fig. : 8 × 9 - x  = 50\n" +
            "∴ x = 22";

    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard, numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public ImageButton clearButton, solutionButton, closeButton;
    public MaterialTextView solutionText1, solutionText2;
    public EditText answerEditText;
    public com.airbnb.lottie.d keyStore;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior sheetBehavior;
    public MaterialButton goToNextLevelButton;

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question49, container, false);
        // Kept in a field because onViewCreated, showSnackbar and onClick all find their views
        // through it.
        return rootView;

    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The key count view, level label and next-level overlay are looked up in the host
        // activity, not this layout; when detached these fields stay null.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);

            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);

        }

        // Taken from a static field, so every fragment reading that field works on the same
        // object.
        keyStore = com.airbnb.lottie.d.d;




        //implementing num pad
        numPad = rootView.findViewById(R.id.num_pad);
        numPadOneCard =  numPad.findViewById(R.id.numPad_one);
        numPadTwoCard = numPad.findViewById(R.id.numPad_two);
        numPadThreeCard = numPad.findViewById(R.id.numPad_three);
        numPadFourCard = numPad.findViewById(R.id.numPad_four);
        numPadFiveCard = numPad.findViewById(R.id.numPad_five);
        numPadSixCard = numPad.findViewById(R.id.numPad_six);
        numPadSevenCard = numPad.findViewById(R.id.numPad_seven);
        numPadEightCard = numPad.findViewById(R.id.numPad_eight);
        numPadNineCard = numPad.findViewById(R.id.numPad_nine);
        numPadZeroCard = numPad.findViewById(R.id.numPad_zero);

        clearButton = numPad.findViewById(R.id.clear_button);
        solutionButton = numPad.findViewById(R.id.solution);

        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        /*
        Submit button code
         */
        rootView.findViewById(R.id.submit_button).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Stops the system keyboard from opening on focus, so input comes from the num pad cards
        // instead.
        answerEditText.setShowSoftInputOnFocus(false);

        // Each card, and the clear button, gets its own listener object constructed with an
        // integer and this fragment.
        numPadOneCard.setOnClickListener(new RouterClickListener(21,this));

        numPadTwoCard.setOnClickListener(new HomeClickRouter(18, this));

        numPadThreeCard.setOnClickListener(new DispatchClickListener(17, this));

        numPadFourCard.setOnClickListener(new DispatchClickListener2(19, this));

        numPadFiveCard.setOnClickListener(new QuestionClickListener(18, this));

        numPadSixCard.setOnClickListener(new GameClickListener(19, this));

        numPadSevenCard.setOnClickListener(new QuestionKeypadClickListener(19, this));

        numPadEightCard.setOnClickListener(new DigitThreeClickListener(19, this));

        numPadNineCard.setOnClickListener(new ClickDispatcher(20, this));

        numPadZeroCard.setOnClickListener(new ClickRouter(20, this));

        clearButton.setOnClickListener(new FragmentClickListener(18, this));
        // A long press on clear goes to a separate listener from the short tap.
        clearButton.setOnLongClickListener(new ClearLongClickListener2(1, this));

        //coding the bottom sheet information
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton =  bottomSheet.findViewById(R.id.close);
        solutionText1 =  bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 =  bottomSheet.findViewById(R.id.solution_textview2);

        solutionText1.setText(answer);
        solutionText2.setText(solutionText);

        // BottomSheetBehavior.from throws IllegalArgumentException unless bottom_sheet sits in a
        // CoordinatorLayout with a BottomSheetBehavior attached.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // Hideable must be true for STATE_HIDDEN to be accepted; the sheet starts collapsed until
        // a solution press expands it.
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCollapseClickListenerAlt2(this));


        // The root must be focusable in touch mode and hold focus, otherwise its OnKeyListener
        // never sees the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new HideSheetOnBackKeyListener(this));


    }

    /**
     * Once set it stays true for this fragment instance, so later solution presses reopen the
     * sheet without charging; a new instance starts false.
     */
    public boolean solutionShown;

    public void showSnackbar(String msg) {
        int backgroundColor = 0;
        if (getContext() != null) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        Resources res = getResources();
        float textSize = res.getDimension(R.dimen._6_12sp);

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        Snackbar snackbar = Snackbar.make(rootView, msg, 1200);
        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setTypeface(typeface, Typeface.BOLD);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

            // The background tint comes from a helper given the snackbar view, the snackbar, white
            // and backgroundColor.
            ColorStateList textColor = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, backgroundColor);
            snackbar.getView().setBackgroundTintList(textColor);

        snackbar.show();

    }

    /**
     * Appends at the end of the current text: digits 2 then 2 give 22.
     */
    public void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            if (String.valueOf(answerEditText.getText()).equals(answer)) {

                if (context != null) {
                    // keyStore.i is called only when keyStore.d returns less than level: a value
                    // of 30 becomes 49, while 52 is left unchanged, so replaying earlier levels
                    // does not lower it.
                    int keyCount = keyStore.d(context);
                    if ( keyCount < level) {
                        keyStore.i(context, level);
                    }

                    LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Clearing first keeps repeated correct submits from stacking several
                    // listeners that would all fire when the animation ends.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new NextLevelAnimatorListener(this));

                }

            } else {
                // Any mismatch, including empty text, only shows a snackbar; nothing is stored.
                showSnackbar(getString(R.string.TryAgain));
            }



        } else if (id == R.id.solution) {
            if (!solutionShown) {
                if (context != null) {
                    // With a count of 3 the value becomes 2, is written back through keyStore.h
                    // and shown in the key count view; solutionShown is set first, so later
                    // presses are free.
                    int count = keyStore.c(context);
                    if (keyStore.c(context) > 0) {
                        solutionShown = true;
                        count = count - 1;
                        keyStore.h(context, count);
                        keyTextView.setText(String.valueOf(count));

                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }

                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {

                        // A count of 0 leaves solutionShown false, so the sheet stays closed and
                        // the next press checks the count again.
                        showSnackbar(getString(R.string.NoKeys));


                    }

                }
            }
            // Reached on the paid press and on every later press, where it just reopens the sheet.
            if (solutionShown) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        }


    }

}
