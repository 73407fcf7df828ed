/*
 * Level 31 puzzle screen: the player types digits on an on-screen numpad and submits them; a match
 * with correctAnswer records progress and plays a celebration, while a paid hint opens a bottom
 * sheet with the answer and its working. onAttach stores the context, onCreateView inflates
 * rootView, and onViewCreated must run before any onClick because it binds the views, the key
 * store and the listeners. The key counter, level label and next-level panel belong to the
 * activity rather than this layout. solutionRevealed is the shared flag that makes the hint cost a
 * key only once per fragment instance.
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
import com.jalmenex.puzzlegame.brainmaster.ClickHandler;
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question31Fragment extends Fragment implements View.OnClickListener {
    public Context context;
    public View rootView;
    public MaterialTextView keyCountText;
    /**
     * Shown in the level label and stored as progress when the answer is right.
     */
    public int level = 31;
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public View numPad;
    public MaterialCardView numPadOne,numPadTwo,numPadThree,numPadFour,numPadFive,numPadSix,numPadSeven,
            numPadEight,numPadNine,numPadZero;
    public ImageButton clearButton,solutionButton,closeButton;
    public EditText answerInput;
    /**
     * Compared as an exact string, so "05" or "5 " counts as wrong; it is also the first text of
     * the solution sheet.
     */
    public String correctAnswer = "5";
    /**
     * Second text of the solution sheet; it plays no part in checking the answer.
     */
    public String solutionText = "1st Circle : (8 + 5) - (12 - 6) = 7\n" +
            "2nd Circle : (6 + 3) - (8 - 4) = 5";
    public ConstraintLayout bottomSheet;
    public MaterialTextView solutionText1, solutionText2;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Taken from the static d.d in onViewCreated; onClick treats its c and h values as the key
     * balance and its d and i values as saved progress.
     */
    public com.airbnb.lottie.d keyManager;
    /**
     * Held only in this instance field; it starts false and turns true once a key has been paid.
     */
    public boolean solutionRevealed;
    /**
     * Used both as the clear key's long-press mode and as the celebration repeat count, where 0
     * means play once.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question31,container,false);
        return rootView;
    }

    @Override
    public final void onResume() {
        // Marks the lifecycle callback as handled without calling super
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Views outside rootView come from the activity; when it is null they stay unset and the
        // level label is left unchanged.
        if (getActivity() != null){
            keyCountText = (MaterialTextView) getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // Produces the Level_ string followed by " 31".
            levelText.append(" "+level);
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
        answerInput = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Keeps the system keyboard hidden so the answer is entered only through the numpad and
        // clear key.
        answerInput.setShowSoftInputOnFocus(false);
        numPadOne.setOnClickListener(new ClickHandler(13,this));
        numPadTwo.setOnClickListener(new RouterClickListener(12,this));
        numPadThree.setOnClickListener(new FragmentClickListener(9,this));
        numPadFour.setOnClickListener(new ClickRouter(this,12));
        numPadFive.setOnClickListener(new HomeClickRouter(10,this));
        numPadSix.setOnClickListener(new DispatchClickListener(9,this));
        numPadSeven.setOnClickListener(new DispatchClickListener2(11,this));
        numPadEight.setOnClickListener(new QuestionClickListener(10,this));
        numPadNine.setOnClickListener(new GameClickListener(11,this));
        numPadZero.setOnClickListener(new QuestionKeypadClickListener(11,this));
        clearButton.setOnClickListener(new RewardClickListener(12,this));
        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener3(DEFAULT_INDEX,this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionText1.setText(correctAnswer);
        solutionText2.setText(solutionText);
        // The sheet starts collapsed and may be hidden; only the solution branch of onClick
        // expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new CloseSheetClickListener2(this));

        // The root must be focusable and hold focus for its key listener to receive back-key
        // events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new HideSheetKeyListener(this));
    }

    public final void showSnackbar(String string) {
        // Stays 0 when no context is attached, and that 0 is what the tint helper then receives.
        int colorInt = 0;
        if (getContext() != null) colorInt = ContextCompat.getColor(getContext(),R.color.colorPrimary);
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(),R.font.sen_regular);
        // 1200 is a custom duration in milliseconds rather than one of Snackbar's length
        // constants.
        Snackbar snackbar = Snackbar.make(rootView,string,1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface,Typeface.BOLD);
        // Forces the message to centred, bold 16sp text in the app font.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(),0,snackbar,-1,colorInt);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }
    public final void appendDigit(int i) {
        answerInput.append(String.valueOf(i));
    }

    @Override
    public final void onClick(View v) {
        int ID = v.getId();
        if (ID == R.id.submit_button) {
            String answerText = String.valueOf(answerInput.getText());
            if (answerText.equals(correctAnswer)) {
                if (context != null) {
                    // Progress only rises: a stored value of 35 stays 35 after solving level 31,
                    // while a stored 20 becomes 31.
                    int currentTurn = keyManager.d(context);
                    if (currentTurn < level) {
                        keyManager.i(context,level);
                    }
                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(DEFAULT_INDEX);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    // Clearing listeners first stops repeated correct submits from stacking
                    // several next-level listeners on the same animation view.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new NextLevelAnimationListener7(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (ID == R.id.solution) {
            // Revealing the solution costs one key; once paid it stays revealed
            if (!solutionRevealed) {
                if (context != null) {
                    // Example: with 3 keys the balance becomes 2, is written back through h and
                    // shown as "2"; with 0 keys only the NoKeys message appears and the flag stays
                    // false.
                    int keyCount = keyManager.c(context);
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        keyCount -= 1;
                        keyManager.h(context, keyCount);
                        keyCountText.setText(String.valueOf(keyCount));
                        // When an activity is present it must be a QuestionsViewpager, or the cast
                        // throws.
                        if (getActivity() != null)
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // A hint already paid for reopens the sheet at no cost; with no context the first tap
            // does nothing.
            if (solutionRevealed)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
