/*
 * Shows level 79's puzzle screen: an answer field filled from an on-screen number pad, a submit
 * button, and a bottom sheet holding the answer and its worked solution. onAttach keeps the
 * context and onCreateView inflates the layout into rootView. onViewCreated must run next: it
 * looks up views in both the fragment and the host activity and wires their listeners. onClick
 * then handles two buttons. The solution button charges one key before expanding the sheet, and
 * the submit button compares the typed text with answer, records progress and plays the
 * celebration animation.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are public, and every listener created below is given a reference to this fragment.
 */
public class Question79Fragment extends Fragment implements View.OnClickListener {
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive,
            numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton, solutionButton;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    public MaterialTextView solutionText1, solutionText2, keyTextView;
    public BottomSheetBehavior bottomSheetBehavior;
    public EditText answerEditText;
    /**
     * Set from the static com.airbnb.lottie.d.d in onViewCreated, so it is null until the view
     * exists; onClick passes context to each of its calls.
     */
    public com.airbnb.lottie.d keyManager;
    /**
     * Set in onAttach; onClick checks it for null before any keyManager call.
     */
    public Context context;
    public View rootView, nextLevelLayout, numPad;
    public MaterialButton goToNextLevelButton;
    /**
     * Shown after the Level_ string in the activity's level label, and compared with the value
     * from keyManager.d on a correct answer.
     */
    public int level = 79;
    /**
     * Compared as an exact string with the field text, so "0147" or "147 " is wrong; it is also
     * the first text shown in the sheet.
     */
    public String answer = "147";
    /**
     * Worked solution shown in the sheet: 4 × 3 = 12, 12² = 144, 144 + 3 = 147, which matches
     * answer.
     */
    public String solutionText = "(2 × 5)² + 3 = 103\nSimilarly (4 × 3)² + 3 = 147";
    public static final int ZERO = 0;
    /**
     * False in each new instance. Once set, later solution presses expand the sheet without
     * another charge.
     */
    public boolean solutionRevealed;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the keyManager calls in onClick.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; every later lookup starts from rootView.
        rootView = inflater.inflate(R.layout.fragment_question79, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The level label, key counter and next-level views are in the activity's layout, so they
        // stay null when there is no activity.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // The label reads the Level_ text followed by " 79".
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyManager = com.airbnb.lottie.d.d;
        // The pad keys, clear button and solution button are children of num_pad, while the answer
        // field and submit button are found directly in rootView.
        numPad = rootView.findViewById(R.id.num_pad);
        numPadOne = numPad.findViewById(R.id.numPad_one);
        numPadTwo = numPad.findViewById(R.id.numPad_two);
        numPadThree = numPad.findViewById(R.id.numPad_three);
        numPadFour = numPad.findViewById(R.id.numPad_four);
        numPadFive = numPad.findViewById(R.id.numPad_five);
        numPadSix = numPad.findViewById(R.id.numPad_six);
        numPadSeven = numPad.findViewById(R.id.numPad_seven);
        numPadEight = numPad.findViewById(R.id.numPad_eight);
        numPadNine = numPad.findViewById(R.id.numPad_nine);
        numPadZero = numPad.findViewById(R.id.numPad_zero);
        clearButton = numPad.findViewById(R.id.clear_button);
        solutionButton = numPad.findViewById(R.id.solution);
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitAnswerButton = rootView.findViewById(R.id.submit_button);
        // Submit and solution both route to onClick, which tells them apart by view id.
        submitAnswerButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Keeps the system keyboard closed when the field gains focus, so digits come from the pad
        // keys instead.
        answerEditText.setShowSoftInputOnFocus(false);
        // Each pad key gets its own listener object, built from a number and this fragment, and
        // the key's behaviour is defined in that class; appendDigit is the method here that adds a
        // digit to the field.
        numPadOne.setOnClickListener(new IndexedViewpagerClickListener(3, this));
        numPadTwo.setOnClickListener(new SwitchClickListener(5, this));
        numPadThree.setOnClickListener(new DigitPadClickListener(5, this));
        numPadFour.setOnClickListener(new ButtonRouterClickListener(this, 4));
        numPadFive.setOnClickListener(new IndexedDialogClickListener(this, 1));
        numPadSix.setOnClickListener(new FragmentClickListener2(1, this));
        numPadSeven.setOnClickListener(new QuestionClickListener3(1, this));
        numPadEight.setOnClickListener(new ClearButtonListener(2, this));
        numPadNine.setOnClickListener(new AnswerClickListener(3, this));
        numPadZero.setOnClickListener(new FragmentClickListener(6, this));
        clearButton.setOnClickListener(new RouterClickListener(4, this));
        // Clear has separate listeners for short and long presses.
        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener5(2, this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        // The sheet is filled now, but only onClick moves it to the expanded state.
        solutionText1.setText(answer);
        solutionText2.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable, so the sheet accepts STATE_HIDDEN as well as collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new SolutionSheetCloseListener(this));

        // Key events go to the focused view, so the root must be focusable and focused for the
        // back-key listener to receive them.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeySheetListenerB(this));
    }

