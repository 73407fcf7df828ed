/*
 * Runs level 72, a cube-difference puzzle whose expected answer is the string "127", and checks a
 * number typed on an on-screen keypad. onCreateView stores rootView, and onViewCreated then finds
 * the activity's level label, key counter and next-level panel, plus the keypad and solution sheet
 * under rootView, and attaches all listeners. onClick either compares the typed text on submit and
 * starts a celebration whose end listener continues, or on the solution button lowers the key
 * count by one the first time and expands the bottom sheet. Failures are reported through
 * showSnackbar.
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
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question72Fragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach; a null value makes onClick skip both the submit and solution paths.
     */
    public Context context;
    /**
     * Shown after the Level_ text and compared with the value read back when the answer is right.
     */
    public int level = 72;
    /**
     * Matched exactly against the typed text, so "0127" or "12" fails; it also fills the first
     * solution line.
     */
    public String answer = "127";
    /**
     * Second solution line: 5³ − 4³ = 125 − 64 = 61, and the same rule on 7 and 6 gives 343 − 216
     * = 127, the answer.
     */
    public String solutionText = "5\u00B3 - 4\u00B3 = 61\n7\u00B3 - 6\u00B3 = 127";
    /**
     * Becomes true once a key is taken, after which the solution button opens the sheet with no
     * further charge; nothing in this class resets it.
     */
    public boolean solutionUsed;
    /**
     * Belongs to the activity layout, so the lowered key count is written straight into the shared
     * counter.
     */
    public MaterialTextView keyTextView;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageButton solutionButton,clearButton,closeButton;
    public View rootView,nextLevelLayout,numPadView;
    public MaterialButton nextLevelButton;
    public MaterialTextView solutionText1,solutionText2;
    public EditText answerEditText;
    /**
     * Colour value showSnackbar uses when there is no Context, instead of colorPrimary.
     */
    public static final int NONE = 0;
    public com.airbnb.lottie.d lottieHelper;
    public MaterialCardView numPadOneCard,numPadTwoCard,numPadThreeCard,
            numPadFourCard,numPadFiveCard,numPadSixCard,numPadSevenCard,
            numPadEightCard,numPadNineCard,numPadZeroCard;


    /**
     * Fragments are re-instantiated through this no-argument constructor, so all setup relies on
     * field initialisers.
     */
    public Question72Fragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question72, container, false);
        // Kept because onViewCreated, showSnackbar and onClick look up views through rootView, not
        // through the view parameter.
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity views are fetched only while attached; without an activity keyTextView and the
        // panel fields remain null.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            // The label ends up as the Level_ string followed by " 72".
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            // Looked up within the panel so the go_to_next_level id resolves inside it.
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        lottieHelper = com.airbnb.lottie.d.d;

        // Keypad cards, clear and solution are children of num_pad; the answer field and submit
        // button are found on rootView itself.
        numPadView = rootView.findViewById(R.id.num_pad);
        numPadOneCard = numPadView.findViewById(R.id.numPad_one);
        numPadTwoCard = numPadView.findViewById(R.id.numPad_two);
        numPadThreeCard = numPadView.findViewById(R.id.numPad_three);
        numPadFourCard = numPadView.findViewById(R.id.numPad_four);
        numPadFiveCard = numPadView.findViewById(R.id.numPad_five);
        numPadSixCard = numPadView.findViewById(R.id.numPad_six);
        numPadSevenCard = numPadView.findViewById(R.id.numPad_seven);
        numPadEightCard = numPadView.findViewById(R.id.numPad_eight);
        numPadNineCard = numPadView.findViewById(R.id.numPad_nine);
        numPadZeroCard = numPadView.findViewById(R.id.numPad_zero);


        clearButton = numPadView.findViewById(R.id.clear_button);
        solutionButton = numPadView.findViewById(R.id.solution);
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        // Submit and solution both route to onClick, which separates them by view id.
        rootView.findViewById(R.id.submit_button).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // No soft keyboard appears on focus, so digits come from the on-screen keypad cards.
        answerEditText.setShowSoftInputOnFocus(false);

        // Set up NumPad
        numPadOneCard.setOnClickListener(new QuestionsActionClickListener(2, this));
        numPadTwoCard.setOnClickListener(new HomeClickRouter(29, this));
        numPadThreeCard.setOnClickListener(new DispatchClickListener(28, this));
        numPadFourCard.setOnClickListener(new NumPadDigitListenerL(this,0));
        numPadFiveCard.setOnClickListener(new QuestionClickListener(29, this));
        numPadSixCard.setOnClickListener(new IndexedTargetClickListener(0,this));
        numPadSevenCard.setOnClickListener(new IndexedListenerClickListener(this,0));
        numPadEightCard.setOnClickListener(new IndexedViewpagerClickListener(0,this));
        numPadNineCard.setOnClickListener(new RouterClickListener(1, this));
        numPadZeroCard.setOnClickListener(new RewardClickListener(1, this));
        clearButton.setOnClickListener(new FragmentClickListener(29,this));
        clearButton.setOnLongClickListener(new ClearLongClickListener2(2,this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);

        // Sheet text is set up front, so revealing the solution later is only a state change.
        solutionText1.setText(answer);
        solutionText2.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable is required for the close button to reach STATE_HIDDEN; the sheet begins
        // collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new CloseSheetOnClickListener(this));

        // Back key listener
        rootView.setFocusableInTouchMode(true);
        // Focus in touch mode lets rootView get key events, so the back key reaches the listener
        // attached next.
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListener6(this));
    }



    // Show Snackbar
    public final void showSnackbar(String text) {
        int color;
        if (getContext() != null) {
            color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        } else {
            color = NONE;
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // The duration 1200 is taken as a custom 1.2 seconds.
        Snackbar snackbar = Snackbar.make(rootView, text,
                1200);
        View snackBarView = snackbar.getView();
        // snackbar_text is the Snackbar's message view; it is centred, bold sen_regular at 16sp.
        MaterialTextView snackTextView = snackBarView.findViewById(R.id.snackbar_text);
        snackTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackTextView.setTypeface(typeface, Typeface.BOLD);
        snackTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        final ColorStateList snackBackground = androidx.constraintlayout.core.widgets.analyzer.f.c(snackBarView, 0, snackbar, -1, color);
        snackBarView.setBackgroundTintList(snackBackground);
        snackbar.show();
    }

    /**
     * Each call appends one digit, so 1, 2, 7 in turn builds "127"; no length limit applies here.
     */
    public final void appendDigit(int num) {
        answerEditText.append(String.valueOf(num));
    }

    @Override
    public final void onClick(View view) {


        // Only submit_button and solution ids lead anywhere; other views fall through both
        // branches.
        int viewId = view.getId();
        if (viewId == R.id.submit_button) {

            // The Editable is converted to a String for exact equality; an empty field compares as
            // "" and triggers TryAgain.
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                // A missing Context makes even a correct answer a no-op, so no animation starts.
                if (context != null) {
                    lottieHelper.getClass();
                    // i is called only if the value read is below 72: a read of 71 leads to a call
                    // with 72, while a read of 90 leads to none.
                    int levelsFinished = com.airbnb.lottie.d.d(context);
                    if (levelsFinished < level) {
                        lottieHelper.getClass();
                        com.airbnb.lottie.d.i(context, level);
                    }
                    LottieAnimationView lottie = rootView.findViewById(R.id.celebration_anim);
                    // No repeats at 1.2x speed gives a single play and a single end event.
                    lottie.setRepeatCount(0);
                    lottie.setSpeed(1.2f);
                    lottie.playAnimation();
                    // Removing old listeners first means a second correct submit still ends with
                    // only one NextButtonRevealListenerD.
                    lottie.removeAllAnimatorListeners();
                    lottie.addAnimatorListener(new NextButtonRevealListenerD(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }

        } else if (viewId == R.id.solution) {

            // Only the first press can take a key: the count must exceed zero; at zero NoKeys is
            // shown and the flag stays false.
            if (!solutionUsed) { //solution used the first time.
                if (context != null) {
                    lottieHelper.getClass();
                    int currentKey = com.airbnb.lottie.d.c(context);
                    lottieHelper.getClass();
                    // The value read first is the one lowered, e.g. 5 becomes 4, which is passed
                    // to h and shown in keyTextView.
                    if (com.airbnb.lottie.d.c(context) > 0) {
                        solutionUsed = true;
                        lottieHelper.getClass();
                        com.airbnb.lottie.d.h(context, --currentKey);
                        keyTextView.setText(String.valueOf(currentKey));
                        // Requires a QuestionsViewpager host for the cast, and runs only after a
                        // key was taken.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Checked after the first-use block, so it expands the sheet both on the paying press
            // and on every later free press.
            if (solutionUsed) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
