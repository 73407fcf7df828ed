/*
 * Runs level 47, a numeric puzzle: the player builds an answer on an on-screen number pad, submits
 * it, and may spend a key to see the solution in a bottom sheet. onAttach stores the context and
 * onCreateView inflates rootView. onViewCreated then wires the activity views, the pad listeners,
 * the solution sheet and a back-key listener, so those fields can only be used after it runs.
 * onClick handles both submit and solution presses, using keysManager for stored values and
 * showSnackbar for feedback. solutionRevealed is the shared flag that limits the key charge to at
 * most once per fragment instance.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question47Fragment extends Fragment implements View.OnClickListener {

    public Context context;
    /**
     * Level number shown in the activity title and passed to i after a correct answer, but only
     * when the value read from d is below it.
     */
    public int level = 47;
    public View rootView, nextLevelLayout;
    public MaterialButton nextLevelButton;
    public com.airbnb.lottie.d keysManager;
    public MaterialTextView keyTextView;
    /**
     * Exact text the player must enter, compared with String.equals, so "016" or "16 " is
     * rejected; the same string is shown as the revealed solution.
     */
    public String answer = "16";
    /**
     * Starts false and becomes true only once a key has been charged; after that the solution
     * button reopens the sheet without charging again.
     */
    public boolean solutionRevealed;
    /**
     * Fallback colour for showSnackbar when there is no context; as an ARGB int, 0 is fully
     * transparent.
     */
    public static final int NO_VALUE = 0;
    public View numPad;
    public EditText answerEditText;
    public ImageButton clearButton, solutionButton, closeButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour,
            numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;


    @Override
    public final void onAttach(Context context1) {
        super.onAttach(context1);

        // Keep the context
        this.context = context1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(
                R.layout.fragment_question47, container, false);

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Get views from questionsViewpager
        if (getActivity() != null) {
            // These lookups go through the host activity rather than rootView, because the key
            // counter, level title and next-level layout are outside this fragment's layout; with
            // no activity they stay null.
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView textView = getActivity().findViewById(R.id.level_text);
            // The title becomes the Level_ string, then a space, then the number, so here it ends
            // in " 47".
            textView.setText(getString(R.string.Level_));
            textView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        // Get the keys manager instance
        keysManager = com.airbnb.lottie.d.d;

        // Get view from layout
        numPad = rootView.findViewById(R.id.num_pad);
        // Pad cards, clear and solution buttons are searched only under numPad, so a view with the
        // same id elsewhere in rootView is not picked up.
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
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);

        // Set click listener
        submitButton.setOnClickListener(this);
        // Submit and solution share onClick, which tells them apart by view id.
        solutionButton.setOnClickListener(this);

        // Disable showSoftInputOnFocus
        answerEditText.setShowSoftInputOnFocus(false);

        // Set click listeners for the number pad
        numPadOne.setOnClickListener(new FragmentClickListener(17, this));
        // Each card gets its own listener instance holding a number and this fragment, so the
        // listener can reach the fragment's public members; the numbers are passed as they stand.
        numPadTwo.setOnClickListener(new DispatchClickListener(16, this));
        numPadThree.setOnClickListener(new DispatchClickListener2(18, this));
        numPadFour.setOnClickListener(new QuestionClickListener(17, this));
        numPadFive.setOnClickListener(new GameClickListener(18, this));
        numPadSix.setOnClickListener(new QuestionKeypadClickListener(18, this));
        numPadSeven.setOnClickListener(new DigitThreeClickListener(18, this));
        numPadEight.setOnClickListener(new ClickDispatcher(19, this));
        numPadNine.setOnClickListener(new ClickRouter(19, this));
        numPadZero.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(21, this));
        clearButton.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickRouter(this, 20));
        // A long press on clear has its own listener, separate from the short-press one above.
        clearButton.setOnLongClickListener(new ClearTextLongClickListener12(2, this));

        // Get views from main layout
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        MaterialTextView solutionTextView = bottomSheet.findViewById(R.id.solution_textview1);

        // Set the solution to the solutionTextView
        solutionTextView.setText(answer);

        // Set up the bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable must be true for the sheet to be moved to STATE_HIDDEN; it starts collapsed and
        // is expanded only from onClick.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Set the on close click listener for the close button
        closeButton.setOnClickListener(new BottomSheetCollapseClickListener2(this));

        // Set focus and get key listener
        rootView.setFocusableInTouchMode(true);
        // rootView has to be focusable in touch mode and hold focus, or key events such as back
        // never reach the listener set next.
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyHideSheetListener2(this));

    }

    /**
     * Display snackbar with given text
     *
     * @param textToDisplay The text to display
     */
    public final void showSnackbar(String textToDisplay) {
        // Create snackbar and display text
        int color = getContext() != null ?
                androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary) : NO_VALUE;
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom duration in milliseconds rather than one of the Snackbar LENGTH
        // constants.
        Snackbar snackbar = Snackbar.make(rootView, textToDisplay, 1200);
        View snackbarLayout = snackbar.getView();
        MaterialTextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // The background tint comes from f.c, called with the snackbar view and instance, 0, white
        // and the colour chosen above.
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(
                snackbar.getView(), 0, snackbar, Color.WHITE, color);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * Append given number to the existing text in the EditText
     *
     * @param number The number to append
     */
    public final void appendDigit(int number) {
        // append adds to the end of the text whatever the cursor position, so pressing 1 then 6
        // gives "16".
        answerEditText.append(String.valueOf(number));
    }

    @Override
    public final void onClick(View view) {
        // Get the id of the passed view
        int viewId = view.getId();
        // Only the submit and solution ids are handled; a click from any other view does nothing.
        if (viewId == R.id.submit_button) {

            // An empty field gives "", which fails the comparison and shows the try-again
            // snackbar.
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                // With no stored context a correct answer does nothing: no store and no animation.
                if (context != null) {
                    // Store this level if it is above the stored one
                    int key = keysManager.d(context);
                    // For example, if d returns 40, i is called with 47; if it returns 47 or 50, i
                    // is skipped.
                    if (key < level) keysManager.i(context, level);
                    final LottieAnimationView celebrationAnimation =
                            rootView.findViewById(R.id.celebration_anim);
                    // Repeat count 0 plays the animation once, at 1.2 times normal speed.
                    celebrationAnimation.setRepeatCount(0);
                    celebrationAnimation.setSpeed(1.2f);
                    celebrationAnimation.playAnimation();
                    // Clearing listeners before adding one keeps exactly one
                    // ShowNextLevelAnimListener attached even after several correct submits.
                    celebrationAnimation.removeAllAnimatorListeners();
                    celebrationAnimation.addAnimatorListener(
                            new ShowNextLevelAnimListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }

        } else if (viewId == R.id.solution) {
            if (!solutionRevealed) {
                if (context != null) {
                    int key = keysManager.c(context);
                    // c is read twice and the first result is decremented: with 3, h receives 2
                    // and the counter shows "2"; with 0 nothing is taken and NoKeys is shown.
                    if (keysManager.c(context) > 0) {
                        // The flag is set first so later presses skip the charge; the host must be
                        // a QuestionsViewpager for the cast below to succeed.
                        solutionRevealed = true;
                        key--;
                        keysManager.h(context, key);
                        keyTextView.setText(String.valueOf(key));

                        // Notify the host activity of the spent key
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }

                        // Show bottom sheet to reveal the answer
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    } else {
                        // Notify the user of 0 keys
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // This runs after the charge block, so every later press reopens the sheet, even after
            // it was collapsed or hidden.
            if (solutionRevealed) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

    }
}
