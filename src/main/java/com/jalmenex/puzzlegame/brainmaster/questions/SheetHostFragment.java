/*
 * Runs the level-81 number puzzle screen, whose correct reply is the string held in answer.
 * onAttach keeps the Context and onCreateView inflates and stores the root view. onViewCreated
 * then looks up views in both that root and the host activity, wiring an on-screen keypad, the
 * submit and solution buttons and a bottom sheet with the worked solution. onClick handles submit
 * and solution: a match records progress through keysManager and plays a celebration animation,
 * while the first solution press spends one key. The close button and back key get their own
 * listeners that act on bottomSheetBehavior.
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

public class SheetHostFragment extends Fragment implements View.OnClickListener {
    /**
     * Fallback background colour when no Context is available; as an ARGB int, 0 is fully
     * transparent.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shown in the header and passed to keysManager when the typed answer matches.
     */
    public int level = 81;

    public com.airbnb.lottie.d keysManager;
    public Context context;
    public View rootView,nextLevelLayout,numPad;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialButton goToNextLevelButton;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton closeButton, clearButton, solutionButton;
    public MaterialTextView keyTextView;
    public MaterialTextView solutionTextView1, solutionTextView2, solutionTextView3;
    public EditText answerEditText;
    /**
     * Set once a key has been spent in this instance; later solution presses open the sheet at no
     * cost. It is held only in this field, so a new fragment instance starts false again.
     */
    public boolean solutionRevealed;
    /**
     * Compared as an exact string with the typed text, so "10" matches but "010" or "10 " does
     * not.
     */
    public String answer="10";
    public String solutionText="M \uffeb 13 , Q \uffeb 17 , L \uffeb 12\nObserve first two terms , next two terms and so on";
    /**
     * Each block's last line carries one term into the next, e.g. (1 + 3)² + 1 = 16 + 1 = 17 and
     * (1 + 2)² + 1 = 9 + 1 = 10, the value in answer.
     */
    public String solutionSteps="M \uffeb 13\n" +
            "(1 + 3)² + 1 = 17\n" +
            "\n" +
            "Q \uffeb 17\n" +
            "(1 + 7)² + 1 = 65\n" +
            "\n" +
            "L \uffeb 12\n" +
            "(1 + 2)² + 1 = 10";

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onClick, which skips all progress and key handling while this is null.
        this.context = context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // rootView must be set here because onViewCreated and showSnackbar read it.
        rootView = inflater.inflate(R.layout.fragment_question81, container, false);
        return rootView;
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // These views live in the host activity's layout rather than this fragment's, so they are
        // found through getActivity(); the header reads the Level_ string followed by " 81".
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
        // The system keyboard is kept from opening on focus; appendDigit writes digits into this
        // field instead.
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitAnswerButton = rootView.findViewById(R.id.submit_button);
        // Submit and solution share this fragment's onClick, which tells them apart by view id.
        submitAnswerButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        answerEditText.setShowSoftInputOnFocus(false);
        // Each key gets its own listener object built with a number and this fragment, so the
        // listener can reach the fragment's public fields and methods such as appendDigit.
        numPadOne.setOnClickListener(new NumPadDigitListenerB(7, this));
        numPadTwo.setOnClickListener(new CloseSheetClickListener3(5, this));
        numPadThree.setOnClickListener(new NumPadDigitListenerF(6, this));
        numPadFour.setOnClickListener(new QuestionsActionClickListener(6, this));
        numPadFive.setOnClickListener(new QuestionsClickHandler(3, this));
        numPadSix.setOnClickListener(new ResultClickListener(6, this));
        numPadSeven.setOnClickListener(new NumPadDigitListenerJ(this, 4));
        numPadEight.setOnClickListener(new NumPadDigitListenerK(this, 3));
        numPadNine.setOnClickListener(new NumPadDigitListenerL(this, 5));
        numPadZero.setOnClickListener(new NumPadDigitListenerM(4, this));
        clearButton.setOnClickListener(new ClearClickListener(6, this));
        // Clear has separate handlers for a short press and a long press.
        clearButton.setOnLongClickListener(new ClearLongClickListener(2, this));

        // ---- Bottom sheet stuff ---- //

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheet.findViewById(R.id.solution_textview3);
        // The sheet texts are filled once, here; later changes to answer or the solution strings
        // would not show without setting them again.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        solutionTextView3.setText(solutionSteps);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable must be true so the sheet can be set to STATE_HIDDEN rather than only
        // collapsed; it starts collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new SheetCollapseClickListener8(this));
        // A View key listener only receives key events while its view has focus, so the root is
        // made focusable in touch mode and focused before SheetBackKeyListener7 is attached.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetBackKeyListener7(this));
    }

    public final void showSnackbar(String message) {
        // getContext() is null once the fragment is detached; the background colour then falls
        // back to DEFAULT_VALUE.
        int toastBackground = getContext() != null ? ContextCompat.getColor(getContext(),R.color.colorPrimary) : DEFAULT_VALUE;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // Snackbar treats a positive duration as milliseconds, so the message stays about 1.2
        // seconds.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        // The snackbar's built-in message view is restyled: centred, bold, 16sp.
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setTypeface(typeface, Typeface.BOLD);
        snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList stateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), DEFAULT_VALUE,snackbar,Color.WHITE, toastBackground);
        // The returned tint list replaces the snackbar's background tint.
        snackbar.getView().setBackgroundTintList(stateList);
        snackbar.show();
    }

    public final void appendDigit(int num) {
        // Appends to whatever is already typed: appendDigit(1) then appendDigit(0) gives "10".
        answerEditText.append(String.valueOf(num));
    }

    @Override
    public final void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.submit_button) {

            Editable userAnswerField = answerEditText.getText();
            String userAnswer = String.valueOf(userAnswerField);
            // Exact, case-sensitive comparison with no trimming.
            if (userAnswer.equals(answer)) {
                // Without a Context a correct answer does nothing visible: no progress call and no
                // animation.
                if (context != null) {
                    int currentLevel = keysManager.d(context);
                    // i is called only when the value from d is below 81; at or above 81 it is not
                    // called.
                    if (currentLevel < this.level) {
                        keysManager.i(context, this.level);
                    }
                    final LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    // Repeat count 0 plays the animation once; 1.2f runs it 20% faster.
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Earlier listeners are cleared first, so repeated correct submissions do not
                    // stack several RevealNextLevelAnimListener instances on the same view.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new RevealNextLevelAnimListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {

            // The key charge applies only to the first reveal in this instance.
            if (!solutionRevealed) {

                if (context != null) {
                    // When the value from c is positive, one less is written back through h and
                    // shown in the activity's key label; from 3 it becomes 2, while at 0 the
                    // NoKeys message appears instead.
                    int keys = keysManager.c(context);
                    if (keysManager.c(context) > 0) {
                        solutionRevealed = true;
                        int updatedKeys = keys - 1;
                        keysManager.h(context, updatedKeys);
                        keyTextView.setText(String.valueOf(updatedKeys));
                        if (getActivity() != null) {
                            // The cast requires the host activity to be a QuestionsViewpager; any
                            // other host throws ClassCastException here.
                            QuestionsViewpager questionsViewpager = (QuestionsViewpager)getActivity();
                            questionsViewpager.logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }

            }

            // Runs after the branch above, so once solutionRevealed is true every later press
            // reopens the sheet without touching keysManager; on the first paid press the same
            // state is simply set twice.
            if (solutionRevealed) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        }

    }

}
