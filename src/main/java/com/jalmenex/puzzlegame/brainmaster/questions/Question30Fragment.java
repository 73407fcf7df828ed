/*
 * Runs one numeric puzzle level: digits tapped on a custom num pad go into an answer field, and on
 * submit the text is compared exactly with the stored answer. onViewCreated must run before any
 * click arrives, since it binds every view, wires the num pad, submit, solution, close and
 * back-key listeners, and fills a hideable bottom sheet with the solution. A correct answer
 * records the level in shared preferences, may log an achievement, and plays a celebration
 * animation whose end listener takes over; a wrong one shows a short snackbar. The solution button
 * spends one key the first time and afterwards only reopens the sheet.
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
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Question30Fragment extends Fragment implements View.OnClickListener {
    /**
     * Selector passed to the clear button's long-click listener; its value is 0.
     */
    public static final int NO_OP_VALUE = 0;
    /**
     * Set in onAttach and read by onClick; the progress and key steps are skipped while it is
     * null.
     */
    public Context context;
    public int levelNumber = 30;
    /**
     * Compared with the typed text by exact string equality, so "0130" or "130 " counts as wrong.
     */
    public String answer = "130";
    public String explanation = "First difference : 11 , 12 , 16 , 25\n" +
            "Second Difference = 1 , 4 , 9 ⇒\n" +
            "1² , 2² , 3²\n" +
            "So Next Second Difference = 4² = 16\n" +
            "Add 16 to 25\n" +
            "16 + 25 = 41\n" +
            "41 + 89 = 130";
    /**
     * Becomes true once a key has been spent on the solution, after which the solution button
     * reopens the sheet at no cost. It lives only in this instance, and this class never saves it.
     */
    public boolean solutionUsed;
    public EditText answerEditText;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageButton closeButton;
    public LevelPreferences preferences = LevelPreferences.INSTANCE;
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard, numPadSixCard,
            numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public ImageButton clearButton, solutionButton;
    public MaterialTextView solutionTextView1, solutionTextView2;
    // The host activity's key counter and next-level panel, looked up in onViewCreated.
    public MaterialTextView keyTextView;
    public View nextLevelLayout;
    public MaterialButton goToNextLevelButton;
    public View rootView, numPad;
    /**
     * Assigned in onViewCreated; onClick reads the counts it compares with levelNumber and with
     * zero, and writes the new values back through it.
     */
    public com.airbnb.lottie.d progressManager;
    public FirebaseAnalytics analytics;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_question30, container, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The label, key counter and next-level panel belong to the host activity, so they are
        // looked up only while the fragment is attached. The label becomes the Level_ string plus
        // " 30".
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + levelNumber);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }

        // Must be set before any click arrives, because both branches of onClick call it.
        progressManager = com.airbnb.lottie.d.d;

        numPad = rootView.findViewById(R.id.num_pad);
        numPadOneCard = numPad.findViewById(R.id.numPad_one);
        numPadTwoCard = numPad.findViewById(R.id.numPad_two);
        numPadThreeCard = numPad.findViewById(R.id.numPad_three);
        numPadFourCard = numPad.findViewById(R.id.numPad_four);
        numPadFiveCard = numPad.findViewById(R.id.numPad_five);
        numPadSixCard = numPad.findViewById(R.id.numPad_six);
        numPadSevenCard = numPad.findViewById(R.id.numPad_seven);
        numPadEightCard = numPad.findViewById(R.id.numPad_eight);
        numPadNineCard = numPad.findViewById(R.id.numPad_nine);
        numPadZeroCard = numPad.findViewById(R.id.numPad_zero);
        clearButton = numPad.findViewById(R.id.clear_button);
        solutionButton = numPad.findViewById(R.id.solution);
        answerEditText = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);

        // Keeps the system keyboard closed when the field gains focus, so digits come only from
        // the num pad.
        answerEditText.setShowSoftInputOnFocus(false);

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);

        // The answer and worked explanation go into the sheet here; the solution branch of onClick
        // only expands it.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(explanation);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Lets the sheet be fully hidden rather than only collapsed; it starts in the collapsed
        // state.
        bottomSheetBehavior.setHideable(true);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCollapseClickListener9(this));

        // A view gets key events only while it has focus, so the root is made focusable in touch
        // mode and focused before the back-key listener is attached.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        View.OnKeyListener backKeyCollapseListener = new BackKeyCollapseListener6(this);
        rootView.setOnKeyListener(backKeyCollapseListener);

        // Each num-pad card and the clear button get their own listener object, built from an
        // integer selector and this fragment.
        numPadOneCard.setOnClickListener(new ClickDispatcher(11, this));

        numPadTwoCard.setOnClickListener(new ActionClickListener2(12, this));

        numPadThreeCard.setOnClickListener(new ClickDispatcher2(11, this));

        numPadFourCard.setOnClickListener(new QuestionClickListener2(8, this));

        numPadFiveCard.setOnClickListener(new NumPadClickListener(8, this));
        numPadSixCard.setOnClickListener(new IndexedClickListener(8, this));
        numPadSevenCard.setOnClickListener(new KeypadClickListener2(9, this));
        numPadEightCard.setOnClickListener(new ShareClickListener(10, this));
        numPadNineCard.setOnClickListener(new NavigationClickListener(13, this));
        numPadZeroCard.setOnClickListener(new InviteClickListener(12, this));
        clearButton.setOnClickListener(new ClickRouter(11, this));
        clearButton.setOnLongClickListener(new ClearTextLongClickListener8(NO_OP_VALUE, this));
    }

    public final void showMessage(String message) {
        int color;
        // When the fragment is detached, the color falls back to 0, so the snackbar tint is built
        // from 0 instead of colorPrimary.
        if (getContext() != null) {
            color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        } else {
            color = 0;
        }

        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // A positive duration is read as milliseconds, so the message stays for 1.2 seconds; its
        // text is then centered, bold and 16sp.
        Snackbar snackbar = Snackbar.make(rootView, message, 1200);
        MaterialTextView snackbarTextview = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextview.setTypeface(typeface, Typeface.BOLD);
        snackbarTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList colorStateList =
                androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar,
                        -1, color);
        snackbar.getView().setBackgroundTintList(colorStateList);
        snackbar.show();
    }

    /**
     * Appends the decimal form of i with no length limit; tapping 1, 3 and 0 gives "130".
     */
    public final void appendDigit(int i) {
        answerEditText.append(String.valueOf(i));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            String answerStr = String.valueOf(answerEditText.getText());
            if (answerStr.equals(answer)) {
                Context levelContext = getContext();
                // Writes LEVEL30 as true into the private (mode 0) LEVEL_PREF preferences on every
                // correct submit, even when the level was already done.
                levelContext.getSharedPreferences("LEVEL_PREF", 0).edit().putBoolean("LEVEL30", true).apply();
                Context context = this.context;

                if (context != null) {
                    int unlockedLevels = progressManager.d(context);
                    // Progress and the achievement only move forward. If progressManager.d returns
                    // 29, i is called with 30 and "30_level_completed" is logged; a return of 30
                    // or more skips both, so replays log nothing.
                    if (unlockedLevels < levelNumber) {
                        progressManager.i(context, levelNumber);
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, "30_level_completed");
                        analytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, bundle);
                    }
                    LottieAnimationView animationView = rootView.findViewById(R.id.celebration_anim);
                    animationView.setRepeatCount(0);
                    animationView.setSpeed(1.2f);
                    animationView.playAnimation();
                    // Removing old listeners before adding the end listener keeps repeated correct
                    // submits from attaching several listeners to the animation.
                    animationView.removeAllAnimatorListeners();
                    animationView.addAnimatorListener(new QuestionAnimatorEndListener(this));
                }

            } else {

                String message = getString(R.string.TryAgain);
                showMessage(message);
            }
        } else if (id == R.id.solution) {
            // Only the first press can cost a key; later presses go straight to expanding the
            // sheet.
            if (!solutionUsed) {
                if (context != null) {

                    // With 3 keys, h receives 2, the counter shows "2" and the spend is logged on
                    // the host. With 0 keys the NoKeys snackbar shows and solutionUsed stays
                    // false, so the sheet stays closed.
                    int unlockedKeys = progressManager.c(context);
                    boolean hasAvailableKeys = progressManager.c(context) > 0;
                    if (hasAvailableKeys) {
                        solutionUsed = true;
                        progressManager.h(context, unlockedKeys - 1);
                        keyTextView.setText(String.valueOf(unlockedKeys - 1));
                        if (getActivity() != null)
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                    } else {

                        String message = getString(R.string.NoKeys);
                        showMessage(message);
                    }
                }

            }
            // Also reached when context is null and no key was spent; in that case nothing opens.
            if (solutionUsed) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
