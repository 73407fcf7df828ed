/*
 * Runs one numeric puzzle level: the player builds an answer on an on-screen digit pad and submits
 * it, or pays one key to open a bottom sheet with the answer and its working. onAttach keeps the
 * context and onCreateView keeps the inflated root. onViewCreated has to finish before any click,
 * because it finds the views in both the fragment and the activity and attaches all listeners.
 * onClick tells the submit and solution taps apart by view id.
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
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.ClickHandler;
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener;
import com.jalmenex.puzzlegame.brainmaster.SettingsClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question46Fragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Appended to the activity's title and compared with gameData.d when an answer is right; it
     * may then be passed to gameData.i.
     */
    public int level = 46;

    /**
     * Assigned from the static field d in onViewCreated; onClick calls d and i on a correct submit
     * and c and h when the solution is bought, always with the attached context.
     */
    public com.airbnb.lottie.d gameData;
    /**
     * Only the exact text "32" matches; "032" or " 32" fail. It is the last term of the second
     * series in solutionSteps: 25 + 7 = 32.
     */
    public String answer = "32";
    public String solutionExplanation = "This consist of two series (first 3 terms and next 3 terms) with alternate subtraction and addition.";
    public String solutionSteps = "1st Series : 49 , 49 - 7 = 42 , 49 + 7 = 56\n2nd Series : 25 , 25 - 7 = 18 , 25 + 7 = 32";

    public View numPad;
    public MaterialTextView keyTextView;
    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public MaterialTextView solutionTextView3;

    public MaterialButton nextLevelButton;
    public BottomSheetBehavior sheetBehavior;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    /**
     * Starts false and turns true once a key is spent, after which the solution button reopens the
     * sheet for free. Nothing here saves it, so a new instance starts locked again.
     */
    public boolean solutionUnlocked;
    public View nextLevelLayout;
    /**
     * Gets digits from appendDigit and is compared as a whole string on submit; the system
     * keyboard never opens for it.
     */
    public EditText answerEditText;

    /**
     * Set in onAttach; while it is null, onClick skips progress, the animation and key spending.
     */
    public Context context;
    public View rootView;

    public MaterialCardView numPadOne;
    public MaterialCardView numPadTwo;
    public MaterialCardView numPadThree;
    public MaterialCardView numPadFour;
    public MaterialCardView numPadFive;
    public MaterialCardView numPadSix;
    public MaterialCardView numPadSeven;
    public MaterialCardView numPadEight;
    public MaterialCardView numPadNine;
    public MaterialCardView numPadZero;

    public ImageButton clearButton;
    public ImageButton solutionButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the view; rootView is reused
        // for lookups and as the snackbar anchor.
        this.rootView = layoutInflater.inflate(R.layout.fragment_question46, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        // The key counter, level title and next-level panel belong to the activity's layout, so
        // they come from there; without an activity these fields stay null.
        if (getActivity() != null) {
            this.keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            // The title becomes the Level_ string plus a space and the level, so it ends in " 46".
            levelText.setText(getString(R.string.Level_));
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            sb.append(this.level);
            levelText.append(sb.toString());
            this.nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            this.nextLevelButton = this.nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        this.gameData = com.airbnb.lottie.d.d;
        this.numPad = this.rootView.findViewById(R.id.num_pad);
        this.numPadOne = this.numPad.findViewById(R.id.numPad_one);
        this.numPadTwo = this.numPad.findViewById(R.id.numPad_two);
        this.numPadThree = this.numPad.findViewById(R.id.numPad_three);
        this.numPadFour = this.numPad.findViewById(R.id.numPad_four);
        this.numPadFive = this.numPad.findViewById(R.id.numPad_five);
        this.numPadSix = this.numPad.findViewById(R.id.numPad_six);
        this.numPadSeven = this.numPad.findViewById(R.id.numPad_seven);
        this.numPadEight = this.numPad.findViewById(R.id.numPad_eight);
        this.numPadNine = this.numPad.findViewById(R.id.numPad_nine);
        this.numPadZero = this.numPad.findViewById(R.id.numPad_zero);
        this.clearButton = this.numPad.findViewById(R.id.clear_button);
        this.solutionButton = this.numPad.findViewById(R.id.solution);
        this.answerEditText = this.rootView.findViewById(R.id.write_answer_textview);
        ((ImageButton) this.rootView.findViewById(R.id.submit_button)).setOnClickListener(this);
        this.solutionButton.setOnClickListener(this);
        // The system keyboard stays closed on focus, so only the on-screen pad supplies digits.
        this.answerEditText.setShowSoftInputOnFocus(false);
        // Every pad key gets a separate listener object built from an integer and this fragment;
        // the clear button also gets a long-press listener.
        this.numPadOne.setOnClickListener(new ClickDispatcher2(19, this));
        this.numPadTwo.setOnClickListener(new IndexedClickListener(15, this));
        this.numPadThree.setOnClickListener(new KeypadClickListener2(16, this));
        this.numPadFour.setOnClickListener(new ShareClickListener(17, this));
        this.numPadFive.setOnClickListener(new NavigationClickListener(20, this));
        this.numPadSix.setOnClickListener(new InviteClickListener(19, this));
        this.numPadSeven.setOnClickListener(new ClickHandler(20, this));
        this.numPadEight.setOnClickListener(new RewardClickListener(19, this));
        this.numPadNine.setOnClickListener(new SettingsClickListener(20, this));
        this.numPadZero.setOnClickListener(new RouterClickListener(20, this));
        this.clearButton.setOnClickListener(new QuestionClickListener2(16, this));
        this.clearButton.setOnLongClickListener(new LongClickClearListener(2, this));
        this.bottomSheet = this.rootView.findViewById(R.id.bottom_sheet);
        this.closeButton = this.bottomSheet.findViewById(R.id.close);
        this.solutionTextView1 = this.bottomSheet.findViewById(R.id.solution_textview1);
        this.solutionTextView2 = this.bottomSheet.findViewById(R.id.solution_textview2);
        this.solutionTextView3 = this.bottomSheet.findViewById(R.id.solution_textview3);
        this.solutionTextView1.setText(this.answer);
        this.solutionTextView2.setText(this.solutionExplanation);
        this.solutionTextView3.setText(this.solutionSteps);
        this.sheetBehavior = BottomSheetBehavior.from(this.bottomSheet);
        // Hideable is needed before the sheet can enter STATE_HIDDEN (5); it begins in
        // STATE_COLLAPSED (4) and is expanded (3) only from onClick.
        this.sheetBehavior.setHideable(true);
        this.sheetBehavior.setState(4);
        this.closeButton.setOnClickListener(new HideSheetOnClickListener(this));
        // Key events reach only the focused view, so the root becomes focusable in touch mode and
        // takes focus for its key listener.
        this.rootView.setFocusableInTouchMode(true);
        this.rootView.requestFocus();
        this.rootView.setOnKeyListener(new Question16BackKeyListener(this));
    }

    /**
     * Shows str for 1200 ms, centred, bold (style 1) and at 16 sp in the app font; the helper
     * call's ColorStateList, given colorPrimary, tints the background, and color stays 0 without a
     * context.
     */
    public final void showSnackbar(String str) {
        int color = 0;
        if (getContext() != null) {
            color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        final Snackbar snackbar = Snackbar.make(this.rootView, str, 1200);
        MaterialTextView snackbarText = (MaterialTextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarText.setTypeface(typeface, 1);
        snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 16);
        ColorStateList tint = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, -1, color);
        View view = snackbar.getView();
        view.setBackgroundTintList(tint);
        snackbar.show();
    }

    /**
     * Appends the decimal text of i, so calls with 3 and then 2 produce "32".
     */
    public final void appendDigit(int i) {
        this.answerEditText.append(String.valueOf(i));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            if (String.valueOf(this.answerEditText.getText()).equals(this.answer)) {
                // Without a context, a correct answer gives no feedback and records nothing.
                if (this.context != null) {
                    // i receives the level only when d returns less than 46; a result of 46 or
                    // more is left as it is.
                    if (this.gameData.d(this.context) < this.level) {
                        this.gameData.i(this.context, this.level);
                    }
                    // It runs once at 1.2× speed; the listeners are cleared before the add, so
                    // repeated correct submits never stack listeners.
                    LottieAnimationView lottieAnimationView = this.rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new ScaleInNextStageListener(this));
                }
            } else {
                // A wrong or empty answer shows only the TryAgain message; the typed text stays.
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            // Locked with at least one key spends a key and opens the sheet; locked with none
            // shows NoKeys; already unlocked just opens it. When locked with no context, nothing
            // happens.
            if (!this.solutionUnlocked && this.context != null && this.gameData.c(this.context) > 0) {
                this.solutionUnlocked = true;
                // The count is read a second time and lowered by one, so 1 becomes 0; that value
                // is passed to h and shown in the key counter.
                int keys = this.gameData.c(this.context) - 1;
                this.gameData.h(this.context, keys);
                this.keyTextView.setText(String.valueOf(keys));
                // The host activity must be a QuestionsViewpager, or the cast below throws.
                if (getActivity() != null) {
                    ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                }
                this.sheetBehavior.setState(3);
            } else if (!this.solutionUnlocked && this.context != null) {
                showSnackbar(getString(R.string.NoKeys));
            }
            // This reopens the sheet on every tap after purchase, and also runs right after
            // buying, because the flag was just set.
            if (this.solutionUnlocked) {
                this.sheetBehavior.setState(3);
            }
        }
    }
}
