/*
 * Runs one numeric puzzle screen. The player types digits on an on-screen pad and submits them; a
 * match against the fixed answer plays a celebration whose end is handled by
 * ResultRevealListenerB, and a mismatch shows a short snackbar. onAttach stores the Context and
 * onCreateView inflates rootView, and onViewCreated needs both because it looks views up under
 * rootView and wires listeners that call back into this fragment. The solution button opens a
 * bottom sheet holding the answer: the first opening goes through keyManager and the host
 * activity, and later ones only re-expand the sheet. Level text, key count and next-level views
 * belong to the host activity, not to rootView.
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
import com.jalmenex.puzzlegame.brainmaster.DispatchClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Acts as its own click listener for the submit and solution buttons only. The digit cards, clear
 * button, close button and back key each get a separate listener object that receives this
 * fragment.
 */
public class Question62Fragment extends Fragment implements View.OnClickListener {

  public static final int DEFAULT_VALUE = 0;

  public View rootView;
  public Context context;
  public int level = 62;

  public BottomSheetBehavior bottomSheetBehavior;

  /**
   * Compared with the typed text by exact string equality, so "027" or " 27" fails. The same
   * string is shown in the solution sheet, so changing it changes both the check and what the
   * sheet reveals.
   */
  public String answer = "27";
  public ImageButton solutionButton;
  public ImageButton closeButton;
  public MaterialButton nextLevelButton;
  /**
   * Set to true only after the first successful solution tap and never reset in this class, so
   * later taps skip keyManager and just expand the sheet again.
   */
  public boolean solutionRevealed;

  public MaterialCardView oneCard, twoCard, threeCard, fourCard, fiveCard, sixCard, sevenCard, eightCard, nineCard, zeroCard;
  public ImageButton clearButton;

  /**
   * Taken from the static field com.airbnb.lottie.d.d in onViewCreated; onClick calls its c, d, h
   * and i methods with the attached Context.
   */
  public com.airbnb.lottie.d keyManager;
  public MaterialTextView keyTextView;
  public View nextLevelLayout;

  public EditText answerEditText;
  public ConstraintLayout bottomSheetLayout;
  public View numPadView;

  public Question62Fragment() {
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // attachToRoot is false because the fragment's container adds the view itself. rootView is
    // then used for every view lookup and as the snackbar anchor.
    rootView = inflater.inflate(R.layout.fragment_question62, container, false);

    return rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {

    // The activity-level lookups happen only while an activity is present; otherwise keyTextView,
    // nextLevelLayout and nextLevelButton stay null.
    if (getActivity() != null) {
      keyTextView = getActivity().findViewById(R.id.key_textView);
      MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
      // Builds the label from the Level_ string followed by a space and the level number, giving
      // the Level_ text plus " 62".
      levelTextView.setText(getString(R.string.Level_));
      levelTextView.append(" " + level);

      nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
      nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);

    }
    keyManager = com.airbnb.lottie.d.d;

    numPadView = rootView.findViewById(R.id.num_pad);
    oneCard = numPadView.findViewById(R.id.numPad_one);
    twoCard = numPadView.findViewById(R.id.numPad_two);
    threeCard = numPadView.findViewById(R.id.numPad_three);
    fourCard = numPadView.findViewById(R.id.numPad_four);
    fiveCard = numPadView.findViewById(R.id.numPad_five);
    sixCard = numPadView.findViewById(R.id.numPad_six);
    sevenCard = numPadView.findViewById(R.id.numPad_seven);
    eightCard = numPadView.findViewById(R.id.numPad_eight);
    nineCard = numPadView.findViewById(R.id.numPad_nine);
    zeroCard = numPadView.findViewById(R.id.numPad_zero);
    clearButton = numPadView.findViewById(R.id.clear_button);
    solutionButton = numPadView.findViewById(R.id.solution);

    answerEditText = rootView.findViewById(R.id.write_answer_textview);
    ImageButton submitButton = rootView.findViewById(R.id.submit_button);
    submitButton.setOnClickListener(this);
    solutionButton.setOnClickListener(this);
    // The system keyboard is not shown when the field gains focus, so digits come from the
    // on-screen pad instead.
    answerEditText.setShowSoftInputOnFocus(false);

    // Each digit card and the clear button get their own listener object, built with an integer
    // and this fragment. To change a key's behaviour, change its listener class, not onClick.
    oneCard.setOnClickListener(new DispatchClickListener2(26, this));


    twoCard.setOnClickListener(new QuestionKeypadClickListener(25, this));

    threeCard.setOnClickListener(new DigitThreeClickListener(25, this));

    fourCard.setOnClickListener(new ClickDispatcher(26, this));

    fiveCard.setOnClickListener(new ClickRouter(26, this));

    sixCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(28, this));

