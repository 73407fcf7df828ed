/*
 * Runs the level 94 puzzle, answered with an on-screen number pad: digit cards append to the
 * answer field, the clear button deletes the last character on tap and empties the field on long
 * press, and submit compares the text exactly with answer. A correct answer updates keyManager
 * when keyManager.d is below 94 and plays a celebration whose end reveals the activity's
 * next-level panel, leading to Question95Fragment. The solution button charges once from the count
 * held through keyManager and expands a bottom sheet with the answer and its working; later taps
 * reopen it free. onViewCreated must wire everything before clicks arrive.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question94Fragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned from the static field d.d in onViewCreated; both click branches depend on it.
     */
    public com.airbnb.lottie.d keyManager;
    /**
     * Stored in onAttach; onClick only reaches keyManager when it is non-null.
     */
    public Context context;
    public View rootView;
    public EditText answerEditText;
    public ImageButton clearButton;
    /**
     * nextLevelLayout comes from the host activity; numPadView is the keypad inside rootView that
     * holds the digit cards and the clear and solution buttons.
     */
    public View nextLevelLayout, numPadView;
    public ImageButton solutionButton;
    public ImageButton closeButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public MaterialTextView solutionTextView1, keyTextView, solutionTextView2;
    public MaterialButton goToNextLevelButton;
    /**
     * Ten digit cards, each wired to appendDigit with its own digit.
     */
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive,
            numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    /**
     * Start index of the text the clear button keeps.
     */
    public static final int UNUSED_ZERO = 0;
    /**
     * Shown in the title and compared with keyManager.d after a correct answer.
     */
    public int level = 94;

    /**
     * Becomes true after the one paid reveal and resets only with a new fragment instance.
     */
    public boolean solutionRevealed;

    /**
     * solutionText spans several lines and fills the sheet's second text view.
     */
    public String answer = "126", solutionText = "1! + 2! = 3\n4! + 3! = 30\n3! + 5! = 126";

    public Question94Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context){
        super.onAttach(context);
        // Kept for the keyManager calls in onClick.
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question94, container, false);

        // Held in a field because later view lookups and the snackbar go through rootView.
        return rootView;

    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState){

        // Counter, title and panel are part of the activity layout, so they are found via
        // getActivity().
        if (getActivity() != null) {

            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // Title becomes the Level_ string, a space and 94.
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);

        }
        
        keyManager = com.airbnb.lottie.d.d;

        // Keypad children, including the solution button, are looked up inside numPadView.
        numPadView = rootView.findViewById(R.id.num_pad);
        numPadOne = numPadView.findViewById(R.id.numPad_one);
        numPadTwo = numPadView.findViewById(R.id.numPad_two);
        numPadThree = numPadView.findViewById(R.id.numPad_three);
        numPadFour = numPadView.findViewById(R.id.numPad_four);
        numPadFive = numPadView.findViewById(R.id.numPad_five);
        numPadSix = numPadView.findViewById(R.id.numPad_six);
        numPadSeven = numPadView.findViewById(R.id.numPad_seven);
        numPadEight = numPadView.findViewById(R.id.numPad_eight);
        numPadNine = numPadView.findViewById(R.id.numPad_nine);
        numPadZero = numPadView.findViewById(R.id.numPad_zero);
        clearButton = numPadView.findViewById(R.id.clear_button);
        solutionButton = numPadView.findViewById(R.id.solution);

        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        // Submit and solution share onClick, which picks the branch by view id.
        submitButton.setOnClickListener(Question94Fragment.this);
        solutionButton.setOnClickListener(Question94Fragment.this);

        // Keeps the system keyboard from opening on focus, so the keypad is the way to enter
        // digits.
        answerEditText.setShowSoftInputOnFocus(false);

        // Each card appends its digit at the end of the text whatever the cursor position; tapping
        // 1, 2, 6 gives 126.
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
        // Deletes the last character: for 126 the length is 3, subSequence(0, 2) keeps 12, and the
        // cursor goes to 2, the new end.
        clearButton.setOnClickListener(v -> {
            if(answerEditText.getText().length()>0){
                CharSequence currentText = answerEditText.getText();
                int currentTextLength = currentText.length();
                CharSequence newText = currentText.subSequence(UNUSED_ZERO, currentTextLength - 1);
                answerEditText.setText(newText);
                answerEditText.setSelection(currentTextLength-1);
            }
        });
        // Long press empties the field and consumes the event only when there was text; on an
        // empty field it returns false.
        clearButton.setOnLongClickListener(v -> {
            if(answerEditText.getText().length()>0) {
                answerEditText.setText("");
                return true;
            }
            return false;
        });

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

        // The answer and its working are set now but stay unseen until a solution tap expands the
        // sheet.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Needed so the close button and Back can move the sheet to STATE_HIDDEN.
        bottomSheetBehavior.setHideable(true);
        // Starts collapsed; close and Back only react once the sheet is expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Close acts only on a fully expanded sheet; in any other state the tap does nothing.
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // Focus is required for the key listener to receive Back presses.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Consumes Back only to hide the expanded sheet; otherwise false passes Back on to the
        // activity.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * Builds a 1200 ms snackbar on rootView with centred bold 16sp sen_regular text; the tint
     * colour stays 0 without a context.
     */
    public void showSnackbar(String text){

        int accentColor = 0;
        if(getContext() != null) {
            accentColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        Snackbar mySnackbar;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface =  ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        mySnackbar = Snackbar.make(rootView, text, 1200);
        MaterialTextView snackBarText = mySnackbar.getView().findViewById(R.id.snackbar_text);
        snackBarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackBarText.setTypeface(typeface, Typeface.BOLD);
        snackBarText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(
                mySnackbar.getView(), 0, mySnackbar, -1, accentColor
        );
        mySnackbar.getView().setBackgroundTintList(colorStateList);
        mySnackbar.show();

    }

    /**
     * Appending at the end builds the number from left to right.
     */
    public void appendDigit(int digit){
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.submit_button){
            // Compared as typed, with no case change or trimming, so 126 passes but " 126" does
            // not.
            String answerStringUpperCase = String.valueOf(answerEditText.getText());
            if(answerStringUpperCase.equals(answer)){
                // Without a context a correct answer has no visible effect: no keyManager update
                // and no celebration.
                if(context != null) {
                    // keyManager.i runs only when keyManager.d returns less than 94; 93 triggers
                    // it, while 94 or 100 does not.
                    if (keyManager.d(context) < level) {
                        keyManager.i(context, level);
                    }
                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    // Listeners are removed after playAnimation but before the new one is added,
                    // so this run ends with a single end listener and repeat submits do not pile
                    // them up.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Skips the panel if the fragment has lost its activity by the time
                            // the animation ends.
                            if(getActivity() != null && getActivity() != null) {
                                // The panel is made visible at zero scale and then passed to
                                // AdDisplayUtils.animateScale with 1.0, 1.0 and 300L.
                                nextLevelLayout.setScaleX(0.0f);
                                nextLevelLayout.setScaleY(0.0f);
                                nextLevelLayout.setVisibility(LinearLayout.VISIBLE);
                                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(nextLevelLayout, 1.0f, 1.0f, 300L));
                                // Set again on every celebration, replacing any earlier click
                                // listener on this activity-owned button.
                                goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ((QuestionsViewpager)getActivity()).showInterstitial();
                                        // Hidden first, because the panel is part of the activity
                                        // and the fragment swap does not remove it.
                                        nextLevelLayout.setVisibility(View.GONE);
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        // Replaces this question in questions_container with
                                        // Question95Fragment, using the fraganimenter and
                                        // fraganimexit animations.
                                        androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                                        ft.replace(R.id.questions_container, new Question95Fragment());
                                        ft.commit();
                                    }
                                });
                            }
                        }
                    });
                }
            }
            else{
                // A wrong answer shows a message, and the field keeps its text.
                showSnackbar(getString(R.string.TryAgain));
            }
        }
        if(viewId == R.id.solution){
            // Only the first successful tap charges.
            if(!solutionRevealed) {
                if (context != null) {
                    // Worked case: a count of 1 from keyManager.c becomes 0, is saved with
                    // keyManager.h and is shown in the activity counter; the next tap opens the
                    // sheet free.
                    int keysLeft = keyManager.c(context);
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        keysLeft -= 1;
                        keyManager.h(context, keysLeft);
                        String solutionText = String.valueOf(keysLeft);
                        keyTextView.setText(solutionText);
                        // The cast inside needs a QuestionsViewpager host.
                        if (getActivity() != null) {
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        // At 0 or below nothing is charged and solutionRevealed stays false, so a
                        // later tap can try again.
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Reached on every tap after the paid reveal, reopening a sheet hidden by the close
            // button or Back.
            if (solutionRevealed){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

}
