/*
 * Level 41 puzzle screen: the player enters digits through an on-screen numpad and submits them;
 * the right answer records progress and plays a celebration, while a paid hint expands a bottom
 * sheet showing the answer and working. onAttach keeps the context, onCreateView inflates
 * rootView, and onViewCreated has to run before onClick since it binds the views, the key store
 * and every listener. The key counter, level label and next-level panel are looked up in the
 * activity, not in this layout. solutionRevealed is shared between clicks so the hint is charged
 * only once for this fragment instance.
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
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question41Fragment extends Fragment implements View.OnClickListener {
    public Context context;
    public View rootView;
    public MaterialTextView keyCountText;
    /**
     * Appears in the level label and is the value saved as progress on a correct answer.
     */
    public int level = 41;
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public View numPad;
    public MaterialCardView numPadOneCard,numPadTwoCard,numPadThreeCard,numPadFourCard,numPadFiveCard,
            numPadSixCard, numPadSevenCard,numPadEightCard,numPadNineCard,numPadZeroCard;
    public ImageButton clearButton,solutionButton,closeButton;
    public EditText answerInput;
    /**
     * Matched as an exact string; the working ends in x + 9² = 92, so x = 92 − 81 = 11.
     */
    public String correctAnswer = "11";
    /**
     * Each line adds an odd number to the square of the next odd number, e.g. 3 + 5² = 3 + 25 =
     * 28; this text is only displayed.
     */
    public String solutionText = "1 + 3² = 10\n" +
            "3 + 5² = 28\n" +
            "5 + 7² = 54\n" +
            "x + 9² = 92\n" +
            "∴ x = 11";
    public ConstraintLayout bottomSheet;
    public MaterialTextView solutionText1, solutionText2;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set from the static d.d in onViewCreated; onClick uses its c and h values as the key balance
     * and its d and i values as stored progress.
     */
    public com.airbnb.lottie.d keyManager;
    /**
     * Starts false and becomes true once a key is spent; it lives only in this instance.
     */
    public boolean solutionRevealed;
    /**
     * Serves as the celebration repeat count, where 0 plays the animation once.
     */
    public static final int DEFAULT_COUNT = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question41,container,false);
        return rootView;
    }

    @Override
    public final void onResume() {
        // Marks the lifecycle callback as handled without calling super
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity-owned views are bound only while attached; otherwise they stay unset and the
        // label keeps its old text.
        if (getActivity() != null){
            keyCountText = (MaterialTextView) getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // Produces the Level_ string followed by " 41".
            levelText.append(" "+level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyManager = com.airbnb.lottie.d.d;
        numPad = rootView.findViewById(R.id.num_pad);
        numPadOneCard = numPad.findViewById(R.id.numPad_one);
        numPadTwoCard = numPad.findViewById(R.id.numPad_two);
        numPadThreeCard = numPad.findViewById(R.id.numPad_three);
        numPadFourCard = numPad.findViewById(R.id.numPad_four);
        numPadFiveCard = numPad.findViewById(R.id.numPad_five);
        numPadSixCard = numPad.findViewById(R.id.numPad_six);
        numPadSevenCard = numPad.findViewById(R.id.numPad_seven);
        numPadEightCard = numPad.findViewById(R.id.numPad_eight);
        numPadNineCard = numPad.findViewById(R.id.numPad_nine);
        numPadZeroCard = numPad.findViewById(R.id.numPad_zero);
        clearButton = numPad.findViewById(R.id.clear_button);
        solutionButton = numPad.findViewById(R.id.solution);
        answerInput = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Suppresses the system keyboard so input arrives only from the numpad and clear key.
        answerInput.setShowSoftInputOnFocus(false);
        numPadOneCard.setOnClickListener(new DispatchClickListener(14, this));
        numPadTwoCard.setOnClickListener(new GameClickListener(15, this));
        numPadThreeCard.setOnClickListener(new QuestionKeypadClickListener(15, this));
        numPadFourCard.setOnClickListener(new DigitThreeClickListener(15, this));
        numPadFiveCard.setOnClickListener(new ClickDispatcher(16, this));
        numPadSixCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ClickRouter(16, this));
        numPadSevenCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(18, this));
        numPadEightCard.setOnClickListener(new ActionClickListener2(18, this));
        numPadNineCard.setOnClickListener(new ClickDispatcher2(17,this));
        numPadZeroCard.setOnClickListener(new QuestionClickListener2(14, this));
        clearButton.setOnClickListener(new DispatchClickListener2(16, this));
        // The long-press listener gets mode 1 here, while level 31 passes 0.
        clearButton.setOnLongClickListener(new ClearInputLongClickListener3(1,this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionText1.setText(correctAnswer);
        solutionText2.setText(solutionText);
        // The sheet begins collapsed and is hideable; only the solution branch of onClick expands
        // it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new CollapseSheetClickListener4(this));

        // Focus on a touch-focusable root is needed for its key listener to see back-key presses.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new HideSheetKeyListenerAlt(this));
    }

    public final void showSnackbar(String string) {
        // Remains 0 without a context, and the tint helper then receives 0.
        int colorInt = 0;
        if (getContext() != null) colorInt = ContextCompat.getColor(getContext(),R.color.colorPrimary);
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(),R.font.sen_regular);
        // 1200 is a custom duration in milliseconds, not one of Snackbar's length constants.
        Snackbar snackbar = Snackbar.make(rootView,string,1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface,Typeface.BOLD);
        // Sets the message to centred, bold 16sp text in the app font.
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
                    // Stored progress is only raised: a saved 50 stays 50 after level 41, while a
                    // saved 30 becomes 41.
                    int currentTurn = keyManager.d(context);
                    if (currentTurn < level) {
                        keyManager.i(context,level);
                    }
                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(DEFAULT_COUNT);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    // Removing old listeners first keeps repeated correct submits from attaching
                    // several next-level listeners to the shared view.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new RevealNextLevelListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (ID == R.id.solution) {
            // Revealing the solution costs one key; once paid it stays revealed
            if (!solutionRevealed) {
                if (context != null) {
                    // Example: a balance of 1 drops to 0, is saved through h and shown as "0"; the
                    // next fragment's hint then shows NoKeys instead of opening.
                    int keyCount = keyManager.c(context);
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        keyCount -= 1;
                        keyManager.h(context, keyCount);
                        keyCountText.setText(String.valueOf(keyCount));
                        // The activity, when present, must be a QuestionsViewpager or the cast
                        // throws.
                        if (getActivity() != null)
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Once paid, later taps reopen the sheet without charging; with no context the first
            // tap does nothing.
            if (solutionRevealed)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
