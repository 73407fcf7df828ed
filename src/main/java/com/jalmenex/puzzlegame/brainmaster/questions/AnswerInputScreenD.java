/*
 * Runs one numeric puzzle screen: onViewCreated finds the views, gives each num-pad card, the
 * clear button and the close button its own listener object, and routes the submit and solution
 * buttons to onClick. A submit equal to answer calls keyManager.d and keyManager.i with level and
 * plays the celebration animation once; a wrong one shows a TryAgain snackbar. The solution button
 * calls keyManager.h with one less than keyManager.c on its first successful use only, then opens
 * the bottom sheet, which close and back handlers later hide. Both onClick branches skip
 * keyManager while context is null, so onAttach must have run first.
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
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are public and non-final; onViewCreated fills the view fields, so they are null before it
 * runs.
 */
public class AnswerInputScreenD extends Fragment implements View.OnClickListener {
  
  public static final int INITIAL_VALUE;
  /**
   * Shown in the activity's level_text and passed to keyManager.i after a correct submit.
   */
  public int level = 45;
  public View rootView;
  public View numPad;
  public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, 
          numPadFiveCard, numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard,
          numPadZeroCard;
  public ImageButton clearButton;
  /**
   * Its full text is compared with answer on submit, and appendDigit adds to its end.
   */
  public EditText answerEditText;
  public BottomSheetBehavior bottomSheetBehavior;
  public ImageButton closeButton, solutionButton;
  public ConstraintLayout bottomSheet;
  public MaterialTextView solutionText1, solutionText2;
  // The host activity's next-level panel, looked up in onViewCreated.
  public View nextLevelLayout;
  /**
   * Found inside nextLevelLayout; both stay null when onViewCreated runs without an attached
   * activity.
   */
  public MaterialButton goToNextLevelButton;
  /**
   * Read from com.airbnb.lottie.d.d in onViewCreated; onClick calls its c, d, h and i methods with
   * context.
   */
  public com.airbnb.lottie.d keyManager;
  /**
   * Set in onAttach; with it null a click neither calls keyManager nor opens the solution.
   */
  public Context context;
  
        /*
        Store the answer of this question
         */
  public String answer = "532";
  
        /*
        Store the solution of this question
         */
  public String solutionText = "Row wise 14\u00b2 + 4 = 200\n28\u00b2 + 8 = 792\n23\u00b2 + 3 = 532\n";
  
        /*
        Whether the solution is shown or not.
         */
  public boolean solutionShown;

  static {
    INITIAL_VALUE = 0;
  }
  
