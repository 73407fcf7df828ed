/*
 * Runs level 16, a numeric-answer puzzle typed on an on-screen numpad. onViewCreated binds the
 * activity-level counter, label and next-level panel, wires the numpad, submit, clear and solution
 * controls, and prepares a bottom sheet that holds the solution. onClick then drives two paths. A
 * correct submission updates level progress through keyManager and plays a celebration animation
 * whose listener takes over from there. A solution request spends a key once per fragment instance
 * and expands the sheet. onAttach must have set context before either path does any work.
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

public class Question16Fragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public View numPadLayout;
    public View nextLevelLayout;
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
    public ImageButton sheetCloseButton;
    public EditText answerInput;
    public MaterialTextView keyCountText;
    public MaterialTextView solutionText1;
    public MaterialTextView solutionText2;
    public MaterialTextView solutionText3;
    public MaterialButton goToNextLevelButton;
    /**
     * Assigned in onViewCreated from a static instance, so every fragment that reads that same
     * static field shares this object; each call in onClick passes the cached context.
     */
    public com.airbnb.lottie.d keyManager;
    public ConstraintLayout solutionSheetLayout;
    public BottomSheetBehavior solutionSheet;
    /**
     * Set to true after the first reveal that spends a key, and never reset in this class. Later
     * taps on the solution button therefore only reopen the sheet and do not spend another key.
     */
    public boolean solutionRevealed = false;
    /**
     * Shown in the activity's level label. On a correct answer keyManager.i is called with it only
     * when the value read back as previousLevelCompleted is lower, so replaying an earlier level
     * never passes a smaller number.
     */
    public int level = 16;
    /**
     * Passed straight through to the colour-state-list helper in showSnackbar.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Matched against the typed text by exact string equality, so "17" passes but "017" or " 17"
     * does not. It is also the first line shown on the solution sheet.
     */
    public String answer = "17";
    /**
     * Fill the second and third text views of the solution sheet; the text is set once, in
     * onViewCreated.
     */
    public String solutionTitle = "Pythagoras Triplet";
    public String solutionDetail = "(6 , 8 , 10) , (8 , 15 , 17)";

    /**
     * Cached in onAttach; onClick skips all progress and key handling while this is null.
     */
    public Context context;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.fragment_question16,container,false);
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // The key counter, the level label and the next-level panel belong to the activity layout,
        // not this fragment's view, so they are looked up through the activity. Without an
        // activity these fields stay null.
        if (this.getActivity() != null) {
            this.keyCountText = (MaterialTextView)this.getActivity().findViewById(R.id.key_textView);
            final MaterialTextView levelText = (MaterialTextView)this.getActivity().findViewById(R.id.level_text);
            // The label becomes the localized Level_ string followed by a space and the number,
            // for example "<Level_ text> 16".
            levelText.setText(this.getString(R.string.Level_));
            levelText.append(" " + this.level);
            this.nextLevelLayout = this.getActivity().findViewById(R.id.next_level_layout);
            this.goToNextLevelButton = (MaterialButton) this.nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        this.keyManager = com.airbnb.lottie.d.d;
        this.numPadLayout = this.rootView.findViewById(R.id.num_pad);
        this.numPadOne = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_one);
        this.numPadTwo = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_two);
        this.numPadThree = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_three);
        this.numPadFour = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_four);
        this.numPadFive = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_five);
        this.numPadSix = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_six);
        this.numPadSeven = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_seven);
        this.numPadEight = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_eight);
        this.numPadNine = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_nine);
        this.numPadZero = (MaterialCardView)this.numPadLayout.findViewById(R.id.numPad_zero);
        this.clearButton = (ImageButton)this.numPadLayout.findViewById(R.id.clear_button);
        this.solutionButton = (ImageButton)this.numPadLayout.findViewById(R.id.solution);
        this.answerInput = (EditText)this.rootView.findViewById(R.id.write_answer_textview);
        final ImageButton submitButton = (ImageButton)this.rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener((View.OnClickListener)this);
        this.solutionButton.setOnClickListener((View.OnClickListener)this);
        // The numpad is meant to be the only input, so focusing the field does not bring up the
        // soft keyboard.
        this.answerInput.setShowSoftInputOnFocus(false);

        // Each digit card gets its own listener object, built from an integer selector and this
        // fragment. What a card does is decided by that class's handling of its selector, not by
        // code here.
        numPadOne.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2(5, this));
        numPadTwo.setOnClickListener(new IndexedClickListener(2, this));
        numPadThree.setOnClickListener(new KeypadClickListener2(2, this));
        numPadFour.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener(3, this));
        numPadFive.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.NavigationClickListener(6, this));
        numPadSix.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener(5, this));
        numPadSeven.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickHandler(6, this));
        numPadEight.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener(5, this));
        numPadNine.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.SettingsClickListener(6, this));
        numPadZero.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.RouterClickListener(6, this));

        // The clear button has separate listeners for a tap and for a long press.
        clearButton.setOnClickListener(new QuestionClickListener2(3, this));
        clearButton.setOnLongClickListener(new LongClickClearListener(0, this));

        solutionSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        sheetCloseButton = solutionSheetLayout.findViewById(R.id.close);

        solutionText1 = solutionSheetLayout.findViewById(R.id.solution_textview1);
        solutionText2 = solutionSheetLayout.findViewById(R.id.solution_textview2);
        solutionText3 = solutionSheetLayout.findViewById(R.id.solution_textview3);



        solutionText1.setText(answer);
        solutionText2.setText(solutionTitle);
        solutionText3.setText(solutionDetail);

        // Making the sheet hideable allows it to reach STATE_HIDDEN. It starts collapsed and is
        // expanded only by the solution path in onClick.
        solutionSheet = BottomSheetBehavior.from(solutionSheetLayout);
        solutionSheet.setHideable(true);
        solutionSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheetCloseButton.setOnClickListener(new BottomSheetCollapseClickListener6(this));

        // The root view has to be focusable and hold focus to receive key events such as Back
        // through its key listener.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new SheetBackKeyListener42(this));

    }

    /**
     * Builds a snackbar on the root view with centred, bold, 16sp text in the app font. Its
     * background tint comes from a helper given the snackbar view, DEFAULT_VALUE, white and the
     * primary colour. The primary colour falls back to 0 when no context is attached.
     */
    public void showSnackbar(String snackbarText) {

        int colorPrimary = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0;

        float snackbarTextSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // A positive duration is read as milliseconds, so the message stays up for 1200 ms rather
        // than for one of the LENGTH_ constants.
        Snackbar snackbar = Snackbar.make(rootView, snackbarText, 1200);


        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setTypeface(customFont, Typeface.BOLD);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), DEFAULT_VALUE, snackbar, Color.WHITE, colorPrimary);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * Appends the decimal digit to the end of the field's text. For example, 1 followed by 7 gives
     * "17", which equals answer.
     */
    public void appendDigit(int value) {

        answerInput.append(String.valueOf(value));
    }


    /**
     * Only the submit and solution buttons are handled here; a click from any other view id has no
     * effect.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id==R.id.submit_button){
            // Any mismatch, including an empty field, shows the TryAgain snackbar and leaves the
            // typed text in place.
            if (String.valueOf(answerInput.getText()).equals(answer) ) {
                // Without a context a correct answer does nothing at all: there is no progress
                // call and no celebration.
                if (context!=null){
                    int previousLevelCompleted = keyManager.d(context);
                    if (previousLevelCompleted<level){
                        keyManager.i(context,level);
                    }

                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    // Old listeners are cleared before the new one is added, so repeated correct
                    // submissions on this view do not stack several NextLevelRevealAltListener
                    // callbacks on the same animation.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new NextLevelRevealAltListener(this));

                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }

        } else if (id == R.id.solution) {
            if (!solutionRevealed){
                if (context!=null){
                    // k is lowered by one, passed to keyManager.h and shown in keyCountText, so a
                    // read value of 3 becomes 2. When the read value is 0 or less, the NoKeys
                    // snackbar is shown and the sheet stays as it was.
                    int k = keyManager.c(context);
                    if (keyManager.c(context) > 0) {
                        // The flag is set as part of the single spend, which is what stops a
                        // second key from being charged on later taps.
                        solutionRevealed=true;
                        k--;
                        keyManager.h(context,k);

                        keyCountText.setText(String.valueOf(k));
                        if (getActivity() !=null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        solutionSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // This also runs right after a successful first reveal, which only expands the sheet a
            // second time. On every later tap it is the only step taken.
            if (solutionRevealed){
                solutionSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        }
    }
}
