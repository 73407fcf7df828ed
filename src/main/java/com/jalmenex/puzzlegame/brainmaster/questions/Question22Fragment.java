/*
 * Shows level 22's number-grid puzzle, takes the answer from an on-screen number pad and checks it
 * on submit. onViewCreated must run before any click: it wires the pad, the answer field, the
 * solution bottom sheet and the back-key listener. It also reads the key counter, the level title
 * and the next-level overlay from the hosting activity. A correct answer may record the level and
 * plays a one-shot celebration animation that ends in QuestionAnimationEndListener; a wrong one
 * shows a short snackbar. The solution sheet costs one key the first time, after which
 * solutionRevealed lets it reopen freely for the life of this fragment instance.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import static androidx.constraintlayout.core.widgets.analyzer.f.c;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener;
import com.jalmenex.puzzlegame.brainmaster.ClickHandler;
import com.jalmenex.puzzlegame.brainmaster.SettingsClickListener;
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question22Fragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public Context context;
    /**
     * rootView is set in onCreateView, and numPadView and nextLevelLayout are looked up in
     * onViewCreated. nextLevelLayout comes from the activity's layout, so it stays null if no
     * activity is attached at that point.
     */
    public View rootView, numPadView, nextLevelLayout;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour,
            numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton, solutionButton, closeButton;
    public MaterialTextView keyTextView, solutionTextView1, solutionTextView2, solutionTextView3;
    public EditText answerEditText;
    public int level = 22;
    /**
     * Compared as an exact string, so "079" or "79 " is rejected. It also fills the first line of
     * the solution sheet.
     */
    public String correctAnswer = "79";
    public String hintText = "Middle Number = Square and Add all surrounding numbers + 1 ";
    /**
     * Worked check of the rule in hintText for the 3rd diamond: 8² + 3² + 2² + 1² + 1 = 64 + 9 + 4
     * + 1 + 1 = 79, which matches correctAnswer.
     */
    public String solutionText = "1st Diamond : 3² + 5² + 2² + 4² + 1 = 55" + "\n" +
            "2nd Diamond : 3² + 1² + 7² + 9² + 1 = 141" + "\n" + "3rd Diamond : 8² + 3² + 2² + 1² + 1 = 79" + "\n";
    public d keyManager;
    /**
     * Set only after a key is spent and kept only in this instance, so a new fragment instance
     * starts at false again.
     */
    public boolean solutionRevealed;
    public ConstraintLayout bottomSheet;
    /**
     * States 3, 4 and 5 used in this file are BottomSheetBehavior's expanded, collapsed and hidden
     * states.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialButton goToNextLevelButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onClick checks this cached context before touching progress or keys. It is set here and
        // never cleared in this class.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_question22, viewGroup, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // key_textView, level_text and next_level_layout live in the activity's layout, so they
        // are looked up through getActivity() rather than rootView.
        if (getActivity() != null) {

            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            // The title becomes the Level_ string followed by " 22".
            levelTextView.append(" ".concat(String.valueOf(level)));

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" ".concat(String.valueOf(level)));

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        // This must be assigned here before any click reaches onClick, which calls it in both
        // branches.
        keyManager = d.d;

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

        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Stops the system keyboard from opening when the field gains focus, leaving input to the
        // num pad views wired below.
        answerEditText.setShowSoftInputOnFocus(false);
        // Each pad card gets its own listener object, built with a number and this fragment.
        // Submit and solution instead route to onClick below by view id.
        numPadOne.setOnClickListener(new ClickDispatcher2(8, this));
        numPadTwo.setOnClickListener(new IndexedClickListener(4, this));
        numPadThree.setOnClickListener(new KeypadClickListener2(5, this));
        numPadFour.setOnClickListener(new ShareClickListener(6, this));
        numPadFive.setOnClickListener(new NavigationClickListener(9, this));
        numPadSix.setOnClickListener(new InviteClickListener(8, this));
        numPadSeven.setOnClickListener(new ClickHandler(9, this));
        numPadEight.setOnClickListener(new RewardClickListener(8, this));
        numPadNine.setOnClickListener(new SettingsClickListener(9, this));
        numPadZero.setOnClickListener(new RouterClickListener(9, this));
        clearButton.setOnClickListener(new QuestionClickListener2(5, this));
        clearButton.setOnLongClickListener(new LongClickClearListener(1, this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheet.findViewById(R.id.solution_textview3);

        // The sheet's three text views are filled up front, while onClick is what expands the
        // sheet after the key check.
        solutionTextView1.setText(correctAnswer);
        solutionTextView2.setText(hintText);
        solutionTextView3.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable must be true for the sheet to accept state 5 (hidden), which close handlers
        // set. The sheet starts at 4, collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(4);
        closeButton.setOnClickListener(new SheetDismissClickListener4(this));

        // A view's key listener gets key events only while the view has focus. The root is
        // therefore made focusable and focused before the back-key listener is attached.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetCollapseOnBackListener(this));
    }

    /**
     * Shows the message for 1200 ms with centred, bold, 16sp text. snackbarBgColor is
     * colorPrimary, or transparent when no context is attached.
     */
    public final void showSnackbar(String message) {
        int snackbarBgColor;
        if (getContext() != null) {
            snackbarBgColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        } else {
            snackbarBgColor = Color.TRANSPARENT;
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // Snackbar.make accepts a positive duration in milliseconds, so 1200 keeps the bar up for
        // 1.2 s.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(4);//View.TEXT_ALIGNMENT_CENTER = 4
        snackbarTextView.setTypeface(typeface, Typeface.BOLD);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList snackbarTextTint = c(snackbar.getView(), 0, snackbar, Color.WHITE, snackbarBgColor);
        snackbar.getView().setBackgroundTintList(snackbarTextTint);
        snackbar.show();
    }

    /**
     * Adds the digit's decimal text to the end of the answer, so digit 7 after "1" gives "17".
     */
    public final void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View view) {
        // Only submit_button and solution are handled; any other id falls through both branches
        // and does nothing.
        int clickedViewId = view.getId();
        if (clickedViewId == R.id.submit_button) {
            // String.valueOf turns a null Editable into "null", which never equals correctAnswer,
            // instead of throwing.
            String editableTextAnswer = String.valueOf(answerEditText.getText());
            if (editableTextAnswer.equals(correctAnswer)) {
                // With no attached context, a correct answer neither records progress nor plays
                // the animation.
                if (context != null) {
                    // Store progress only when this level is beyond the saved one
                    if (keyManager.d(context) < level) {
                        keyManager.i(context, level);
                    }
                    LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
                    // A repeat count of 0 plays the celebration once, at 1.2x speed.
                    celebrationAnimationView.setRepeatCount(0);
                    celebrationAnimationView.setSpeed(1.2f);
                    celebrationAnimationView.playAnimation();
                    // Clearing listeners first keeps exactly one QuestionAnimationEndListener per
                    // play. Submitting the right answer again therefore does not stack end
                    // callbacks.
                    celebrationAnimationView.removeAllAnimatorListeners();
                    celebrationAnimationView.addAnimatorListener(new QuestionAnimationEndListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (clickedViewId == R.id.solution) {
            // Revealing the solution costs one key the first time
            if (!solutionRevealed ){
                if(context != null){
                    // userKeys is read once, and the counter is written back as userKeys - 1. With
                    // 3 keys, both the stored value and key_textView become 2.
                    int userKeys = keyManager.c(context);
                    // With 0 keys the NoKeys snackbar is shown and solutionRevealed stays false,
                    // so the next click asks again.
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        keyManager.h(context, userKeys - 1);
                        keyTextView.setText(String.valueOf(userKeys - 1));
                        // The host activity is cast to QuestionsViewpager to log the spent key;
                        // any other host type would throw ClassCastException.
                        if(getActivity() != null){
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(3);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // This is true right after a paid reveal and on every later click, so reopening the
            // sheet costs nothing more.
            if(solutionRevealed) {
                bottomSheetBehavior.setState(3);
            }
        }
    }
}