    /**
     * Shows message for 1200 ms (Snackbar treats a positive duration as milliseconds) with
     * centred, bold sen_regular text at 16sp. The background tint is the colour list that
     * analyzer.f.c returns from the snackbar, white and defaultColor.
     */
    public final void showSnackbar(String message) {
        // Stays 0 when the fragment has no context, and is passed on as is.
        int defaultColor = 0;
        if (getContext() != null) {
            defaultColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar,
                Color.WHITE, defaultColor);

        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * TextView.append adds the digits at the end of the text, not at the cursor; for example,
     * after "14", appendDigit(7) gives "147".
     */
    public final void appendDigit(int num) {
        answerEditText.append(String.valueOf(num));
    }

    /**
     * Only the solution and submit ids are handled; any other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.solution) {
            // Revealing the solution costs one key, only the first time
            if (!solutionRevealed) {
                if (context != null) {
                    // Example: if keyManager.c gives 5, then 4 goes to keyManager.h and appears in
                    // keyTextView. At zero or below, no key is spent, solutionRevealed stays false
                    // and NoKeys is shown.
                    int currentKeyCount = keyManager.c(context);
                    if (keyManager.c(context) > ZERO) {
                        solutionRevealed = true;
                        currentKeyCount--;
                        keyManager.h(context, currentKeyCount);
                        keyTextView.setText(String.valueOf(currentKeyCount));
                        // The cast requires the host activity to be a QuestionsViewpager.
                        if (getActivity() != null) ((QuestionsViewpager) getActivity())
                                .logSpendVirtualCurrency();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Runs after the charge, so the sheet expands on the first paid press and on every
            // press after it. A failed charge leaves the sheet as it was.
            if (solutionRevealed) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } else if (viewId == R.id.submit_button) {
            // An empty field never equals answer and gets TryAgain.
            String currentAnswer = String.valueOf(answerEditText.getText());
            if (currentAnswer.equals(answer)) {
                // Without a context, a correct answer does nothing further.
                if (context != null) {
                    int currentLevel = keyManager.d(context);
                    // Only raises the stored value. If keyManager.d gives 85, solving 79 leaves it
                    // as it is; if it gives 78, then 79 goes to keyManager.i.
                    if (currentLevel < level) {
                        keyManager.i(context, level);
                    }
                    LottieAnimationView celebAnimation = rootView.findViewById(R.id.celebration_anim);
                    // Plays once, at 1.2× speed.
                    celebAnimation.setRepeatCount(0);
                    celebAnimation.setSpeed(1.2f);
                    celebAnimation.playAnimation();
                    // Removing old listeners first stops a second correct submit from attaching a
                    // second NextLevelAnimListener3 to the same view.
                    celebAnimation.removeAllAnimatorListeners();
                    celebAnimation.addAnimatorListener(new NextLevelAnimListener3(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        }
    }
}
