/*
 * Shows one numeric puzzle level with an on-screen number pad, checks the typed answer, and lets
 * the player buy the written solution with a key. onViewCreated looks up the views and wires the
 * listeners. The digit cards and the clear button each get a separate listener object that holds
 * this fragment. The submit and solution buttons both land in onClick here. A correct submit may
 * hand level to keyManager, then plays a one-shot celebration whose end listener takes over. The
 * solution button spends once, and after that the solutionRevealed flag lets later presses reopen
 * the bottom sheet without spending again.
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
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * This Fragment Holds the Question #36
 */
@SuppressWarnings({"ConstantConditions", "CanBeFinal"})
public class Question36Fragment extends Fragment implements View.OnClickListener {

    // Zero threshold: a solution can be bought only while keyManager.c returns more than this. It
    // is also passed to the long-click clear listener and to the snackbar tint call.
    public static final int NO_VALUE = 0;
    // Appended after the Level_ string in the activity's header. On a correct answer it is
    // compared with the value keyManager.d returns.
    public int level = 36;


    // Compared with the typed text by exact String.equals, so "30" passes while "030" or "30 " do
    // not.
    public String answer = "30";
    // Shown in the bottom sheet under the answer. Each line multiplies by three and adds three,
    // and the last line, 9 × 3 + 3, gives 30, matching answer.
    public String solutionMessage = "5 \u00d7 3 + 3 = 18\n" +
            "8 \u00d7 3 + 3 = 27\n" +
            "6 \u00d7 3 + 3 = 21\n" +
            "9 \u00d7 3 + 3 = 30";

    // Inflated layout root: the fragment's own views are looked up through it, the snackbar
    // anchors to it, and the back-key listener is set on it.
    public View rootView;
    // nextLevelLayout belongs to the host activity, not this layout, so it is set only when
    // getActivity() is non-null in onViewCreated.
    public View nextLevelLayout, numPad;
    public MaterialButton goToNextLevelButton;
    // Activity-level view that onClick updates with the decremented key value after a purchase.
    public MaterialTextView keyTextView;
    public ImageButton solutionButton, clearButton, closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2;
    // Kept from onAttach. While it is null, onClick skips both saving progress and spending keys.
    public Context context;
    // onClick reads and writes progress and keys only through this object's d, i, c and h calls.
    public d keyManager;
    // Becomes true once a key is spent in this instance. From then on the solution button only
    // expands the sheet. A new fragment instance starts with it false.
    public boolean solutionRevealed;

    //numpad
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard, numPadSixCard,
    numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    // Receives digits through appendDigit and is read as plain text on submit.
    public EditText answerEditText;
    public ConstraintLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheetBehavior;



