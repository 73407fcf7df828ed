/*
 * Runs puzzle level 42: the on-screen number pad types digits into the answer field, and submit
 * checks that text against a fixed answer. When it matches and a context is attached, the level
 * may be stored through keyManager and the celebration animation plays, handing over to
 * NextFragmentAnimEndListenerAlt when it ends; otherwise a styled snackbar asks to try again. The
 * solution button lowers the count read from keyManager once per instance and expands a bottom
 * sheet showing the answer and its working. The close button and the back key hide the sheet when
 * it is expanded.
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

public class Question42Fragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the snackbar's primary colour when getContext() is null; the colour int 0 is fully
     * transparent black.
     */
    public final static int NO_VALUE = 0;
    public View rootView;
    public View nextLevelLayout;
    public MaterialTextView keyTextView;
    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public View numPadView;
    public EditText answerEditText;
    public ImageButton clearButton;
    public ImageButton closeButton;
    public MaterialButton nextLevelButton;
    public ImageButton solutionButton;
    /**
     * Taken from the static com.airbnb.lottie.d.d in onViewCreated and read only by onClick, for
     * progress and for the reveal count.
     */
    public com.airbnb.lottie.d keyManager;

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

    /**
     * Set in onAttach; a null value makes onClick skip both the progress and animation path and
     * the reveal path.
     */
    public Context context;
    /**
     * Appended to the header title and compared with keyManager.d(context) before keyManager.i is
     * called with it.
     */
    public int level = 42;
    /**
     * Typed text must equal answer exactly; each figure adds two numbers and two squares, e.g. the
     * third gives 1 + 2 + 9 + 16 = 28.
     */
    public String answer = "28", solutionText = "1st Fig. : 1 + 3 + 5\u00B2 + 2\u00B2 = 33\n" +
            "2nd Fig. : 5 + 4 + 3\u00B2 + 1\u00B2 = 19\n" +
            "3rd Fig. : 1 + 2 + 3\u00B2 + 4\u00B2 = 28\n";

    /**
     * Becomes true on the first successful reveal so later presses only re-expand the sheet; it is
     * held in this instance alone.
     */
    public boolean solutionRevealed;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager places the returned view in
        // the container.
        rootView = inflater.inflate(R.layout.fragment_question42, container, false);
        return rootView;
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The key count, level title and next-level views live in the host activity's layout; if
        // there is no activity, keyTextView and nextLevelButton stay null.
        if (getActivity() != null){
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            // Title becomes the Level_ string, one space, then 42.
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyManager = com.airbnb.lottie.d.d;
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
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Keeps the system keyboard closed when the field gains focus, leaving the number pad as
        // the input source.
        answerEditText.setShowSoftInputOnFocus(false);
        // Each card adds one digit to the end of the field; tapping two then eight gives "28",
        // with no cap on length.
        numPadOneCard.setOnClickListener(v -> {
            appendDigit(1);
        });
        numPadTwoCard.setOnClickListener(v -> {
            appendDigit(2);
        });
        numPadThreeCard.setOnClickListener(v -> {
            appendDigit(3);
        });

        numPadFourCard.setOnClickListener(v -> {
            appendDigit(4);
        });
        numPadFiveCard.setOnClickListener(v -> {
            appendDigit(5);
        });
        numPadSixCard.setOnClickListener(v -> {
            appendDigit(6);
        });

        numPadSevenCard.setOnClickListener(v -> {
            appendDigit(7);
        });
        numPadEightCard.setOnClickListener(v -> {
            appendDigit(8);
        });
        numPadNineCard.setOnClickListener(v -> {
            appendDigit(9);
        });
        numPadZeroCard.setOnClickListener(v -> {
            appendDigit(0);
        });
        // Tap and long press behave the same, emptying the entire field.
        clearButton.setOnClickListener(v -> answerEditText.setText(""));
        clearButton.setOnLongClickListener(v -> {
            answerEditText.setText("");
            return true;
        });

        // The answer and working are written into the sheet once at setup; the sheet is expanded
        // only from onClick.
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Without hideable, the STATE_HIDDEN requests made by the close button and back key would
        // be refused; the sheet starts collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Does nothing unless the sheet is fully expanded.
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // Key events reach the OnKeyListener only while the root view is focusable and focused.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // While the sheet is expanded, back hides it and is consumed with true; in every other
        // case false leaves back to the host.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
                else return false;
            }
            return false;
        });

    }

    /**
     * Shows a snackbar on rootView with centred, bold 16sp sen_regular text and a background tint
     * built from white and primaryColor.
     */
    public final void showSnackbar(String text){
        int primaryColor = NO_VALUE;
        if (getContext() != null){
            primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // A positive duration is read as milliseconds, so this snackbar lasts 1.2 seconds.
        Snackbar snackbar = Snackbar.make(rootView, text, 1200);

        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setTypeface(typeface, Typeface.BOLD);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar,
                Color.WHITE, primaryColor);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * Adds the digit's decimal text after the current contents; only the number pad cards call it.
     */
    public final void appendDigit(int i){
        answerEditText.append(String.valueOf(i));
    }
    @Override
    public final void onClick(View view) {
        // Submit and solution are the only views given this listener, so only their ids are
        // checked.
        int id = view.getId();
        if (id == R.id.submit_button){
            // The text is taken unchanged, so leading zeros or spaces make the equality check
            // fail.
            String trimmedSolution = String.valueOf(answerEditText.getText());
            if (trimmedSolution.equals(answer)){
                // If no context was attached, a correct answer neither saves progress nor plays
                // the animation.
                if (context != null){
                    // Save this level as reached when it is beyond the stored progress
                    if (keyManager.d(context) < level){
                        keyManager.i(context, level);
                    }

                    // Runs once at 1.2x speed; earlier listeners are cleared before the new one is
                    // added so repeated correct submits do not leave several end listeners firing.
                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new NextFragmentAnimEndListenerAlt(this));
                }
            }else{
                // Any mismatch, including an empty field, shows TryAgain.
                showSnackbar(getString(R.string.TryAgain));
            }
        }
        else if (id == R.id.solution){
            if (!solutionRevealed) {
                if (context != null) {
                    // Revealing the solution costs one key
                    int keyCount = keyManager.c(context);
                    // keyCount holds the value read above; when this is positive, the count minus
                    // one goes back through keyManager.h and into keyTextView, e.g. 3 becomes 2,
                    // otherwise NoKeys shows and nothing is revealed.
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        keyCount--;
                        keyManager.h(context, keyCount);
                        keyTextView.setText(String.valueOf(keyCount));
                        // The cast needs the host activity to be a QuestionsViewpager.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    } else  showSnackbar(getString(R.string.NoKeys));
                }
            }
            // On later presses this line alone reopens the sheet without lowering the count; after
            // a first reveal it repeats the expand made above.
            if (solutionRevealed) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
