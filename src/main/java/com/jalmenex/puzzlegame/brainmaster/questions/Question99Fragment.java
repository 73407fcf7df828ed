/*
 * Shows level 99, a number puzzle answered with the on-screen number pad, and checks what the
 * player types. onViewCreated wires views from this layout and from the host activity (key
 * counter, level title, next-level panel), and onClick handles submit and solution taps. A match
 * plays a one-shot celebration whose end listener continues the flow; a mismatch shows a restyled
 * snackbar. The first solution reveal spends one key and sets solutionRevealed; later taps just
 * reopen the bottom sheet.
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

import androidx.annotation.ColorInt;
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

public class Question99Fragment extends Fragment implements View.OnClickListener {
    /**
     * Read from com.airbnb.lottie.d.d in onViewCreated. onClick passes its c, d, h and i calls the
     * context and level or key numbers.
     */
    public com.airbnb.lottie.d lottieManager;
    /**
     * Assigned in onAttach. Submit and solution taps skip their key and celebration work while it
     * is null.
     */
    public Context context;
    public static final int DEFAULT_INDEX = 0;
    public int levelNumber = 99;
    /**
     * False for each new instance. Once set, later solution taps expand the sheet without reading
     * or spending keys.
     */
    public boolean solutionRevealed;
    public MaterialTextView keyCountText;
    public View rootView;
    public EditText answerInput;
    public ImageButton solutionButton, closeButton, clearButton;
    public ConstraintLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialTextView solutionText1, solutionText2;
    /**
     * Compared exactly with the typed text: "44" passes, while "4" or "044" shows TryAgain. It is
     * also shown in solutionText1 above the working in solutionText.
     */
    public String correctAnswer = "44",
            solutionText = "16 = 4² ; 16 + 4 + 2 = 22" + "\n" + "Similarly 36 = 6² ; 36 + 6 + 2 = 44";
    public View numPadLayout, nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree,
            numPadFour, numPadFive, numPadSix,
            numPadSeven, numPadEight, numPadNine,
            numPadZero;

    public Question99Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Stored because the snackbar, the celebration lookup and the back-key focus setup use it
        // after this method returns.
        this.rootView = inflater.inflate(R.layout.fragment_question99, container, false);

        return this.rootView;
    }

    @Override
    public void onResume() {
        // lifecycle callback with no own work; only marks the call as handled
        super.onResume();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Key counter, level title and next-level panel are activity views shared across question
        // fragments. With no activity they remain null.
        if (getActivity() != null) {
            this.keyCountText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // The title reads as the Level_ resource text followed by a space and 99.
            levelText.append(" " + this.levelNumber);
            this.nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            this.goToNextLevelButton = this.nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        this.lottieManager = com.airbnb.lottie.d.d;

        this.numPadLayout = this.rootView.findViewById(R.id.num_pad);

        this.numPadOne = this.numPadLayout.findViewById(R.id.numPad_one);
        this.numPadTwo = this.numPadLayout.findViewById(R.id.numPad_two);
        this.numPadThree = this.numPadLayout.findViewById(R.id.numPad_three);
        this.numPadFour = this.numPadLayout.findViewById(R.id.numPad_four);
        this.numPadFive = this.numPadLayout.findViewById(R.id.numPad_five);
        this.numPadSix = this.numPadLayout.findViewById(R.id.numPad_six);
        this.numPadSeven = this.numPadLayout.findViewById(R.id.numPad_seven);
        this.numPadEight = this.numPadLayout.findViewById(R.id.numPad_eight);
        this.numPadNine = this.numPadLayout.findViewById(R.id.numPad_nine);
        this.numPadZero = this.numPadLayout.findViewById(R.id.numPad_zero);
        this.clearButton = this.numPadLayout.findViewById(R.id.clear_button);

        ImageButton submitButton = this.rootView.findViewById(R.id.submit_button);
        this.solutionButton = this.numPadLayout.findViewById(R.id.solution);
        this.answerInput = this.rootView.findViewById(R.id.write_answer_textview);

        submitButton.setOnClickListener(this);

        this.solutionButton.setOnClickListener(this);

        // Keeps the system keyboard closed when the field gains focus, leaving the number pad
        // cards as the input route.
        this.answerInput.setShowSoftInputOnFocus(false);

        // Every card is given a separate listener object built from this fragment and an integer,
        // which it keeps.
        this.numPadOne.setOnClickListener(new CloseSheetClickListener3(14, this));
        this.numPadTwo.setOnClickListener(new QuestionsClickHandler(11, this));
        this.numPadThree.setOnClickListener(new ResultClickListener(14, this));
        this.numPadFour.setOnClickListener(new NumPadDigitListenerJ(this, 12));
        this.numPadFive.setOnClickListener(new NumPadDigitListenerK(this, 11));
        this.numPadSix.setOnClickListener(new NumPadDigitListenerL(this, 13));
        this.numPadSeven.setOnClickListener(new NumPadDigitListenerM(12, this));
        this.numPadEight.setOnClickListener(new IndexedTargetClickListener(13, this));
        this.numPadNine.setOnClickListener(new NumPadDigitListenerO(this, 13));
        this.numPadZero.setOnClickListener(new IndexedViewpagerClickListener(13, this));

        this.clearButton.setOnClickListener(new NumPadDigitListenerF(15, this));
        this.clearButton.setOnLongClickListener(new ClearButtonLongListenerAlt(3, this));

        this.bottomSheetLayout = this.rootView.findViewById(R.id.bottom_sheet);
        this.closeButton = this.bottomSheetLayout.findViewById(R.id.close);
        this.solutionText1 = this.bottomSheetLayout.findViewById(R.id.solution_textview1);
        this.solutionText2 = this.bottomSheetLayout.findViewById(R.id.solution_textview2);

        // Answer and working are put into the sheet up front. It stays collapsed until a reveal
        // expands it.
        this.solutionText1.setText(this.correctAnswer);
        this.solutionText2.setText(this.solutionText);

        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetLayout);
        // Hideable allows the hidden state in addition to collapsed and expanded.
        this.bottomSheetBehavior.setHideable(true);
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        this.closeButton.setOnClickListener(new Question71SheetClickListener(this));

        // Key events reach an OnKeyListener only while its view is focused. So the root must be
        // focusable in touch mode and hold focus for the back-key listener to work.
        this.rootView.setFocusableInTouchMode(true);
        this.rootView.requestFocus();
        this.rootView.setOnKeyListener(new BackKeyCollapseListener5(this));
    }

    public void showSnackbar(final String message) {
        // Left at 0 with no context; otherwise it is the primary colour handed last to the tint
        // helper below.
        @ColorInt int colorSecondary = 0;
        if (getContext() != null) {
            colorSecondary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        this.getResources().getDimension(R.dimen._6_12sp);
        Typeface senRegularTypeFace = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // The third argument is a custom length in milliseconds, not a Snackbar LENGTH constant.
        Snackbar snackbar = Snackbar.make(this.rootView, message, 1200);

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // snackbar_text is the Material snackbar's message view. It is centred and set to bold
        // sen_regular at 16sp.
        MaterialTextView textView = snackbarLayout.findViewById(R.id.snackbar_text);


        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(senRegularTypeFace, Typeface.BOLD);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

        @ColorInt int colorOnPrimary = Color.WHITE;

        // The tint helper gets the layout, transparent, white and the primary colour read above.
        ColorStateList backgroundColorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbarLayout, Color.TRANSPARENT,
                snackbar, colorOnPrimary, colorSecondary);

        snackbarLayout.setBackgroundTintList(backgroundColorStateList);

        snackbar.show();
    }

    /**
     * The digit is added as text at the end, so two taps of 4 build "44".
     */
    public void appendDigit(final int digit) {
        this.answerInput.append(String.valueOf(digit));
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();

        if (id == R.id.submit_button) {
            // String.valueOf on the Editable yields the current text. An empty field gives "",
            // which fails the match.
            final String answer = String.valueOf(this.answerInput.getText());

            if (answer.equals(this.correctAnswer)) {
                if (this.context != null) {
                    // i runs only when the value read is below 99. A value of 99 or above stays as
                    // it is.
                    int keyCount = this.lottieManager.d(this.context);

                    if (keyCount < this.levelNumber) {
                        this.lottieManager.i(this.context, this.levelNumber);
                    }

                    LottieAnimationView celebration = this.rootView.findViewById(R.id.celebration_anim);
                    // Repeat count 0 makes the animation play once so its end is reached. Clearing
                    // listeners first means a repeated correct submit leaves a single
                    // NextScreenRevealListenerB attached.
                    celebration.setRepeatCount(0);
                    celebration.setSpeed(1.2f);
                    celebration.playAnimation();
                    celebration.removeAllAnimatorListeners();
                    celebration.addAnimatorListener(new NextScreenRevealListenerB(this));
                }
            } else {
                this.showSnackbar(this.getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            // if the solution was never opened and isn't currently opened , then check
            // whether keys available are at least 1, if so then subtract key count and
            // show solution
            if (!this.solutionRevealed) {
                if (this.context != null) {
                    // Worked case: c returns 1, so endKeys is 0, h receives 0 and the counter
                    // shows "0". A later reveal on another level would then hit the NoKeys branch.
                    final int keyCount = this.lottieManager.c(this.context);

                    final int availableKeys = this.lottieManager.c(this.context);
                    if (availableKeys > 0) {
                        this.solutionRevealed = true;
                        final int endKeys = keyCount - 1;

                        this.lottieManager.h(this.context, endKeys);

                        this.keyCountText.setText(String.valueOf(endKeys));
                        // The deduction and counter update happen even without an activity.
                        // Logging requires the activity to be a QuestionsViewpager.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }

                        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        this.showSnackbar(this.getString(R.string.NoKeys));
                    }
                }
            }

            // This covers both the paid first reveal and every tap after it, so the sheet reopens
            // without another key.
            if (this.solutionRevealed) {
                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        }
    }
}
