/*
 * Shows one numeric puzzle with an on-screen number pad and checks the typed text against the
 * fixed answer "28". For a key, the bare answer is revealed in a bottom sheet. onViewCreated wires
 * the digit and clear buttons, submit and solution, the sheet and a back-key handler. onClick
 * handles the two buttons: a match plays a celebration animation that hands off to
 * ScaleInNextFragmentListener when it ends. The solution branch charges through keysManager once
 * per instance and later just reopens the sheet. The key counter and next-level panel come from
 * the host activity.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question91Fragment extends Fragment implements View.OnClickListener {
    /**
     * Appears in the level label and is the value compared with, and passed to, keysManager when
     * the answer matches.
     */
    public int level = 91;
    public Context appContext;
    public EditText answerEditText;
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard,
            numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public ImageButton clearButton, solutionButton, closeButton;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Matched against the whole answer field with String.equals, so extra or leading digits fail;
     * it is also the only solution text shown in the sheet.
     */
    public String answer = "28";
    /**
     * Taken from a shared static field in onViewCreated and used for every key read and write in
     * onClick.
     */
    public com.airbnb.lottie.d keysManager;
    public MaterialTextView keyCountTextView;
    public View numPadView, rootView, nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public BottomSheetBehavior bottomSheet;
    public ConstraintLayout bottomSheetLayout;

    /**
     * Set true only after a key is charged and never reset here, so only the first reveal costs
     * anything.
     */
    public boolean solutionRevealed;

    public Question91Fragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onClick skips both its branches while this is still null.
        appContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question91, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without an attached activity, keyCountTextView, nextLevelLayout and goToNextLevelButton
        // are left null.
        if (getActivity() != null) {
            keyCountTextView = getActivity().findViewById(R.id.key_textView);

            MaterialTextView textView = getActivity().findViewById(R.id.level_text);
            // The localized label is set first and then " 91" is appended to it.
            textView.setText(getString(R.string.Level_));
            textView.append(" " + level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keysManager = com.airbnb.lottie.d.d;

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
        ImageButton submitImageButton = rootView.findViewById(R.id.submit_button);
        // One onClick serves submit and solution by switching on the view id.
        submitImageButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        //prevent the soft keyboard from being displayed when the user clicks on edittext
        answerEditText.setShowSoftInputOnFocus(false);

        numPadOneCard.setOnClickListener(__ -> appendDigit(1));
        numPadTwoCard.setOnClickListener(__ -> appendDigit(2));
        numPadThreeCard.setOnClickListener(__ -> appendDigit(3));
        numPadFourCard.setOnClickListener(__ -> appendDigit(4));
        numPadFiveCard.setOnClickListener(__ -> appendDigit(5));
        numPadSixCard.setOnClickListener(__ -> appendDigit(6));
        numPadSevenCard.setOnClickListener(__ -> appendDigit(7));
        numPadEightCard.setOnClickListener(__ -> appendDigit(8));
        numPadNineCard.setOnClickListener(__ -> appendDigit(9));
        numPadZeroCard.setOnClickListener(__ -> appendDigit(0));
        // Removes the final character only when the field is non-empty, keeping the delete range
        // valid.
        clearButton.setOnClickListener(__ -> {
            if (answerEditText.length() > 0) {
                answerEditText.getText().delete(answerEditText.length() - 1, answerEditText.length());
            }
        });
        // A long press clears everything; returning true stops the click handler above from also
        // running.
        clearButton.setOnLongClickListener(__ -> {
            if (answerEditText.length() > 0) {
                answerEditText.getText().clear();
            }

            return true;
        });

        closeButton = (bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet)).
                findViewById(R.id.close);

        // Held only locally because it is written once here, with the answer, and never touched
        // again.
        MaterialTextView solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);

        solutionTextView1.setText(answer);

        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        // Lets the close button and back key put the sheet into state 5.
        bottomSheet.setHideable(true);
        // start collapsed (4)
        bottomSheet.setState(4);
        // hide the sheet (5)
        closeButton.setOnClickListener(__ ->
                bottomSheet.setState(5));

        //allow the root view to have key events
        rootView.setFocusableInTouchMode(true);
        // The key listener below only gets the back key while the root holds focus.
        rootView.requestFocus();
        // Any key other than back, or back with the sheet in another state, returns false and is
        // handled elsewhere.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // back hides the sheet (5) while it is expanded (3)
                if (keyCode == KeyEvent.KEYCODE_BACK && bottomSheet.getState() == 3) {
                    bottomSheet.setState(5);
                    return true;
                }

                return false;
            }
        });

    }

    /**
     * The digit always goes to the end of the text; no length cap is applied.
     */
    public final void appendDigit(int value) {
        answerEditText.append(String.valueOf(value));
    }

    /**
     * With no context attached the primary colour is 0. White, that colour and the snackbar go to
     * a helper whose return value tints the snackbar background.
     */
    public final void showSnackbar(String text) {
        @ColorInt int mAccentColor = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0;

        getResources().getDimension(R.dimen._6_12sp);

        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // The 1200 ms custom duration is followed by styling the text view: centred, bold
        // sen_regular font, 16sp.
        Snackbar snackbar = Snackbar.make(rootView, text, 1200);

        MaterialTextView snackBarTextview = snackbar.getView().
                findViewById(R.id.snackbar_text);

        snackBarTextview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackBarTextview.setTypeface(font, Typeface.BOLD);
        snackBarTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList backgroundTint = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(),
                0, snackbar, Color.WHITE, mAccentColor);

        snackbar.getView().
                setBackgroundTintList(backgroundTint);

        snackbar.show();
    }

    @Override
    public final void onClick(View v) {
        // Ids other than submit and solution do nothing.
        switch (v.getId()) {
            case R.id.submit_button: {
                // The Editable is converted to plain text before the exact match.
                boolean check = String.valueOf(answerEditText.getText()).equals(answer);
                if (!check) {
                    showSnackbar(getString(R.string.TryAgain));
                } else {
                    if (appContext != null) {
                        // i receives level only when d returns something below level; an equal or
                        // larger value triggers no call.
                        int keys = keysManager.d(appContext);

                        if (keys < level)
                            keysManager.i(appContext, level);

                        LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);

                        celebrationAnim.setRepeatCount(0);
                        celebrationAnim.setSpeed(1.2f);
                        celebrationAnim.playAnimation();

                        // Clearing first means repeated correct submits still leave just one
                        // ScaleInNextFragmentListener on the animation.
                        celebrationAnim.removeAllAnimatorListeners();
                        celebrationAnim.addAnimatorListener(new ScaleInNextFragmentListener(this));
                    }

                }


                break;
            }
            case R.id.solution: {
                if (!solutionRevealed && appContext != null) {
                    // keys is the count before charging; it drops by one and that new value goes
                    // to both h and the key counter, so 1 becomes 0.
                    int keys = keysManager.c(appContext);
                    if (keysManager.c(appContext) > 0) {
                        // Setting the flag first makes the final check in this case expand the
                        // sheet; with no keys, only the NoKeys snackbar appears.
                        solutionRevealed = true;

                        keysManager.h(appContext, keys -= 1);
                        keyCountTextView.setText(String.valueOf(keys));

                        if (getActivity() != null) {
                            QuestionsViewpager questionsViewpager = (QuestionsViewpager)getActivity();
                            questionsViewpager.logSpendVirtualCurrency();

                        }

                        // expand the solution sheet (3)
                        bottomSheet.setState(3);
                    } else
                        showSnackbar(getString(R.string.NoKeys));

                }

                // This repeats state 3 on the paying tap and is the sole action on every later
                // tap.
                if (solutionRevealed)
                    bottomSheet.setState(3);

                break;
            }
        }
    }

}
