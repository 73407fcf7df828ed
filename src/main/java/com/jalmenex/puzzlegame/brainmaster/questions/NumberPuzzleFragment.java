/*
 * One numeric puzzle screen, level 86, whose accepted answer is the text "39". onViewCreated binds
 * the key counter, level label and next-level panel from the host activity. It then binds the
 * number pad, the answer field and a hideable bottom sheet holding the answer and solutionText.
 * Each pad key and the clear button get their own listener object built from this fragment and an
 * int, and appendDigit adds text to the answer field. onClick handles submit: a match calls the
 * com.airbnb.lottie.d methods and plays a celebration animation whose listener carries on. It also
 * handles the solution button, which spends one key the first time and expands the sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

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

public class NumberPuzzleFragment extends Fragment implements View.OnClickListener {
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;
    public ImageButton clearButton;
    public ImageButton closeButton;
    /**
     * Set in onAttach; while it is still null, onClick ignores both a correct submit and a first
     * solution tap.
     */
    public Context context;
    public EditText answerEditText;
    /**
     * Compared as exact text with the field, so "039" or "39 " count as wrong; also shown as the
     * first line of the solution sheet.
     */
    public String answer = "39";
    public MaterialTextView keyTextView;
    public View rootView;
    /**
     * Once true, later solution taps open the sheet without spending a key; it lasts only as long
     * as this fragment instance.
     */
    public boolean solutionRevealed;
    public View nextLevelLayout;
    public View numPadView;
    public MaterialCardView numEightCard;
    public MaterialCardView numFiveCard;
    public MaterialCardView numFourCard;
    public MaterialCardView numNineCard;
    public MaterialCardView numOneCard;
    public MaterialCardView numSevenCard;
    public MaterialCardView numSixCard;
    public MaterialCardView numThreeCard;
    public MaterialCardView numTwoCard;
    public MaterialCardView numZeroCard;
    public MaterialButton goToNextLevelButton;
    public ImageButton solutionButton;
    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public com.airbnb.lottie.d keyStore;
    /**
     * Shown in the level label and passed to com.airbnb.lottie.d.i on a correct submit when d.d
     * returns a lower number.
     */
    public int level = 86;
    /**
     * Each line is a × b + a + b; the last gives the answer, 4 × 7 + 4 + 7 = 28 + 11 = 39.
     */
    public String solutionText = "9 \u00d7 4 + 9 + 4 = 49\n9 \u00d7 2 + 9 + 2 = 29\n2 \u00d7 7 + 2 + 7 = 23\n4 \u00d7 7 + 4 + 7 = 39";
    public static final int ZERO = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Kept because onViewCreated looks up every view through it and showSnackbar anchors on
        // it.
        rootView = layoutInflater.inflate(R.layout.fragment_question86, viewGroup, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView textView;
        // The key counter, level label and next-level panel live in the host activity's layout, so
        // they are bound only when an activity is attached.
        if (getActivity() != null) {
            this.keyTextView = getActivity().findViewById(R.id.key_textView);
            textView = getActivity().findViewById(R.id.level_text);
            textView.setText(getString(R.string.Level_));
            // The label reads the Level_ string followed by " 86".
            textView.append(" " + this.level);
            this.nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            this.goToNextLevelButton = this.nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        this.keyStore = com.airbnb.lottie.d.d;
        this.numPadView = this.rootView.findViewById(R.id.num_pad);
        this.numOneCard = this.numPadView.findViewById(R.id.numPad_one);
        this.numTwoCard = this.numPadView.findViewById(R.id.numPad_two);
        this.numThreeCard = this.numPadView.findViewById(R.id.numPad_three);
        this.numFourCard = this.numPadView.findViewById(R.id.numPad_four);
        this.numFiveCard = this.numPadView.findViewById(R.id.numPad_five);
        this.numSixCard = this.numPadView.findViewById(R.id.numPad_six);
        this.numSevenCard = this.numPadView.findViewById(R.id.numPad_seven);
        this.numEightCard = this.numPadView.findViewById(R.id.numPad_eight);
        this.numNineCard = this.numPadView.findViewById(R.id.numPad_nine);
        this.numZeroCard = this.numPadView.findViewById(R.id.numPad_zero);
        this.clearButton = this.numPadView.findViewById(R.id.clear_button);
        this.solutionButton = this.numPadView.findViewById(R.id.solution);
        this.answerEditText = this.rootView.findViewById(R.id.write_answer_textview);
        ((ImageButton) this.rootView.findViewById(R.id.submit_button)).setOnClickListener(this);
        this.solutionButton.setOnClickListener(this);
        // Input comes only from the on-screen pad; the system keyboard is not shown when the field
        // takes focus.
        this.answerEditText.setShowSoftInputOnFocus(false);
        this.numOneCard.setOnClickListener(new QuestionsClickRouter(this, 7));
        this.numTwoCard.setOnClickListener(new IndexedListenerClickListener(this, 6));
        this.numThreeCard.setOnClickListener(new IndexedViewpagerClickListener(6, this));
        this.numFourCard.setOnClickListener(new RouterClickListener(7, this));
        this.numFiveCard.setOnClickListener(new RewardClickListener(7, this));
        this.numSixCard.setOnClickListener(new SwitchClickListener(9, this));
        this.numSevenCard.setOnClickListener(new DigitPadClickListener(9, this));
        this.numEightCard.setOnClickListener(new ButtonRouterClickListener(this, 8));
        this.numNineCard.setOnClickListener(new IndexedDialogClickListener(this, 5));
        this.numZeroCard.setOnClickListener(new FragmentClickListener2(5, this));
        this.clearButton.setOnClickListener(new NumPadDigitListenerM(6, this));
        // The clear button gets separate objects for short and long presses.
        this.clearButton.setOnLongClickListener(new ClearTextLongClickListener2(3, this));
        this.bottomSheetLayout =  this.rootView.findViewById(R.id.bottom_sheet);
        this.closeButton = this.bottomSheetLayout.findViewById(R.id.close);
        this.solutionTextView1 = this.bottomSheetLayout.findViewById(R.id.solution_textview1);
        this.solutionTextView2 = this.bottomSheetLayout.findViewById(R.id.solution_textview2);
        // The answer and its working are written into the sheet up front; only the sheet's state
        // decides when they are seen.
        this.solutionTextView1.setText(this.answer);
        this.solutionTextView2.setText(this.solutionText);
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetLayout);
        // Hideable lets the close and back handlers move the sheet to state 5 (hidden); it starts
        // at state 4 (collapsed).
        this.bottomSheetBehavior.setHideable(true);
        this.bottomSheetBehavior.setState(4);
        this.closeButton.setOnClickListener(new SheetCollapseClickListener3(this));
        // Focus in touch mode is needed for rootView to receive key events, so the listener set
        // below can react to them.
        this.rootView.setFocusableInTouchMode(true);
        this.rootView.requestFocus();
        this.rootView.setOnKeyListener(new SheetBackKeyListener3(this));
    }

    /**
     * Shows str for 1200 ms on rootView with centered (4), bold (1) sen_regular text at 16 (unit
     * 2, sp). The tint comes from analyzer.f.c given the snackbar, -1 and colorPrimary, or 0 when
     * there is no context.
     */
    public final void showSnackbar(String str) {
        int color;
        if (getContext() != null) {
            color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        } else {
            color = 0;
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar.make(this.rootView, str, 1200);
        MaterialTextView materialTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        materialTextView.setTextAlignment(4);
        materialTextView.setTypeface(typeface, 1);
        materialTextView.setTextSize(2, 16.0f);
        ColorStateList tintList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, -1, color);
        snackbar.getView().setBackgroundTintList(tintList);
        snackbar.show();
    }

    /**
     * Adds the decimal text of i at the end, e.g. 3 then 9 gives "39"; any int, including
     * multi-digit or negative, is appended as written.
     */
    public final void appendDigit(int i) {
        this.answerEditText.append(String.valueOf(i));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            // The Editable is turned into a String so its typed text can be compared with answer
            // exactly.
            if (String.valueOf(this.answerEditText.getText()).equals(this.answer)) {
                // Without a context a correct answer does nothing, not even a snackbar.
                if (this.context != null) {
                    // Store this level as reached if it is beyond the saved progress
                    this.keyStore.getClass();
                    if (com.airbnb.lottie.d.d(this.context) < this.level) {
                        this.keyStore.getClass();
                        com.airbnb.lottie.d.i(this.context, this.level);
                    }
                    LottieAnimationView lottieAnimationView = this.rootView.findViewById(R.id.celebration_anim);
                    // Plays once at 1.2× speed. Old listeners are cleared before adding, so
                    // repeated correct submits leave one NextLevelAnimatorListener3 to react when
                    // it ends.
                    lottieAnimationView.setRepeatCount(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new NextLevelAnimatorListener3(this));
                    return;
                }
                return;
            }
            // Reached for any mismatch, including an empty field.
            showSnackbar(getString(R.string.TryAgain));
        } else if (id == R.id.solution) {
            // Revealing the solution costs one key, only the first time
            if (!this.solutionRevealed && this.context != null) {
                this.keyStore.getClass();
                // d.c is called once for the count and again for the check; e.g. a result of 3
                // stores and shows 2.
                int keyCount = com.airbnb.lottie.d.c(this.context);
                this.keyStore.getClass();
                if (com.airbnb.lottie.d.c(this.context) > 0) {
                    this.solutionRevealed = true;
                    keyCount--;
                    this.keyStore.getClass();
                    com.airbnb.lottie.d.h(this.context, keyCount);
                    this.keyTextView.setText(String.valueOf(keyCount));
                    if (getActivity() != null) {
                        ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                    }
                    // The sheet expands right after the paid reveal and is logged through the host
                    // QuestionsViewpager when attached.
                    this.bottomSheetBehavior.setState(3);
                } else {
                    showSnackbar(getString(R.string.NoKeys));
                }
            }
            // Later taps reach only this line and expand the sheet for free; with zero keys the
            // flag stays false and the sheet keeps its state.
            if (this.solutionRevealed) {
                this.bottomSheetBehavior.setState(3);
            }
        }
    }
}
