/*
 * Runs number puzzle level 75 with the same flow as the other numeric puzzles: num-pad digits
 * build an answer, and submit compares it with a fixed string. On a match it may store the level
 * through keysManager, plays a celebration animation and passes control to
 * NextLevelRevealListenerThree; a mismatch shows a styled snackbar. The first successful solution
 * tap lowers the value read from keysManager.c, writes it back through h and expands a bottom
 * sheet with the answer and steps; the close button or the back key hides it. Context comes from
 * onAttach and views from onViewCreated, and both must be in place before clicks arrive.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question75Fragment extends Fragment implements View.OnClickListener {

    /**
     * Shown in the header and passed to keysManager.i when d returns a smaller value.
     */
    public int level = 75;
    /**
     * Matched as an exact string, so "08" or "8 " is rejected; it also fills the first solution
     * line.
     */
    public String answer = "8";
    /**
     * Each quadrant is (a + b) - (a - b), which equals 2b; for bottom-right, (9 + 4) - (9 - 4) =
     * 13 - 5 = 8.
     */
    public String solutionText = "Top-Left : (5 + 3) - (5 - 3) = 6"
            + "\nTop-Right : (9 + 7) - (9 - 7) = 14"
            + "\nBottom-Left : (16 + 12) - (16 - 12) = 24"
            + "\nBottom-Right : (9 + 4) - (9 - 4) = 8";
    public View rootView;
    public MaterialTextView keyTextView;
    public ImageButton closeButton;
    public MaterialTextView solutionText1;
    public MaterialTextView solutionText2;
    public ConstraintLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialButton goToNextLevelButton;
    public View nextLevelLayout;

    public View numPadLayout;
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
    public ImageButton clearButton;
    public ImageButton solutionButton;
    public EditText answerInput;

    /**
     * Filled in onAttach; while it is null, correct answers are neither saved nor celebrated and
     * solution taps do nothing.
     */
    public Context context;
    /**
     * After the first paid reveal, this flag lets the sheet reopen without calling keysManager.
     */
    public boolean solutionRevealed;
    public d keysManager;

    /**
     * Given to Lottie as a repeat count, meaning a single play with no repeats, and passed into
     * the snackbar tint call.
     */
    public static final int UNSET = 0;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        //Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question75, container, false);
        // Kept so onViewCreated and showSnackbar can use it; attachToRoot is false because the
        // fragment manager attaches the view.
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The key counter, header and next-level panel are looked up in the activity window; if
        // the fragment is detached they are left unset.
        if (getActivity() != null) {
            //Set the keyIcon num
            keyTextView = getActivity().findViewById(R.id.key_textView);
            //Set Level
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // The level number follows the localized prefix after a space, e.g. " 75".
            levelText.append(" " + level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);

        }
        //Shared store of keys and reached level
        keysManager = d.d;
        //Inflate numPad and import buttons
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
        //Import the TextView
        answerInput = rootView.findViewById(R.id.write_answer_textview);
        //Set onClickListener
        rootView.findViewById(R.id.submit_button).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Keeps the soft keyboard closed on focus, so digits come only from the num pad.
        answerInput.setShowSoftInputOnFocus(false);

        //Set onClick
        numPadOne.setOnClickListener(view1 -> appendDigit(1));
        numPadTwo.setOnClickListener(view12 -> appendDigit(2));
        numPadThree.setOnClickListener(view13 -> appendDigit(3));
        numPadFour.setOnClickListener(view14 -> appendDigit(4));
        numPadFive.setOnClickListener(view15 -> appendDigit(5));
        numPadSix.setOnClickListener(view16 -> appendDigit(6));
        numPadSeven.setOnClickListener(view17 -> appendDigit(7));
        numPadEight.setOnClickListener(view18 -> appendDigit(8));
        numPadNine.setOnClickListener(view19 -> appendDigit(9));
        numPadZero.setOnClickListener(view110 -> appendDigit(0));
        clearButton.setOnClickListener(view111 -> {
            // Without the length check, delete would be asked to start at -1 on empty text; with
            // text, it drops the last character, e.g. "18" becomes "1".
            if (String.valueOf(answerInput.getText()).length() > 0) {
                answerInput.setText(answerInput.getText()
                        .delete(answerInput.length() - 1, answerInput.length()));
            }
        });
        clearButton.setOnLongClickListener(view112 -> {
            if (String.valueOf(answerInput.getText()).length() > 0) {
                answerInput.getText().clear();
            }
            // Consuming the long press with true stops the one-character delete from firing as
            // well.
            return true;
        });

        //BottomSheet
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionText1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        //Set text
        solutionText1.setText(answer);
        solutionText2.setText(solutionText);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Making the sheet hideable lets the close button and the back key send it to
        // STATE_HIDDEN; it stays collapsed until a solution tap.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        //Close BottomSheet
        closeButton.setOnClickListener(view113 -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        //Handle Back Key
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener((view114, keyCode, keyEvent) -> {
            // Returns true only when it hides an expanded sheet; other keys and states return
            // false, so the default back behaviour still happens.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        });

    }

    @SuppressLint("ShowToast")
    public final void showSnackbar(String message) {
        // Left at 0 if there is no context, and that value is then passed into the tint call.
        int colorPrimary = 0;
        if (getContext() != null) {
            colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        //Create Snackbar
        getResources().getDimension(R.dimen._6_12sp);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // The snackbar is attached to this fragment's root view and lasts for a custom 1200
        // milliseconds.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(0x00000004);
        textView.setTypeface(font, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ColorStateList csl = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), UNSET, snackbar,
                -1, colorPrimary);
        snackbar.getView().setBackgroundTintList(csl);
        snackbar.show();
    }

    public final void appendDigit(int num) {
        // The digit always goes to the end of the text, wherever the cursor is.
        answerInput.append(String.valueOf(num));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            // The editable is converted to a String, so equals checks the exact characters against
            // answer.
            if (String.valueOf(answerInput.getText()).equals(answer)) {
                //Save the level if not reached yet
                if (context != null) {
                    // Writes through i only when d returns less than 75, so the stored value never
                    // goes down; e.g. if d returns 80, nothing is written.
                    if (keysManager.d(context) < level) {
                        keysManager.i(context, level);
                    }
                    //Show Celebration GIF
                    LottieAnimationView celebrationGIF = rootView.
                            findViewById(R.id.celebration_anim);
                    celebrationGIF.setRepeatCount(UNSET);
                    celebrationGIF.setSpeed(1.2f);
                    celebrationGIF.playAnimation();
                    // Listeners are cleared first so that submitting correctly more than once does
                    // not attach several reveal listeners; the new listener is added after play
                    // starts but before the animation ends.
                    celebrationGIF.removeAllAnimatorListeners();
                    celebrationGIF.addAnimatorListener(new NextLevelRevealListenerThree(this));
                }

            } else {
                //Try Again time
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            if (!solutionRevealed) {
                if (context != null) {
                    // keyNum is the value read before the check; if it is 1, h receives 0 and the
                    // header shows "0".
                    int keyNum = keysManager.c(context);
                    // When the value is zero or below, the flag stays false and the no-keys
                    // snackbar appears instead.
                    if (keysManager.c(context) > 0) {
                        solutionRevealed = true;
                        //Reduce Key
                        keyNum -= 1;
                        keysManager.h(context, keyNum);
                        keyTextView.setText(String.valueOf(keyNum));
                        // The cast assumes the host activity is a QuestionsViewpager.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // This runs right after the first reveal too, and on later taps it expands the sheet
            // without calling keysManager again.
            if (solutionRevealed) {
                //Show solution
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