    sevenCard.setOnClickListener(new ActionClickListener2(28, this));

    eightCard.setOnClickListener(new ClickDispatcher2(27, this));

    nineCard.setOnClickListener(new QuestionClickListener2(24, this));

    zeroCard.setOnClickListener(new NumPadClickListener(24, this));

    clearButton.setOnClickListener(new QuestionClickListener(25, this));

    clearButton.setOnLongClickListener(new ClearTextLongClickListener2(2, this));

    bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);

    closeButton = bottomSheetLayout.findViewById(R.id.close);
    MaterialTextView textView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
    textView1.setText(answer);

    // Hideable allows the hidden state as well as collapsed and expanded. The sheet starts
    // collapsed, and onClick is what expands it.
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    closeButton.setOnClickListener(new SheetCollapseClickListenerThree(this));

    // The root must be focusable and hold focus, because a View.OnKeyListener only fires for key
    // events sent to the view that has focus. Without this, the key listener set below would never
    // run.
    rootView.setFocusableInTouchMode(true);
    rootView.requestFocus();
    rootView.setOnKeyListener(new SheetBackKeyListener4(this));
  }


  /**
   * Shows message for 1200 ms, centred in the app's bold font at 16sp. The background tint is
   * built from 0xFFFFFFFF and toolbarColor, which is 0 when getContext() is null.
   */
  public final void showSnackbar(String message) {
    int toolbarColor =
        getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0;

    getResources().getDimension(R.dimen._6_12sp);
    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

    Snackbar snackbar = Snackbar.make(rootView, message, 1200);
    MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);

    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    textView.setTypeface(typeface, Typeface.BOLD);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


    ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, 0xFFFFFFFF, toolbarColor);
    snackbar.getView().setBackgroundTintList(colorStateList);

    snackbar.show();
  }

  public final void appendDigit(int source) {
    answerEditText.append(String.valueOf(source));
  }


  /**
   * Both buttons share this method and are told apart by view id; any other id matches no case and
   * does nothing.
   */
  @Override
  public final void onClick(View view) {

    switch (view.getId()) {
      case R.id.submit_button:
        // String.valueOf turns a null Editable into the text "null" instead of throwing, so that
        // case simply fails the comparison.
        if (String.valueOf(answerEditText.getText()).equals(answer)) {
          if (context != null) {
            // i is called only when d returns less than level. For example, d returning 70 leaves
            // it alone at level 62, while 61 leads to i(context, 62).
            if (keyManager.d(context) < this.level) {
              com.airbnb.lottie.d manager = keyManager;
              Context attachedContext = context;
              manager.i(attachedContext, this.level);
            }
          }
          if (context != null) {

            LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
            // A repeat count of 0 plays the animation once, at 1.2 times normal speed.
            lottieAnimationView.setRepeatCount(DEFAULT_VALUE);
            lottieAnimationView.setSpeed(1.2F);
            lottieAnimationView.playAnimation();
            // Old listeners are cleared before adding, so several correct submits leave a single
            // end listener instead of stacked copies that would each run when the animation ends.
            lottieAnimationView.removeAllAnimatorListeners();
            lottieAnimationView.addAnimatorListener(new ResultRevealListenerB(this));

          }
        } else {
          showSnackbar(getString(R.string.TryAgain));
        }
        break;

      case R.id.solution:
        // This path runs only until the first success and needs a Context. numberOfKeys comes from
        // c; if it is above 0, the decremented value is written with h and shown in keyTextView
        // (for example 3 becomes 2). When c returns 0 or less, nothing is written and the NoKeys
        // snackbar appears.
        if (!solutionRevealed) {
          if (context != null) {

            int numberOfKeys = keyManager.c(context);
            if (keyManager.c(context) > DEFAULT_VALUE) {
              solutionRevealed = true;
              int newNumberOfKeys = numberOfKeys - 1;
              keyManager.h(context, newNumberOfKeys);

              keyTextView.setText(String.valueOf(newNumberOfKeys));

              // The cast requires the host to be a QuestionsViewpager; any other activity throws
              // ClassCastException here.
              if (getActivity()!= null) {
                  ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();

              }
              bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
              showSnackbar(getString(R.string.NoKeys));
            }
          }
        }

        // Checked after the branch above, so both the first successful tap and every later tap end
        // with the sheet expanded. A first tap with no keys leaves it collapsed.
        if (solutionRevealed) {
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        break;

    }
  }
}
