/*
 * Runs the level 14 puzzle screen. It inflates the layout, hands each keypad card and the clear
 * key a listener object built with this fragment, and answers submit and solution taps in onClick.
 * The soft keyboard is kept from showing, so the answer field is filled only through those
 * listeners, such as the one that calls appendDigit. A submit whose text equals correctAnswer
 * exactly may pass 14 to i and plays the celebration animation, whose listener takes over; any
 * other text shows a try-again snackbar. The first solution tap needs a positive value from c and
 * expands the bottom sheet holding correctAnswer and solutionSteps; later taps reopen the sheet
 * directly.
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
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * The question of level 14. The player types the missing number on the custom numeric keypad and
 * taps the submit button to check it against the stored answer; a correct answer plays the
 * celebration animation. The keypad supports appending digits and deleting them. Spending a key
 * reveals the solution in a bottom sheet.
 */
public class Question14Fragment extends Fragment implements View.OnClickListener {

  /**
   * Read by KeypadClickListener2 in its kind 1 case. Its value, 0, is assigned in the static block
   * below.
   */
  public static final int INITIAL_INDEX;
  public View numPadView;
  // Stores the reached level and the number of solution keys
  public com.airbnb.lottie.d keyStore;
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
  public ImageButton solutionButton;
  public ConstraintLayout bottomSheetLayout;
  public MaterialTextView keyCountText;
  public View rootView;
  public EditText answerEditText;
  public View nextLevelLayout;
  public MaterialButton goToNextLevelButton;
  public ImageButton closeButton;
  public MaterialTextView solutionText1;
  public MaterialTextView solutionText2;
  public BottomSheetBehavior bottomSheetBehavior;
  /**
   * Becomes true on the first successful reveal and is never reset in this class, so later
   * solution taps expand the sheet without another call to h.
   */
  public boolean solutionRevealed;
  /**
   * Appended after the Level_ string in the header. It is also compared with the value from d
   * after a right answer.
   */
  public int level = 14;
  /**
   * Set in onAttach. The calls on c, d, h and i in onClick are skipped while it is null.
   */
  public Context context;
  /**
   * Compared with the whole field text by equals, so "20" passes while "020" or "20 " does not. It
   * is also shown in the bottom sheet.
   */
  public String correctAnswer = "20";
  public String solutionSteps = "First Star : ( 8 + 5 + 4 ) - ( 1 + 2 ) = 14" + "\n" +
                                 "Second Star : ( 9 + 8 + 5 ) - ( 3 + 4 ) = 15" + "\n" +
                                 "Missing Number : ( 11 + 13 + 15 ) - ( 10 + 9 ) = 20";

  static {
    INITIAL_INDEX = 0;
  }

  public Question14Fragment() {
  }

  @Override public void onAttach(Context argContext) {
    super.onAttach(argContext);
    context = argContext;
  }

  @Override
  public View onCreateView(LayoutInflater argLayoutInflater, ViewGroup argViewGroup, Bundle argBundle) {
    rootView = argLayoutInflater.inflate(R.layout.fragment_question14, argViewGroup, false);
    return rootView;
  }

  @Override public void onStart() {
    super.onStart();
  }


