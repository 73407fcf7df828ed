/*
 * Runs one number-puzzle page whose answer is "48": digit keys fill a text field, submit checks
 * it, and a paid tap on the solution button opens a bottom sheet with the worked lines. rootView,
 * set in onCreateView, is the root for all the lookups in onViewCreated, which also pulls the
 * shared level label, key counter and next-level button from the host activity. Pad keys, clear,
 * the close button and the Back key each get separate listener objects that receive this fragment,
 * while onClick itself handles only submit and solution.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.widgets.analyzer.f;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question55Fragment extends Fragment implements View.OnClickListener
{
    /**
     * Assigned in onAttach; onClick skips the celebration and the key purchase while it is null.
     */
    public Context context;
    public View rootView;
    public View numPadLayout;
    public View nextLevelLayout;

    public static final int ZERO = 0;
    /**
     * Shown as " 55" after the level label and compared with keyManager.d after a correct answer.
     */
    public int level = 55;

    public MaterialCardView numPadOne;
    public MaterialCardView numPadTwo;
    public MaterialCardView numPadThree;
    public MaterialCardView numPadFour;
    public MaterialCardView numPadFive;
    public MaterialCardView numPadSix;
    public MaterialCardView numPadSeven;
    public MaterialCardView numPadEight;
    public MaterialCardView numPadNine;
    public MaterialCardView numPadZero;
    public ImageButton clearButton;
    public ImageButton solutionButton;
    public EditText answerEditText;
    public MaterialTextView keyCountTextView;
    /**
     * Bound in onViewCreated to the static field d of class d; used for the c, d, h and i calls in
     * onClick.
     */
    public d keyManager;

    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;
    public ImageButton closeButton;

    public MaterialButton goToNextLevelButton;

    /**
     * After the first paid reveal this stays true for the life of the instance, so reopening the
     * sheet is free.
     */
    public boolean solutionRevealed;
    /**
     * Compared with the raw field text, so "048" or "48 " counts as wrong.
     */
    public String answer = "48";
    public String solutionMessage = "3 \u00d7 3\u00b2 + 3 = 30\n2 \u00d7 3\u00b2 + 3 = 21\n5 \u00d7 3\u00b2 + 3 = 48\n";

    public Question55Fragment()
    {
    }
    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);

        this.context = context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager inserts the returned view; rootView
        // is reused in onViewCreated, showSnackbar and onClick.
        rootView = inflater.inflate(R.layout.fragment_question55, container, false);

        return rootView;
    }

    @Override
    public final void onResume()
    {
        // Marks the lifecycle callback as handled
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        // If no activity is attached, keyCountTextView and goToNextLevelButton are left null.
        if (getActivity() != null)
        {
            // These views are found in the activity's layout, so the counter and label are shared
            // across question pages.
            keyCountTextView = getActivity().findViewById(R.id.key_textView);

            MaterialTextView levelTextView = getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            // The label ends up as the Level_ string plus " 55".
            levelTextView.append(" "+level);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
        }

        keyManager = d.d;

        numPadLayout = rootView.findViewById(R.id.num_pad);
        numPadOne = numPadLayout.findViewById(R.id.numPad_one);
        numPadTwo = numPadLayout.findViewById(R.id.numPad_two);
        numPadThree = numPadLayout.findViewById(R.id.numPad_three);
        numPadFour = numPadLayout.findViewById(R.id.numPad_four);
        numPadFive = numPadLayout.findViewById(R.id.numPad_five);
        numPadSix = numPadLayout.findViewById(R.id.numPad_six);
        numPadSeven = numPadLayout.findViewById(R.id.numPad_seven);
        numPadEight = numPadLayout.findViewById(R.id.numPad_eight);
        numPadNine = numPadLayout.findViewById(R.id.numPad_nine);
        numPadZero = numPadLayout.findViewById(R.id.numPad_zero);
        clearButton = numPadLayout.findViewById(R.id.clear_button);
        solutionButton = numPadLayout.findViewById(R.id.solution);

        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        solutionButton.setOnClickListener(this);

        // The field takes focus without opening the system keyboard, leaving the pad as its only
        // input.
        answerEditText.setShowSoftInputOnFocus(false);

        // Every pad key and the clear button get their own listener instance, constructed with an
        // int and this fragment.
        numPadOne.setOnClickListener(new DigitThreeClickListener(22, this));
        numPadTwo.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickDispatcher(24, this));
        numPadThree.setOnClickListener(new ActionClickListener2(24, this));
        numPadFour.setOnClickListener(new ClickDispatcher2(23, this));
        numPadFive.setOnClickListener(new QuestionClickListener2(20, this));
        numPadSix.setOnClickListener(new NumPadClickListener(20, this));
        numPadSeven.setOnClickListener(new IndexedClickListener(20, this));
        numPadEight.setOnClickListener(new KeypadClickListener2(21, this));
        numPadNine.setOnClickListener(new ShareClickListener(22, this));
        numPadZero.setOnClickListener(new NavigationClickListener(25, this));
        clearButton.setOnClickListener(new ClickDispatcher(23, this));
        // A long press on clear is handled by a separate listener from the short tap.
        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener5(1, this));

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);

        // The answer and worked lines are set once, before the sheet is first expanded.
        solutionTextView1.setText(answer);

        solutionTextView2.setText(solutionMessage);

        // Hideable allows the hidden state; the sheet begins collapsed and only onClick expands
        // it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCollapseClickListenerB(this));

        // Focus in touch mode is needed for the root view to get hardware key events, including
        // Back, for the key listener attached next.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BottomSheetKeyListener(this));
    }

    /**
     * Builds a snackbar lasting 1200 ms, with centred bold 16sp text in the app font and a
     * background tint from f.c, which is passed white and the primary colour.
     */
    public final void showSnackbar(String msg)
    {
        // Left at 0 if getContext returns null.
        int id= ZERO;
        if(getContext()!=null)
            id = ContextCompat.getColor(getContext(),R.color.colorPrimary);

        getResources().getDimension(R.dimen._6_12sp);

        Typeface typeface = ResourcesCompat.getFont(getContext(),R.font.sen_regular);

        Snackbar snackbar = Snackbar.make(rootView,msg,1200);

        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface,Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);

        ColorStateList csl = f.c(snackbar.getView(),ZERO,snackbar,Color.WHITE,id);

        snackbar.getView().setBackgroundTintList(csl);
        snackbar.show();

    }

    /**
     * Adds the decimal text of digit to the end, so 4 then 8 gives "48".
     */
    public final void appendDigit(int digit)
    {
        answerEditText.append(String.valueOf(digit));
    }

    @Override
    public final void onClick(View v)
    {
        if(v.getId()==R.id.submit_button)
        {
            // A null Editable becomes the text "null" through String.valueOf, so it never equals
            // the answer.
            if(String.valueOf(answerEditText.getText()).equals(answer))
            {
                if(context!=null)
                {
                    // i is called with level only when d reports a lower value; if d returns 60,
                    // solving 55 writes nothing.
                    if(keyManager.d(context)<level)
                    {
                        keyManager.i(context,level);
                    }

                    LottieAnimationView celebrationAnim = rootView.findViewById(R.id.celebration_anim);
                    // The animation plays once, at 1.2 times normal speed.
                    celebrationAnim.setRepeatCount(0);
                    celebrationAnim.setSpeed(1.2f);
                    celebrationAnim.playAnimation();
                    // Clearing listeners first keeps the shared animation view at a single
                    // listener, however many times a correct answer is submitted.
                    celebrationAnim.removeAllAnimatorListeners();
                    celebrationAnim.addAnimatorListener(new NextLevelAnimatorListener2(this));
                }
            }
            else
            {
                showSnackbar(getString(R.string.TryAgain));
            }
        }
        else if(v.getId()==R.id.solution)
        {
            if(!solutionRevealed)
            {
                if(context != null)
                {
                    // Example: with 1 key, the check passes, 0 is written through h and shown, and
                    // the sheet opens; the next fresh page would then show NoKeys.
                    int currentKeyCount = keyManager.c(context);

                    if(keyManager.c(context) > 0)
                    {
                        solutionRevealed = true;

                        --currentKeyCount;

                        keyManager.h(context,currentKeyCount);

                        keyCountTextView.setText(String.valueOf(currentKeyCount));

                        if(getActivity() != null)
                        {
                            // This cast throws ClassCastException unless the host activity is a
                            // QuestionsViewpager.
                            QuestionsViewpager questionsViewpager = (QuestionsViewpager) getActivity();
                            questionsViewpager.logSpendVirtualCurrency();
                        }

                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    else
                    {
                        // No key is taken and solutionRevealed stays false, so each later tap
                        // checks the count again.
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Once a key has been paid, every later solution tap reaches this and expands the
            // sheet without a charge.
            if(solutionRevealed)
            {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
