/*
 * Runs the level-44 puzzle screen. Digits from an on-screen pad build an answer, a submit tap
 * compares it with answer, and a paid solution tap opens a bottom sheet with the worked circles.
 * Every lookup and listener here is set once per view in onViewCreated, so the sheet is reset to
 * collapsed only when the view is created. keyStore is written when a correct answer beats its
 * stored value and when the solution is bought, and the host activity is told about the purchase.
 * The close and back-key handlers are given this fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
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

public class Question44Fragment extends Fragment implements View.OnClickListener{
   public View rootView,numPadView;
   public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight,
           numPadNine, numPadZero;
   public ImageButton clearButton, solutionButton, closeButton;
   public MaterialButton nextLevelButton;
   public EditText answerEditText;
   /**
    * Set once the solution has been paid for. Later taps skip keyStore and only expand the sheet.
    */
   public boolean solutionRevealed;
   /**
    * Shown in the level label and passed to keyStore.i when d returns a lower value.
    */
   public int level=44;
   /**
    * Serves as both the accepted submit text and the number shown at the top of the solution
    * sheet.
    */
   public String answer="29";

   /**
    * Each line adds the squares of two differences. For the third circle, 2² + 5² = 4 + 25 = 29,
    * which is the expected answer.
    */
   public String solution="1st Circle : (6 - 4)² + (5 - 2)² = 13\n" +
           "2nd Circle : (9 - 4)² + (2 - 3)² = 26\n" +
           "3rd Circle : (7 - 5)² + (8 - 3)² = 29";
   public com.airbnb.lottie.d keyStore;
   /**
    * Set in onAttach. When it is null, a correct answer or a solution tap does nothing.
    */
   public Context context;
   public BottomSheetBehavior bottomSheetBehavior;
   public ConstraintLayout bottomSheetLayout;
   public View nextLevelLayout;
   public MaterialTextView solutionText1, solutionText2;
   public static final int defaultValue=0;
   public MaterialTextView keyTextView;
   @Override
   public final void onAttach(@NonNull Context context) {
      super.onAttach(context);
      this.context=context;
   }
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.fragment_question44, container, false);
      return rootView;
   }
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Skipped while detached; keyTextView and nextLevelLayout then stay null.
      if(getActivity()!=null) {
         keyTextView = getActivity().findViewById(R.id.key_textView);
         MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
         levelText.setText(getString(R.string.Level_));
         // The label ends with a space and the level, so it reads the Level_ string followed by "
         // 44".
         levelText.append(" " + level);
         nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
         nextLevelButton= nextLevelLayout.findViewById(R.id.go_to_next_level);
      }


         // Taken from a static field rather than created here, so this fragment does not own it.
         keyStore = com.airbnb.lottie.d.d;

         numPadView = rootView.findViewById(R.id.num_pad);
         numPadOne = numPadView.findViewById(R.id.numPad_one);
         numPadTwo = numPadView.findViewById(R.id.numPad_two);
         numPadThree = numPadView.findViewById(R.id.numPad_three);
         numPadFour = numPadView.findViewById(R.id.numPad_four);
         numPadFive = numPadView.findViewById(R.id.numPad_five);
         numPadSix = numPadView.findViewById(R.id.numPad_six);
         numPadSeven = numPadView.findViewById(R.id.numPad_seven);
         numPadEight = numPadView.findViewById(R.id.numPad_eight);
         numPadNine = numPadView.findViewById(R.id.numPad_nine);
         numPadZero = numPadView.findViewById(R.id.numPad_zero);
         clearButton = numPadView.findViewById(R.id.clear_button);
         solutionButton = numPadView.findViewById(R.id.solution);
         answerEditText = rootView.findViewById(R.id.write_answer_textview);
         ImageButton submitButton = rootView.findViewById(R.id.submit_button);

         submitButton.setOnClickListener(this);
         solutionButton.setOnClickListener(this);
         // Keeps the system keyboard from opening on focus, so input comes only from the pad
         // listeners below.
         answerEditText.setShowSoftInputOnFocus(false);


         numPadOne.setOnClickListener(v -> appendDigit(1));

         numPadTwo.setOnClickListener(v -> appendDigit(2));


         numPadThree.setOnClickListener(v -> appendDigit(3));

         numPadFour.setOnClickListener(v -> appendDigit(4));

         numPadFive.setOnClickListener(v -> appendDigit(5));

         numPadSix.setOnClickListener(v -> appendDigit(6));

         numPadSeven.setOnClickListener(v -> appendDigit(7));

         numPadEight.setOnClickListener(v -> appendDigit(8));

         numPadNine.setOnClickListener(v -> appendDigit(9));

         numPadZero.setOnClickListener(v -> appendDigit(0));

         // Removes the last entered digit
         clearButton.setOnClickListener(v -> {
            Editable text = answerEditText.getText();
            // The guard keeps delete from being called with a start of -1 on an empty field.
            if (text.length() > 0) {
               text.delete(text.length() - 1, text.length());
            }
         });

         // Clears the whole answer
         clearButton.setOnLongClickListener(v -> {
            answerEditText.setText("");
            // Returning true consumes the long press, so the single-character delete does not also
            // run.
            return true;
         });



         bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
         closeButton = bottomSheetLayout.findViewById(R.id.close);
         solutionText1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
         solutionText2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
         // answer is the result line and solution the working beneath it.
         solutionText1.setText(answer);
         solutionText2.setText(solution);
         bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);


         // The sheet must be hideable for any handler to move it to STATE_HIDDEN.
         bottomSheetBehavior.setHideable(true);
         // The sheet starts collapsed, and the solution tap expands it.
         bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

         closeButton.setOnClickListener(new SheetCloseClickListener2(this));

         // The root must hold focus to receive key events. The key listener is attached after
         // bottomSheetBehavior is assigned, so a back press never finds it null.
         rootView.setFocusableInTouchMode(true);
         rootView.requestFocus();
         rootView.setOnKeyListener(new Question44KeyListener(this));

   }

    /**
     * Shows the message for 1200 ms in centred, bold 16sp sen_regular text. The result of f.c,
     * given white and colorPrimary (or 0 without a context), becomes the background tint.
     */
    public final void showSnackbar(String message) {

        int color = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        final Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        View snackbarView = snackbar.getView();
        MaterialTextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, color);

        snackbarView.setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * Adds the digit at the end of the text, so pressing 2 then 9 gives "29".
     */
    public final void appendDigit(int number) {
        answerEditText.append(String.valueOf(number));
    }


   @Override
   public final void onResume() {
      super.onResume();

   }

   /**
    * Handles both the submit and the solution taps, told apart by view id.
    */
   @Override
   public final void onClick(View v) {
      int id = v.getId();
      if (id == R.id.submit_button) {
         // This is an exact text match, so "029" or "29 " fails and shows TryAgain.
         if (String.valueOf(answerEditText.getText()).equals(answer)) {
            if (context != null) {
               int valueFromStore = keyStore.d(this.context);
               // This only ever raises the stored value. If d returns 10, i gets 44; if it returns
               // 50, nothing is written.
               if (valueFromStore < this.level) {
                  keyStore.i(this.context, this.level);
               }
               LottieAnimationView celebrationAnim= rootView.findViewById(R.id.celebration_anim);
               celebrationAnim.setRepeatCount(0);
               celebrationAnim.setSpeed(1.2f);
               celebrationAnim.playAnimation();
               // Clearing first keeps repeated correct submits from stacking listeners on the same
               // animation view.
               celebrationAnim.removeAllAnimatorListeners();
               celebrationAnim.addAnimatorListener(new NextLevelRevealListener2(this));
            }
         } else {
            showSnackbar(getString(R.string.TryAgain));
         }
      } else if (id == R.id.solution) {
         if (!solutionRevealed) {
            if (context != null) {
               int valueFromStore = keyStore.c(this.context);
               int currentValue = keyStore.c(this.context);
               // If c returns 3, the store gets 2 through h and keyTextView shows 2. If c returns
               // 0, the NoKeys snackbar appears and nothing is spent.
               if (currentValue > 0) {
                  solutionRevealed = true;
                  valueFromStore = valueFromStore - 1;
                  keyStore.h(this.context, valueFromStore);
                  keyTextView.setText(String.valueOf(valueFromStore));
                  // This assumes the host is a QuestionsViewpager; any other host activity would
                  // make this cast throw ClassCastException.
                  if(getActivity()!=null){
                     ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                  }
                  bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
               } else {
                  showSnackbar(getString(R.string.NoKeys));
               }
            }
         }
         // After a reveal, whether now or earlier, each tap just expands the sheet again.
         if (solutionRevealed) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

         }
      }
   }

}
