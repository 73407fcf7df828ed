/*
 * Runs puzzle level 8: digit cards type into an answer field that the submit button checks against
 * a fixed answer, and a solution button that costs one key opens a bottom sheet with the answer
 * and a hint. Fields are filled in lifecycle order, with the context from onAttach, the root view
 * from onCreateView and every widget in onViewCreated. A correct answer plays a celebration
 * animation and hands its end to NextLevelRevealListenerFour; a wrong answer shows a TryAgain
 * snackbar.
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

public class SumGridQuestionFragment extends Fragment implements View.OnClickListener {

  public static final int NO_VALUE = 0;

  public BottomSheetBehavior bottomSheetBehavior;

  public ConstraintLayout bottomSheet;
  public ImageButton closeButton;
  public ImageButton clearButton;
  public ImageButton solutionButton;

  public MaterialTextView solutionTextView1;
  public MaterialTextView solutionTextView2;
  public MaterialTextView keyTextView;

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

  public EditText answerEditText;
  public View numPad;
  public View nextLevelLayout;

  public View rootView;

  public Context context;

  /**
   * Used in the header text and as the argument to i; if d returns 5 after a correct answer,
   * i(context, 8) is called.
   */
  public int level = 8;
  /**
   * Compared as a whole string, so "5" must be typed alone; 0 then 5 gives "05", which is
   * rejected.
   */
  public String answer = "5";
  public String hintText = "Sum of any row or any column is 9";

  /**
   * Becomes true after one paid solution tap and is never reset here, so the key is charged at
   * most once per fragment instance.
   */
  public boolean solutionShown;

  public MaterialButton goToNextLevelButton;

  public com.airbnb.lottie.d animationHelper;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_question8, container, false);
    return rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {

    // Activity-level views are found only while the fragment is attached; without an activity they
    // stay null.
    if (getActivity() != null) {
      keyTextView = getActivity().findViewById(R.id.key_textView);
      MaterialTextView levelView = getActivity().findViewById(R.id.level_text);
      levelView.setText(getString(R.string.Level_));
      // The label ends up as the Level_ string followed by " 8".
      levelView.append(" " + level);

      nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
      goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
    }

    animationHelper = com.airbnb.lottie.d.d;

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
    ImageButton submitButton = rootView.findViewById(R.id.submit_button);
    submitButton.setOnClickListener(this);
    solutionButton.setOnClickListener(this);
    // With the soft keyboard suppressed, the field takes input only from the numeric cards and
    // clear button wired below.
    answerEditText.setShowSoftInputOnFocus(false);

    numPadOne.setOnClickListener(new ClearClickListener(5, this));
    numPadTwo.setOnClickListener(new AlgebraClickListener4(5, this));
    numPadThree.setOnClickListener(new QuestionsActionClickListener(5, this));
    numPadFour.setOnClickListener(new QuestionsClickHandler(2, this));
    numPadFive.setOnClickListener(new ResultClickListener(5, this));
    numPadSix.setOnClickListener(new AlgebraClickListener1_0(this, 3));

    numPadSeven.setOnClickListener(new AlgebraClickListener1(this, 2));
    numPadEight.setOnClickListener(new QuestionClickListener4(this, 4));
    numPadNine.setOnClickListener(new NumPadDigitListenerM(3, this));
    numPadZero.setOnClickListener(new IndexedTargetClickListener(4, this));
    clearButton.setOnClickListener(new AlgebraClickListener_0(6, this));
    clearButton.setOnLongClickListener(new QuestionLongClickListener2(2, this));

    bottomSheet = rootView.findViewById(R.id.bottom_sheet);
    closeButton = (bottomSheet.findViewById(R.id.close));
    solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
    solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

    // This sheet has two text views, the first with the answer and the second with the hint.
    solutionTextView1.setText(answer);
    solutionTextView2.setText(hintText);

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    // Making the sheet hideable allows it to reach STATE_HIDDEN; it begins collapsed.
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    closeButton.setOnClickListener(new SheetDismissClickListener(this));

    // The root needs focus in touch mode to get key events, which the back-key listener attached
    // next depends on.
    rootView.setFocusableInTouchMode(true);
    rootView.requestFocus();
    rootView.setOnKeyListener(new SheetBackKeyCloseListener(this));
  }

  public final void showSnackbar(String message) {

    // Without a context the colour stays NO_VALUE and is passed to f.c in that form.
    int snackbarOrange = NO_VALUE;

    if (getContext() != null) {
      snackbarOrange = ContextCompat.getColor(getContext(), R.color.colorPrimary);
    }

    getResources().getDimension(R.dimen._6_12sp);

    Typeface roboto_light = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

    // 1200 is a custom duration in milliseconds.
    Snackbar snackbar = Snackbar.make(rootView, message, 1200);

    MaterialTextView messageTextView = snackbar.getView().findViewById(R.id.snackbar_text);
    messageTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    messageTextView.setTypeface(roboto_light, Typeface.BOLD);

    messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    // f.c takes the snackbar's view, the snackbar, white and the primary colour, and its returned
    // list tints the background.
    ColorStateList colorStateList =
        androidx.constraintlayout.core.widgets.analyzer.f.c(
            snackbar.getView(), 0, snackbar, Color.WHITE, snackbarOrange);

    snackbar.getView().setBackgroundTintList(colorStateList);
    snackbar.show();
  }

  /**
   * Appends the digit as decimal text at the cursor-free end of the field, so 3 after "1" gives
   * "13".
   */
  public final void appendDigit(int digit) {
    answerEditText.append(String.valueOf(digit));
  }

  @Override
  public final void onClick(View v) {
    int clickedView = v.getId();

    if (clickedView == R.id.submit_button) {
      String answerEntered = String.valueOf(answerEditText.getText());
      if (answerEntered.equals(answer)) {

        // A missing context means the right answer is silently ignored: no call to i and no
        // animation.
        if (context != null) {
          // i receives level only when d reports a smaller value, so replaying a level whose value
          // is already 8 or more changes nothing.
          int availableKeys = animationHelper.d(context);
          if (availableKeys < level) {
            animationHelper.i(context, level);
          }

          LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
          lottieAnimationView.setRepeatCount(0);
          lottieAnimationView.setSpeed(1.2f);
          lottieAnimationView.playAnimation();

          // Clearing old listeners first keeps repeated correct submits from stacking reveal
          // listeners on the animation view.
          lottieAnimationView.removeAllAnimatorListeners();
          lottieAnimationView.addAnimatorListener(new NextLevelRevealListenerFour(this));
        }
      } else {
        showSnackbar(getString(R.string.TryAgain));
      }
    } else if (clickedView == R.id.solution) {

      if (!solutionShown) {
        if (context != null) {
          // The value from c minus one goes to h and the key counter, e.g. 1 becomes 0; a value of
          // 0 shows NoKeys and keeps the sheet closed.
          int availableKeys = animationHelper.c(context);
          if (animationHelper.c(context) > 0) {
            solutionShown = true;
            int remainingKeys = availableKeys - 1;
            animationHelper.h(context, remainingKeys);
            keyTextView.setText(String.valueOf(remainingKeys));

            // The cast to QuestionsViewpager assumes that is the host activity type.
            if (getActivity() != null) {
              ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
          } else {
            showSnackbar(getString(R.string.NoKeys));
          }
        }
      }
      // Checked on every solution tap, so once paid the sheet opens again without calling c or h.
      if (solutionShown) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    }
  }
}
