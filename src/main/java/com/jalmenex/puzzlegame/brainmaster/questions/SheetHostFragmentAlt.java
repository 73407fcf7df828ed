/*
 * Runs the level-93 number puzzle screen, expecting the string "27". After onAttach stores the
 * Context and onCreateView stores the inflated root, onViewCreated binds the keypad, the submit
 * and solution buttons, and a bottom sheet whose two text views show the answer and its
 * derivation. onClick drives both outcomes: a correct entry updates progress through keysManager
 * and plays a one-shot animation, and the solution button spends a key once before opening the
 * sheet. Separate listeners close the sheet from its close button and from the back key.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SheetHostFragmentAlt extends Fragment implements View.OnClickListener{
    /**
     * Background colour used when getContext() returns null; 0 in ARGB is transparent.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Header number and the value handed to keysManager after a correct answer.
     */
    public int level = 93;

    public com.airbnb.lottie.d keysManager;
    public Context context;
    public View rootView,nextLevelLayout,numPad;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialButton goToNextLevelButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton closeButton, clearButton, solutionButton;
    public MaterialTextView keyTextView;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public EditText answerEditText;
    /**
     * Becomes true after one key is spent; further solution presses only reopen the sheet. Not
     * saved anywhere, so a recreated fragment starts false.
     */
    public boolean solutionRevealed;
    /**
     * Matched exactly against the typed text: "27" passes, while "027" or " 27" fails.
     */
    public String answer="27";
    /**
     * The terms alternate adding and subtracting squares, with the second base rising every two
     * lines; the last line is 36 - 9 = 27, the value in answer.
     */
    public String solutionText="1² + 1² = 2\n" +
            "2² - 1² = 3\n" +
            "3² + 2² = 13\n" +
            "4² - 2² = 12\n" +
            "5² + 3² = 34\n" +
            "6² - 3² = 27";

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onClick needs this for progress and key updates and skips them while it is null.
        this.context = context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager attaches the returned view;
        // rootView is read later by onViewCreated and showSnackbar.
        rootView = inflater.inflate(R.layout.fragment_question93, container, false);
        return rootView;
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The key label, level header and next-level layout come from the activity's layout, not
        // this fragment's; the header shows the Level_ string then " 93".
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keysManager = com.airbnb.lottie.d.d;

        // ---- Numpad stuff ---- //

        // Get Numpad layout
        numPad = rootView.findViewById(R.id.num_pad);

        // Digit buttons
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

        // Other
        clearButton = numPad.findViewById(R.id.clear_button);
        solutionButton = numPad.findViewById(R.id.solution);
        // setShowSoftInputOnFocus(false) below keeps the system keyboard closed; appendDigit
        // supplies digits to this field.
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitAnswerButton = rootView.findViewById(R.id.submit_button);
        // Both buttons route to this fragment's onClick, which branches on view id.
        submitAnswerButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        answerEditText.setShowSoftInputOnFocus(false);
        // Every key gets a separate listener instance holding a number and this fragment, letting
        // the listener act on the fragment's public members such as appendDigit.
        numPadOne.setOnClickListener(new QuestionsClickHandler(9, this));
        numPadTwo.setOnClickListener(new NumPadDigitListenerK(this, 8));
        numPadThree.setOnClickListener(new NumPadDigitListenerL(this, 10));
        numPadFour.setOnClickListener(new NumPadDigitListenerM(9, this));
        numPadFive.setOnClickListener(new IndexedTargetClickListener(10, this));
        numPadSix.setOnClickListener(new IndexedListenerClickListener(this,10));
        numPadSeven.setOnClickListener(new IndexedViewpagerClickListener(10,this));
        numPadEight.setOnClickListener(new RouterClickListener(11,this));
        numPadNine.setOnClickListener(new RewardClickListener(11,this));
        numPadZero.setOnClickListener(new SwitchClickListener(13, this));
        clearButton.setOnClickListener(new ResultClickListener(12, this));
        // Clear has one handler for a tap and another for a long press.
        clearButton.setOnLongClickListener(new ClearTextLongClickListener12(4, this));

        // ---- Bottom sheet stuff ---- //

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        // Both sheet texts are set once from the fields; changing those fields later does not
        // refresh the views.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hiding is only possible on a hideable sheet, so this allows STATE_HIDDEN; the sheet
        // begins collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new SheetCollapseClickListenerB2(this));
        // Key events go only to the focused view, so the root must be focusable in touch mode and
        // focused for SheetBackKeyListenerAlt to see the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetBackKeyListenerAlt(this));
    }

    public final void showSnackbar(String message) {
        // When the fragment has no Context, the background colour becomes DEFAULT_VALUE instead of
        // colorPrimary.
        int toastBackground = getContext() != null ? ContextCompat.getColor(getContext(),R.color.colorPrimary) : DEFAULT_VALUE;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // Snackbar reads a positive duration as milliseconds: 1200 keeps it up about 1.2 seconds.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        // Styles the snackbar's own message view: centred, bold, 16sp.
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setTypeface(typeface, Typeface.BOLD);
        snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList stateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), DEFAULT_VALUE,snackbar,Color.WHITE, toastBackground);
        // Applies the returned tint list as the snackbar background tint.
        snackbar.getView().setBackgroundTintList(stateList);
        snackbar.show();
    }

    public final void appendDigit(int num) {
        // Adds to the end of the existing text, so appendDigit(2) then appendDigit(7) gives "27".
        answerEditText.append(String.valueOf(num));
    }

    @Override
    public final void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.submit_button) {

            Editable userAnswerField = answerEditText.getText();
            String userAnswer = String.valueOf(userAnswerField);
            // Plain equals: no trimming or number parsing, so case and spacing must match exactly.
            if (userAnswer.equals(answer)) {
                // A correct answer with a null Context skips both the progress call and the
                // animation.
                if (context != null) {
                    int currentLevel = keysManager.d(context);
                    // i runs only when the value from d is less than 93; otherwise it is skipped.
                    if (currentLevel < this.level) {
                        keysManager.i(context, this.level);
                    }
                    final LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    // Plays once, since repeat count is 0, at 1.2 times normal speed.
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Removing old listeners first means repeated correct submissions leave just
                    // one RevealNextButtonAnimListener on the view.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new RevealNextButtonAnimListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {

            // Only the first reveal in this instance goes through the key check.
            if (!solutionRevealed) {

                if (context != null) {
                    // A positive value from c leads to one less being stored through h and shown
                    // on the key label, e.g. 1 becomes 0; with 0 the NoKeys snackbar is shown and
                    // the sheet stays closed.
                    int keys = keysManager.c(context);
                    if (keysManager.c(context) > 0) {
                        solutionRevealed = true;
                        int updatedKeys = keys - 1;
                        keysManager.h(context, updatedKeys);
                        keyTextView.setText(String.valueOf(updatedKeys));
                        if (getActivity() != null) {
                            // The host activity must be a QuestionsViewpager, or this cast throws
                            // ClassCastException.
                            QuestionsViewpager questionsViewpager = (QuestionsViewpager)getActivity();
                            questionsViewpager.logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }

            }

            // Checked after the first branch, so the paid press expands the sheet twice and every
            // later press expands it with no key charge.
            if (solutionRevealed) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        }

    }

}
