/*
 * Runs the level 84 number puzzle: the player builds an answer on a custom keypad, submits it, and
 * can spend a key to open a bottom sheet with the answer and its working. onAttach saves the
 * context and onCreateView inflates rootView. onViewCreated then finds the host activity's banner
 * views, gives each keypad card and the clear button a listener built with this fragment, and
 * prepares the hideable sheet and the back-key handler. Submit and solution taps reach onClick,
 * which passes levelNumber and the key count to keyManager and shows snackbars or the celebration
 * animation.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question84Fragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_LEVEL = 0 ;
    /**
     * Shown after the Level_ text in the banner, and passed to keyManager.i on a correct answer
     * when keyManager.d returns a smaller number.
     */
    public int levelNumber = 84;

    //answer
    public String answer = "80" ;
    //solution
    public String solutionText =  "1st triangle : 3\u00B2 + 3\u00B3 = 36\n"
            + "2nd triangle : 2\u00B3 + 2\u2074 = 24\n"
            + "3rd triangle : 4\u00B3 + 4\u00B2 = 80";

    /**
     * Set in onAttach. While it is null, onClick skips every keyManager call, so neither a correct
     * submit nor a solution tap has any effect.
     */
    public Context context;

    //Layout views
    public View rootView;
    /**
     * Assigned in onViewCreated; their taps go to the listener objects set there, not to this
     * fragment's onClick.
     */
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard,
            numPadFourCard, numPadFiveCard, numPadSixCard, numPadSevenCard, numPadEightCard,
            numPadNineCard, numPadZeroCard;
    /**
     * The soft keyboard is kept from opening on focus, so the keypad is the input path;
     * appendDigit adds to the end of this field and onClick reads all of it.
     */
    public EditText answerEditText;
    public ImageButton clearButton, solutionButton;

    //key count textview
    public MaterialTextView keyCountTextView;
    //num pad and next level layout
    public View numPadView, nextLevelLayout;
    //bottom sheet views
    public ConstraintLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageButton closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public MaterialButton goToNextLevelButton;

    //whether the solution has been unlocked for this question
    public boolean solutionUsed;

    //stores the unlocked level and the key count
    public com.airbnb.lottie.d keyManager;

    /**
     * The fragment lifecycle calls this before onCreateView, so context is set by the time any
     * click can reach onClick.
     */
    @Override
    public final void onAttach(Context enclosingContext) {
        super.onAttach(enclosingContext);
        this.context = enclosingContext;
    }

    @Override
    public final View onCreateView(LayoutInflater inflaterObj, ViewGroup groupObj,
                             Bundle memento) {
        // Inflate the layout for this fragment
        final int question84LayoutId = R.layout.fragment_question84;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; rootView is kept for later lookups in onViewCreated and showSnackbar.
        rootView = inflaterObj.inflate(question84LayoutId, groupObj, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        //mark the lifecycle callback as handled
        super.onResume();
    }

    @Override
    public final void onViewCreated(View rootLayout, Bundle savedInstanceState) {
        // The banner, key count and next-level views live in the host activity's layout rather
        // than rootView, so they are found through getActivity; without an activity these fields
        // stay null.
        if (getActivity() != null) {

            //initialise the key text view
            keyCountTextView = (MaterialTextView)
                    getActivity().findViewById(R.id.key_textView);
            //display the current level at the top
            MaterialTextView levelBannerText = (MaterialTextView)
                    getActivity().findViewById(R.id.level_text);
            levelBannerText.setText(getString(R.string.Level_));
            levelBannerText.append(" " + this.levelNumber);

            //next level button
            final int nextLevelLayoutId = R.id.next_level_layout;
            final int goToButtonId = R.id.go_to_next_level;
            nextLevelLayout = getActivity().findViewById(nextLevelLayoutId);
            goToNextLevelButton = nextLevelLayout.findViewById(goToButtonId);
        }

        //level and key manager
        this.keyManager = com.airbnb.lottie.d.d;

        //custom numkeypad
        numPadView = rootView.findViewById(R.id.num_pad);

        //number pad cards
        //0 to 9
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

        //answer edit text
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        //submit button
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        // Submit and solution share this fragment's onClick, which tells them apart by view id.
        submitButton.setOnClickListener(this);

        solutionButton.setOnClickListener(this);

        //restrict soft input
        answerEditText.setShowSoftInputOnFocus(false);

        //listeners
        numPadOneCard.setOnClickListener(new NumPadDigitListenerM(5, this));
        // Each card gets a different listener class paired with a number; what a card enters is
        // decided by that listener and number, not by the card's own id.
        numPadTwoCard.setOnClickListener(new IndexedViewpagerClickListener(5, this));
        numPadThreeCard.setOnClickListener(new RouterClickListener(6, this));
        numPadFourCard.setOnClickListener(new RewardClickListener(6, this));
        numPadFiveCard.setOnClickListener(new SwitchClickListener(8, this));
        numPadSixCard.setOnClickListener(new DigitPadClickListener(8, this));
        numPadSevenCard.setOnClickListener(new ButtonRouterClickListener(this, 7));
        numPadEightCard.setOnClickListener(new IndexedDialogClickListener(this, 4));
        numPadNineCard.setOnClickListener(new FragmentClickListener2(4, this));
        numPadZeroCard.setOnClickListener(new QuestionClickListener3(4, this));

        clearButton.setOnClickListener(new IndexedTargetClickListener(6, this));

        clearButton.setOnLongClickListener(new ClearTextLongClickListener3(2, this));

        //bottom sheet
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById
                (R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById
                (R.id.solution_textview2);
        //initial settings
        solutionTextView1.setText(answer);
        // The sheet's text is filled in at setup, so it is already in place whenever onClick
        // expands the sheet.
        solutionTextView2.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Hideable lets the sheet reach STATE_HIDDEN, not just collapsed; it starts collapsed, and
        // onClick is what expands it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new CollapseSheetClickListenerSecond(this));

        // Key events go to the focused view, so the root must be focusable and hold focus for the
        // OnKeyListener below to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListener12(this));

    }

    //show a short styled snackbar message
    public final void showSnackbar(final String messageString) {
        // Stays 0 when getContext returns null, and that 0 is what goes into the tint below.
        int colorSnackbar = 0;
        getResources().getDimension(R.dimen._6_12sp);
        if(getContext() != null) {
            colorSnackbar = androidx.core.content.ContextCompat.getColor
                    (getContext(), R.color.colorPrimary);
        }
        // Snackbar.make also accepts a duration in milliseconds, so the message stays for 1.2
        // seconds.
        final int snackbar_duration = 1200;
        Typeface font = ResourcesCompat.getFont((getContext()), R.font.sen_regular);
        final Snackbar snackbar = Snackbar.make(rootView,messageString,
                snackbar_duration);
        View view = snackbar.getView();
        // snackbar_text is the text view inside the Material snackbar layout; restyling it changes
        // how the message looks.
        MaterialTextView snackbarTextView =
                view.findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(4);
        snackbarTextView.setTypeface(font,Typeface.BOLD);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        final int colorText = Color.WHITE;
        ColorStateList snackbarTint = androidx.constraintlayout.core.widgets.analyzer.f.c(view, 0, snackbar, colorText, colorSnackbar);
        view.setBackgroundTintList(snackbarTint);
        snackbar.show();
    }

    //append a digit entered using the custom key pad to the answer field
    public final void appendDigit(int digit) {
        // String.valueOf gives the decimal text of the int and append adds it at the end: with 8
        // already in the field, appendDigit(0) makes it 80, the value of answer.
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View view) {
        // Only the submit and solution ids are handled; a click from any other view falls through
        // both branches and does nothing.
        int id = view.getId();
        if(id == R.id.submit_button) {
            //check if the contents of the edit text match
            //the correct answer
            String answerString = String.valueOf(answerEditText.getText());
            // The whole field must equal answer exactly: 80 passes, while 080, an empty field or
            // 80 with a trailing space go to the try-again snackbar.
            if(answerString.equals(answer)) {
                if (context != null) {
                    int status = this.keyManager.d(context);
                    // The stored level only moves up: if d returns 83 it is replaced with 84, and
                    // if it returns 90 nothing is written.
                    if (status < levelNumber) {
                        this.keyManager.i(context, levelNumber);
                    }
                    //play the celebration animation
                    final int celebration_anim_id = R.id.celebration_anim;
                    LottieAnimationView celebrationAnimation =
                            rootView.findViewById(celebration_anim_id);
                    celebrationAnimation.setRepeatCount(0);
                    celebrationAnimation.setSpeed(1.2f);
                    celebrationAnimation.playAnimation();
                    // Clearing first keeps exactly one QuestionNextButtonListener attached even
                    // after several correct submits in a row.
                    celebrationAnimation.removeAllAnimatorListeners();
                    celebrationAnimation.addAnimatorListener(new QuestionNextButtonListener(this));
                }
            } else {
                //get the try again string resource
                String tryAgainString = this.getString(R.string.TryAgain);
                //show the try again snackbar
                this.showSnackbar(tryAgainString);
            }
        } else if (id == R.id.solution) {
            //if the solution is not unlocked yet, spend a key on it
            if (!solutionUsed) {
                //get the number of keys left from the key manager
                if (context != null) {
                    // Example: with 3 keys, the new count 2 is stored and shown and the sheet
                    // opens; with 0 keys the NoKeys snackbar shows instead. The activity cast
                    // below requires the host to be a QuestionsViewpager.
                    int currentHintCount = this.keyManager.c(context);
                    //check if there is at least one key
                    if (this.keyManager.c(context) > 0) {
                        //solution used now
                        solutionUsed = true;
                        //reduce the number of keys
                        --currentHintCount;
                        //save the updated key count to the key manager
                        this.keyManager.h(context, currentHintCount);
                        //update key count on the top right of the current screen
                        keyCountTextView.setText(String.valueOf(currentHintCount));
                        //let the host activity know a key was spent
                        if(getActivity() != null) {
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        // solutionUsed stays false here, so the next tap checks the key count
                        // again.
                        final String noHintsString = this.getString(R.string.NoKeys);
                        showSnackbar(noHintsString);
                    }
                }
            }
            //show solution if it has been used at least once
            //on the current question
            if (solutionUsed) {
                // Taps after a key was spent land here directly and reopen the sheet without
                // spending another key.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
