/*
 * Runs one numeric puzzle screen. The player types digits on an on-screen pad into an answer
 * field, and a submit tap compares that text with 49. Pad views are looked up in onViewCreated,
 * while the pad, clear, close and back-key handlers and the bottom solution sheet are set up in
 * onStart, so they are rebuilt each time the fragment starts. keyStore is read and written on a
 * correct answer and when the solution is paid for, and keyTextView in the host activity shows the
 * value left after paying.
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

public class Question2Fragment extends Fragment implements View.OnClickListener{
   /**
    * Stays null until onStart runs; the solution tap, the close button and the back-key handler
    * all read it.
    */
   public BottomSheetBehavior bottomSheetBehavior;
   public View rootView,numPadView,nextLevelLayout;
   public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven, numPadEight,
           numPadNine, numPadZero;
   public ImageButton clearButton, solutionButton, closeButton;
   public MaterialButton nextLevelButton;
   public EditText answerEditText;
   /**
    * Set once the solution has been paid for. After that, solution taps only expand the sheet
    * again and do not call keyStore.
    */
   public boolean solutionRevealed;
   /**
    * Shown in the level label and passed to keyStore.i when d returns a lower value.
    */
   public int level = 2;
   /**
    * Only displayed in the solution sheet. The submit check uses the literal 49, which is the last
    * term, 7², of this list of squares 1, 4, 9, 16, 25, 36, 49.
    */
   public String answer="1² , 2² , 3² , 4² , 5² , 6² , 7²";
   public com.airbnb.lottie.d keyStore;
   public Context context;
   public ConstraintLayout bottomSheetLayout;
   public MaterialTextView solutionText1, solutionText2;
   public static final int defaultValue=0;
   public MaterialTextView keyTextView;
   @Override
   public final void onAttach(@NonNull Context context) {
      super.onAttach(context);
      // Kept so onClick can reach keyStore. When it is null, a correct answer or a solution tap
      // does nothing.
      this.context=context;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.fragment_question2, container, false);
      return rootView;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {



         // Taken from a static field rather than created here, so this fragment does not own it.
         keyStore = com.airbnb.lottie.d.d;

      // The activity lookups are skipped while detached; keyTextView and nextLevelLayout then stay
      // null.
      if(getActivity()!=null) {
         keyTextView = getActivity().findViewById(R.id.key_textView);
         MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
         levelText.setText(getString(R.string.Level_));
         // The label ends with a space and the level, so it reads the Level_ string followed by "
         // 2".
         levelText.append(" " + level);
         nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
         nextLevelButton= nextLevelLayout.findViewById(R.id.go_to_next_level);
      }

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
         // Keeps the system keyboard from opening on focus, so digits arrive only through the pad
         // listeners calling appendDigit.
         answerEditText.setShowSoftInputOnFocus(false);

   }

   /**
    * Runs on every start, not just once, so each return to this fragment re-registers these
    * listeners, rewrites the solution texts and resets the sheet to collapsed.
    */
   @Override
   public final void onStart() {
      super.onStart();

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
         // Returning true consumes the long press, so the single-character delete click does not
         // also fire on release.
         return true;
      });


      bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
      closeButton = bottomSheetLayout.findViewById(R.id.close);
      solutionText1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
      solutionText2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
      // The number shown as the solution; it matches the only text the submit check accepts.
      String res1="49";
      solutionText1.setText(res1);
      solutionText2.setText(answer);
      bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);


      // The sheet must be hideable for the STATE_HIDDEN set by the close and back handlers.
      bottomSheetBehavior.setHideable(true);
      // The sheet starts collapsed, not hidden, and the solution tap expands it.
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

      closeButton.setOnClickListener(v -> {
         // Only an expanded sheet is hidden; taps while it is collapsed or settling are ignored.
         if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
         }
      });

      // The root must hold focus to receive key events through its OnKeyListener. The listener is
      // attached last because it reads bottomSheetBehavior.
      rootView.setFocusableInTouchMode(true);
      rootView.requestFocus();
      rootView.setOnKeyListener(new Question14BackKeyListener(this));

   }

   /**
    * Shows the message for 1200 ms in centred, bold 16sp sen_regular text. The result of f.c,
    * given white and colorPrimary (or 0 when there is no context), becomes the background tint.
    */
   public final void showSnackbar(String message){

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
     * Adds the digit as text at the end, so pressing 4 then 9 gives "49".
     */
    public final void appendDigit(int number) {
        answerEditText.append(String.valueOf(number));
    }

   @Override
   public final void onResume() {
      super.onResume();

   }

   @Override
   public final void onPause() {
      super.onPause();

   }

   /**
    * Handles both the submit and the solution taps, told apart by view id.
    */
   @Override
   public final void onClick(View v) {
      int id = v.getId();
      if (id == R.id.submit_button) {
         // This is an exact text match: "049" or "49 " fails and shows the TryAgain snackbar.
         if (String.valueOf(answerEditText.getText()).equals("49")) {
            if (context != null) {
               int valueFromStore = keyStore.d(this.context);

               // This only ever raises the stored value. If d returns 1, i is called with 2; if it
               // returns 5, nothing is written.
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
               celebrationAnim.addAnimatorListener(new ScaleInAnimatorListener(this));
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
