/*
 * Runs the level 97 puzzle screen: a num pad fills the answer field, submit checks it, and a paid
 * solution button opens a bottom sheet. The sheet holds the answer, a hint title and a list of
 * prime triples. onAttach keeps the context and onCreateView inflates the layout. onViewCreated
 * finds the activity-level counter, label and next-level panel, wires every control, and leaves
 * the sheet collapsed but hideable. onClick shares keysController with the rest of the app and
 * uses solutionShown, so a key is spent at most once per fragment instance.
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

public class Question97Fragment extends Fragment implements View.OnClickListener{

    public MaterialTextView keyCountTextView, solutionTextView1, solutionTextView2, solutionTextView3;
    public View rootView, nextLevelLayout, numPadView;
    public EditText answerEditText;
    public MaterialCardView  numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard,
            numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public ImageButton solutionButton, closeButton, clearButton;
    public MaterialButton goToNextLevelButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;

    /**
     * Becomes true after the one-key charge, letting later solution taps skip payment.
     */
    public boolean solutionShown;
    /**
     * Zero, serving as the celebration repeat count and as the key count that must be exceeded to
     * buy the solution.
     */
    public static final int initialValue = 0;
    public Context context;
    /**
     * Assigned from the static field d in onViewCreated; onClick calls c, d, h and i on it with
     * the stored context.
     */
    public com.airbnb.lottie.d keysController;

    /**
     * Shown in the level label and passed to keysController.i when keysController.d returns a
     * smaller number.
     */
    public int level = 97;
    /**
     * The answer is matched exactly, so "017" fails. The hint lines hold four triples of
     * consecutive primes, shown under the title in the third solution view.
     */
    public String answer = "17", hintTitle= "Consecutive prime numbers in each quarter",
            hintText = "(7 , 11 , 13)\n" +
            "(2 , 3 , 5)\n" +
            "(29 , 31 , 37)\n" +
            "(17 , 19 , 23)";

    public Question97Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onClick checks this field, and both the success and solution paths are skipped while it
        // is null.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question97, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views outside this fragment's layout are found through the activity, and only when one
        // is attached.
        if (getActivity() != null) {

            keyCountTextView = getActivity().findViewById(R.id.key_textView);

            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            // The label reads the localized Level_ text followed by " 97".
            levelTextView.append(" " + level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            // Lookup is scoped to the next-level panel found just above.
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);

        }

        keysController = com.airbnb.lottie.d.d;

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

        // Focus no longer opens the system keyboard, leaving the pad cards as the input route.
        answerEditText.setShowSoftInputOnFocus(false);

        // Every digit card is wired to a listener built from this fragment and an int; appendDigit
        // below appends to the answer field.
        numPadOneCard.setOnClickListener(new NumPadOneClickListener(14, this));

        numPadTwoCard.setOnClickListener(new ResultClickListener(13, this));

        numPadThreeCard.setOnClickListener(new NumPadThreeClickListener(Question97Fragment.this,11));

        numPadFourCard.setOnClickListener(new NumPadFourClickListener(Question97Fragment.this,10));

        numPadFiveCard.setOnClickListener(new NumPadFiveClickListener(Question97Fragment.this,12));

        numPadSixCard.setOnClickListener(new NumPadDigitListenerM(11, this));

        numPadSevenCard.setOnClickListener(new IndexedTargetClickListener(12, this));

        numPadEightCard.setOnClickListener(new NumPadEightClickListener(Question97Fragment.this, 12));

        numPadNineCard.setOnClickListener(new IndexedViewpagerClickListener(12, this));

        numPadZeroCard.setOnClickListener(new RouterClickListener(13, this));

        clearButton.setOnClickListener(new QuestionsActionClickListener(14, this));

        // This long-press listener is built with mode 3 and this fragment, separately from the
        // clear button's click listener.
        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener6(3, this));


        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheetLayout.findViewById(R.id.solution_textview3);

        // Three sheet views get the answer, the hint title and the hint list, set once here.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(hintTitle);
        solutionTextView3.setText(hintText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        // STATE_HIDDEN is reachable only for a hideable sheet; the close button and back key hide
        // it from the expanded state.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new Question97CloseSheetListener(this));

        // Focus on the root is needed for its key listener to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new Question90SheetKeyListener(this));
    }

    public void showSnackbar(String text){

        Typeface typeface;

        // Remains 0 without a context and is handed on as the final argument when building the
        // background tint.
        int snackbarColor = 0;

        if (getContext()!= null){
            snackbarColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        getResources().getDimension(R.dimen._6_12sp);

        typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // 1200 is read as milliseconds, so the snackbar lasts 1.2 seconds.
        Snackbar snackBar = Snackbar.make(rootView, text, 1200);

        MaterialTextView mainTextView = (MaterialTextView) snackBar.getView().findViewById(R.id.snackbar_text);
        mainTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mainTextView.setTypeface(typeface, Typeface.BOLD);
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackBar.getView(), Snackbar.LENGTH_LONG, snackBar, Color.WHITE, snackbarColor);

        snackBar.getView().setBackgroundTintList(colorStateList);
        snackBar.show();
    }


    /**
     * Adds the digit as text: tapping 1 then 7 gives "17".
     */
    public void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.submit_button){

            // Converts the field's Editable to a String so equals compares its characters.
            String userInput = String.valueOf(answerEditText.getText());


            if (userInput.equals(answer)) {

                if (context != null) {

                    // With a stored value of 50, i(context, 97) is called; with 120 nothing is
                    // written, so the value never goes down here.
                    int currentKeys = keysController.d(context);

                    if (currentKeys < level){

                        keysController.i(context, level);
                    }

                    LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);

                    // Plays once (repeat count 0) at 1.2 times speed.
                    celebrationAnimation.setRepeatCount(initialValue);
                    celebrationAnimation.setSpeed(1.2f);
                    celebrationAnimation.playAnimation();
                    // Only one NextLevelCardRevealListener stays attached, even after repeated
                    // correct submits.
                    celebrationAnimation.removeAllAnimatorListeners();
                    celebrationAnimation.addAnimatorListener(new NextLevelCardRevealListener(this));
                }
            }

            else {
                showSnackbar(getString(R.string.TryAgain));
            }
        }

        else if (id == R.id.solution){

            // The charge branch runs only before the first purchase, and only when a context is
            // available.
            if (!solutionShown) {

                if (context != null) {

                    int currentKeysCount = keysController.c(context);

                    // Revealing the solution costs one key
                    if (keysController.c(context) > initialValue) {

                        solutionShown = true;

                        // From the single read stored above: 1 key becomes 0, which is written,
                        // displayed and logged.
                        int reducedKeys = currentKeysCount - 1;

                        keysController.h(context, reducedKeys);

                        keyCountTextView.setText(String.valueOf(reducedKeys));
                        if (getActivity() != null) {
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        }

                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    else {
                        // With 0 keys the sheet stays closed and only this message appears.
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }

            // After a purchase, this line alone reopens the sheet on every later tap without
            // another charge.
            if (solutionShown) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