    // Caches the context before any view exists, so that onClick can pass it to keyManager later.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_question36, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        // marks the lifecycle callback as called
        super.onResume();
    }

    // Must complete before any click is handled, because onClick, appendDigit and the listeners
    // rely on the fields it assigns. Header and next-level views come from the activity;
    // everything else comes from rootView.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView questionNumberTextView = getActivity().findViewById(R.id.level_text);
            // The header ends up as the Level_ string, a space, and the number, such as a " 36"
            // suffix.
            questionNumberTextView.setText(getString(R.string.Level_));
            questionNumberTextView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        // Taken from the static field d.d, so the calls go through whatever object that field
        // holds at this point.
        keyManager = d.d;
        // The digit cards and the clear and solution buttons are searched inside num_pad, not
        // across the whole root.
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
        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        //disable EditText Default KeyBoard functionality
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        // Submit and solution share one handler, onClick, which tells them apart by view id.
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // The field can still take focus and show a cursor, but no system keyboard opens, so input
        // arrives from the number pad.
        answerEditText.setShowSoftInputOnFocus(false);
        // Each digit card gets its own listener object, built from an integer and a reference to
        // this fragment.
        numPadOneCard.setOnClickListener(new GameClickListener(13,this));
        numPadTwoCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher(13,this));
        numPadThreeCard.setOnClickListener(new ClickRouter(13,this));
        numPadFourCard.setOnClickListener(new ClickDispatcher(15,this));
        numPadFiveCard.setOnClickListener(new ActionClickListener2(15,this));
        numPadSixCard.setOnClickListener(new ClickDispatcher2(14,this));
        numPadSevenCard.setOnClickListener(new QuestionClickListener2(11,this));
        numPadEightCard.setOnClickListener(new NumPadClickListener(11,this));
        numPadNineCard.setOnClickListener(new IndexedClickListener(11,this));
        numPadZeroCard.setOnClickListener(new KeypadClickListener2(12,this));

        // The clear button gets separate short-click and long-click listeners, both holding this
        // fragment.
        clearButton.setOnClickListener(new QuestionKeypadClickListener(13,this));

        clearButton.setOnLongClickListener(new ClearTextLongClickListener10(NO_VALUE,this));

        //get reference to bottom sheet
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        // The close button and both solution texts are looked up inside the sheet layout.
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        //set solution and Message
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionMessage);
        //init bottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Hideable allows STATE_HIDDEN in addition to collapsed and expanded.
        bottomSheetBehavior.setHideable(true);
        // The sheet starts collapsed; only the solution branch of onClick switches it to
        // STATE_EXPANDED.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        //set closeButton click listener
        closeButton.setOnClickListener(new HideSheetClickListener4(this));
        // Now for back button handling
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // An OnKeyListener receives key events only on the focused view, which is why rootView is
        // made focusable in touch mode and focused just above.
        rootView.setOnKeyListener(new SheetBackKeyListener11(this));
    }


    /**
     * Show an Informative SnackBar
     *
     * @param message : String to display on SnackBar
     */
    public void showSnackbar(String message) {
        // Stays 0 when there is no context and is passed as the last argument of the tint call
        // below.
        int primaryColor = 0;
        if (getContext() != null)
            primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // 1200 is a custom duration in milliseconds rather than one of the LENGTH constants.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        // style snackbar's text
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // The message text is centred, set bold in the bundled font, and sized at 16sp.
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        //set background tint
        ColorStateList textColor = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), NO_VALUE, snackbar, 0xFFFFFFFF, primaryColor);
        // The ColorStateList built above becomes the snackbar background tint before it is shown.
        snackbar.getView().setBackgroundTintList(textColor);
        snackbar.show();

    }

    // Appends the decimal text of x at the end. For example, 3 then 0 gives "30", and a
    // multi-digit or negative value appends all its characters.
    public void appendDigit(int x) {
        answerEditText.append(String.valueOf(x));
    }

    // Reacts only to the submit and solution ids; clicks from other views pass through unchanged.
    // A view has one id, so at most one branch runs.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            // String.valueOf turns the Editable into plain text for the equality check.
            String editTextInput = String.valueOf(answerEditText.getText());
            if (editTextInput.equals(answer)) {
                //Correct Answer, move on to next level
                if (context != null) {
                    //save progress
                    int savedLevel = keyManager.d(context);
                    // level is handed to i only when d returns a lower value. If d returns 40,
                    // nothing is written; if it returns 35, 36 is written.
                    if (savedLevel < level) {
                        //saved level is below this one, store this level
                        keyManager.i(context, level);
                    }
                    //play the celebration animation
                    LottieAnimationView celebrationAnim = rootView.findViewById(R.id
                    .celebration_anim);
                    // A repeat count of 0 plays the animation once, so its end event fires after a
                    // single run.
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Old listeners are cleared first, so pressing submit again with the correct
                    // answer does not stack end listeners that would each run.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new LevelUnlockAnimationListener(this));
                }
            } else {
                // Any mismatch, empty text included, shows the TryAgain snackbar and leaves
                // progress untouched.
                showSnackbar(getString(R.string.TryAgain));
            }
        }
        if (id == R.id.solution) {
            int currentKeys;
            if (!solutionRevealed) {
                //Spend a key and reveal solution
                if (context != null) {
                    // Both lines call c. The first value is the one decremented and passed to h;
                    // the second is only tested against NO_VALUE.
                    currentKeys = keyManager.c(context);
                    int availableKeys = keyManager.c(context);
                    // Example: if c returns 3, the flag is set, h receives 2 and keyTextView shows
                    // "2". If c returns 0, the NoKeys snackbar appears and the flag stays false.
                    if (availableKeys > NO_VALUE) {
                        //decrease key count n set solution revealed to true
                        solutionRevealed = true;
                        currentKeys--;
                        //set key preference value
                        keyManager.h(context, currentKeys);
                        keyTextView.setText(String.valueOf(currentKeys));
                        //log that keys are being spent
                        if (getActivity() != null)
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        //Now reveal the solution using bottom sheet
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    } else {
                        //Otherwise, show the "no more keys" snackbar.
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Also runs right after a purchase, repeating the expand. Later presses reach only
            // this step, so no further key is read or spent.
            if (solutionRevealed) {
                //just expand bottom sheet;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
