/*
 * Runs level 95, a figure puzzle answered on an on-screen numpad. It follows the same flow as the
 * other numeric question fragments. onViewCreated binds the activity counter, label and next-level
 * panel, attaches a listener object to each pad card, and fills a bottom sheet with the answer and
 * its working. onClick checks a submission against answer, records progress through keyManager and
 * starts the celebration animation that NextLevelRevealListener11 observes. A solution request
 * spends a key at most once per fragment instance before expanding the sheet.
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

public class Question95Fragment extends Fragment implements View.OnClickListener{
    public View rootView, numPadLayout, nextLevelLayout;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix,
            numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton, solutionButton, sheetCloseButton;
    public EditText answerInput;
    public MaterialTextView keyCountText, solutionText1, solutionText2;
    public MaterialButton goToNextLevelButton;
    /**
     * Taken from a static instance in onViewCreated, so every fragment reading that static field
     * works with the same object.
     */
    public com.airbnb.lottie.d keyManager;
    public ConstraintLayout solutionSheetLayout;
    public BottomSheetBehavior solutionSheet;
    /**
     * Becomes true on the first reveal that spends a key and stays true for this instance, so the
     * sheet can be reopened later without another spend.
     */
    public boolean solutionRevealed=false;
    /**
     * Shown in the activity's level label. keyManager.i is called with it only when the value read
     * back as previousLevelCompleted is smaller.
     */
    public int level = 95;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Compared as an exact string: "143" matches, while leading zeros or spaces do not.
     */
    public String answer = "143";
    /**
     * Each figure follows a × b + c² for the first number and a × b + c³ for the second. For the
     * third figure, 9 × 2 + 5³ = 18 + 125 = 143, which is the value of answer.
     */
    public String solutionText = "1st Fig. : 5 × 4 + 3²  = 29 ; 5 × 4 + 3³  = 47\n" +
            "2nd Fig. : 8 × 3 + 4²  = 40 ; 8 × 3 + 4³  = 88\n" +
            "3rd Fig. : 9 × 2 + 5²  = 43 ; 9 × 2 + 5³  = 143";

    /**
     * Stored in onAttach; onClick does no progress or key work while it is null.
     */
    public Context context;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager attaches it to the container.
        rootView = inflater.inflate(R.layout.fragment_question95, container, false);
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The counter, level label and next-level panel are part of the activity layout and are
        // looked up only when an activity is present; otherwise these fields stay null.
        if (getActivity() !=null) {
            keyCountText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // The label reads as the Level_ string, then a space, then 95.
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }


        keyManager = com.airbnb.lottie.d.d;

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
        solutionButton = numPadLayout.findViewById(R.id.solution);

        answerInput = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Input comes only from the numpad cards, so focusing the field does not open the soft
        // keyboard.
        answerInput.setShowSoftInputOnFocus(false);

        // The listener classes take their selector and this fragment in differing argument orders.
        // Each card's behaviour is set by its listener class and selector, not by code here.
        numPadOne.setOnClickListener(new QuestionsActionClickListener(13, this));
        numPadTwo.setOnClickListener(new ClickDispatcher(this, 10));
        numPadThree.setOnClickListener(new ListenerClickDispatcher(this, 9));
        numPadFour.setOnClickListener(new QuestionsClickRouter(this, 11));
        numPadFive.setOnClickListener(new NumPadDigitListenerM(10, this));
        numPadSix.setOnClickListener(new IndexedTargetClickListener(11, this));
        numPadSeven.setOnClickListener(new IndexedListenerClickListener(this, 11));
        numPadEight.setOnClickListener(new IndexedViewpagerClickListener(11, this));
        numPadNine.setOnClickListener(new RouterClickListener(12, this));
        numPadZero.setOnClickListener(new RewardClickListener(12, this));

        clearButton.setOnClickListener(new QuestionsClickHandler(10, this));
        // The clear button has separate handlers for a tap and for a long press.
        clearButton.setOnLongClickListener(new ClearLongClickListener2(3, this));

        solutionSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        sheetCloseButton = solutionSheetLayout.findViewById(R.id.close);

        solutionText1 = solutionSheetLayout.findViewById(R.id.solution_textview1);
        solutionText2 = solutionSheetLayout.findViewById(R.id.solution_textview2);

        solutionText1.setText(answer);
        solutionText2.setText(solutionText);

        // The sheet is hideable so it can reach STATE_HIDDEN, and it starts collapsed until the
        // solution path expands it.
        solutionSheet = BottomSheetBehavior.from(solutionSheetLayout);
        solutionSheet.setHideable(true);
        solutionSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheetCloseButton.setOnClickListener(new BottomSheetCollapseClickListener5(this));

        // The root view must be focusable and hold focus for its key listener to receive Back
        // presses.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetBackKeyListener32(this));
    }


    /**
     * Shows a centred, bold, 16sp snackbar in the app font for 1200 ms. Its tint list is built by
     * a helper from the snackbar view, DEFAULT_VALUE, white and the primary colour, which is 0
     * when there is no context.
     */
    public void showSnackbar(String snackbarText) {

        int colorPrimary = getContext() != null ? ContextCompat.getColor(getContext(),R.color.colorPrimary): 0;

        float snackbarTextSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface customFont = ResourcesCompat.getFont(getContext(),R.font.sen_regular);

        Snackbar snackbar = Snackbar.make(rootView, snackbarText, 1200);


        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setTypeface(customFont, Typeface.BOLD);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), DEFAULT_VALUE, snackbar, Color.WHITE, colorPrimary);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }
    /**
     * Adds the digit's decimal text at the end of the field, so pressing 1, 4 and 3 gives "143".
     */
    public void appendDigit(int value){

        answerInput.append(String.valueOf(value));
    }


    /**
     * Reacts only to the submit and solution ids; any other view is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id==R.id.submit_button){
            // A wrong or empty entry shows the TryAgain snackbar and keeps what was typed.
            if (String.valueOf(answerInput.getText()).equals(answer) ) {
                if (context!=null){
                    int previousLevelCompleted = keyManager.d(context);
                    if (previousLevelCompleted<level){
                        keyManager.i(context,level);
                    }
                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    // Earlier listeners are dropped first so repeated correct submissions leave
                    // exactly one NextLevelRevealListener11 on the animation.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new NextLevelRevealListener11(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }

        } else if (id == R.id.solution) {
            if (!solutionRevealed){
                if (context!=null){
                    // After the check, k is reduced by one, handed to keyManager.h and shown in
                    // the counter; for example, 1 becomes 0. A read value of 0 or less shows the
                    // NoKeys snackbar instead.
                    int k = keyManager.c(context);
                    if (keyManager.c(context) > 0) {
                        solutionRevealed=true;
                        k--;
                        keyManager.h(context,k);

                        keyCountText.setText(String.valueOf(k));
                        if (getActivity() !=null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        solutionSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // This also runs right after the first reveal; on later taps it is the only action
            // taken.
            if (solutionRevealed){
                solutionSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        }
    }

}
