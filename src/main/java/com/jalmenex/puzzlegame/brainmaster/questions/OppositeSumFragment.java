/*
 * Runs one numeric puzzle level. It inflates the level layout and wires an on-screen number pad
 * that types into an answer field with the system keyboard turned off. On submit it compares the
 * typed text with a fixed answer string. A correct answer writes the level number through
 * keyManager when the value read back is lower, then plays a one-shot celebration animation whose
 * listener takes over. The solution button decrements the count read from keyManager to open a
 * bottom sheet with the answer, explanation and steps, and solutionShown keeps later openings
 * free. The close button and the back key hide the sheet when it is expanded.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * The fragment itself handles clicks for the submit and solution buttons. The digit, clear and
 * close buttons use lambdas instead.
 */
public class OppositeSumFragment extends Fragment implements View.OnClickListener{

    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton,solutionButton,closeButton;
    public MaterialTextView keyTextView,solutionText1,solutionText2,solutionText3;
    /**
     * Assigned from a static field in onViewCreated, so it is set before any button can be
     * pressed.
     */
    public com.airbnb.lottie.d keyManager;
    public MaterialButton goToNextButton;

    public View numPad,nextLevelLayout,rootView;
    public EditText answerInput;
    public BottomSheetBehavior sheetBehavior;
    public ConstraintLayout bottomSheet;
    /**
     * Set only after a successful spend. It stays true for this fragment instance, so later
     * solution presses reopen the sheet without charging again.
     */
    public boolean solutionShown;
    /**
     * Compared with the answer field's length, so backspace does nothing when the field is empty.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Saved in onAttach. The submit and solution paths check it for null before touching
     * keyManager.
     */
    public Context context;

    //Question Details
    public int levelNumber = 29;
    /**
     * Matched as an exact string, so "010" or "10 " count as wrong. The steps below derive it:
     * 3+6=9 and 9+16=25, so x+39=49 gives x=10.
     */
    public String answer = "10";
    public String explanation = "Sum of opposite numbers = square of alternate numbers starting from 3";
    public String solutionSteps = "3 + 6 = 9 ; square of 3\n" +
            "9 + 16 = 25 ; square of 5\n" +
            "x + 39 = 49 ; square of 7\n"+
            "\u2234 x = 10";

    public OppositeSumFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the container attaches it. The root is kept because
        // every later lookup and the snackbar use it.
        rootView = inflater.inflate(R.layout.fragment_question29, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The level label, key counter and next-level panel are looked up in the host activity,
        // not in rootView. The label reads the Level_ string followed by " 29".
        if (this.getActivity() != null) {
            keyTextView = this.getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = this.getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            String levelTextString = " " + levelNumber;
            levelText.append(levelTextString);
            nextLevelLayout = this.getActivity().findViewById(R.id.next_level_layout);
            goToNextButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyManager = com.airbnb.lottie.d.d;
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
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Disable default keyboard
        answerInput.setShowSoftInputOnFocus(false);

        // Each pad button appends its digit. This code sets no length limit, so the answer text
        // can grow without bound.
        numPadOne.setOnClickListener(v -> appendDigit(1));
        numPadTwo.setOnClickListener(v -> appendDigit(2));
        numPadThree.setOnClickListener(v -> appendDigit(3));
        numPadFour.setOnClickListener(v -> appendDigit(4));
        numPadFive.setOnClickListener(v -> appendDigit(5));
        numPadSix.setOnClickListener(v -> appendDigit(6));
        numPadSeven.setOnClickListener(v -> appendDigit(7));
        numPadEight.setOnClickListener(v -> appendDigit(8));
        numPadNine.setOnClickListener(v -> appendDigit(9));
        numPadZero.setOnClickListener(v -> appendDigit(0));
        // A single tap removes the last character, so "105" becomes "10". An empty field is left
        // unchanged.
        clearButton.setOnClickListener(v -> {
            String answer = String.valueOf(answerInput.getText());
            if (answer.length() != INITIAL_VALUE)
                answerInput.setText(answer.substring(0,answer.length() -1));
        });
        // A long press empties the field and consumes the event. With nothing to clear it returns
        // false, leaving the long press unhandled.
        clearButton.setOnLongClickListener(v -> {
            if (answerInput.getText().length() > 0) {
                answerInput.setText("");
                return true;
            }
            return false;
        });
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionText3 = bottomSheet.findViewById(R.id.solution_textview3);
        // The sheet texts are filled once here from the level's fixed answer, explanation and
        // steps.
        solutionText1.setText(answer);
        solutionText2.setText(explanation);
        solutionText3.setText(solutionSteps);
        // The sheet must be hideable for the close button and back key to move it to STATE_HIDDEN.
        // It starts collapsed.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(view1 -> {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // The root must be focusable in touch mode and hold focus, or the key listener below never
        // receives the back key.
        rootView.setFocusableInTouchMode( true);
        rootView.requestFocus();
        // The back key is consumed only while the sheet is expanded. Otherwise it returns false,
        // so back works as usual.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        });
    }

    public final void showMessage(String message) {
        // Falls back to colour 0 when the fragment has no context.
        int snackBarColor = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0;
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface plainFont = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // The snackbar is anchored to rootView and uses a 1200 ms duration.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView snackTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackTextView.setTypeface(plainFont, Typeface.BOLD);
        snackTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        //mapping color
        ColorStateList csl = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, snackBarColor);
        snackbar.getView().setBackgroundTintList(csl);
        snackbar.show();
    }

    public final void appendDigit(int digit){
        // EditText.append always adds to the end of the text, whatever the cursor position.
        answerInput.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            String answerValue = String.valueOf(answerInput.getText());
            // Any mismatch, including an empty field, falls through to the TryAgain message.
            if (answerValue.equals(answer)) {
                if (this.context != null) {
                    // Store this level as reached if it is beyond the saved progress
                    if (keyManager.d(this.context) < levelNumber) {
                        keyManager.i(this.context, levelNumber);
                    }
                    LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Old listeners are removed before the new one is added. Otherwise each
                    // repeated correct submit would stack another listener to run at the
                    // animation's end.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new NextLevelAnimationListener2(this));
                }
            } else {
                showMessage(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            // Charging happens only on the first press. After that, only the reopen below runs.
            if (!solutionShown) {
                if (this.context != null) {
                    // Spend one key to unlock the solution
                    int currentKeyCount = keyManager.c(this.context);
                    // The value must be above zero before it is decremented, so a negative count
                    // is never written. For example, 3 is stored and shown as 2.
                    if (keyManager.c(this.context) > 0) {
                        solutionShown = true;
                        currentKeyCount--;
                        keyManager.h(this.context, currentKeyCount);
                        keyTextView.setText(String.valueOf(currentKeyCount));
                        // The host activity is cast to QuestionsViewpager to log the spend.
                        if (this.getActivity() != null) {
                            ((QuestionsViewpager) this.getActivity()).logSpendVirtualCurrency();
                        }
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showMessage(getString(R.string.NoKeys));
                    }
                } else {
                    // Without a context, the same NoKeys message is shown and nothing is charged.
                    showMessage(getString(R.string.NoKeys));
                }
            }
            // Right after a paid unlock this only repeats the expand. On later presses it is the
            // only step that reopens the sheet.
            if (solutionShown) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

}
