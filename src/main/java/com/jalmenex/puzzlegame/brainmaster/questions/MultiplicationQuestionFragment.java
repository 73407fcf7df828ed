/*
 * Runs a single multiplication-pattern puzzle. Level, expected answer and solution text are fixed
 * fields. The player builds an answer from numpad taps because the system keyboard is suppressed.
 * onViewCreated looks up header views in the host activity, wires the numpad, submit, solution and
 * close controls, and prepares a hideable solution sheet. onClick then handles submit and solution
 * taps. A matching submit compares keyRepository.d(context) with level, may call i, and plays a
 * one-shot celebration carrying a NextLevelAnimatorListener4 bound to this fragment. A first
 * solution tap costs one through c and h, reports the spend to the activity and expands the sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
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

public class MultiplicationQuestionFragment extends Fragment implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;
    /**
     * Used both as the header suffix, giving the Level_ string then " 4", and as the value passed
     * to i when keyRepository.d returns less.
     */
    public int level = 4;
    /**
     * Matched with String.equals against the typed text, so "042" fails even though it has the
     * same numeric value.
     */
    public String answer = "42";
    /**
     * Each line multiplies n by n + 1 for n from 2 upward. Continuing to n = 6 gives 6 × 7 = 42,
     * which is answer.
     */
    public String solutionText = "2 \u00D7 3 = 6\n" +
            "3 \u00D7 4 = 12\n" +
            "4 \u00D7 5 = 20\n" +
            "5 \u00D7 6 = 30\n" +
            "Similarly 6 \u00D7 7 = 42";
    public EditText answerEditText;
    public ImageButton closeButton;
    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public MaterialTextView keyTextView;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Becomes true after the first paid reveal and is never reset in this class, so later solution
     * taps open the sheet without another h call.
     */
    public boolean solutionRevealed;
    /**
     * Holds com.airbnb.lottie.d.d from onViewCreated onward. onClick reads it via d and c and
     * writes it via i and h.
     */
    public com.airbnb.lottie.d keyRepository;
    public MaterialCardView numPadOneCard;
    public MaterialCardView numPadTwoCard;
    public MaterialCardView numPadThreeCard;
    public MaterialCardView numPadFourCard;
    public MaterialCardView numPadFiveCard;
    public MaterialCardView numPadSixCard;
    public MaterialCardView numPadSevenCard;
    public MaterialCardView numPadEightCard;
    public MaterialCardView numPadNineCard;
    public MaterialCardView numPadZeroCard;
    public ImageButton clearButton;

    public View rootView;
    public View numPad;
    public ConstraintLayout bottomSheet;
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    /**
     * Kept from onAttach and checked before any keyRepository call in onClick.
     */
    public Context context;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container.
        rootView = layoutInflater.inflate(R.layout.fragment_question4, viewGroup, false);
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These views belong to the activity layout rather than rootView, so they are looked up
        // through getActivity.
        if (getActivity() != null) {
            keyTextView = getActivity().
                    findViewById(R.id.key_textView);

            MaterialTextView levelTextView = getActivity().
                    findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" " + level);

            nextLevelLayout = getActivity().
                    findViewById(R.id.next_level_layout);

            goToNextLevelButton = nextLevelLayout.
                    findViewById(R.id.go_to_next_level);

        }

        keyRepository = com.airbnb.lottie.d.d;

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
        ImageButton solutionButton = numPad.findViewById(R.id.solution);
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitAnswer = rootView.findViewById(R.id.submit_button);

        submitAnswer.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Suppresses the system keyboard on focus so digits arrive only through the numpad cards
        // below.
        answerEditText.setShowSoftInputOnFocus(false);

        // Every card forwards its fixed digit to appendDigit, so tapping 4 then 2 produces "42".
        numPadOneCard.setOnClickListener(v -> {
            int digit = 1;
            appendDigit(digit);

        });

        numPadTwoCard.setOnClickListener(v -> {
            int digit = 2;
            appendDigit(digit);
        });

        numPadThreeCard.setOnClickListener(v -> {
            int digit = 3;
            appendDigit(digit);

        });

        numPadFourCard.setOnClickListener(v -> {
            int digit = 4;
            appendDigit(digit);

        });

        numPadFiveCard.setOnClickListener(v -> {
            int digit = 5;
            appendDigit(digit);

        });

        numPadSixCard.setOnClickListener(v -> {
            int digit = 6;
            appendDigit(digit);

        });

        numPadSevenCard.setOnClickListener(v -> {
            int digit = 7;
            appendDigit(digit);

        });

        numPadEightCard.setOnClickListener(v -> {
            int digit = 8;
            appendDigit(digit);

        });

        numPadNineCard.setOnClickListener(v -> {
            int digit = 9;
            appendDigit(digit);

        });

        numPadZeroCard.setOnClickListener(v -> {
            int digit = 0;
            appendDigit(digit);

        });

        // Both a short and a long press wipe the entire answer.
        clearButton.setOnClickListener(v -> answerEditText.setText(""));

        // Returning true marks the long press as handled, so the short-click listener is not
        // triggered as well.
        clearButton.setOnLongClickListener(arg0 -> {
            answerEditText.setText("");
            return true;
        });

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        // The sheet's first line holds the bare answer and its second the pattern that leads to
        // it.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable is needed for STATE_HIDDEN requests from the close button and back key to take
        // effect; the sheet begins collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));

        // Key events go only to a focused view, so the root takes focus for the back-key listener
        // to run.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only an expanded sheet consumes back, by hiding itself; any other state returns
                // false so normal back handling continues.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (bottomSheetBehavior.getState() ==
                            BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        return true;

                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds a 1200 ms snackbar with centered bold 16sp text. Its background tint is whatever f.c
     * returns for colorPrimary, or for 0 when getContext is null.
     */
    public final void showSnackbar(String msg) {
        ColorStateList backgroundTintList;

        int colorPrimary;
        if (getContext() != null) {

            colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        } else {
            colorPrimary = 0;
        }

        float textSize = getResources().
                getDimension(R.dimen._6_12sp);

        Typeface typeface = ResourcesCompat.getFont
                (getContext(), R.font.sen_regular);

        Snackbar snackbar = Snackbar.make(rootView, msg, 1200);
        View snackbarView = snackbar.getView();

        MaterialTextView textView = snackbarView.
                findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface,Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        backgroundTintList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbarView, 0,
                snackbar, -1, colorPrimary);
        snackbarView.setBackgroundTintList(backgroundTintList);
        snackbar.show();
    }

    /**
     * Appends at the end of the field's text regardless of cursor position.
     */
    public final void appendDigit(final int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if (id == R.id.submit_button) {

            Editable userAnswer = answerEditText.getText();

            String userAnswerString = String.valueOf(userAnswer);

            if (userAnswerString.equals(answer)) {

                if (context != null) {

                    // Example: d returning 2 is below level 4, so i gets 4; a return of 4 or more
                    // skips the call.
                    int currentKeyBalance = keyRepository.
                            d(context);
                    int receivedKeys = level;

                    if (currentKeyBalance < receivedKeys) {

                        keyRepository.i(context,
                                receivedKeys);
                    }

                    LottieAnimationView celebrationAnim = rootView.
                            findViewById(R.id.celebration_anim);
                    // Zero repeats means one play, run at 1.2 times speed.
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2F);
                    celebrationAnim.playAnimation();

                    // Removing earlier listeners keeps repeated correct submits from attaching
                    // more than one NextLevelAnimatorListener4.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new NextLevelAnimatorListener4(this));
                }

            } else {
                String msg = getString(R.string.TryAgain);
                showSnackbar(msg);
            }

        } else if (id == R.id.solution) {

            if (!solutionRevealed) {
                if (context != null) {
                    // Example: with c returning 5, h receives 4 and the key counter text becomes
                    // "4"; a return of 0 shows NoKeys and leaves the sheet closed.
                    int availableKeys = keyRepository.c(context);
                    if(keyRepository.c(context) > 0) {
                        solutionRevealed = true;
                        int newBalance = availableKeys - 1;
                        keyRepository.h(context, newBalance);
                        keyTextView.setText(String.valueOf(newBalance));
                        // Casting requires the host activity to be a QuestionsViewpager.
                        if (getActivity() != null) {

                            ((QuestionsViewpager) getActivity())
                                    .logSpendVirtualCurrency();

                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        String noKeysMsg = getString(R.string.NoKeys);
                        showSnackbar(noKeysMsg);
                    }

                }
            }

            // Once revealed, every later solution tap expands the sheet again at no cost.
            if (solutionRevealed)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
