/*
 * Level 27 puzzle screen: the player types an answer on an on-screen number pad and submits it, or
 * spends from a stored count to open a bottom sheet holding the answer and its working. onAttach
 * must run first, because context gates both the submit path and the solution path, and
 * onCreateView supplies rootView for every lookup in onViewCreated. A correct submit may write the
 * level through keyStore, plays a celebration animation and hands its end to
 * NextButtonRevealListener3. solutionRevealed links the two paths, so a paid reveal is never
 * charged twice in one instance.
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

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.ClickHandler;
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question27Fragment extends  Fragment implements View.OnClickListener{
    /**
     * Set once a reveal has been paid for; it lives only in this instance and is not saved, so a
     * freshly created fragment starts at false.
     */
    public boolean solutionRevealed;
    public Context context;
    public View rootView;
    public View numPadView;
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard, numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public ConstraintLayout bottomSheetLayout;
    public ImageButton clearButton, solutionButton, closeButton;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Assigned in onViewCreated from the static d; onClick reads values from it with d and c and
     * writes them back with i and h.
     */
    public com.airbnb.lottie.d keyStore;
    public MaterialButton goToNextLevelButton;
    public View nextLevelLayout;
    /**
     * Passed as the mode of the clear button's long-click listener.
     */
    public static final int NO_FLAG = 0x00000000;
    public EditText answerEditText;
    public MaterialTextView solutionTextView1, solutionTextView2, keyTextView;
    /**
     * Shown after the Level label and compared with the value keyStore.d returns on a correct
     * submit.
     */
    public int level = 27;
    /**
     * Matched with exact string equality, so "015" or " 15" counts as wrong.
     */
    public String correctAnswer = "15";
    /**
     * Working for the answer: 8×5 + (9−3) = 40 + 6 = 46 and 6×7 + (5−1) = 42 + 4 = 46, so 7×5 +
     * (x−4) = 46 gives x − 4 = 11 and x = 15, which matches correctAnswer.
     */
    public String solutionText = "1st Fig. : (8 × 5) + (9 - 3) = 46\n"
                                + "2nd Fig. : (6 × 7) + (5 - 1) = 46\n"
                                + "3rd Fig. : (7 × 5) + (x - 4) = 46\n"
                                + "∴ x = 15";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the keyStore calls in onClick, which skip their work while this is null.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view
        // itself; rootView is then the root for the later lookups.
        rootView = inflater.inflate(R.layout.fragment_question27, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {


        // The key count, level label and next-level overlay are found through the activity's view
        // tree, not rootView; with no activity they stay null.
        if (getActivity() != null) {

            keyTextView = getActivity().findViewById(R.id.key_textView);

            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            // Produces the Level string followed by " 27".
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
        final ImageButton submitButton = rootView.findViewById(R.id.submit_button);

        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Focusing the field doesn't raise the system keyboard, so input comes from the on-screen
        // pad.
        answerEditText.setShowSoftInputOnFocus(false);

        // Each pad card gets its own listener built from an int and this fragment; what a press
        // does is decided in those classes.
        numPadOneCard.setOnClickListener(new ClickDispatcher(11, this));
        numPadTwoCard.setOnClickListener(new QuestionClickListener2(6, this));
        numPadThreeCard.setOnClickListener(new NumPadClickListener(6, this));
        numPadFourCard.setOnClickListener(new IndexedClickListener(6, this));
        numPadFiveCard.setOnClickListener(new KeypadClickListener2(7, this));
        numPadSixCard.setOnClickListener(new ShareClickListener(8, this));
        numPadSevenCard.setOnClickListener(new NavigationClickListener(11, this));
        numPadEightCard.setOnClickListener(new InviteClickListener(10, this));
        numPadNineCard.setOnClickListener(new ClickHandler(11, this));
        numPadZeroCard.setOnClickListener(new RewardClickListener(10, this));
        clearButton.setOnClickListener(new ActionClickListener2(11, this));
        clearButton.setOnLongClickListener(new ClearTextLongClickListener11(NO_FLAG, this));

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionTextView1.setText(correctAnswer);
        solutionTextView2.setText(solutionText);
        // The sheet is made hideable so the close button and the back key can move it to
        // STATE_HIDDEN; it starts collapsed, and only the solution button expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new HideSheetClickListenerAlt(this));
        // The root must be focusable and hold focus for its OnKeyListener to receive back presses.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListener9(this));
    }

    @Override
    public final void onResume() {
        // Lifecycle callback with no work of its own.
        super.onResume();
    }


    public final void showSnackbar(final String text){
        // Stays 0 when there is no context, which leaves the background colour fully transparent.
        @ColorInt int backgroundColor = 0;
        if (getContext() != null){
            backgroundColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        final Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a duration in milliseconds, not one of the LENGTH constants.
        final Snackbar snackbar = Snackbar.make(rootView, text, 1200);
        // The message view is centred, set bold in the sen_regular font and sized at 16sp.
        final MaterialTextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setTypeface(typeface, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        final ColorStateList backgroundTint = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, backgroundColor);
        snackbar.getView().setBackgroundTintList(backgroundTint);
        snackbar.show();
    }

    /**
     * Appends the decimal text of the int; for example, 7 turns "1" into "17".
     */
    public final void appendDigit(int answer){

        answerEditText.append(String.valueOf(answer));
    }

    @Override
    public final void onClick(final View view) {
        // Only the submit and solution ids are handled; clicks from other views fall through with
        // no effect.
        switch (view.getId()){


            case R.id.submit_button:
                // String.valueOf turns the Editable into plain text before the comparison.
                if (String.valueOf(answerEditText.getText()).equals(correctAnswer)) {

                    if(context != null) {
                        // On this path the value from d only goes up: i runs when it is below
                        // level, so 20 leads to i(context, 27) while 30 is left alone.
                        int savedLevel = keyStore.d(context);

                        if(savedLevel < level)
                            keyStore.i(context, level);

                        final LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                        // Plays once at 1.2× speed; old listeners are removed before the new one
                        // is added, so repeated correct submits don't pile up end callbacks.
                        celebrationAnim.setRepeatCount(0);
                        celebrationAnim.setSpeed(1.2f);
                        celebrationAnim.playAnimation();
                        celebrationAnim.removeAllAnimatorListeners();
                        celebrationAnim.addAnimatorListener(new NextButtonRevealListener3(this));
                    }

                }
                else {
                    showSnackbar(getString(R.string.TryAgain));
                }
                break;


            case R.id.solution:
                if(!solutionRevealed) {

                    if (context != null) {
                        // One is spent from the count c returns and written back with h, so 3
                        // becomes 2, which keyTextView then shows; at 0 the NoKeys snackbar
                        // appears and nothing is spent.
                        int keyCount = keyStore.c(context);
                        if (keyStore.c(context) > 0) {
                            solutionRevealed = true;
                            keyCount -= 1;

                            keyStore.h(context, keyCount);
                            keyTextView.setText(String.valueOf(keyCount));
                            // The cast requires the host to be QuestionsViewpager.
                            if(getActivity() != null) ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();

                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }

                }
                // Once paid for, every later tap reopens the sheet without spending again.
                if(solutionRevealed) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }
}
