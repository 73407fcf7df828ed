/*
 * Drives a single numeric puzzle page where digits from an on-screen pad build the answer text and
 * the submit button checks it against a stored string. On a match it records the level in the
 * shared progress store, plays a one-run celebration and then replaces the pad with the activity's
 * next-level panel. The solution button charges one key on first use and expands a bottom sheet
 * with answer, rule and working; once paid, it simply reopens the sheet. All views and listeners
 * are set up in onViewCreated, which must run before any click.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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

public class Question63Fragment extends Fragment implements View.OnClickListener {
    /**
     * One zero doubles as the fallback snackbar color, the celebration's repeat count and the
     * threshold the key count must be above.
     */
    public static final int ZERO_CONSTANT = 0;
    public MaterialTextView solutionText1, solutionText2, solutionText3, keyCountText;
    /**
     * Assigned in onViewCreated; the close button collapses it, the back key hides it and the
     * solution branch expands it.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton closeButton, clearButton, solutionButton;
    public EditText answerField;
    /**
     * Appended to the level label and passed to keyManager.i when keyManager.d reports a lower
     * value.
     */
    public int level=63;
    public com.airbnb.lottie.d keyManager;
    /**
     * Matched against the typed text with String.equals, so leading zeros, spaces or an empty
     * field fail.
     */
    public String answer="204";
    public String hintText="Middle Number = Sum of all surrounding numbers × 6";
    /**
     * Shown in solutionText3; the third figure gives 7 + 9 + 11 + 3 + 0 + 4 = 34, and 34 × 6 =
     * 204, the answer.
     */
    public String workingText="1st Fig. : (1 + 5 + 4 + 3 + 2 + 4) × 6 = 114\n" +
            "2nd Fig. : (9 + 8 + 2 + 4 + 1 + 3) × 6 = 162\n" +
            "3rd Fig. : (7 + 9 + 11 + 3 + 0 + 4) × 6 = 204";
    public View numPad, rootView, nextLevelLayout;
    /**
     * Becomes true only after a key is spent, so later solution taps expand the sheet without
     * charging again.
     */
    public boolean solutionShown;
    public MaterialButton goToNextLevelButton;
    public Context context;
    public ConstraintLayout bottomSheetLayout;

    public Question63Fragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question63, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // These views belong to the host activity and are shared across pages; if no activity is
        // attached they stay null.
        if (getActivity() != null) {
            keyCountText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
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
        answerField = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Keeps the soft keyboard closed on focus so the number pad is the only input.
        answerField.setShowSoftInputOnFocus(false);
        // Each pad appends one digit to the end of the field; entering 2, 0, 4 produces "204".
        numPadOne.setOnClickListener(v->appendDigit(1));
        numPadTwo.setOnClickListener(v->appendDigit(2));
        numPadThree.setOnClickListener(v->appendDigit(3));
        numPadFour.setOnClickListener(v->appendDigit(4));
        numPadFive.setOnClickListener(v -> appendDigit(5));
        numPadSix.setOnClickListener(v -> appendDigit(6));
        numPadSeven.setOnClickListener(v -> appendDigit(7));
        numPadEight.setOnClickListener(v -> appendDigit(8));
        numPadNine.setOnClickListener(v -> appendDigit(9));
        numPadZero.setOnClickListener(v -> appendDigit(0));
        // Both tap and long press wipe the entire answer; no single-character delete exists.
        clearButton.setOnClickListener(v->answerField.setText(""));
        clearButton.setOnLongClickListener(v->{
            answerField.setText("");
            return true;
        });
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionText1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionText2 =  bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionText3 =  bottomSheetLayout.findViewById(R.id.solution_textview3);
        solutionText1.setText(answer);
        solutionText2.setText(hintText);
        solutionText3.setText(workingText);
        bottomSheetBehavior=BottomSheetBehavior.from(bottomSheetLayout);
        // Must be hideable so the back key can set STATE_HIDDEN; the close button only collapses
        // it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
        // Key events go only to a focused view, so the root view takes focus for the back-key
        // listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Back key hides the solution sheet while it is expanded
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if( keyCode == KeyEvent.KEYCODE_BACK && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
            return false;
        });

    }

    public void showSnackbar(String text){
        // Left at 0 if getContext() is null; otherwise set to the primary color resource.
        int snackbarColor=ZERO_CONSTANT;
        if(getContext()!=null){
            snackbarColor= ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        float sizeInSp = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // Shown for 1200 ms, with its message centered, bold in the app font at 16sp.
        Snackbar snackbar = Snackbar.make(rootView,text,1200);
        MaterialTextView snackbartext = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbartext.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbartext.setTypeface(typeface, Typeface.BOLD);
        snackbartext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        snackbar.getView().setBackgroundTintList(androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(),0,snackbar,Color.WHITE,snackbarColor));
        snackbar.show();
    }

    public void appendDigit(int digit){
        answerField.append(String.valueOf(digit));
    }


    @Override
    public final void onClick(View view) {
        int id=view.getId();
        if(id==R.id.submit_button){
            // The Editable is turned into text and compared exactly; no trimming or parsing, so
            // "204" is the only accepted input.
            String value = String.valueOf(answerField.getText());
            if(value.equals(answer)){
                // If the context is null a correct answer is silently ignored.
                if(context!=null) {
                    // Only writes 63 when d returns less, so this page can never lower the stored
                    // value.
                    if (keyManager.d(context) < level) {
                        keyManager.i(context, level);
                    }
                    LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    // Removing old listeners first keeps repeated correct submits from adding
                    // duplicate end callbacks; the two below are added again each time.
                    celebrationAnim.removeAllAnimatorListeners();
                    // A repeat count of 0 makes the animation play once at 1.2x speed, so the end
                    // callback fires after one run.
                    celebrationAnim.setRepeatCount(ZERO_CONSTANT);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    celebrationAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // At the end of the celebration the pad is removed from layout and the
                            // next-level panel shown; its slide-in animation is posted 1000 ms
                            // later on this thread's looper.
                            nextLevelLayout.setVisibility(View.VISIBLE);
                            numPad.setVisibility(View.GONE);
                            android.view.animation.Animation animation1=AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
                            Handler handler = new Handler();
                            int delay=1000;
                            handler.postDelayed(() -> {
                                nextLevelLayout.startAnimation(animation1);
                            },delay);
                        }});
                    // The go_to_next_level button is wired here.
                    celebrationAnim.addAnimatorListener(new NextLevelRevealAnimListener(this));
                }
            }
            else{
                showSnackbar(getString(R.string.TryAgain));
            }
        }
        else if(id==R.id.solution){
            // First use costs a key: a count above zero is decremented, stored and displayed, e.g.
            // 1 becomes 0 and the label shows "0".
            if(!solutionShown) {
                if (context != null) {
                    if (keyManager.c(context) > ZERO_CONSTANT) {
                        solutionShown = true;
                        int val = keyManager.c(context);
                        val--;
                        keyManager.h(context, val);
                        keyCountText.setText(String.valueOf(val));
                        // The host activity is cast to QuestionsViewpager; a different host type
                        // would throw ClassCastException.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        // No key is spent and the flag stays false, so a later tap tries to pay
                        // again.
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Checked separately so any tap after payment reopens the sheet, even after it was
            // collapsed or hidden.
            if(solutionShown){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