  /**
   * The level text, key count text and next level layout are looked up in the activity rather than
   * in rootView, so they stay null when no activity is present. Everything else comes from the
   * view inflated in onCreateView.
   */
  @Override public void onViewCreated(View argView, Bundle argSavedInstanceState) {
    if (getActivity() != null) {
      keyCountText = getActivity().findViewById(R.id.key_textView);
      MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
      String levelLabel = getString(R.string.Level_);
      levelText.setText(levelLabel);
      levelText.append(" " + level);
      nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
      goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
    }
    keyStore = com.airbnb.lottie.d.d;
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
    ImageButton evaluateButton = rootView.findViewById(R.id.submit_button);
    evaluateButton.setOnClickListener(this);
    solutionButton.setOnClickListener(this);
    // Keeps the system keyboard from opening when the field gains focus, so input comes only from
    // the keypad cards.
    answerEditText.setShowSoftInputOnFocus(false);
    numPadOneCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.questions.QuestionClickListener2(2, this));
    // KeypadClickListener2 with kind 1 casts back to Question14Fragment and calls appendDigit(2),
    // which matches this key.
    numPadTwoCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.questions.KeypadClickListener2(1, this));
    numPadThreeCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener(2, this));
    numPadFourCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.NavigationClickListener(5, this));
    numPadFiveCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener(4, this));
    numPadSixCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickHandler(5, this));
    numPadSevenCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener(4, this));
    numPadEightCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.SettingsClickListener(5, this));
    numPadNineCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.RouterClickListener(5, this));
    numPadZeroCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener(3, this));
    clearButton.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.questions.NumPadClickListener(2, this));
    clearButton.setOnLongClickListener(
        new com.jalmenex.puzzlegame.brainmaster.questions.ClearAnswerLongClickListener2(1, this));
    bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
    closeButton = bottomSheetLayout.findViewById(R.id.close);
    solutionText1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
    solutionText2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
    solutionText1.setText(correctAnswer);
    solutionText2.setText(solutionSteps);
    // The sheet is hideable and starts collapsed; the solution branch of onClick is what expands
    // it.
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    closeButton.setOnClickListener(new SheetHideClickListener2(this));
    // The root view has to be focusable and hold focus for its key listener to receive the back
    // key.
    rootView.setFocusableInTouchMode(true);
    rootView.requestFocus();
    rootView.setOnKeyListener(new Question14BackKeyListener(this));
  }

  public void showSnackbar(String argMessage) {
    // Stays 0 when no context is attached, and in that case 0 is what goes into the tint call
    // below.
    int backgroundColor = 0;
    Context hostContext = getContext();
    if (hostContext != null) {
      backgroundColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary);
    }
    float textSize = getResources().getDimension(R.dimen._6_12sp);
    Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.sen_regular);
    // Snackbar treats a positive duration such as 1200 as milliseconds, so the message shows for
    // about 1.2 seconds.
    Snackbar snackbar1 = Snackbar.make(rootView, argMessage, 1200);
    MaterialTextView snackbarMessageText =
        ((MaterialTextView) snackbar1.getView().findViewById(R.id.snackbar_text));
    snackbarMessageText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    snackbarMessageText.setTypeface(typeface, Typeface.BOLD);
    snackbarMessageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
    View snackbarView = snackbar1.getView();
    ColorStateList backgroundTint = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbarView, 0, snackbar1, -1, backgroundColor);
    View backgroundView = snackbar1.getView();
    backgroundView.setBackgroundTintList(backgroundTint);
    snackbar1.show();
    return;
  }

  public void appendDigit(int argNumber) {
    // The number is turned into text and added at the end of the field, so a tap on 2 after "1"
    // gives "12". An argument of 10 would add two characters.
    String strNumber = String.valueOf(argNumber);
    answerEditText.append(strNumber);
    return;
  }

  public void onClick(View argView) {
    int id = argView.getId();
    // Only the submit and solution ids are handled; a tap from any other view returns at once.
    if (id != R.id.submit_button) {
      if (id != R.id.solution) {
        return;
      }
      if (!solutionRevealed) {
        if (context != null) {
          // The first value from c is the one that gets decreased; the second call only gates the
          // branch. With a count of 3, h receives 2 and keyCountText shows "2".
          int keyCount = com.airbnb.lottie.d.c(context);
          if (com.airbnb.lottie.d.c(context) > 0) {
            // Set before the sheet opens, so the check further down also expands it on this tap,
            // and later taps skip this branch.
            solutionRevealed = true;
            int remainingKeys = keyCount - 1;
            com.airbnb.lottie.d.h(context, remainingKeys);
            keyCountText.setText(String.valueOf(remainingKeys));
            if (getActivity() != null) {
              QuestionsViewpager questionsViewpager = (QuestionsViewpager) getActivity();
              questionsViewpager.logSpendVirtualCurrency();
            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
          } else {
            // With a count of zero or less the flag stays false, so the check below leaves the
            // sheet as it is.
            String noKeysMessage = getString(R.string.NoKeys);
            showSnackbar(noKeysMessage);
          }
        }
      }
      // Reached both right after a first reveal and on every tap once the solution is revealed,
      // which is how the sheet reopens without another decrement.
      if (solutionRevealed) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    } else {
      // String.valueOf turns the Editable into plain text for the exact comparison.
      String guess = String.valueOf(answerEditText.getText());
      if (guess.equals(correctAnswer)) {
        if (context != null) {
          int reachedLevel = com.airbnb.lottie.d.d(context);
          // i is called only to raise the value. A value of 20 from d is left alone, while 13
          // leads to i being called with 14.
          if (reachedLevel < level) {
            com.airbnb.lottie.d.i(context, level);
          }
          LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);
          // A repeat count of 0 plays the animation once, so its end fires once for the listener
          // added below.
          celebrationAnimation.setRepeatCount(0);
          celebrationAnimation.setSpeed(1.2F);
          celebrationAnimation.playAnimation();
          NextScreenRevealListenerC nextScreenRevealListener = new NextScreenRevealListenerC(this);
          // Earlier listeners are removed first, so repeated correct submits do not stack several
          // NextScreenRevealListenerC instances on the same animation.
          celebrationAnimation.removeAllAnimatorListeners();
          celebrationAnimation.addAnimatorListener(nextScreenRevealListener);
        }
      } else {
        // A wrong or empty answer leaves the field as typed and only shows the message.
        String str = getString(R.string.TryAgain);
        showSnackbar(str);
      }
    }
  }
}
