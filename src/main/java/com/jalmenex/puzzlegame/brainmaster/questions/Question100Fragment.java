/*
 * Shows puzzle 100, where the digits typed on an on-screen pad are checked against the string
 * "126", and a tap on the solution button opens a bottom sheet holding the worked answer. onAttach
 * keeps the Context and onCreateView inflates rootView. onViewCreated must then run before any
 * tap, since it looks up every view and installs the listeners that onClick and the pad objects
 * depend on. Opening the solution spends one unit through keyStore, once per fragment instance,
 * tracked by solutionUsed. A correct submit saves a level flag in shared preferences, may pass 100
 * to keyStore and log an achievement, and plays the celebration animation; a wrong one shows a
 * snackbar.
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
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Question100Fragment extends Fragment implements View.OnClickListener {
    /**
     * Set from a static field in onViewCreated; onClick calls its c, h, d and i methods with the
     * stored Context, so it is null until the view has been created.
     */
    public com.airbnb.lottie.d keyStore;
    public LevelPreferences progressStore = LevelPreferences.INSTANCE;
    public FirebaseAnalytics analytics;
    /**
     * Appended to the level label, and on a correct answer compared with the value from
     * keyStore.d; it is passed to keyStore.i only when that value is lower.
     */
    public int level = 100;
    /**
     * Compared with the field text by exact String equality, so "126 " or "0126" count as wrong;
     * also shown as the first line of the solution sheet.
     */
    public String answer = "126";
    /**
     * Worked check of the third line: 7 + 8 + 4 + 6 = 25, 25 ÷ 5 = 5, 5³ = 125, and adding 1 gives
     * 126, which matches answer.
     */
    public String solutionText = "1st circle : [(5 + 6 + 4 + 5) ÷ 5]³ + 1 = 65\n" +
            "2nd circle : [(5 + 4 + 4 + 2) ÷ 5]³ + 1 = 28\n" +
            "3rd circle : [(7 + 8 + 4 + 6) ÷ 5]³ + 1 = 126";
    public View rootView, numPadView, nextLevelLayout;
    public EditText answerField;
    public ImageButton clearButton, closeButton, solutionButton;
    public MaterialTextView keyCountText, solutionText1, solutionText2;
    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard, numPadSixCard,
            numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;
    /**
     * Set in onAttach; when it is still null, onClick skips both the key spending and all the
     * keyStore work in the win branch.
     */
    public Context context;
    /**
     * Becomes true after the first paid reveal, and from then on every tap on the solution button
     * reopens the sheet without charging again; it is not saved, so a new fragment instance starts
     * at false.
     */
    public boolean solutionUsed;
    public Question100Fragment() {

    }

    @Override
    public final void onAttach(Context context1) {
        super.onAttach(context1);
        context = context1;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_question100, viewGroup, false);
        return rootView;
    }

    @Override
    public final void onResume() {
        // lifecycle callback: only flags the call as handled
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (getContext() != null) analytics = FirebaseAnalytics.getInstance(getContext());
        if (getActivity() != null) {
            // The key counter, level label and next-level panel live in the host activity's
            // layout, not in rootView, so they are looked up on the activity; with no activity
            // they stay null.
            keyCountText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            // The label becomes the Level_ string followed by a space and 100.
            levelText.setText(getString(R.string.Level_));
            levelText.append(" "+ level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            MaterialButton goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyStore = com.airbnb.lottie.d.d;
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
        answerField = rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Stops the system keyboard from opening when the field gets focus, so text arrives only
        // through the on-screen pad.
        answerField.setShowSoftInputOnFocus(false);
        // Each number card gets its own listener class, built with an int and this fragment; what
        // a press does is decided inside those classes, not by the card, so check them before
        // changing a card's wiring.
        numPadOneCard.setOnClickListener(new IndexedClickListener(0, this));
        numPadTwoCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.NavigationClickListener(3, this));
        numPadThreeCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener(2, this));
        numPadFourCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickHandler(3, this));
        numPadFiveCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener(2, this));
        numPadSixCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.SettingsClickListener(3, this));
        numPadSevenCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.RouterClickListener(3, this));
        numPadEightCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener(1, this));
        numPadNineCard.setOnClickListener(new ClickRouter(this, 3));
        numPadZeroCard.setOnClickListener(new HomeClickRouter(2, this));
        clearButton.setOnClickListener(new KeypadClickListener2(0, this));
        // The clear button has both a tap listener and a separate long-press listener, each
        // holding this fragment.
        clearButton.setOnLongClickListener(new ClearButtonLongListener(0, this));
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionText1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionText2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        // The sheet is filled with the answer and the worked steps up front; they stay out of
        // sight until onClick expands it.
        solutionText1.setText(answer);
        solutionText2.setText(solutionText);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Hideable and starting collapsed, so the sheet stays tucked away until the solution
        // button expands it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setOnClickListener(new SheetCloseListenerOne(this));
        // The root must be focusable and hold focus for its key listener to receive hardware keys
        // such as Back.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyCollapseListener7(this));
        if (getContext() != null) analytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Builds a snackbar anchored on rootView with centred, bold, 16sp text in the sen_regular
     * font.
     */
    public final void showSnackbar(String str) {
        int colorPrimary = 0;
        // colorPrimary stays 0 when the fragment has no Context; the value is passed on to the
        // tint helper below.
        if(getContext() != null) colorPrimary = ContextCompat.getColor(getContext(),R.color.colorPrimary);
        float textSize = getResources().getDimension(R.dimen._6_12sp);
        Typeface sen = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        // Snackbar.make accepts a positive int as a custom duration in milliseconds, so 1200 keeps
        // it on screen for about 1.2 seconds.
        Snackbar make = Snackbar.make(rootView, str, 1200);
        MaterialTextView textView = (MaterialTextView) make.getView().findViewById(R.id.snackbar_text);
        int textAlign = MaterialTextView.TEXT_ALIGNMENT_CENTER;
        textView.setTextAlignment(textAlign);
        textView.setTypeface(sen, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // The ColorStateList returned by this call, built from the snackbar view and colorPrimary,
        // replaces the snackbar's background tint.
        ColorStateList tintList = androidx.constraintlayout.core.widgets.analyzer.f.c(make.getView(), 0, make, -1, colorPrimary);
        make.getView().setBackgroundTintList(tintList);
        make.show();
    }

    /**
     * Appends the decimal text of num to the field: with "12" shown, appendDigit(6) gives "126".
     * Nothing caps the length, and a negative num would add its minus sign too.
     */
    public final void appendDigit(int num) {
        answerField.append(String.valueOf(num));
    }

    @Override
    public final void onClick(View view) {
        // Only the solution and submit buttons use this fragment as their listener; any other id
        // falls through with no effect.
        switch(view.getId()) {
            case R.id.solution:
                if (!solutionUsed) {
                    if (context != null) {
                        // The value from c is read first; if it is positive, one less is written
                        // back through h and shown in the counter, so 3 becomes 2.
                        int keyCount = keyStore.c(context);
                        if (keyStore.c(context) > 0) {
                            solutionUsed = true;
                            int newKeyCount = keyCount - 1;
                            keyStore.h(context,newKeyCount);
                            keyCountText.setText(String.valueOf(newKeyCount));
                            // The cast requires the host activity to be a QuestionsViewpager,
                            // otherwise it throws ClassCastException.
                            if (getActivity() != null) ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }
                // Handles later taps after a paid reveal, reopening the sheet with no second
                // charge; on the first paid tap it only repeats the expand above.
                if (solutionUsed) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.submit_button:
                String answerInput = String.valueOf(answerField.getText());
                // Empty or mismatched input falls through to the TryAgain snackbar.
                if (answerInput.equals(answer)) {
                    Context ctx = getContext();
                    // Writes the LEVEL100 flag into the private LEVEL_PREF preferences on every
                    // correct submit, before the context check.
                    ctx.getSharedPreferences("LEVEL_PREF", Context.MODE_PRIVATE).edit().putBoolean("LEVEL100",true).apply();
                    if (context != null) {
                        int keyCount = keyStore.d(context);
                        // The value is raised to 100 and the achievement logged only when the
                        // stored value is below 100, so a later solve with 100 already stored logs
                        // nothing new.
                        if (keyCount < level) {
                            keyStore.i(context,level);
                            Bundle earnBundle = new Bundle();
                            earnBundle.putString("achievement_id", "100_level_completed");
                            analytics.logEvent("unlock_achievement", earnBundle);
                        }
                        LottieAnimationView celebration = rootView.findViewById(R.id.celebration_anim);
                        // Plays the celebration once at 1.2× speed, then attaches the animator
                        // listener.
                        celebration.setRepeatCount(0);
                        celebration.setSpeed(1.2f);
                        celebration.playAnimation();
                        celebration.addAnimatorListener(new NoOpAnimatorListener());
                    }
                } else {
                    String resourceStr = getString(R.string.TryAgain);
                    showSnackbar(resourceStr);
                }
                break;
        }
    }
}
