/*
 * Drives the level 83 puzzle: digits reach the answer field through keypad listener objects, the
 * submit button checks the typed text, and the solution button opens a bottom sheet holding the
 * answer and its working. Lifecycle order matters because onAttach supplies context, onCreateView
 * supplies rootView, and onViewCreated builds bottomSheetBehavior and the view fields that onClick
 * later uses. On a match onClick may call keyStore.i, then plays the celebration animation once
 * and attaches NextLevelRevealListenerB; a mismatch shows the TryAgain snackbar. The reveal path
 * consults keyStore only once, guarded by solutionRevealed.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question83Fragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the animation's repeat count; 0 repeats means the celebration plays a single time.
     */
    public static final int DEFAULT_COUNT = 0;

    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton;
    public View numPad;
    public ImageButton solutionButton;
    public EditText answerEditText;

    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2;

    /**
     * Set only after keyStore.c returned a positive value; from then on the solution button skips
     * keyStore entirely and just expands the sheet.
     */
    public boolean solutionRevealed;
    public MaterialButton goToNextLevelButton;
    public View nextLevelLayout;
    public View rootView;
    public MaterialTextView keyCountTextView;
    public com.airbnb.lottie.d keyStore;
    public Context context;

    /**
     * Shown after the Level_ label text and used as the threshold for keyStore.d, being the value
     * passed to keyStore.i when d is lower.
     */
    public int level = 83;
    /**
     * Matched by exact String equality with the field text; leading zeros or spaces, as in "072",
     * fail.
     */
    public String answer = "72";
    /**
     * Second sheet text; its last line sums cubes, 2³ + 4³ = 8 + 64 = 72, the same value as
     * answer, just as 2⁴ + 2³ = 16 + 8 = 24 on the first line.
     */
    public String solutionText = "1st Circle : 2⁴ + 2³ = 24\n2nd Circle : 3² + 5² = 34\n3rd Circle : 2³ + 4³ = 72";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.jalmenex.puzzlegame.brainmaster.R.layout.fragment_question83, container, false);
        return rootView;
    }

    // Lifecycle callback that only does the base class's bookkeeping
    @Override
    public final void onResume() {
        super.onResume();
    }

    // Binds the views once the layout has been created
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The key counter, level label and next-level views belong to the host activity, so they
        // are located there; with no activity these fields remain null.
        if (getActivity() != null) {
            keyCountTextView = getActivity().findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.level_text);
            levelTextView.setText(getString(com.jalmenex.puzzlegame.brainmaster.R.string.Level_));
            levelTextView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.go_to_next_level);
        }
        // Static instance from com.airbnb.lottie.d through which all keyStore calls in onClick go.
        keyStore = com.airbnb.lottie.d.d;
        numPad = rootView.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.num_pad);
        numPadOne = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_one);
        numPadTwo = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_two);
        numPadThree = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_three);
        numPadFour = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_four);
        numPadFive = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_five);
        numPadSix = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_six);
        numPadSeven = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_seven);
        numPadEight = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_eight);
        numPadNine = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_nine);
        numPadZero = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.numPad_zero);
        clearButton = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.clear_button);
        solutionButton = numPad.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.solution);
        answerEditText = rootView.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.submit_button);

        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // make the keypad not open soft keyboard
        answerEditText.setShowSoftInputOnFocus(false);


        // ========= CLICK LISTENERS SETUP START ======== //

        numPadOne.setOnClickListener(new AnswerClickListener(5, this));
        // Each digit card and the clear button receive their own listener object built from this
        // fragment and a number, with both argument orders in use; the clear button also gets a
        // long-press listener.
        numPadTwo.setOnClickListener(new ButtonClickListener(7, this));
        numPadThree.setOnClickListener(new CloseSheetClickListener3(6, this));
        numPadFour.setOnClickListener(new SudokuKeyListener(7, this));
        numPadFive.setOnClickListener(new QuestionsActionClickListener(7, this));
        numPadSix.setOnClickListener(new QuestionsClickHandler(4, this));
        numPadSeven.setOnClickListener(new ResultClickListener(7, this));
        numPadEight.setOnClickListener(new ClickDispatcher(this, 5));
        numPadNine.setOnClickListener(new ListenerClickDispatcher(this, 4));
        numPadZero.setOnClickListener(new QuestionsClickRouter(this, 6));
        clearButton.setOnClickListener(new FragmentClickListener(8, this));
        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener4(2, this));

        // ========= CLICK LISTENERS SETUP END ======== //


        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        // Both sheet text views are filled now, while the sheet is collapsed, so a later expand
        // shows them at once.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        // Created here, before the keypad or buttons can be clicked, because onClick calls
        // setState on it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Making the sheet hideable permits STATE_HIDDEN; the starting state is collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new BottomSheetCollapseClickListener4(this));

        // Key events go only to the focused view, so rootView is made focusable in touch mode and
        // focused; otherwise the OnKeyListener attached below would get no key events.
        rootView.setFocusableInTouchMode(true);

        rootView.requestFocus();

        // ========= BOTTOM SHEET CANCEL ON BACK PRESSED LOGIC ======= //

        rootView.setOnKeyListener(new SheetBackKeyListener22(this));
    }

    /**
     * Builds a 1200 ms Snackbar on rootView, centers its text in bold sen_regular at 16sp, and
     * tints its background with the ColorStateList from f.c given the view, white and
     * colorPrimary, where color stays 0 without a Context.
     */
    public final void showSnackbar(String message) {
        int color = 0;
        float textSize = getResources().getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._6_12sp);
        if (getContext() != null) color = ContextCompat.getColor(getContext(), com.jalmenex.puzzlegame.brainmaster.R.color.colorPrimary);
        Typeface sen_regular = ResourcesCompat.getFont(getContext(), com.jalmenex.puzzlegame.brainmaster.R.font.sen_regular);
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView snackbarText = snackbar.getView().findViewById(com.jalmenex.puzzlegame.brainmaster.R.id.snackbar_text);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setTypeface(sen_regular, Typeface.BOLD);
        snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList snackbarTint = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, color);
        snackbar.getView().setBackgroundTintList(snackbarTint);
        snackbar.show();
    }


    // ======== NUM-PAD LISTENERS ======== //
    // =================================== //
    public final void appendDigit(int digit) {
        // Adds the digit's decimal text at the end, so pressing 7 then 2 turns an empty field into
        // "72", the answer.
        answerEditText.append(String.valueOf(digit));
    }

    // ======== ONCLICK LISTENER ======== //

    @Override
    public final void onClick(android.view.View view) {
        int id = view.getId();
        if (id == com.jalmenex.puzzlegame.brainmaster.R.id.submit_button) {

            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                if (context != null) {
                    int currentKeyCount = keyStore.d(context);
                    // keyStore.i(context, 83) happens only when keyStore.d returns below 83; e.g.
                    // 82 triggers it, while 83 or 90 does not.
                    if (currentKeyCount < level) keyStore.i(context, level);
                    LottieAnimationView animationView = rootView.findViewById(R.id.celebration_anim);
                    animationView.setRepeatCount(DEFAULT_COUNT);
                    animationView.setSpeed(1.2f);
                    animationView.playAnimation();
                    // Dropping earlier animator listeners first means repeated correct submits
                    // leave one NextLevelRevealListenerB on the view.
                    animationView.removeAllAnimatorListeners();
                    animationView.addAnimatorListener(new NextLevelRevealListenerB(this));
                }
            } else {
                showSnackbar(getString(com.jalmenex.puzzlegame.brainmaster.R.string.TryAgain));
            }

        }

        else if (id == com.jalmenex.puzzlegame.brainmaster.R.id.solution) {
            if (!solutionRevealed) {
                if (context != null) {
                    // Worked case: keyStore.c returns 1, so 0 goes to keyStore.h and the counter
                    // text, the spend is logged and the sheet expands; a c of 0 instead shows the
                    // NoKeys snackbar and leaves solutionRevealed false.
                    int availableKeys = keyStore.c(context);
                    if (keyStore.c(context) > 0) {
                        solutionRevealed = true;
                        int keyCount = availableKeys - 1;
                        keyStore.h(context, keyCount);
                        keyCountTextView.setText(String.valueOf(keyCount));
                        // The cast assumes the host activity is a QuestionsViewpager.
                        if (getActivity() != null)
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(com.jalmenex.puzzlegame.brainmaster.R.string.NoKeys));
                    }
                }
            }
            // Placed after the reveal block so a fresh reveal and any later click both end with
            // the sheet expanded; a failed reveal leaves it unchanged.
            if (solutionRevealed) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
