/*
 * Screen for level 7 of the puzzle: the player types an answer on an on-screen number pad and
 * submits it, or uses the solution button to open a bottom sheet with the worked steps. onAttach
 * stores the context and onCreateView inflates the layout. onViewCreated must then run to look up
 * views, including some in the host activity, and to wire the pad, submit, solution and sheet
 * listeners. onClick checks the typed text against answer, or for the solution lowers the count
 * shown in keyTextView once and then relies on solutionRevealed so later taps reopen the sheet
 * without cost.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class QuestionSevenFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach; while it is null, onClick does nothing for a correct answer and skips the
     * charge for the solution.
     */
    public Context context;
    /**
     * Shown in the level label after a space and compared on a correct answer with the number
     * returned by keyManager.d.
     */
    public int level = 7;

    public View view, numPadView;
    public MaterialButton goToNextLevelButton;
    public View nextLevelLayout;
    public MaterialTextView keyTextView;
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix, numPadSeven,
            numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton, solutionButton, closeButton;
    public EditText answerEditText;

    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;

    public MaterialTextView solutionTextView1, solutionTextView2;

    /**
     * Matched by exact string equality, so "045" or "45 " counts as wrong; also shown as the first
     * line of the solution sheet.
     */
    public String answer = "45";
    public String solutionText = "4 × 5 + 3 = 23\n4 × 3 + 3 = 15\n5 × 6 + 3 = 33\nSimilarly 7 × 6 + 3 = 45\n";
    /**
     * Starts false and is only ever set to true here, so once set, later solution taps just expand
     * the sheet.
     */
    public boolean solutionRevealed;
    public com.airbnb.lottie.d keyManager;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_question7,container,false);

        return view;
    }

    @Override
    public void onResume() {
        // Marks the lifecycle callback as handled
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View createdView, Bundle savedInstanceState) {
//        Views that belong to the hosting activity
        if (getActivity() != null) {
            // These lookups run only with an activity present; without one, keyTextView,
            // nextLevelLayout and goToNextLevelButton stay null.
            keyTextView = (MaterialTextView) getActivity().findViewById(R.id.key_textView);
            TextView levelText = (MaterialTextView) getActivity().findViewById(R.id.level_text);
            // The label reads the Level_ string followed by " 7".
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = (MaterialButton) nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyManager = com.airbnb.lottie.d.d;

        numPadView = view.findViewById(R.id.num_pad);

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

        answerEditText = view.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = view.findViewById(R.id.submit_button);

        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Keeps the system keyboard from opening on focus, so typing comes from the on-screen pad
        // keys wired below.
        answerEditText.setShowSoftInputOnFocus(false);

        // Each pad key and the clear button get their own listener object built from this fragment
        // and an int, and the long press on clear has a separate listener.
        numPadOne.setOnClickListener(new ButtonRouterClickListener(this, 0));
        numPadTwo.setOnClickListener(new IndexedClickListener(26, this));
        numPadThree.setOnClickListener(new KeypadClickListener2(27, this));
        numPadFour.setOnClickListener(new ShareClickListener(28, this));
        numPadFive.setOnClickListener(new FragmentClickListener(1, this));
        numPadSix.setOnClickListener(new ClearClickListener(0, this));
        numPadSeven.setOnClickListener(new ButtonClickListener(1, this));
        numPadEight.setOnClickListener(new CloseSheetClickListener3(0, this));
        numPadNine.setOnClickListener(new SudokuKeyListener(1, this));
        numPadZero.setOnClickListener(new QuestionsActionClickListener(1, this));
        clearButton.setOnClickListener(new QuestionClickListener2(27, this));
        clearButton.setOnLongClickListener(new LongClickClearListener(3, this));

        bottomSheet = (ConstraintLayout) view.findViewById(R.id.bottom_sheet);
        closeButton = (ImageButton) bottomSheet.findViewById(R.id.close);
        solutionTextView1 = (MaterialTextView) bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = (MaterialTextView) bottomSheet.findViewById(R.id.solution_textview2);

        // Both solution texts are filled in before the sheet can be opened: the first shows the
        // answer, the second the worked steps.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);

        // The sheet may hide and starts collapsed; onClick is what expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new CollapseSheetClickListener6(this));

        // The root view must be focusable and hold focus for its key listener to receive key
        // events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new SheetCollapseOnBackKeyListenerAlt(this));

    }

    public void showSnackbar(String message) {
        // Stays 0 when the fragment has no context, and in that case 0 is what gets passed on with
        // white to build the background tint.
        int color = 0;
        if(getContext() != null){
            color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // 1200 is a custom Snackbar duration in milliseconds rather than one of the library's
        // preset lengths.
        Snackbar mSnackbar =
                Snackbar.make(view, message, 1200);
        MaterialTextView snackbar_text = (MaterialTextView) mSnackbar.getView().findViewById(R.id.snackbar_text);
        // The library's snackbar_text view is restyled to centered, bold sen_regular text at 16sp.
        snackbar_text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar_text.setTypeface(typeface, Typeface.BOLD);
        snackbar_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(mSnackbar.getView(), 0, mSnackbar, Color.WHITE, color);
        mSnackbar.getView().setBackgroundTintList(colorStateList);
        mSnackbar.show();

    }

    public void appendDigit(int key) {
        // Adds the decimal text of key after what is already typed, e.g. 4 then 5 gives "45",
        // which matches answer.
        answerEditText.append(String.valueOf(key));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both submit and solution report to this one listener, so the view id decides which
        // branch runs.
        if (id == R.id.submit_button) {
                String input = String.valueOf(answerEditText.getText());
                // On a wrong answer only the TryAgain snackbar shows, and the field keeps its
                // text.
                if (input.equals(answer)) {
                    // With no context attached, a correct answer does nothing at all, not even the
                    // animation.
                    if(context !=null) {
                        // keyManager.i gets level only when keyManager.d returns less than level;
                        // e.g. d returning 5 leads to i with 7, while d returning 9 leads to no
                        // call.
                        int keys = keyManager.d(context);
                        if (keys < level) {
                        keyManager.i(context, level);
                    }

//                    Displays animation after answer is submitted
                    final LottieAnimationView celebrationAnim = view.findViewById(R.id.celebration_anim);
//                    Disables looping of animation
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Listeners are cleared before NextLevelAnimListener is added so repeated
                    // correct submits do not stack several handlers on one animation end.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new NextLevelAnimListener(this));
                }
                } else
                    showSnackbar(getString(R.string.TryAgain));
        } else if (id == R.id.solution) {
                // The charge runs only while solutionRevealed is false and a context is attached,
                // so it happens once.
                if (!solutionRevealed && context != null) {
                    // c is read twice: the second read decides, and the first value is lowered and
                    // stored, e.g. 3 becomes 2 for both h and keyTextView.
                    int newCurrentKeys = keyManager.c(context);

                    // When c returns zero or less, the flag stays false, the sheet stays as it is
                    // and the NoKeys snackbar shows.
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        newCurrentKeys--;
                        keyManager.h(context, newCurrentKeys);
                        keyTextView.setText(String.valueOf(newCurrentKeys));

                        // The host must be a QuestionsViewpager for this cast; the call is skipped
                        // when no activity is attached.
                        if (getActivity() != null)
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();

                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else
                        showSnackbar(getString(R.string.NoKeys));
                }
                // Expands the sheet on every tap once the flag is set, including taps made while
                // context is null.
                if (solutionRevealed)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
