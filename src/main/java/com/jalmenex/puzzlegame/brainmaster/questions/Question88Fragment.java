/*
 * Runs puzzle level 88, where the single-digit answer is typed on an on-screen pad and a
 * three-part solution sits in a bottom sheet that can be bought. onCreateView inflates and stores
 * rootView. onViewCreated wires the pad, the submit and solution buttons, the sheet texts, and the
 * activity-level labels and next-level panel. A correct submit calls com.airbnb.lottie.d.i with 88
 * when d.d returns less, then plays the celebration with ScaleInAnimationListener on its end. The
 * solution button spends one unit of the count from d.c on its first success, and reopens the
 * sheet freely afterwards.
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
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question88Fragment extends Fragment implements View.OnClickListener {

    /**
     * Shared zero used for the repeat count, the colour fallback and the counter threshold.
     */
    public static final int DEFAULT_ZERO = 0;

    public EditText answerEditText;
    public ImageButton clearButton, solutionButton;
    public View numPad;
public MaterialTextView  keyTextView;
  /**
   * Only onAttach sets this; submit and solution taps are ignored while it is still null.
   */
  public Context context;
    /**
     * Shown after the level label's prefix, and used as the value passed to d.i.
     */
    public int level = 88;
    /**
     * The answer is compared exactly with the typed text, so "9" passes but "09" or "99" fails.
     * The next two strings fill the sheet's second and third lines.
     */
    public String answer = "9", solutionText = "Sum of numbers formed at each corner triangle = 24", solutionExplanation = "10 + 6 + 8 = 24\n" +
            "8 + 7 + 9 = 24\n" +
            "6 + 12 + 6 = 24\n" +
            "6 + x + 9 = 24\n" +
            "∴ x = 9" ;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public View rootView;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView is kept for the later lookups in onViewCreated, showSnackbar and onClick.
        // Inflating without attaching leaves the container insertion to the fragment.
        rootView =
                inflater.inflate(R.layout.fragment_question88, container, false);
        return rootView;

    }

    public MaterialTextView solutionText1, solutionText2, solutionText3;
    public com.airbnb.lottie.d keyStore;
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated( View view, Bundle savedInstanceState) {
        // The labels and next-level panel are in the activity's layout; when the fragment is not
        // attached they stay null.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " +level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyStore = com.airbnb.lottie.d.d;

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

       answerEditText = rootView.findViewById(R.id.write_answer_textview);

        rootView.findViewById(R.id.submit_button).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Suppresses the soft keyboard on focus, so the on-screen pad is the only source of input.
        answerEditText.setShowSoftInputOnFocus(false);

        // Every tile gets its own listener object; the int and fragment arguments come in either
        // order, depending on the class.
        numPadOne. setOnClickListener(new ListenerClickDispatcher(this, 6));
        numPadTwo.  setOnClickListener(new IndexedTargetClickListener(7, this));
        numPadThree.  setOnClickListener(new IndexedListenerClickListener(this, 7));
        numPadFour.  setOnClickListener(new IndexedViewpagerClickListener(7, this));
        numPadFive.  setOnClickListener(new RouterClickListener(8, this));
        numPadSix. setOnClickListener(new RewardClickListener(8, this));
        numPadSeven.setOnClickListener(new SwitchClickListener(10, this));
        numPadEight.  setOnClickListener(new DigitPadClickListener(10, this));
        numPadNine.  setOnClickListener(new ButtonRouterClickListener(this, 9));
        numPadZero.  setOnClickListener(new IndexedDialogClickListener(this, 6));
        clearButton. setOnClickListener(new QuestionsClickRouter(this, 8));
        // Long press on clear is handled separately from the short tap above.
        clearButton.setOnLongClickListener(new ClearInputLongClickListener3(3, this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        // This level adds a third text view for the step-by-step working.
        solutionText3 = bottomSheet.findViewById(R.id.solution_textview3);

        solutionText1.setText(answer);
        solutionText2.setText(solutionText);
        solutionText3.setText(solutionExplanation);

        // Hideable lets the sheet be moved to STATE_HIDDEN; it starts collapsed until the solution
        // is paid for.
        bottomSheetBehavior = ((BottomSheetBehavior)BottomSheetBehavior.from((View)bottomSheet));
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new BottomSheetCollapseListener2(this));

        // Focus on the root is what lets the key listener below receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();


        rootView.setOnKeyListener(new SheetBackKeyListener8(this));
    }

    /**
     * Shows message for 1200 ms in centred, bold, 16sp text with the app font, over a background
     * tint produced from the primary colour.
     */
    public final void showSnackbar(String message) {
        
        ColorStateList colorStateList;
        // Uses 0 as the colour when the fragment has no context.
        int fontCV = (getContext() != null) ?
                ContextCompat.getColor(getContext(), R.color.colorPrimary) : DEFAULT_ZERO;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar.make(rootView,
                message, 1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        
        colorStateList =
                
                (androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), DEFAULT_ZERO, snackbar, -1,
                fontCV));
        snackbar.getView().setBackgroundTintList((colorStateList));
        snackbar.show();
    }
    /**
     * Appends the digit's decimal text, so a single appendDigit(9) on an empty field produces the
     * answer "9".
     */
    public final void appendDigit(int digit){
        answerEditText.append(String.valueOf(digit));
    }

    /**
     * Flipped to true after the first paid reveal and never reset, so the counter is charged at
     * most once per fragment instance.
     */
    public boolean solutionRevealed;
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            // Converts the Editable to a String for the equality check.
            String s = String.valueOf(answerEditText.getText());
            if (s.equals(answer)){
                if (context != null) {
                    // Save progress when this level is beyond the stored one
                    keyStore.getClass();
                    // With d.d returning 90, d.i is not called; with 50, d.i receives 88.
                    if (com.airbnb.lottie.d.d(context) < level) {
                        keyStore.getClass();
                        com.airbnb.lottie.d.i(context, level);
                    }
                    LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);
                    // Plays the celebration once, slightly faster than normal.
                    celebrationAnimation.setRepeatCount(DEFAULT_ZERO);
                    celebrationAnimation.setSpeed(1.2F);
                    celebrationAnimation.playAnimation();
                    // Removing old listeners first keeps one end callback per play, even if the
                    // answer is submitted again while the animation runs.
                    celebrationAnimation.removeAllAnimatorListeners();
                    celebrationAnimation.addAnimatorListener(new ScaleInAnimationListener(this));
                }
            } else {
                // Wrong or empty input only shows the retry message and keeps what was typed.
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            // Revealing the solution the first time costs one key
            if (solutionRevealed == false && context != null) {
                keyStore.getClass();
                // Example: with 1 left, the check passes and 0 is passed to d.h and shown. The
                // next fresh fragment then gets the NoKeys message, and solutionRevealed stays
                // false.
                int keysAvailable = com.airbnb.lottie.d.c(context);

                keyStore.getClass();
                if (com.airbnb.lottie.d.c(context) <= DEFAULT_ZERO){
                    showSnackbar(getString(R.string.NoKeys));
                } else {
                    solutionRevealed = true;
                    keysAvailable --;
                    keyStore.getClass();
                    com.airbnb.lottie.d.h(context, keysAvailable);
                    keyTextView.setText(String.valueOf(keysAvailable));
                    // The host activity must be QuestionsViewpager for this cast.
                    if (getActivity() != null)
                    ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            // Reached on every solution tap; once solutionRevealed is set, this alone reopens the
            // sheet.
            if (solutionRevealed){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Digit tiles, each found inside numPad.
     */
    public MaterialCardView numPadOne,
    numPadTwo, numPadThree,
           numPadFour, numPadFive,
           numPadSix, numPadSeven,
           numPadEight, numPadNine,
           numPadZero;

    public ConstraintLayout bottomSheet;
    /**
     * Set in onViewCreated; onClick uses it to expand the sheet.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageButton closeButton;
}
