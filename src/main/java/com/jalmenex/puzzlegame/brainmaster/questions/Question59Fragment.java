/*
 * Runs level 59, where the answer is typed on an on-screen number pad and checked on submit, and a
 * key can be spent to open a bottom sheet holding the answer and a written working. onAttach keeps
 * the context, onCreateView inflates rootView, and onViewCreated wires activity views, pad
 * listeners, the two solution texts, the sheet and a back-key listener. onClick serves both the
 * submit and the solution button, reading and writing values through keysManager and reporting
 * through showSnackbar. The solutionRevealed flag makes the key charge happen at most once per
 * fragment instance.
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
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question59Fragment extends Fragment implements View.OnClickListener {

    public Context context;
    /**
     * Level number used in the title and handed to i on a correct answer, but only when d gives a
     * smaller value.
     */
    public int level = 59;
    public View rootView, nextLevelLayout, numPad;
    public MaterialButton nextLevelButton;
    public com.airbnb.lottie.d keysManager;
    public MaterialTextView keyTextView, solutionTextView1, solutionTextView2;
    /**
     * answer is matched exactly with String.equals, so "17" passes but "017" does not;
     * solutionText is the multi-line working shown under it once revealed.
     */
    public String answer = "17", solutionText = "1st Fig. : (Square root of 16 × 4) " +
            "-1 = 7\n2nd Fig. : (Square root of 18 × 8) -1 = 11\n" +
            "3rd Fig. : (Square root of 12 × 27) -1 = 17\n";
    /**
     * False until a key is spent; once true, the solution button only reopens the sheet and never
     * charges again.
     */
    public boolean solutionRevealed;
    /**
     * Colour used by showSnackbar when no context exists; the ARGB int 0 means fully transparent.
     */
    public static final int NO_VALUE = 0;
    public EditText answerEditText;
    public ImageButton clearButton, solutionButton, closeButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive,
            numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;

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
                R.layout.fragment_question59, container, false);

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
            // Looked up in the host activity because the key counter, title and next-level layout
            // are not part of rootView; they stay null if no activity is attached yet.
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView textView = getActivity().findViewById(R.id.level_text);
            // The title reads as the Level_ string, a space and the number, ending in " 59" here.
            textView.setText(getString(R.string.Level_));
            textView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        // Get the keys manager instance
        keysManager = com.airbnb.lottie.d.d;

        // Get view from layout
        numPad = rootView.findViewById(R.id.num_pad);
        // Searching under numPad keeps these lookups to the pad, so a matching id elsewhere in
        // rootView cannot be returned.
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
        // Submit and solution both go to onClick and are told apart there by id.
        solutionButton.setOnClickListener(this);

        // Disable showSoftInputOnFocus
        answerEditText.setShowSoftInputOnFocus(false);

        // Set click listeners for the number pad
        numPadOne.setOnClickListener(new GameClickListener(24, this));
        // Every card gets a separate listener object built from a number and this fragment, so it
        // can call back into the fragment's public members; the numbers are passed as written.
        numPadTwo.setOnClickListener(new ClickDispatcher(24, this));
        numPadThree.setOnClickListener(new ClickRouter(24, this));
        numPadFour.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(26, this));
        numPadFive.setOnClickListener(new ActionClickListener2(26, this));
        numPadSix.setOnClickListener(new ClickDispatcher2(25, this));
        numPadSeven.setOnClickListener(new SwitchingClickListener(22, this));
        numPadEight.setOnClickListener(new NumPadClickListener(22, this));
        numPadNine.setOnClickListener(new IndexedClickListener(22, this));
        numPadZero.setOnClickListener(new KeypadClickListener2(23, this));
        clearButton.setOnClickListener(new QuestionKeypadClickListener(24, this));
        // The long press on clear is handled by its own listener, apart from the short-press one.
        clearButton.setOnLongClickListener(new ClearTextLongClickListener10(1, this));

        // Get views from main layout
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

        // Set the solution to the solutionTextView
        solutionTextView1.setText(answer);
        // Both texts are filled now while the sheet is still collapsed, so expanding it later
        // needs no further setup.
        solutionTextView2.setText(solutionText);

        // Set up the bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable lets the sheet reach STATE_HIDDEN; it begins collapsed and is only expanded by
        // onClick.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Set the on close click listener for the close button
        closeButton.setOnClickListener(new BottomSheetCollapseClickListenerB(this));

        // Set focus and get key listener
        rootView.setFocusableInTouchMode(true);
        // Focus in touch mode is needed for rootView to receive key events, including back, in the
        // listener below.
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyDismissSheetListener(this));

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
        // 1200 is a custom duration in milliseconds rather than a LENGTH constant.
        Snackbar snackbar = Snackbar.make(rootView, textToDisplay, 1200);
        View snackbarLayout = snackbar.getView();
        // The snackbar's message view is restyled to centred, bold text at 16sp.
        MaterialTextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // The tint is produced by f.c from the snackbar view and instance, 0, white and the colour
        // picked above, then set as the background tint.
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
        // Text is added at the end whatever the cursor position: pressing 1 then 7 yields "17".
        answerEditText.append(String.valueOf(number));
    }

    @Override
    public final void onClick(View view) {
        // Get the id of the passed view
        int viewId = view.getId();
        // Any id other than submit or solution falls through and nothing happens.
        if (viewId == R.id.submit_button) {

            // Empty input becomes "", which never equals answer, so the try-again snackbar
            // appears.
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                // Without a stored context even a correct answer has no effect.
                if (context != null) {
                    // Store this level if it is above the stored one
                    int key = keysManager.d(context);
                    // For example, when d returns 55, i receives 59; when it returns 59 or more, i
                    // is not called.
                    if (key < level) keysManager.i(context, level);
                    final LottieAnimationView celebrationAnimation =
                            rootView.findViewById(R.id.celebration_anim);
                    // Repeat count 0 means a single play, at 1.2 times normal speed.
                    celebrationAnimation.setRepeatCount(0);
                    celebrationAnimation.setSpeed(1.2f);
                    celebrationAnimation.playAnimation();
                    // Existing listeners are removed first so each correct submit leaves only one
                    // ShowCompletionAnimListener attached.
                    celebrationAnimation.removeAllAnimatorListeners();
                    celebrationAnimation.addAnimatorListener(
                            new ShowCompletionAnimListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }

        } else if (viewId == R.id.solution) {
            if (!solutionRevealed) {
                if (context != null) {
                    int key = keysManager.c(context);
                    // The first read of c is the value decremented: 2 leads to h receiving 1 and
                    // the counter showing "1"; 0 leaves everything as is and shows NoKeys.
                    if (keysManager.c(context) > 0) {
                        // Setting the flag first blocks a second charge; the cast below needs the
                        // host to be a QuestionsViewpager.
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
            // Placed after the charge block so that every press after the first reveal expands the
            // sheet again, even after it was collapsed or hidden.
            if (solutionRevealed) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

    }
}