  // Keeps the context the fragment is given
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }
  
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_question45, container, false);
    return rootView;
  }
  
  @Override
  public final void onResume() {
    super.onResume();
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // The level label and the next-level panel are in the host activity's layout, not in rootView,
    // so they are looked up only while an activity is attached.
    if (getActivity() != null) {
      MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
      levelText.setText(getString(R.string.Level_));
      // The label ends up as the Level_ string, a space and 45.
      levelText.append(" " + level);
      nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
      goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
    }
    
    keyManager = com.airbnb.lottie.d.d;

    // Num-pad views are searched under num_pad, while the answer field and submit button are
    // searched under rootView.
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

    ImageButton submitButton = rootView.findViewById(R.id.submit_button);
    // Submit and solution share this fragment as listener; onClick tells them apart by view id.
    submitButton.setOnClickListener(this);

    solutionButton.setOnClickListener(this);

    // Set up click listeners on grid items
    answerEditText.setShowSoftInputOnFocus(false);
    // Each card gets its own listener instance holding this fragment and an int argument;
    // setShowSoftInputOnFocus(false) above keeps the system keyboard from opening on focus,
    // leaving the cards as the input path.
    numPadOneCard.setOnClickListener(new ClickRouter(this,19));
    numPadTwoCard.setOnClickListener(new DispatchClickListener2(17,this));
    numPadThreeCard.setOnClickListener(new QuestionClickListener(16,this));
    numPadFourCard.setOnClickListener(new GameClickListener(17,this));
    numPadFiveCard.setOnClickListener(new QuestionKeypadClickListener(17,this));
    numPadSixCard.setOnClickListener(new  DigitThreeClickListener(17,this));
    numPadSevenCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher(18,this));
    numPadEightCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ClickRouter(18,this));
    numPadNineCard.setOnClickListener(new ClickDispatcher(20,this));
    numPadZeroCard.setOnClickListener(new ActionClickListener2(20,this));
    clearButton.setOnClickListener(new HomeClickRouter(17,this));
    // The long press on clear is handled apart from the short click, by
    // MultiClearLongClickListener with argument 3.
    clearButton.setOnLongClickListener(new MultiClearLongClickListener(3,this));

    bottomSheet = rootView.findViewById(R.id.bottom_sheet);
    closeButton = bottomSheet.findViewById(R.id.close);
    solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
    solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);

    // The sheet shows answer in its first text view and the worked solution in its second, set
    // once here.
    solutionText1.setText(answer);
    solutionText2.setText(solutionText);

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    // Hideable must be on for the close and back handlers to move the sheet to state 5 (hidden);
    // it starts in state 4 (collapsed).
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setState(4);

    closeButton.setOnClickListener(new SheetCollapseClickListener7(this));

    // The root view must be focusable and focused to receive key events, otherwise
    // CollapseOnBackListener never sees the back key.
    rootView.setFocusableInTouchMode(true);
    rootView.requestFocus();
    rootView.setOnKeyListener(new CollapseOnBackListener(this));
  }
  
        /*
        Shows a snackbar with specified message.

        @param message Text to show in the snackbar.
        */
  public final void showSnackbar(final String message) {
    
    // Stays 0 when no context is attached and is passed on as the colour unchanged.
    int snackBarColor = 0;
    if (getContext() != null) {
      snackBarColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
    }
    
    getResources().getDimension(R.dimen._6_12sp);
    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
    
    // A positive duration is read as milliseconds, so the snackbar shows for 1200 ms.
    final Snackbar snackbar = Snackbar.make(rootView, message, 1200);
    final MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
    
    snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    snackbarTextView.setTypeface(typeface, Typeface.BOLD);
    snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    
    ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(),0, snackbar,-1, snackBarColor);
    snackbar.getView().setBackgroundTintList(colorStateList);
    snackbar.show();
  }

  /**
   * Appends the decimal text of digit, e.g. 2 after "53" gives "532"; no length limit is applied
   * here.
   */
  public final void appendDigit(int digit) {
    answerEditText.append(String.valueOf(digit));
  }
  
  @Override
  public final void onClick(View view) {
    int id = view.getId();
    if (id == R.id.submit_button) {
      // String.valueOf turns the Editable into its text; the match is exact, so "532 " or "0532"
      // fails.
      String inputAnswer = String.valueOf(answerEditText.getText());
      if (inputAnswer.equals(answer)) {
        
        if (context != null) {
          // e.g. if d returns 44, i is called with 45; if it returns 50, 50 < 45 is false and i is
          // not called.
          int keyCount = keyManager.d(context);
          // Save this level if it is beyond the stored one
          if (keyCount < level)
            keyManager.i(context, level);
      
      
          final LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
          // Repeat count 0 plays the animation once, at 1.2 times speed.
          celebrationAnimationView.setRepeatCount(0);
          celebrationAnimationView.setSpeed(1.2f);
          celebrationAnimationView.playAnimation();
          // Listeners are cleared before adding, so repeated correct submits do not stack several
          // end listeners that would each run.
          celebrationAnimationView.removeAllAnimatorListeners();
          celebrationAnimationView.addAnimatorListener(new FragmentAnimationEndListener(this));
        }
      } else {
        showSnackbar(getString(R.string.TryAgain));
      }
    } else if (id == R.id.solution) {
      // solutionShown makes the keyManager.h call happen at most once; later taps go straight to
      // reopening the sheet.
      if (!solutionShown) {
        if (context != null) {
          int keyCount = keyManager.c(context);
          // e.g. if c returns 3, h gets 2 and key_textView shows "2"; a result of 0 shows the
          // NoKeys snackbar and leaves solutionShown false.
          if (keyManager.c(context) > 0) {
            solutionShown = true;
            int newValue = keyCount - 1;
            keyManager.h(context, newValue);
            // Update the keyCount in textview
            if (getActivity() != null) {
              MaterialTextView keyCountText = getActivity().findViewById(R.id.key_textView);
              if (keyCountText != null) {
                keyCountText.setText(String.valueOf(newValue));
              }
            }
          } else {
            showSnackbar(getString(R.string.NoKeys));
          }
        }
      }
      // Expands the sheet (state 3) right after the first reveal and on every later tap.
      if (solutionShown) {
        bottomSheetBehavior.setState(3);
      }
    }
  }
}
