/*
 * Runs one number-pad puzzle screen: digits typed on on-screen cards go into a field with the soft
 * keyboard suppressed, then submit compares them with the answer. A right answer plays a
 * celebration animation whose end reveals the activity's next-level panel, whose button swaps in
 * Question79Fragment. The solution button opens a bottom sheet with the answer and working,
 * spending a stored count on the first reveal only. onViewCreated must run before any click, since
 * it finds every view and installs the listeners that onClick and appendDigit rely on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class NumberPadQuestionFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Set by the first successful reveal; after that the solution button reopens the sheet without
     * calling d.c or d.h again, and nothing resets it while this instance lives.
     */
    public boolean solutionRevealed;

    public Context context;
    public String solutionText;
    /**
     * Shown after the Level label; on a correct answer it is compared with the value from d.d and
     * passed to d.i when that value is lower.
     */
    public int level = 78;

    public com.airbnb.lottie.d keyStore;
    public MaterialTextView keyTextView;

    public View rootView;
    public View numPadView;
    public View nextLevelLayout;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;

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

    public MaterialButton goToNextLevelButton;
    public ImageButton solutionButton;
    public ImageButton closeButton;
    public ImageButton clearButton;

    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;

    public EditText answerEditText;

    public static final int ZERO_VALUE;

    /**
     * Matched against the field's text character for character on submit, and shown as the first
     * line of the solution sheet.
     */
    public String correctAnswer;

    static {
        ZERO_VALUE = 0;
    }

    public NumberPadQuestionFragment() {
        // The third row gives 6 × sqrt(x) = 24, so sqrt(x) = 4 and x = 16, which matches
        // correctAnswer.
        solutionText = "Row wise : 7 \u00d7 sqrt(4) = 14\n4 \u00d7 sqrt(9) = 12\n6 \u00d7 sqrt(x) = 24\n\u2234 x = 16";
        correctAnswer = "16";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_question78, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // The key counter, level label and next-level panel belong to the activity's layout, not
        // the fragment's, so they are found through getActivity and stay null without one.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyStore = com.airbnb.lottie.d.d;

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
        // Submit and solution both route to this fragment's onClick, which tells them apart by
        // view id.
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Focusing the answer field won't raise the system keyboard, so digits arrive only through
        // the cards and appendDigit.
        answerEditText.setShowSoftInputOnFocus(false);

        numPadOneCard.setOnClickListener(
                v12 -> appendDigit(1)
        );
        numPadTwoCard.setOnClickListener(
                v12 -> appendDigit(2)
        );
        numPadThreeCard.setOnClickListener(
                v12 -> appendDigit(3)
        );
        numPadFourCard.setOnClickListener(
                v12 -> appendDigit(4)
        );
        numPadFiveCard.setOnClickListener(
                v12 -> appendDigit(5)
        );
        numPadSixCard.setOnClickListener(
                v12 -> appendDigit(6)
        );
        numPadSevenCard.setOnClickListener(
                v12 -> appendDigit(7)
        );
        numPadEightCard.setOnClickListener(
                v12 -> appendDigit(8)
        );
        numPadNineCard.setOnClickListener(
                v12 -> appendDigit(9)
        );
        numPadZeroCard.setOnClickListener(
                v12 -> appendDigit(ZERO_VALUE)
        );
        // A tap drops the last character, e.g. "164" becomes "16"; an empty field returns at once
        // so subSequence never gets a negative end.
        clearButton.setOnClickListener(v -> {
            CharSequence charSequence = answerEditText.getText();
            if (charSequence == null || charSequence.length() <= 0) return;
            CharSequence charSequenceRemove = charSequence.subSequence(0, charSequence.length() - 1);
            answerEditText.setText(charSequenceRemove);
        });
        // A long press empties the field; returning true consumes it so the tap handler does not
        // also remove a character.
        clearButton.setOnLongClickListener(v -> {
            answerEditText.setText("");
            return true;
        });

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

        solutionTextView1.setText(correctAnswer);
        solutionTextView2.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable must be on because the close button and back key set STATE_HIDDEN; the sheet
        // starts collapsed, and the sheet text is already filled so a reveal needs only a state
        // change.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(v1 -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));

        // The root has to be focusable and focused to receive key events at all, otherwise the
        // back-key listener below never runs.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only a fully expanded sheet is hidden and the press consumed; a collapsed or
                // hidden sheet lets back through.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;  // pass on to be processed as normal
        });
    }

    public void showSnackbar(String message) {
        int colorPrimaryColor = getContext() != null?
                ContextCompat.getColor(getContext(), R.color.colorPrimary):0;

        float snackbarFontSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface tf = ResourcesCompat.getFont(
                getContext(), R.font.sen_regular);


        // 1200 is a custom duration in milliseconds, used in place of Snackbar's LENGTH constants.
        Snackbar s = Snackbar.make(rootView,
                message,
                1200);

        MaterialTextView header =
                s.getView().findViewById(R.id.snackbar_text);
        header.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        header.setTypeface(tf, Typeface.BOLD);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList cl = androidx.constraintlayout.core.widgets.analyzer.f.c(
                s.getView(), 0, s, Color.WHITE, colorPrimaryColor);

        s.getView().setBackgroundTintList(cl);
        s.show();

    }

    public void appendDigit(int digit) {
        // Appends the digit's decimal text after whatever is already typed, so 1 then 6 gives
        // "16"; no length limit applies.
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.submit_button) {
            // Exact text comparison, so "16" passes while "016" or "160" fail and show the
            // TryAgain snackbar.
            if (String.valueOf(answerEditText.getText()).equals(correctAnswer)) {
                if (context != null) {

                    keyStore.getClass();
                    int keys = d.d(context);

                    // d.i gets level only when the value from d.d is below it, e.g. 77 leads to a
                    // call while 78 or 90 do not.
                    if (keys < level) {
                        keyStore.getClass();
                        d.i(context, level);
                    }

                    LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    // Repeat count 0 plays the animation once so onAnimationEnd can fire; 1.2f
                    // runs it a little faster than normal.
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();

                    // Clearing earlier listeners first keeps repeated correct submits from
                    // stacking listeners that would each run the reveal.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            // The animation can finish after the fragment is detached, so the
                            // activity-owned panel is touched only while an activity is present.
                            if (getActivity() != null && NumberPadQuestionFragment.this.getActivity() != null) {
                                // show go to next level
                                nextLevelLayout.setScaleX(0);
                                // Zero scale before turning visible keeps the panel from showing
                                // at full size before animateScale, given 1f, 1f and 300, takes
                                // over.
                                nextLevelLayout.setScaleY(0);
                                nextLevelLayout.setVisibility(View.VISIBLE);

                                var scaleDown = AdDisplayUtils.animateScale(nextLevelLayout, 1f, 1f, 300);
                                androidx.constraintlayout.core.widgets.d.f(scaleDown);

                                goToNextLevelButton.setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                ((QuestionsViewpager) getActivity()).showInterstitial();
                                                // The host must be a QuestionsViewpager for the cast
                                                // above; the panel is hidden, then this fragment is
                                                // replaced in questions_container with the enter and
                                                // exit animations passed to
                                                // UiUtils.createTransaction.
                                                nextLevelLayout.setVisibility(View.GONE);
                                                FragmentManager fragmentManager =
                                                        getActivity().getSupportFragmentManager();
                                                androidx.fragment.app.FragmentTransaction
                                                        fragmentTransaction = UiUtils.createTransaction
                                                        (fragmentManager,
                                                                R.anim.fraganimenter,
                                                                R.anim.fraganimexit);

                                                // Perform the Fragment switch
                                                fragmentTransaction.replace(R.id.questions_container, new Question79Fragment());
                                                fragmentTransaction.commit();

                                            }
                                        }
                                );
                            }

                        }
                    });

                }

            } else
                showSnackbar(getString(R.string.TryAgain));
        } else if(v.getId() == R.id.solution) {
            // Only the first tap charges: the value from d.c must be above 0, is lowered by one,
            // written back through d.h and shown in the key counter, e.g. 3 becomes 2; at 0 or
            // below the NoKeys snackbar shows and the sheet stays shut.
            if(!solutionRevealed) {
                if (context != null) {
                    keyStore.getClass();
                    int keys = d.c(context);
                    keyStore.getClass();
                    if((d.c(context) > 0))
                    {
                        solutionRevealed = true;
                        keys-=1;
                        keyStore.getClass();
                        d.h(context,keys);
                        keyTextView.setText(String.valueOf(keys));
                        if(getActivity()!= null) {
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else
                        showSnackbar(getString(R.string.NoKeys));
                }
            }
            // Also runs right after the first reveal, when the sheet is already expanded, and
            // alone on every later tap.
            if(solutionRevealed)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
