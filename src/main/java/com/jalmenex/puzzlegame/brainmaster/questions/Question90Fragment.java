/*
 * Shows level 90's puzzle screen: an answer field filled only from an on-screen number pad, a
 * submit button, and a bottom sheet with the answer and its worked solution. onAttach stores the
 * context and onCreateView inflates rootView. onViewCreated must follow to create the analytics
 * instance, look up views in the fragment and the host activity, and wire listeners. onClick
 * charges one key the first time the solution is opened. On a correct submit it saves a LEVEL90
 * flag, records progress, logs an achievement event when progress rises, and plays the celebration
 * animation.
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
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fields are public, and every listener built in onViewCreated receives this fragment.
 */
public class Question90Fragment extends Fragment implements View.OnClickListener {
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive,
            numPadSix, numPadSeven, numPadEight, numPadNine, numPadZero;
    public ImageButton clearButton, solutionButton;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    public MaterialTextView solutionText1, solutionText2, keyTextView;
    public BottomSheetBehavior bottomSheetBehavior;
    public EditText answerEditText;
    /**
     * Copied from the static com.airbnb.lottie.d.d in onViewCreated; null before then. Every call
     * in onClick passes context.
     */
    public com.airbnb.lottie.d keyManager;
    /**
     * Assigned in onAttach and null-checked before each keyManager use.
     */
    public Context context;
    public View rootView, nextLevelLayout, numPad;
    public MaterialButton goToNextLevelButton;
    /**
     * Appended to the level label and compared with keyManager.d's value after a correct answer.
     */
    public int level = 90;
    /**
     * Compared exactly with the field text, so "072" or "72 " is rejected; the sheet also shows it
     * as its first line.
     */
    public String answer = "72";
    /**
     * Each line adds a cube to the first number; the last is 8 + 4³ = 8 + 64 = 72, the answer.
     */
    public String solutionText = "9 + 2³ = 17\n7 + 2³ = 15\n5 + 3³ = 32\n8 + 4³ = 72";
    public static final int ZERO = 0;
    /**
     * Created in onViewCreated only when a context exists; used for the achievement event.
     */
    public FirebaseAnalytics analytics;
    /**
     * Starts false in each new instance; once true, solution presses skip the charge.
     */
    public boolean solutionRevealed;
    public LevelPreferences levelPreferences = LevelPreferences.INSTANCE;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onClick's keyManager calls.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the returned view, hence attachToRoot is false; rootView
        // is the base for later lookups.
        rootView = inflater.inflate(R.layout.fragment_question90, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
        // The level label, key counter and next-level layout are in the activity's layout. They
        // are skipped, and stay null, when there is no activity.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            // Produces the Level_ text followed by " 90".
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyManager = com.airbnb.lottie.d.d;
        // The pad keys, clear button and solution button are found inside num_pad, while the
        // answer field and submit button are found directly in rootView.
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
        // Both buttons use onClick, which branches on view id.
        submitAnswerButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // With the system keyboard suppressed on focus, input comes through the pad keys.
        answerEditText.setShowSoftInputOnFocus(false);
        // Every pad key has its own listener instance, built from a number and this fragment; the
        // key's action is defined in that class, and appendDigit adds digits to the field here.
        numPadOne.setOnClickListener(new IndexedDialogClickListener(this, 7));
        numPadTwo.setOnClickListener(new ClearButtonListener(7, this));
        numPadThree.setOnClickListener(new AnswerClickListener(8, this));
        numPadFour.setOnClickListener(new FragmentClickListener(11, this));
        numPadFive.setOnClickListener(new ClearClickListener(10, this));
        numPadSix.setOnClickListener(new ButtonClickListener(11, this));
        numPadSeven.setOnClickListener(new CloseSheetClickListener3(10, this));
        numPadEight.setOnClickListener(new SudokuKeyListener(11, this));
        numPadNine.setOnClickListener(new QuestionsActionClickListener(11, this));
        numPadZero.setOnClickListener(new QuestionsClickHandler(8, this));
        clearButton.setOnClickListener(new FragmentClickListener2(7, this));
        // Short and long presses on clear are handled by different listeners.
        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener2(0, this));

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);
        // The sheet content is set up front; only onClick expands it.
        solutionText1.setText(answer);
        solutionText2.setText(solutionText);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Lets the sheet reach STATE_HIDDEN, not just collapsed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new HintSheetCloseClickListener(this));

        // Only the focused view receives key events, so the root is made focusable and focused for
        // the back-key listener.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListener(this));
    }

    /**
     * Displays message for 1200 ms, a custom duration in milliseconds, with centred, bold
     * sen_regular text at 16sp. The background tint comes from analyzer.f.c, given the snackbar,
     * white and defaultColor.
     */
    public final void showSnackbar(String message) {
        // Left at 0 when there is no context.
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
     * Adds the digits after the existing text; for example, "7" then appendDigit(2) gives "72".
     */
    public final void appendDigit(int num) {
        answerEditText.append(String.valueOf(num));
    }

    /**
     * Only the solution and submit ids do anything here.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.solution) {
            // Revealing the solution costs one key, only the first time
            if (!solutionRevealed) {
                if (context != null) {
                    // Example: a value of 3 from keyManager.c becomes 2, which goes to
                    // keyManager.h and keyTextView. At zero or below, NoKeys is shown and
                    // solutionRevealed stays false, so the check below does nothing.
                    int currentKeyCount = keyManager.c(context);
                    if (keyManager.c(context) > ZERO) {
                        solutionRevealed = true;
                        currentKeyCount--;
                        keyManager.h(context, currentKeyCount);
                        keyTextView.setText(String.valueOf(currentKeyCount));
                        // The cast requires a QuestionsViewpager host.
                        if (getActivity() != null) ((QuestionsViewpager) getActivity())
                                .logSpendVirtualCurrency();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Runs after the charge, so the first paid press and all later presses leave the sheet
            // expanded.
            if (solutionRevealed) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } else if (viewId == R.id.submit_button) {
            // Empty text cannot equal answer and falls to TryAgain.
            String currentAnswer = String.valueOf(answerEditText.getText());
            if (currentAnswer.equals(answer)) {
                // Runs on every correct submit, before the context check: it stores true under
                // LEVEL90 in the private LEVEL_PREF file, and apply writes the change to disk
                // asynchronously.
                getContext().getSharedPreferences("LEVEL_PREF", Context.MODE_PRIVATE).edit()
                        .putBoolean("LEVEL90", true).apply();
                if (context != null) {
                    int currentLevel = keyManager.d(context);
                    // Logged only when progress rises. If keyManager.d gives 89, 90 is stored and
                    // unlock_achievement is sent; if it gives 90 or more, nothing is stored or
                    // sent.
                    if (currentLevel < level) {
                        keyManager.i(context, level);
                        Bundle bundle = new Bundle();
                        bundle.putString("achievement_id", "90_level_completed");
                        analytics.logEvent("unlock_achievement", bundle);
                    }
                    LottieAnimationView celebAnimation = rootView.findViewById(R.id.celebration_anim);
                    // Plays once, at 1.2× speed.
                    celebAnimation.setRepeatCount(0);
                    celebAnimation.setSpeed(1.2f);
                    celebAnimation.playAnimation();
                    // Clearing first stops repeat correct submits from stacking
                    // Question90AnimationListener instances.
                    celebAnimation.removeAllAnimatorListeners();
                    celebAnimation.addAnimatorListener(new Question90AnimationListener(this));
                }
            } else {
                showSnackbar(getString(R.string.TryAgain));
            }
        }
    }
}
