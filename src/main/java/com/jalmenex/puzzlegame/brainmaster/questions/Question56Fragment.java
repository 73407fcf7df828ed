/*
 * Runs number puzzle level 56: the player taps digits on a num pad inside the layout and submits,
 * and the text is compared with a fixed answer. On a match it may store the level through
 * keysManager, plays a celebration animation and hands the next step to
 * NextLevelRevealListenerTwo; a mismatch shows a styled snackbar. The solution button, on its
 * first successful use, lowers the value read from keysManager.c and writes it back through h. It
 * then expands a bottom sheet with the answer and worked steps, which the close button or the back
 * key hides again. onAttach and onViewCreated must run before clicks, because they set the context
 * and views that onClick and showSnackbar read.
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

public class Question56Fragment extends Fragment implements View.OnClickListener{

    /**
     * Used both in the header text and as the value passed to keysManager.i when d returns
     * something smaller.
     */
    public int level = 56;
    /**
     * Compared as an exact string, so "0270" or "270 " would not match; it is also shown as the
     * first line of the solution sheet.
     */
    public String answer = "270";
    /**
     * Each step multiplies by one plus a rising power of two, e.g. 6 × (1 + 4) = 30, and the last
     * step ends at the answer 270.
     */
    public String solutionText = "1\n1 × (1 + 2⁰) = 2\n2 × (1 + 2¹) = 6" +
            "\n6 × (1 + 2²) = 30" +
            "\n30 × (1 + 2³) = 270";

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
     * Set in onAttach; while it is null, submit and solution taps do nothing beyond the
     * wrong-answer snackbar.
     */
    public Context context;
    /**
     * Once true, later solution taps reopen the sheet without calling keysManager again.
     */
    public boolean solutionRevealed;
    public d keysManager;

    /**
     * Used as the Lottie repeat count, so the celebration plays once with no repeats; it is also
     * passed into the snackbar tint call.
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
        rootView = inflater.inflate(R.layout.fragment_question56,container,false);
        // Stored because onViewCreated looks up views on it and showSnackbar anchors on it;
        // attachToRoot is false because the fragment manager adds the view itself.
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The header and next-level views are searched in the whole activity window rather than in
        // rootView; when the fragment has no activity, these fields are left unset.
        if(getActivity()!=null) {
            //Set the keyIcon num
            keyTextView = getActivity().findViewById(R.id.key_textView);
            //Set Level
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // Puts the number after the localized prefix, e.g. the prefix followed by " 56".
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
        // Stops the system keyboard from opening when the field takes focus, so the num pad is the
        // only input.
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
            // The length guard keeps delete from getting a start of -1 on an empty field;
            // otherwise only the last character goes, e.g. "270" becomes "27".
            if (String.valueOf(answerInput.getText()).length() > 0) {
                answerInput.setText(answerInput.getText()
                        .delete(answerInput.length() - 1, answerInput.length()));
            }
        });
        clearButton.setOnLongClickListener(view112 -> {
            if (String.valueOf(answerInput.getText()).length() > 0) {
                answerInput.getText().clear();
            }
            // Returning true consumes the long press, so the single-character delete does not also
            // run after the field is cleared.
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
        // Hideable lets the close button and the back key move the sheet to STATE_HIDDEN; it stays
        // collapsed until the solution button expands it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        //Close BottomSheet
        closeButton.setOnClickListener(view113 -> {
            if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        //Handle Back Key
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener((view114, keyCode, keyEvent) -> {
            // The back key is consumed only while the sheet is expanded; any other key or state
            // returns false, so normal back handling goes on.
            if(keyCode== KeyEvent.KEYCODE_BACK){
                if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        });

    }

    @SuppressLint("ShowToast")
    public final void showSnackbar(String message){
        // Stays 0 when there is no context, and that value then goes into the tint call below.
        int colorPrimary = 0;
        if (getContext() != null) {
            colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        //Create Snackbar
        getResources().getDimension(R.dimen._6_12sp);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom duration in milliseconds, and the snackbar is anchored on this
        // fragment's root view.
        Snackbar snackbar = Snackbar.make(rootView,message,1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(0x00000004);
        textView.setTypeface(font,Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        ColorStateList csl = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), UNSET, snackbar,
                -1,colorPrimary);
        snackbar.getView().setBackgroundTintList(csl);
        snackbar.show();
    }

    public final void appendDigit(int num){
        // append always adds at the end of the text, wherever the cursor is.
        answerInput.append(String.valueOf(num));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            // String.valueOf turns the editable text into a plain string, so the comparison with
            // answer is exact.
            if(String.valueOf(answerInput.getText()).equals(answer)){
                //Save the level if not reached yet
                if(context != null) {
                    // i is called only when d returns less than level, so the stored figure only
                    // rises; e.g. if d returns 60, nothing is written for 56.
                    if (keysManager.d(context) < level) {
                        keysManager.i(context, level);
                    }
                    //Show Celebration GIF
                    LottieAnimationView celebrationGIF = rootView.
                            findViewById(R.id.celebration_anim);
                    celebrationGIF.setRepeatCount(UNSET);
                    celebrationGIF.setSpeed(1.2f);
                    celebrationGIF.playAnimation();
                    // Clearing listeners first stops repeated correct submits from stacking
                    // several reveal listeners on the same view; the new one is added right after
                    // play starts, before the animation can end.
                    celebrationGIF.removeAllAnimatorListeners();
                    celebrationGIF.addAnimatorListener(new NextLevelRevealListenerTwo(this));
                }

            } else {
                //Try Again time
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            if (!solutionRevealed) {
                if(context != null) {
                    // keyNum keeps the value read before the check; when it is 3, h receives 2 and
                    // the header shows "2".
                    int keyNum = keysManager.c(context);
                    // When the value is zero or less, nothing is written and only the no-keys
                    // snackbar shows.
                    if (keysManager.c(context) > 0) {
                        solutionRevealed = true;
                        //Reduce Key
                        keyNum -= 1;
                        keysManager.h(context, keyNum);
                        keyTextView.setText(String.valueOf(keyNum));
                        // The cast needs the host activity to be a QuestionsViewpager.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // This also runs right after a first reveal, and on later taps it reopens the sheet at
            // no cost.
            if (solutionRevealed){
                //Show solution
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
