/*
 * Shows one numeric puzzle with an on-screen number pad and checks the typed text against a fixed
 * answer string. It also lets the player buy a one-time look at the worked solution in a bottom
 * sheet. onViewCreated wires the pad, the clear button, the submit and solution buttons, the sheet
 * and a back-key handler; onClick then serves submit and solution. A correct answer plays a
 * celebration animation whose ScaleInLevelListener takes over when it ends. The solution path goes
 * through keysManager once and later taps only reopen the sheet. The key counter and the
 * next-level panel are looked up on the host activity, not in this fragment's layout.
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

public class Question18Fragment extends Fragment implements View.OnClickListener {
    /**
     * Serves both as the number shown in the level label and as the value compared with, and
     * passed to, keysManager on a correct answer.
     */
    public int level = 18;
    public Context appContext;
    public EditText answerEditText;
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard,
            numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public ImageButton clearButton, solutionButton, closeButton;
    public static final int ZERO_FLAG = 0;
    /**
     * Compared by exact string equality with the whole answer field, so "065" or "650" fails.
     */
    public String answer = "65";
    /**
     * Shown in the second solution text view under the bare answer; each line ends with a newline.
     */
    public String solutionText = "7 × 4 - 3 = 25\n"
            + "11 × 12 - 13 = 119\n"
            + "9 × 8 - 7 = 65\n";
    /**
     * Assigned from a shared static field in onViewCreated; every key read and write in onClick
     * goes through it.
     */
    public com.airbnb.lottie.d keysManager;
    public MaterialTextView keyCountTextView;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public View numPadView, rootView, nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public BottomSheetBehavior bottomSheet;
    public ConstraintLayout bottomSheetLayout;

    /**
     * Becomes true only after the charge in the solution branch and stays true for this instance,
     * so later solution taps just expand the sheet.
     */
    public boolean solutionRevealed;

    public Question18Fragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stored for onClick; both of its branches do nothing while this is null.
        appContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question18, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity-level views are looked up only while an activity is attached; otherwise
        // keyCountTextView, nextLevelLayout and goToNextLevelButton stay null.
        if (getActivity() != null) {
            keyCountTextView = getActivity().findViewById(R.id.key_textView);

            MaterialTextView textView = getActivity().findViewById(R.id.level_text);
            // Setting and then appending gives the localized level label, a space, and 18.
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
        // Submit and solution share this fragment's onClick, which tells them apart by view id;
        // the digit and clear buttons use their own lambdas.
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
        // Deletes only the last character; an empty field is skipped, so delete never gets a start
        // of -1.
        clearButton.setOnClickListener(__ -> {
            if (answerEditText.length() > 0) {
                answerEditText.getText().delete(answerEditText.length() - 1, answerEditText.length());
            }
        });
        // Returning true consumes the long press, so the single-character click does not also run
        // after the field is cleared.
        clearButton.setOnLongClickListener(__ -> {
            if (answerEditText.length() > 0) {
                answerEditText.getText().clear();
            }

            return true;
        });

        closeButton = (bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet)).
                findViewById(R.id.close);

        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);

        // Both sheet texts are filled up front, so only the sheet's state decides whether the
        // player can see the answer.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        // Needed so the close button and back key can move the sheet to state 5.
        bottomSheet.setHideable(true);
        // start collapsed (4)
        bottomSheet.setState(4);
        // hide the sheet (5)
        closeButton.setOnClickListener(__ ->
                bottomSheet.setState(5));

        //allow the root view to have key events
        rootView.setFocusableInTouchMode(true);
        // The root must hold focus for the key listener below to receive the back key.
        rootView.requestFocus();
        // Returning false for every other key or sheet state leaves them to the rest of the view
        // hierarchy and the activity.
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
     * EditText.append adds to the end of the text whatever the cursor position, with no length
     * limit here.
     */
    public final void appendDigit(int value) {
        answerEditText.append(String.valueOf(value));
    }

    /**
     * The primary colour falls back to 0 when no context is attached. That colour and white are
     * passed with the snackbar to a helper whose result becomes the snackbar's background tint.
     */
    public final void showSnackbar(String text) {
        @ColorInt int mAccentColor = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0;

        getResources().getDimension(R.dimen._6_12sp);

        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // 1200 is passed as a custom duration in milliseconds; the text is then centred, bold,
        // 16sp, in the sen_regular font.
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
        // Only the submit and solution ids are handled; any other id passes through the switch
        // with no effect.
        switch (v.getId()) {
            case R.id.submit_button: {
                // String.valueOf turns the Editable into plain text before the comparison.
                boolean check = String.valueOf(answerEditText.getText()).equals(answer);
                if (!check) {
                    showSnackbar(getString(R.string.TryAgain));
                } else {
                    if (appContext != null) {
                        // The value returned by d is compared with level, and i is called with
                        // level only when that value is smaller. A value equal to or above 18 is
                        // left alone.
                        int keys = keysManager.d(appContext);

                        if (keys < level)
                            keysManager.i(appContext, level);

                        LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);

                        celebrationAnim.setRepeatCount(0);
                        celebrationAnim.setSpeed(1.2f);
                        celebrationAnim.playAnimation();

                        // Old listeners are cleared first, so one ScaleInLevelListener reacts when
                        // this run ends, even after repeated correct submits.
                        celebrationAnim.removeAllAnimatorListeners();
                        celebrationAnim.addAnimatorListener(new ScaleInLevelListener(this));
                    }

                }


                break;
            }
            case R.id.solution: {
                if (!solutionRevealed && appContext != null) {
                    // keys holds the count read before the charge; it is decremented, passed to h
                    // and shown, so 3 becomes 2 in both places.
                    int keys = keysManager.c(appContext);
                    if (keysManager.c(appContext) > 0) {
                        // The flag is set before the charge so the check at the end of this case
                        // expands the sheet. With zero keys the flag stays false and only the
                        // NoKeys snackbar shows.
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

                // On the paying tap the sheet was already set to 3 above; on every later tap this
                // is the only step that runs.
                if (solutionRevealed)
                    bottomSheet.setState(3);

                break;
            }
        }
    }

}
