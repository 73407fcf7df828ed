/*
 * Runs the level-71 puzzle screen: digits typed on the on-screen pad are submitted and checked
 * against "108". On a match, the saved level may be raised and a celebration plays, then
 * HintRevealListener handles its end; on a mismatch, a TryAgain snackbar appears. The bottom sheet
 * shows both the answer and a worked solution. It opens through the key check in onClick the first
 * time and simply re-expands afterwards. onViewCreated must run after onCreateView has set
 * rootView, since every lookup and listener there depends on it.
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
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Handles submit and solution taps in onClick; the number keys, clear, close and back key are
 * routed through separate listener objects holding this fragment.
 */
public class Question71Fragment extends Fragment implements View.OnClickListener {

  /**
   * Serves both as the celebration's repeat count and as the value numberOfKeys must exceed before
   * the solution opens.
   */
  public static final int DEFAULT_VALUE = 0;

  public View rootView;
  public Context context;
  public int level = 71;

  public BottomSheetBehavior bottomSheetBehavior;

  /**
   * Each solution line squares the first number and divides by the second, e.g. 9² ÷ 3 = 81 ÷ 3 =
   * 27. The last line, 18² ÷ 3 = 324 ÷ 3 = 108, matches answer, so editing one means editing the
   * other.
   */
  public String answer = "108", solutionText = "8² ÷ 2 = 32\n" +
          "9² ÷ 3 = 27\n" +
          "12² ÷ 4 = 36\n" +
          "18² ÷ 3 = 108";
  public ImageButton solutionButton;
  public ImageButton closeButton;
  public MaterialButton nextLevelButton;
  /**
   * Becomes true on the first tap that gets through the key check; nothing here clears it, so it
   * holds for the life of this fragment instance.
   */
  public boolean solutionRevealed;

  public MaterialCardView oneCard, twoCard, threeCard, fourCard, fiveCard, sixCard, sevenCard, eightCard, nineCard, zeroCard;
  public ImageButton clearButton;

  /**
   * Filled from the static com.airbnb.lottie.d.d in onViewCreated and used in onClick through its
   * c, d, h and i methods.
   */
  public com.airbnb.lottie.d keyManager;
  public MaterialTextView keyTextView;
  public View nextLevelLayout;

  public EditText answerEditText;
  public ConstraintLayout bottomSheetLayout;
  public MaterialTextView solutionTextView1, solutionTextView2;
  public View numPadView;

  public Question71Fragment() {
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_question71, container, false);

    return rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {

    // These views are found in the host activity, not in rootView, and are skipped entirely when
    // there is no activity.
    if (getActivity() != null) {
      keyTextView = getActivity().findViewById(R.id.key_textView);
      MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
      // The label becomes the Level_ string, a space and 71.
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
    // Focus no longer raises the system keyboard, leaving the pad as the input source.
    answerEditText.setShowSoftInputOnFocus(false);

    // Every number card is given its own listener instance carrying an integer and this fragment.
    oneCard.setOnClickListener(new DigitPadClickListener(2, this));


    twoCard.setOnClickListener(new NumPadClickListener(27, this));

    threeCard.setOnClickListener(new IndexedClickListener(27, this));

    fourCard.setOnClickListener(new KeypadClickListener2(28, this));

    fiveCard.setOnClickListener(new ShareClickListener(29, this));

    sixCard.setOnClickListener(new FragmentClickListener(2, this));

    sevenCard.setOnClickListener(new ClearClickListener(1, this));

    eightCard.setOnClickListener(new ButtonClickListener(2, this));

    nineCard.setOnClickListener(new CloseSheetClickListener3(1, this));

    zeroCard.setOnClickListener(new SudokuKeyListener(2, this));

    // This listener takes the fragment before the integer, the reverse of the number-card
    // listeners.
    clearButton.setOnClickListener(new ButtonRouterClickListener(this, 1));

    clearButton.setOnLongClickListener(new ClearTextLongClickListener5(3, this));

    bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);

    closeButton = bottomSheetLayout.findViewById(R.id.close);
    solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
    solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
    // The first text view shows the bare answer and the second the worked lines.
    solutionTextView1.setText(answer);
    solutionTextView2.setText(solutionText);

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
    // Allowing the hidden state lets the sheet leave the screen fully; it starts collapsed until
    // onClick expands it.
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    closeButton.setOnClickListener(new SheetCollapseClickListenerFour(this));

    // Focus on the root is required because its OnKeyListener only receives key events while the
    // root itself is focused.
    rootView.setFocusableInTouchMode(true);
    rootView.requestFocus();
    rootView.setOnKeyListener(new SecondSheetBackKeyListener(this));
  }


  /**
   * Builds a 1200 ms snackbar on rootView with centred bold 16sp text in the app font. The tint
   * comes from 0xFFFFFFFF and toolbarColor, which falls back to 0 without a Context.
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

  /**
   * Adds the decimal form of source to the end of the field; 1, 0, 8 in turn gives "108".
   */
  public final void appendDigit(int source) {
    answerEditText.append(String.valueOf(source));
  }


  /**
   * Branches on the tapped view's id; ids other than submit_button and solution do nothing.
   */
  @Override
  public final void onClick(View view) {

    switch (view.getId()) {
      case R.id.submit_button:
        // A null Editable becomes "null" through String.valueOf and fails instead of throwing.
        if (String.valueOf(answerEditText.getText()).equals(answer)) {
          if (context != null) {
            // i runs only when d reports less than 71; a value of 80 leaves it untouched, while 70
            // leads to i(context, 71).
            if (keyManager.d(context) < this.level) {
              // The local context shadows the field but holds the same reference, already checked
              // non-null above.
              com.airbnb.lottie.d keysManager = this.keyManager;
              Context context = this.context;
              keysManager.i(context, this.level);
            }
          }
          if (context != null) {

            LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
            // Plays once, since the repeat count is 0, at 1.2 times normal speed.
            lottieAnimationView.setRepeatCount(DEFAULT_VALUE);
            lottieAnimationView.setSpeed(1.2F);
            lottieAnimationView.playAnimation();
            // Clearing first keeps a single end listener even after repeated correct submits.
            lottieAnimationView.removeAllAnimatorListeners();
            lottieAnimationView.addAnimatorListener(new HintRevealListener(this));

          }
        } else {
          showSnackbar(getString(R.string.TryAgain));
        }
        break;

      case R.id.solution:
        // Goes through keyManager only until the first success. numberOfKeys from c must be above
        // 0; then h receives one less and the label shows it (for example 1 becomes 0). Otherwise
        // the NoKeys snackbar is shown.
        if (!solutionRevealed) {
          if (context != null) {

            int numberOfKeys = keyManager.c(context);
            if (keyManager.c(context) > DEFAULT_VALUE) {
              solutionRevealed = true;
              int newNumberOfKeys = numberOfKeys - 1;
              com.airbnb.lottie.d keysManager = this.keyManager;
              Context context = this.context;
              keysManager.h(context, newNumberOfKeys);

              keyTextView.setText(String.valueOf(newNumberOfKeys));

              // Only a QuestionsViewpager host works here; another activity type throws
              // ClassCastException.
              if (getActivity()!= null) {
                  ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();

              }
              bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
              showSnackbar(getString(R.string.NoKeys));
            }
          }
        }

        // Runs whether or not the branch above ran, so once revealed, each tap re-expands the
        // sheet without touching keyManager.
        if (solutionRevealed) {
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        break;

    }
  }
}
