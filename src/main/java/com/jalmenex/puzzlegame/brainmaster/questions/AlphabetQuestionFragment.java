/*
 * Shows one puzzle level whose answer is typed on the system keyboard, checks it on submit, and
 * sells a look at the solution for one key. onViewCreated must run first: it binds the level label
 * and next-level views from the host activity, plus this fragment's submit, solution and
 * bottom-sheet views, and every later handler reads those fields. A correct answer may pass level
 * to keyManager.i, then plays the celebration animation, whose end listener is given this
 * fragment; a wrong one shows a styled snackbar. The solutionRevealed flag limits the key charge
 * to one per fragment instance.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.constraintlayout.core.widgets.analyzer.f;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class AlphabetQuestionFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * Shown after the Level_ string in the activity's label. On a correct answer it is passed to
     * keyManager.i when keyManager.d returns less than it.
     */
    public int level = 25;

    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public EditText answerInput;
    public Context context;
    /**
     * Taken from the static com.airbnb.lottie.d.d in onViewCreated and null before that, so
     * onClick relies on the view having been created.
     */
    public com.airbnb.lottie.d keyManager;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageButton closeButton;
    public MaterialTextView solutionText1;
    public MaterialTextView solutionText2;
    public MaterialTextView solutionText3;
    public MaterialTextView keyCountText;
    /**
     * Set only when a key is actually spent. After that, the solution button reopens the sheet
     * without calling h again; a new instance starts at false.
     */
    public boolean solutionRevealed;

    /**
     * Compared with the uppercased input, so "z" is accepted but " Z" or "Z " is not.
     */
    public String answer = "Z";
    public String hintText = "B \uffeb 2 , E \uffeb 5 , J \uffeb 10 , Q \uffeb 17 , Z \uffeb 26 ";
    /**
     * Each line works n² + 1 for n = 1 to 5, giving the alphabet positions 2, 5, 10, 17 and 26
     * listed in hintText; the last, 5² + 1 = 26, lands on the answer Z.
     */
    public String solutionExplanation = "1² + 1 = 2 \uffeb B\n" +
                                        "2² + 1 = 5 \uffeb E\n" +
                                        "3² + 1 = 10 \uffeb J\n" +
                                        "4² + 1 = 17 \uffeb Q\n" +
                                        "5² + 1 = 26 \uffeb Z";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for onClick and never cleared here; both click branches skip their key work only
        // while it is still null.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView= inflater.inflate(R.layout.fragment_question25, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The level label, key count and next-level panel are in the host activity's layout rather
        // than rootView, so they are bound only while an activity is attached.
        if(getActivity()!=null){
            keyCountText = getActivity().findViewById(R.id.key_textView);
            TextView levelText = getActivity().findViewById(R.id.level_text);
            // setText followed by append gives the Level_ string, a space, then 25.
            levelText.setText(getString(R.string.Level_));
            levelText.append(" "+level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyManager = com.airbnb.lottie.d.d;
        View solutionButton = rootView.findViewById(R.id.solution);
        answerInput = rootView.findViewById(R.id.write_answer_textview);
        rootView.findViewById(R.id.submit_button).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionText3 = bottomSheet.findViewById(R.id.solution_textview3);
        // All three sheet texts are filled now while the sheet is only collapsed; paying a key in
        // onClick just expands it.
        solutionText1.setText(answer);
        solutionText2.setText(hintText);
        solutionText3.setText(solutionExplanation);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable must be true so the close button and back key can move the sheet to
        // STATE_HIDDEN.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // The root view must be focusable and hold focus for the OnKeyListener below to receive
        // the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed only to hide an expanded sheet; returning false in every other case
            // leaves back to the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        });
    }

    public void showSnackbar(String message) {
        // Falls back to transparent when no context is attached, so the color lookup is skipped.
        int backgroundColor = getContext() != null
                ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.TRANSPARENT;
        int textColor = Color.WHITE;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom duration in milliseconds, passed where the Snackbar.LENGTH_ constants
        // would otherwise go.
        Snackbar snackbarView = Snackbar.make(rootView, message, 1200);
        // snackbar_text is the message view inside the Material snackbar layout; it is restyled to
        // centered, bold, 16sp sen_regular.
        MaterialTextView textView = snackbarView.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(font, Typeface.BOLD);
        textView.setTextSize(Dimension.SP, 16);
        // The tint list that f.c builds from the snackbar view, 0 and the two colors replaces the
        // snackbar's background tint.
        ColorStateList backgroundTint = f.c(snackbarView.getView(),
                0, snackbarView,
                textColor, backgroundColor);
        snackbarView.getView().setBackgroundTintList(backgroundTint);
        snackbarView.show();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.submit_button: {
                // String.valueOf turns a null Editable into "null", whose uppercase form never
                // equals the answer.
                boolean correctAnswer = (String.valueOf(answerInput.getText()).toUpperCase()).equals(answer);
                if (correctAnswer){
                    // Hiding the keyboard is best effort: any exception is swallowed so the reward
                    // and animation still run.
                    try{
                        if(getActivity() != null){
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if(imm!=null){
                                imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    } catch (Exception ignored){}
                    if (context != null) {
                        // i is called with level only when d returns less than it. For example, d
                        // returning 30 with level 25 writes nothing, while d returning 24 writes
                        // 25.
                        int keyCount = keyManager.d(context);
                        if(keyCount < level){
                            keyManager.i(context, level);
                        }
                        LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
                        // A repeat count of 0 plays the animation once, here at 1.2x speed.
                        celebrationAnimationView.setRepeatCount(0);
                        celebrationAnimationView.setSpeed(1.2F);
                        celebrationAnimationView.playAnimation();
                        // Clearing first means repeated correct submits leave just one
                        // CelebrationEndListener2 attached instead of stacking one per tap.
                        celebrationAnimationView.removeAllAnimatorListeners();
                        celebrationAnimationView.addAnimatorListener(new CelebrationEndListener2(this));
                    }
                } else {
                    showSnackbar(getString(R.string.TryAgain));
                }
            }
            break;
            case R.id.solution:{
                if (!solutionRevealed){
                    if (context!=null){
                        // Spending a key: if c returns 3, h gets 2 and the key label shows "2". If
                        // c returns 0 or less, the NoKeys snackbar appears and nothing is
                        // revealed.
                        int keyCount = keyManager.c(context);
                        if (keyManager.c(context) > 0){
                            solutionRevealed = true;
                            keyManager.h(context, keyCount - 1);
                            keyCountText.setText(String.valueOf(keyCount-1));
                            // The cast requires the host activity to be a QuestionsViewpager.
                            if(getActivity()!=null){
                                ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }
                // Also runs right after a successful spend. On later taps it reopens a sheet that
                // was hidden, without charging again.
                if(solutionRevealed){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            break;
        }

    }
}
