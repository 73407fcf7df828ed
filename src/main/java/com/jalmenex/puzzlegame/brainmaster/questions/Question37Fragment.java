/*
 * Runs puzzle level 37: digits tapped on an on-screen number pad build up the answer field, and
 * the submit button compares that text with a fixed answer. A correct answer, once a context is
 * attached, may store the level through keyManager and starts the celebration animation, whose
 * NextFragmentAnimEndListener acts when it ends; a wrong one shows a styled snackbar. The solution
 * button opens a bottom sheet holding the answer and worked lines, lowering the count read from
 * keyManager only the first time in this instance. The close button and the back key hide that
 * sheet while it is expanded.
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

public class Question37Fragment extends Fragment implements View.OnClickListener {

    /**
     * Fallback primary colour for showSnackbar when no context is available; as a colour int, 0 is
     * fully transparent black.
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
     * Assigned in onViewCreated from the static com.airbnb.lottie.d.d and used only in onClick,
     * for the level check and the reveal count.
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
     * Captured in onAttach; while it is null, onClick neither records progress, plays the
     * animation nor runs the reveal.
     */
    public Context context;
    /**
     * Shown in the activity header and compared with keyManager.d(context) to decide whether
     * keyManager.i is called with it.
     */
    public int level = 37;
    /**
     * answer must equal the typed text exactly, so "043" fails; each solutionText row follows a² +
     * b² - c², e.g. 36 + 16 - 9 = 43, the answer.
     */
    public String answer = "43", solutionText = "3\u00B2 + 4\u00B2 - 2\u00B2 = 21\n" +
            "7\u00B2 + 3\u00B2 - 5\u00B2 = 33\n" +
            "6\u00B2 + 4\u00B2 - 3\u00B2 = 43\n";
    /**
     * Set only after a successful reveal; from then on the solution button just re-expands the
     * sheet, and the flag lives only in this instance's field.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_question37, container, false);
        return rootView;
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The key count, level title and next-level layout belong to the host activity, so they
        // are looked up there; without an activity these fields stay null.
        if (getActivity() != null){
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            // The header reads the Level_ string, a space, then the level number, here 37.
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
        // Stops the system keyboard from opening on focus, so input comes only from the number pad
        // cards below.
        answerEditText.setShowSoftInputOnFocus(false);
        // Each card appends its own digit; tapping four then three gives "43", and there is no
        // length limit.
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
        // A tap and a long press both clear the whole field; there is no single-digit delete.
        clearButton.setOnClickListener(v -> answerEditText.setText(""));

        clearButton.setOnLongClickListener(v -> {
            answerEditText.setText("");
            return true;
        });


        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        // Sheet content is filled once here, before any reveal; onClick is what expands the sheet.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Hideable must be true or the STATE_HIDDEN requests from the close button and back key
        // would be refused; the sheet starts collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Closing acts only on an expanded sheet; a collapsed one is left as it is.
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });


        // The root view must be focusable and hold focus for the OnKeyListener below to receive
        // the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Returning true consumes back while the sheet is expanded, hiding it instead of leaving
        // the screen; returning false lets the host handle back as usual.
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
     * Builds a snackbar on rootView, restyles its text view as centred bold 16sp text in the
     * sen_regular font, and sets its background tint from a list built with white and
     * primaryColor.
     */
    public final void showSnackbar(String text){
        int primaryColor = NO_VALUE;
        if (getContext() != null){
            primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // A positive Snackbar duration is taken as milliseconds, so this shows for 1.2 seconds.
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
     * Appends the decimal text of i to whatever is already typed; called only by the number pad
     * lambdas.
     */
    public final void appendDigit(int i){
        answerEditText.append(String.valueOf(i));
    }
    @Override
    public final void onClick(View view) {
        // Only the submit and solution buttons register this fragment as their listener, so these
        // two ids are the only cases handled.
        int id = view.getId();
        if (id == R.id.submit_button){
            // The field text is used as it is, with no trimming, and compared with answer as an
            // exact string match.
            String trimmedSolution = String.valueOf(answerEditText.getText());
            if (trimmedSolution.equals(answer)){
                // With no context attached, a correct answer does nothing at all.
                if (context != null){
                    // Save this level as reached when it is beyond the stored progress
                    if (keyManager.d(context) < level){
                        keyManager.i(context, level);
                    }

                    // Plays the celebration once at 1.2x speed; clearing earlier listeners before
                    // adding one stops repeated correct submits from stacking several end
                    // listeners that would each fire.
                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new NextFragmentAnimEndListener(this));
                }
            }else{
                // Any other text, including an empty field, shows the TryAgain message.
                showSnackbar(getString(R.string.TryAgain));
            }
        }
        else if (id == R.id.solution){
            if (!solutionRevealed) {
                if (context != null) {
                    // Revealing the solution costs one key
                    int keyCount = keyManager.c(context);
                    // keyCount was read just before this check; on success it drops by one, is
                    // written back with keyManager.h and shown, e.g. 5 becomes 4, while a value of
                    // 0 or less shows NoKeys and leaves solutionRevealed false.
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        keyCount--;
                        keyManager.h(context, keyCount);
                        keyTextView.setText(String.valueOf(keyCount));
                        // The host activity must be a QuestionsViewpager for this cast to succeed.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    } else  showSnackbar(getString(R.string.NoKeys));
                }
            }
            // Every later press reaches only this line and reopens the sheet at no cost; right
            // after a first reveal it repeats the expand just done.
            if (solutionRevealed) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
