/*
 * Level 60 puzzle screen. It follows the same flow as the other question fragments: a digit pad
 * fills answerEditText, and submit compares that text with answer. A hit sets the LEVEL60 flag in
 * shared preferences, may raise keyStore's stored value and log an achievement, and plays a
 * celebration whose end listener continues the flow. The solution button spends one from
 * keyStore's count on its first successful press and then opens the bottom sheet. onAttach
 * supplies context, and onViewCreated supplies analytics, before onClick can use them.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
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
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.GameClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ClickRouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Question60Fragment extends Fragment implements View.OnClickListener {


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null until attach; onClick skips the keyStore and animation steps while it is null.
        this.context = context;
    }

    public static final int DEFAULT = 0;
    public Context context;
    public View numPad, nextLevelLayout;
    public MaterialTextView keyTextView;
    /**
     * Used for the label text and as the value written by keyStore.i.
     */
    public int level = 60;
    /**
     * Matched exactly as text: 17 passes, 017 or a trailing space fails.
     */
    public String answer = "17";
    public String solutionText = "1st Circle : 3³ - 5² = 2\n" +
            "3rd Circle : 4³ - 7² = 15\n" +
            "2nd Circle : 3⁴ - 8² = 17";

    public MaterialCardView numPadOneCard, numPadTwoCard, numPadThreeCard, numPadFourCard, numPadFiveCard, numPadSixCard, numPadSevenCard, numPadEightCard, numPadNineCard, numPadZeroCard;
    public ImageButton clearButton, solutionButton, closeButton;
    public MaterialTextView solutionText1, solutionText2;
    public EditText answerEditText;
    public com.airbnb.lottie.d keyStore;
    public com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences levelPrefs = com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences.INSTANCE;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior sheetBehavior;
    public MaterialButton goToNextLevelButton;
    /**
     * Created only if getContext is non-null in onViewCreated, and used when a correct answer
     * raises the stored value.
     */
    public FirebaseAnalytics analytics;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question60, container, false);
        // Held so views can later be found from onViewCreated, showSnackbar and onClick.
        return rootView;

    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
        // These views belong to the host activity's layout; if there is no activity they are not
        // set.
        if (getActivity() != null) {
            keyTextView = getActivity().findViewById(R.id.key_textView);

            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }


        // Points at the object in a static field, so counts read and written here are those of
        // every user of that field.
        keyStore = com.airbnb.lottie.d.d;




        //implementing num pad
        numPad = rootView.findViewById(R.id.num_pad);
        numPadOneCard =  numPad.findViewById(R.id.numPad_one);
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

        /*
        Submit button code
         */
        rootView.findViewById(R.id.submit_button).setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Prevents the soft keyboard from opening on focus, leaving the num pad cards as the
        // input.
        answerEditText.setShowSoftInputOnFocus(false);

        // Every card has its own listener instance built from an integer and this fragment.
        numPadOneCard.setOnClickListener(new QuestionClickListener(24, this));

        numPadTwoCard.setOnClickListener(new DigitThreeClickListener(24, this));

        numPadThreeCard.setOnClickListener(new ClickDispatcher(25, this));

        numPadFourCard.setOnClickListener(new ClickRouter(25, this));

        numPadFiveCard.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(27, this));

        numPadSixCard.setOnClickListener(new ActionClickListener2(27, this));

        numPadSevenCard.setOnClickListener(new ClickDispatcher2(26, this));

        numPadEightCard.setOnClickListener(new QuestionClickListener2(23, this));

        numPadNineCard.setOnClickListener(new NumPadClickListener(23, this));

        numPadZeroCard.setOnClickListener(new IndexedClickListener(23, this));

        clearButton.setOnClickListener(new GameClickListener(25, this));
        // Long press on the clear button uses a different listener from a normal tap.
        clearButton.setOnLongClickListener(new ClearTextLongClickListener3(1, this));

        //coding the bottom sheet information
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton =  bottomSheet.findViewById(R.id.close);
        solutionText1 =  bottomSheet.findViewById(R.id.solution_textview1);
        solutionText2 =  bottomSheet.findViewById(R.id.solution_textview2);

        solutionText1.setText(answer);
        solutionText2.setText(solutionText);

        // from throws IllegalArgumentException if bottom_sheet is not a CoordinatorLayout child
        // carrying a BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // The sheet can be set to STATE_HIDDEN only because it is hideable; it starts collapsed.
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCollapseClickListenerSecond(this));


        // Focus in touch mode is needed for the root's OnKeyListener to receive back presses.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyListener(this));


    }



    /**
     * Set on the first paid solution press and never cleared here, so later presses only reopen
     * the sheet.
     */
    public boolean solutionShown;

    public void showSnackbar(String msg) {
        // Left at 0 when there is no context, and passed to the tint helper unchanged.
        int backgroundColor = 0;
        if (getContext() != null) {
            backgroundColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        Resources res = getResources();
        float textSize = res.getDimension(R.dimen._6_12sp);

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // 1200 is a custom duration in milliseconds.
        Snackbar snackbar = Snackbar.make(rootView, msg, 1200);
        MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbarTextView.setTypeface(typeface, Typeface.BOLD);
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

            // The tint is built by a helper from the snackbar view, the snackbar, white and the
            // background color.
            ColorStateList textColor = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, Color.WHITE, backgroundColor);
            snackbar.getView().setBackgroundTintList(textColor);

        snackbar.show();

    }
    /**
     * Adds the digit to the end of the text: 1 then 7 gives 17.
     */
    public void appendDigit(int digit) {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_button) {
            if (String.valueOf(answerEditText.getText()).equals(answer)) {
                // Written on every correct submit, before the context check, to the private
                // LEVEL_PREF file; apply saves without blocking.
                getContext().getSharedPreferences("LEVEL_PREF", Context.MODE_PRIVATE).edit().putBoolean("LEVEL60", true).apply();
                if ( context != null) {
                    int keyCount = keyStore.d(context);
                    // Only when keyStore.d returns less than 60 is the value raised and
                    // unlock_achievement logged; with 45 both happen, while with 62 neither does.
                    if ( keyCount < level) {
                        keyStore.i(context, level);
                        Bundle bundle = new Bundle();
                        bundle.putString("achievement_id", "60_level_completed");
                        analytics.logEvent("unlock_achievement", bundle);
                    }
                    LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Old listeners are removed first so a second correct submit does not run the
                    // next-level step twice.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new NextLevelAnimatorListenerB(this));
                }
            } else {
                // A wrong or empty answer only shows the snackbar.
                showSnackbar(getString(R.string.TryAgain));
            }
        } else if (id == R.id.solution) {
            if (!solutionShown) {
                if (context != null) {
                    // With a count of 5 it drops to 4, is stored through keyStore.h, shown in the
                    // key view and logged as spent currency before the sheet expands.
                    int count = keyStore.c(context);
                    if (keyStore.c(context) > 0) {
                        solutionShown = true;
                        count = count - 1;
                        keyStore.h(context, count);
                        keyTextView.setText(String.valueOf(count));
                        if (getActivity() != null) {
                            ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                        }

                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {

                        // With 0 left, solutionShown stays false and the sheet does not open.
                        showSnackbar(getString(R.string.NoKeys));


                    }

                }
            }
            // Also runs on repeat presses, reopening the sheet without any further charge.
            if (solutionShown) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        }


    }

}
