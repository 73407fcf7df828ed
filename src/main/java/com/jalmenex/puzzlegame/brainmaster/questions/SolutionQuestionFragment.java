/*
 * Runs one puzzle level: a fixed answer, a custom num pad that types into a text field, a solution
 * bottom sheet and a submit check. onViewCreated binds views from both the fragment layout and the
 * host activity, gives each pad key its own listener object, fills and collapses the sheet, and
 * focuses the root so back-key events reach it. onClick handles two buttons. The solution button,
 * when lottieHelper.c gives more than zero, stores one less through h and expands the sheet. The
 * submit button compares the typed text with answer and, on a match, updates progress and plays a
 * celebration animation.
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

public class SolutionQuestionFragment extends Fragment implements View.OnClickListener{

    /**
     * Appended to the level text and compared with the value from lottieHelper.d after a correct
     * answer.
     */
    public int level = 57;
    /**
     * Compared exactly with the typed text, so "05" or "5 " is rejected.
     */
    public  String answer = "5";

    public String explanation = "Multiplication of corner numbers = 5 power Remaining Number";
    public String workedSolution = "Left Side : (125 × 5) = 5⁴\n" +
            "Bottom Side : (125 × 1) = 5³\n" +
            "Right Side : (5 × 1) = x¹\n" +
            "∴ x = 5";
    /**
     * Set true after the first successful solution tap; from then on the solution button expands
     * the sheet without touching the count again.
     */
    public boolean solutionShown;
    public static final int INITIAL_COUNT = 0;

    public BottomSheetBehavior bottomSheetBehavior;

    public ConstraintLayout bottomSheetLayout;
    public ImageButton closeButton;

    public View rootView;

    public EditText answerInput;
    public View numPadView;
    public MaterialCardView numPadOneCard;
    public MaterialCardView numPadTwoCard;
    public MaterialCardView numPadThreeCard;
    public MaterialCardView numPadFourCard;
    public MaterialCardView numPadFiveCard;
    public MaterialCardView numPadSixCard;
    public MaterialCardView numPadSevenCard;
    public MaterialCardView numPadEightCard;
    public MaterialCardView numPadNineCard;
    public MaterialCardView numPadZeroCard;

    public ImageButton clearButton;
    public ImageButton solutionButton;

    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public MaterialTextView solutionTextView3;

    public MaterialTextView keyTextView;

    /**
     * Looked up in the host activity rather than rootView, so it stays null if the fragment has no
     * activity when onViewCreated runs.
     */
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public Context context;

    public com.airbnb.lottie.d lottieHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question57, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        // flags the base-class callback as called
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views read here belong to the activity's layout; without an activity, keyTextView,
        // nextLevelLayout and goToNextLevelButton stay unset.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            // The level text becomes the Level_ string followed by a space and 57.
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        lottieHelper = com.airbnb.lottie.d.d;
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

        answerInput = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        // This fragment handles submit and solution itself in onClick, while the pad keys get
        // separate listener objects below.
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        answerInput.setShowSoftInputOnFocus(false); //keep the soft keyboard hidden, the num pad is used instead

        numPadOneCard.setOnClickListener(new QuestionKeypadClickListener(23, this));
        numPadTwoCard.setOnClickListener(new ClickRouter(23, this));
        numPadThreeCard.setOnClickListener(new ClickDispatcher(25, this));
        numPadFourCard.setOnClickListener(new ActionClickListener2(25, this));
        numPadFiveCard.setOnClickListener(new ClickDispatcher2(24, this));
        numPadSixCard.setOnClickListener(new QuestionClickListener2(21, this));
        numPadSevenCard.setOnClickListener(new NumPadClickListener(21, this));
        // IndexedClickListener's case 21 casts this fragment back and calls appendDigit(8), so the
        // index must stay 21 for this key to type 8.
        numPadEightCard.setOnClickListener(new IndexedClickListener(21, this));
        numPadNineCard.setOnClickListener(new KeypadClickListener2(22, this));
        numPadZeroCard.setOnClickListener(new ShareClickListener(23, this));

        clearButton.setOnClickListener(new DigitThreeClickListener(23, this));
        clearButton.setOnLongClickListener(new ClearInputLongClickListener2(1, this));

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);

        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheetLayout.findViewById(R.id.solution_textview3);


        // All three texts are filled at setup, before the sheet is ever expanded.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(explanation);
        solutionTextView3.setText(workedSolution);



        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Hideable lets later setState(STATE_HIDDEN) calls take effect, while the sheet itself
        // starts collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCollapseOnClickListener2(this));

        // The root must be focusable and hold focus to receive key events, which is how the
        // back-key listener below sees presses.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new Question50CollapseOnBackListener(this));
    }

    public void showSnackbar(String message) {
        // Stays 0 when there is no context, and that 0 is passed as the last argument of the tint
        // call below.
        int accentColor = 0;
        if (getContext() != null) {
            accentColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom duration in milliseconds, which Snackbar.make accepts besides its
        // LENGTH constants.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList tintList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0,
                snackbar, -1, accentColor);
        snackbar.getView().setBackgroundTintList(tintList);

        snackbar.show();
    }

    public void appendDigit(int digit) {
        answerInput.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View view) {
        // In onViewCreated, submit and solution are the two views given this fragment as their
        // click listener.
        switch (view.getId()) {
            case R.id.solution:
                if (!solutionShown) {
                    if (context != null) {
                        // For example, if c returns 3, solutionShown becomes true, h receives 2
                        // and the key text shows "2". If it returns 0, the NoKeys snackbar appears
                        // and the sheet stays as it was.
                        int keysLeft = lottieHelper.c(context);
                        if (lottieHelper.c(context) > 0) {
                            solutionShown = true;
                            int remainingKeys = keysLeft - 1;
                            lottieHelper.h(context, remainingKeys);
                            keyTextView.setText(String.valueOf(remainingKeys));
                            // The host must be a QuestionsViewpager, or the cast inside throws
                            // ClassCastException.
                            if (getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }
                // Runs after the block above, so later taps just reopen the sheet without calling
                // c or h again.
                if (solutionShown) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            case R.id.submit_button:
                // String.valueOf turns the Editable into its text, and the comparison with answer
                // is exact and case-sensitive.
                if (String.valueOf(answerInput.getText()).equals(answer)) {
                    if (context != null) {
                        // store the level as reached if it is higher than the saved one
                        if(lottieHelper.d(context) < level) {
                            lottieHelper.i(context, level);
                        }
                        LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                        lottieAnimationView.setRepeatCount(0);
                        lottieAnimationView.setSpeed(1.20f);
                        lottieAnimationView.playAnimation();

                        // Clearing earlier listeners first means each correct submission leaves
                        // one LevelCompleteAnimationListener on the view, so repeated taps do not
                        // stack several.
                        lottieAnimationView.removeAllAnimatorListeners();
                        lottieAnimationView.addAnimatorListener(new LevelCompleteAnimationListener( this));
                    }
                } else {
                    showSnackbar(getString(R.string.TryAgain));
                }
                break;
        }
    }

}
