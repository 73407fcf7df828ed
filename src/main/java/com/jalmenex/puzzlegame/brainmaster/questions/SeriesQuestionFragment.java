/*
 * Runs puzzle level 21: a custom digit pad types into an answer field, the submit button compares
 * that text with the stored answer, and a paid solution button opens a bottom sheet holding the
 * answer, the hint and the worked steps. onAttach stores the context, onCreateView inflates the
 * layout, and onViewCreated then wires activity views, the pad and the sheet, so those fields are
 * usable only after it runs. A correct answer plays a celebration animation whose
 * RevealAnimatorListener takes over at its end; a wrong one shows a short snackbar.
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
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class SeriesQuestionFragment extends Fragment implements View.OnClickListener {

  public static final int NO_VALUE = 0;

  public BottomSheetBehavior bottomSheetBehavior;

  public ConstraintLayout bottomSheet;
  public ImageButton closeButton;
  public ImageButton clearButton;
  public ImageButton solutionButton;

  public MaterialTextView solutionTextView1;
  public MaterialTextView solutionTextView2;
  public MaterialTextView solutionTextView3;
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
   * Shown in the header label and passed to i after a correct answer when the value from d is
   * below it.
   */
  public int level = 21;
  /**
   * Matched as exact text, so leading zeros fail: typing 0, 2, 5 gives "025", which does not equal
   * "25".
   */
  public String answer = "25";
  public String hintText =
      "This series consist of two different series at alternate position.\n"
          + "First Series : Subtract 15 to get alternate term\n" + "Second Series : Add 5 to get alternate term";
  public String solutionText = "First Series : 100 - 15 = 85 , 85 - 15 = 70\n"
      + "Second Series : 15 + 5 = 20 , 20 + 5 = 25";

  /**
   * Set once the solution has been paid for; from then on a solution tap reopens the sheet without
   * charging again.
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
    rootView = inflater.inflate(R.layout.fragment_question21, container, false);
    return rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {

    // Key counter, level label and next-level panel belong to the host activity, so they are
    // looked up only while attached and otherwise stay null.
    if (getActivity() != null) {
      keyTextView = getActivity().findViewById(R.id.key_textView);
      MaterialTextView levelView = getActivity().findViewById(R.id.level_text);
      levelView.setText(getString(R.string.Level_));
      // Appending after setText leaves the Level_ string followed by " 21" for this level.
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
    // Keeps the system keyboard from opening on focus, so digits reach the field only through the
    // pad cards wired below.
    answerEditText.setShowSoftInputOnFocus(false);

    numPadOne.setOnClickListener(new ClickRouter(this, 8));
    numPadTwo.setOnClickListener(new DispatchClickListener2(6, this));
    numPadThree.setOnClickListener(new QuestionClickListener(5, this));
    numPadFour.setOnClickListener(new GameClickListener(6, this));
    numPadFive.setOnClickListener(new QuestionKeypadClickListener(6, this));
    numPadSix.setOnClickListener(new DigitThreeClickListener(6, this));

    numPadSeven.setOnClickListener(new ClickDispatcher(7, this));
    numPadEight.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ClickRouter(7, this));
    numPadNine.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(9, this));
    numPadZero.setOnClickListener(new ActionClickListener2(9, this));
    clearButton.setOnClickListener(new HomeClickRouter(6, this));
    clearButton.setOnLongClickListener(new MultiClearLongClickListener(2, this));

    bottomSheet = rootView.findViewById(R.id.bottom_sheet);
    closeButton = (bottomSheet.findViewById(R.id.close));
    solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
    solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
    solutionTextView3 = bottomSheet.findViewById(R.id.solution_textview3);

    // The sheet texts are filled up front; opening the sheet later only changes its state.
    solutionTextView1.setText(answer);
    solutionTextView2.setText(hintText);
    solutionTextView3.setText(solutionText);

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    // Hideable allows STATE_HIDDEN to be set on the sheet; it starts collapsed until the solution
    // is opened.
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    closeButton.setOnClickListener(new HideSheetClickListener6(this));

    // Key events go to the focused view, so the root must be focusable and focused for the
    // back-key listener set next to receive them.
    rootView.setFocusableInTouchMode(true);
    rootView.requestFocus();
    rootView.setOnKeyListener(new BottomSheetBackKeyListener8(this));
  }

  public final void showSnackbar(String message) {

    // Stays NO_VALUE when the fragment has no context, and is then passed as the last colour
    // argument to f.c.
    int snackbarOrange = NO_VALUE;

    if (getContext() != null) {
      snackbarOrange = ContextCompat.getColor(getContext(), R.color.colorPrimary);
    }

    getResources().getDimension(R.dimen._6_12sp);

    Typeface roboto_light = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

    // The snackbar uses a custom display time of 1200 milliseconds.
    Snackbar snackbar = Snackbar.make(rootView, message, 1200);

    MaterialTextView messageTextView = snackbar.getView().findViewById(R.id.snackbar_text);
    messageTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    messageTextView.setTypeface(roboto_light, Typeface.BOLD);

    messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    // The snackbar view, the snackbar, white and the primary colour go to f.c, and the list it
    // returns becomes the background tint.
    ColorStateList colorStateList =
        androidx.constraintlayout.core.widgets.analyzer.f.c(
            snackbar.getView(), 0, snackbar, Color.WHITE, snackbarOrange);

    snackbar.getView().setBackgroundTintList(colorStateList);
    snackbar.show();
  }

  /**
   * Adds the digit's decimal text at the end of the current input, so 7 after "2" gives "27".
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

        // Without a context a correct answer does nothing: no call to i and no animation.
        if (context != null) {
          // i is called with level only when the value from d is lower; for example, 20 leads to
          // i(context, 21), while 30 leaves it untouched.
          int availableKeys = animationHelper.d(context);
          if (availableKeys < level) {
            animationHelper.i(context, level);
          }

          LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
          lottieAnimationView.setRepeatCount(0);
          lottieAnimationView.setSpeed(1.2f);
          lottieAnimationView.playAnimation();

          // Earlier listeners are cleared first so that a second correct submit does not attach a
          // second reveal listener to the same view.
          lottieAnimationView.removeAllAnimatorListeners();
          lottieAnimationView.addAnimatorListener(new RevealAnimatorListener(this));
        }
      } else {
        showSnackbar(getString(R.string.TryAgain));
      }
    } else if (clickedView == R.id.solution) {

      if (!solutionShown) {
        if (context != null) {
          // The value returned by c, minus one, is written back through h and shown in the key
          // counter, so 3 becomes 2; when c gives 0 the NoKeys snackbar shows and the sheet stays
          // closed.
          int availableKeys = animationHelper.c(context);
          if (animationHelper.c(context) > 0) {
            solutionShown = true;
            int remainingKeys = availableKeys - 1;
            animationHelper.h(context, remainingKeys);
            keyTextView.setText(String.valueOf(remainingKeys));

            // The cast assumes the host activity is a QuestionsViewpager.
            if (getActivity() != null) {
              ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
          } else {
            showSnackbar(getString(R.string.NoKeys));
          }
        }
      }
      // Reached on every solution tap once paid, so later taps reopen the sheet without calling c
      // or h again.
      if (solutionShown) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    }
  }
}
