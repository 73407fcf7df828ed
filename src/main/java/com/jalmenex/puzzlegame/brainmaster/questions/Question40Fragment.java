/*
 * Runs the level 40 number puzzle. onCreateView inflates the layout into rootView, and
 * onViewCreated then wires the host activity's level label and key counter, a digit pad, the
 * submit and solution buttons, and a bottom sheet holding the answer and the worked steps. In
 * onClick, a submission equal to answer records the level, may advance keyManager and log an
 * achievement, then plays a celebration whose listener takes over. The solution button charges one
 * unit through keyManager once, then expands the sheet.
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
import com.jalmenex.puzzlegame.brainmaster.ClickHandler;
import com.jalmenex.puzzlegame.brainmaster.ClickRouter;
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter;
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener;
import com.jalmenex.puzzlegame.brainmaster.SettingsClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener;
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Question40Fragment extends Fragment implements View.OnClickListener {

    /**
     * Serves as the colour used when no context is attached, and also as an argument to the tint
     * helper in showSnackbar.
     */
    public static final int DEFAULT_FLAG= 0;
    /**
     * Appended after the Level_ string in the activity's level label, and passed to keyManager.i
     * when keyManager.d returns less.
     */
    public int level = 40;
    /**
     * The typed text must equal answer exactly, so "16" passes while "016" or " 16" fail;
     * solutionText lists 48 - 19 = 29 and 27 - 11 = 16 beneath the answer in the sheet.
     */
    public String answer = "16", solutionText = "48 - 19 = 29\n27 - 11 = 16"  ;
    /**
     * Set by the first paid reveal and never reset in this class, so later solution taps reopen
     * the sheet at no cost. It is not saved, so a recreated fragment starts at false.
     */
    public boolean solutionRevealed;
    public MaterialTextView keyCountTextView;
    public View numPadView;
    public MaterialCardView numPadZero, numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix,
            numPadSeven, numPadEight, numPadNine;
    public ImageButton clearButton, solutionButton;
    public BottomSheetBehavior sheetBehavior;
    public ConstraintLayout bottomSheet;
    public ImageButton closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2;
    public View rootView, nextLevelLayout;
    public MaterialButton nextLevelButton;
    public EditText answerEditText;
    public com.airbnb.lottie.d keyManager;
    /**
     * Set in onAttach; while it is null, onClick skips both the reward work and the reveal work.
     */
    public Context context;
    public LevelPreferences progressStore = LevelPreferences.INSTANCE;
    public FirebaseAnalytics analytics;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question40, container, false);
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
        // The level label, key counter and next-level views belong to the host activity, so they
        // are found through it and only while one is attached.
        if (getActivity() != null) {
            keyCountTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            nextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        keyManager = com.airbnb.lottie.d.d;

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

        // Stops the soft keyboard from opening when the field takes focus, which leaves the
        // on-screen pad as the way to type.
        answerEditText.setShowSoftInputOnFocus(false);

        numPadOne.setOnClickListener(new IndexedClickListener(13,this));
        numPadTwo.setOnClickListener(new NavigationClickListener(17,this));
        numPadThree.setOnClickListener(new InviteClickListener(16,this));
        numPadFour.setOnClickListener(new ClickHandler(17,this));
        numPadFive.setOnClickListener(new RewardClickListener(16,this));
        numPadSix.setOnClickListener(new SettingsClickListener(17,this));
        numPadSeven.setOnClickListener(new RouterClickListener(17,this));
        numPadEight.setOnClickListener(new FragmentClickListener(14,this));
        numPadNine.setOnClickListener(new ClickRouter(this,17));
        numPadZero.setOnClickListener(new HomeClickRouter(15,this));
        clearButton.setOnClickListener(new KeypadClickListener2(14,this));
        clearButton.setOnLongClickListener(new ClearButtonLongListener(1,this));


        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        // The sheet is filled here, before any reveal; it stays collapsed until the solution
        // button expands it.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hideable lets handlers move the sheet fully off screen with STATE_HIDDEN rather than
        // only collapsing it.
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new CollapseSheetOnClickListener(this));


        // Views receive key events only while focused, so the root becomes focusable in touch mode
        // and takes focus. Without this, the back key would never reach the listener set below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetBackKeyListener5(this));

    }

    /**
     * Shows messageText in a snackbar over rootView, with centred bold 16sp text in the
     * sen_regular font and a tint built from colorPrimary, or from 0 when no context is attached.
     */
    public final void showSnackbar(final String messageText) {
        int color = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : DEFAULT_FLAG;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);
        Snackbar snackbar;

        // A custom positive duration is read as milliseconds, so the message stays for about 1.2
        // seconds.
        snackbar = Snackbar.make(rootView, messageText, 1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


        ColorStateList csl = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), DEFAULT_FLAG, snackbar, -1, color);
        snackbar.getView().setBackgroundTintList(csl);
        snackbar.show();
    }

    /**
     * Adds one digit to the end of the current text, so calls with 1 then 6 build "16"; this
     * method puts no limit on length.
     */
    public final void appendDigit(final int digit) {
        final String str = String.valueOf(digit);
        answerEditText.append(str);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        if (id == R.id.submit_button) {
            String answerString = String.valueOf(answerEditText.getText());
            if (answerString.equals(answer)) {
                // Completion goes to the LEVEL_PREF file under LEVEL40 before the context check,
                // through getContext() rather than the saved context.
                getContext().getSharedPreferences("LEVEL_PREF", Context.MODE_PRIVATE).edit().putBoolean("LEVEL40", true).apply();
                if (context != null) {

                    int keyCount = keyManager.d(context);
                    // Example: if keyManager.d returns 39, then 39 < 40, so keyManager.i gets 40
                    // and the 40_level_completed achievement is logged. A result of 40 or more
                    // skips both, so a replay logs nothing.
                    if (keyCount < level) {
                        keyManager.i(context, level);
                        Bundle bundle = new Bundle();
                        bundle.putString("achievement_id", "40_level_completed");
                        analytics.logEvent("unlock_achievement", bundle);
                    }
                    LottieAnimationView celebrationAnimation = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnimation.setRepeatCount(0);
                    celebrationAnimation.setSpeed(1.2F);
                    celebrationAnimation.playAnimation();
                    // Old listeners are removed first, so a second correct submission does not
                    // stack another NextButtonRevealListener on the same animation.
                    celebrationAnimation.removeAllAnimatorListeners();
                    celebrationAnimation.addAnimatorListener(new NextButtonRevealListener(this));
                }
            } else {
                // Any other text, including an empty field, shows the TryAgain message and leaves
                // the entry in place for editing.
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
                if (!solutionRevealed && context != null) {

                    int keyCount = keyManager.c(context);

                    // Example: a value of 3 from keyManager.c becomes 2, which is passed to
                    // keyManager.h and shown in the key counter. A value of 0 leaves
                    // solutionRevealed false and shows NoKeys instead.
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        keyCount = keyCount - 1;
                        keyManager.h(context, keyCount);



                        keyCountTextView.setText(String.valueOf(keyCount));
                        // The cast below assumes the host activity is a QuestionsViewpager; any
                        // other host throws ClassCastException there.
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    } else {
                        showSnackbar(getString(R.string.NoKeys));

                    }
                }
                // Also runs right after a first reveal, so once the solution is revealed every tap
                // expands the sheet, whether it was collapsed or hidden.
                if (solutionRevealed) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

        }
    }


}
