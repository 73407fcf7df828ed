/*
 * One puzzle level, level 20, takes a numeric answer typed on an on-screen number pad and checks
 * the submitted text against a fixed answer. It also lets the player spend a key to open a bottom
 * sheet that holds the answer and its working. Views are looked up in onViewCreated, where the
 * fragment registers itself for the submit and solution buttons, so onClick branches on the view
 * id. A correct answer marks LEVEL20 in the LEVEL_PREF preferences, may record progress and log an
 * achievement, then plays a celebration whose end listener reveals the activity's next-level
 * panel.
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
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Question20Fragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE =0;
    /**
     * Shown in the level label and compared with the stored progress; it must agree with the
     * LEVEL20 key and the achievement id written on a correct answer.
     */
    public int level=20;
    public com.airbnb.lottie.d progressManager;
    public ConstraintLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public MaterialButton goToNextLevelButton;
    public EditText answerEditText;
    public ImageButton solutionButton;
    public MaterialTextView solutionTextView1;
    public MaterialTextView solutionTextView2;
    public MaterialTextView solutionTextView3;
    /**
     * Compared by exact string equality with the field's text, so "03" or "3 " counts as wrong; it
     * also fills the first solution line.
     */
    public String expectedAnswer="3";
    public ImageButton closeButton;
    public View numPadLayout;
    /**
     * Set once a key is spent. Later solution taps reopen the sheet without charging, and a new
     * fragment instance starts at false.
     */
    public boolean solutionShown;
    public String explanationText="Addition of each side = 20";
    public String solutionStepsText="7 + 4 + 9 = 20\n7 + 5 + 8 = 20\n8 + 4 + 8 = 20\n9 + x + 8 = 20\nx = 3";
    public LevelPreferences preferences=LevelPreferences.INSTANCE;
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
    public View rootView;
    public View nextLevelLayout;
    public MaterialTextView keyTextView;
    /**
     * Set in onAttach; the submit and solution paths check it for null before using
     * progressManager.
     */
    public Context context;
    public FirebaseAnalytics analytics;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in rootView because onViewCreated, showSnackbar and onClick look up children
        // through it.
        rootView = inflater.inflate(R.layout.fragment_question20, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Firebase Analytics
        if (getContext() != null) analytics = FirebaseAnalytics.getInstance(getContext());

        TextView levelTextView;

        // The level label, key counter and next-level panel belong to the host activity's layout,
        // not this fragment's, so without an activity these fields stay null.
        if (getActivity() != null) {
            keyTextView=getActivity().findViewById(R.id.key_textView);
            levelTextView=getActivity().findViewById(R.id.level_text);
            levelTextView.setText(getString(R.string.Level_));
            levelTextView.append(" " + level);
            nextLevelLayout=getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton=nextLevelLayout.findViewById(R.id.go_to_next_level);
        }
        // Shared store for keys and completed levels
        progressManager=com.airbnb.lottie.d.d;
        numPadLayout=rootView.findViewById(R.id.num_pad);
        numPadOne=numPadLayout.findViewById(R.id.numPad_one);
        numPadTwo=numPadLayout.findViewById(R.id.numPad_two);
        numPadThree=numPadLayout.findViewById(R.id.numPad_three);
        numPadFour=numPadLayout.findViewById(R.id.numPad_four);
        numPadFive=numPadLayout.findViewById(R.id.numPad_five);
        numPadSix=numPadLayout.findViewById(R.id.numPad_six);
        numPadSeven=numPadLayout.findViewById(R.id.numPad_seven);
        numPadEight=numPadLayout.findViewById(R.id.numPad_eight);
        numPadNine=numPadLayout.findViewById(R.id.numPad_nine);
        numPadZero=numPadLayout.findViewById(R.id.numPad_zero);
        clearButton=numPadLayout.findViewById(R.id.clear_button);
        solutionButton=numPadLayout.findViewById(R.id.solution);
        answerEditText=rootView.findViewById(R.id.write_answer_textview);
        ImageButton submitButton=rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        // Stops the soft keyboard from opening on focus, so input comes only from the number pad
        // while the field still shows its cursor.
        answerEditText.setShowSoftInputOnFocus(false);

        //Number pad: digits 0...9 and a clear button
        numPadOne.setOnClickListener(new QuestionClickListener2(4,this));
        numPadTwo.setOnClickListener(new KeypadClickListener2(4,this));
        numPadThree.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener(5,this));
        numPadFour.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.NavigationClickListener(8,this));
        numPadFive.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener(7,this));
        numPadSix.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.ClickHandler(8,this));
        numPadSeven.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener(7,this));
        numPadEight.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.SettingsClickListener(8,this));
        numPadNine.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.RouterClickListener(8,this));
        numPadZero.setOnClickListener(new com.jalmenex.puzzlegame.brainmaster.home.FragmentClickListener(5,this));

        // The tap and the long press on clear go to separate listeners; when the long-press
        // listener returns true, Android does not also deliver the tap.
        clearButton.setOnClickListener(new NumPadClickListener(4,this));

        clearButton.setOnLongClickListener(new ClearAnswerLongClickListener2(4,this));

        bottomSheet=rootView.findViewById(R.id.bottom_sheet);
        closeButton=bottomSheet.findViewById(R.id.close);
        solutionTextView1=bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2=bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView3=bottomSheet.findViewById(R.id.solution_textview3);

        solutionTextView1.setText(expectedAnswer);
        solutionTextView2.setText(explanationText);
        solutionTextView3.setText(solutionStepsText);


        // The sheet must be hideable before the close button or back key can move it to
        // STATE_HIDDEN; it starts collapsed until a solution is paid for.
        bottomSheetBehavior=BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(new SheetCloseListenerThree(this));



        // The root view must be focusable and hold focus to receive key events, so that the back
        // key reaches BackKeyHideListener.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyHideListener(this));


    }

    public final void showSnackbar(String message)
    {
        int colorPrimary = 0;
        if (getContext() != null){
            colorPrimary = ContextCompat.getColor(getContext(),R.color.colorPrimary);
        }
        float textSize=getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface = ResourcesCompat.getFont(getContext(),R.font.sen_regular);
        // Snackbar.make takes a positive duration as milliseconds, so the message stays up for
        // about 1.2 seconds.
        Snackbar snackbar=Snackbar.make(rootView,message,1200);
        MaterialTextView textView= snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        ColorStateList colorStateList=

                androidx.constraintlayout.core.widgets.analyzer.f.c(
                        snackbar.getView(),0,
                        snackbar,
                        Color.WHITE,
                        colorPrimary);

        snackbar.getView().setBackgroundTintList
                (colorStateList);
        snackbar.show();

    }

    /**
     * Appends the value's decimal text at the end of the field, not at the cursor: tapping 1 and
     * then 2 gives "12".
     */
    public final void appendDigit(int value)
    {
        answerEditText.append(String.valueOf(value));
    }

    /**
     * Handles only the submit and solution buttons this fragment registered itself on; any other
     * id matches neither branch and does nothing.
     */
    @Override
    public void onClick(View view) {
        int viewId=view.getId();
        if(viewId == R.id.submit_button) {
            String answer = String.valueOf(answerEditText.getText());

            if (answer.equals(expectedAnswer)) {

                //Mark this level as completed
                getContext().getSharedPreferences("LEVEL_PREF", Context.MODE_PRIVATE).edit().putBoolean("LEVEL20", true).apply();

                if (context != null) {
                    int completedLevels = progressManager.d(context);
                    // i is called with 20, and the achievement logged, only when the value read
                    // into completedLevels is below 20. With 19 both happen; with 25 neither does.
                    if (completedLevels < level) {
                        progressManager.i(context, level);
                        //Track unlock_achievement using key-value pair method
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID,
                                "20_level_completed");
                        analytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT,
                                bundle);
                    }
                    LottieAnimationView celebrationLayout = rootView.findViewById(R.id.celebration_anim);
                    // A repeat count of 0 plays the animation once, at 1.2x speed, so its end
                    // callback fires and the next-level panel can appear.
                    celebrationLayout.setRepeatCount(0);
                    celebrationLayout.setSpeed(1.2f);
                    celebrationLayout.playAnimation();
                    // Clearing older listeners first leaves a single NextLevelRevealListener8 on
                    // the view, even after repeated correct submissions.
                    celebrationLayout.removeAllAnimatorListeners();
                    celebrationLayout.addAnimatorListener(new NextLevelRevealListener8(this));
                }
            } else {
                //Wrong answer
                showSnackbar(getString(R.string.TryAgain));
            }
        }
        else
        if(viewId==R.id.solution)
        {

            // A key is charged only on the first successful open. The written value is the first
            // read minus one, so with 3 keys, 2 is written and shown.
            if(!solutionShown)
            {
                int currentKeysValue=DEFAULT_VALUE;
                if(context!=null)
                {
                    currentKeysValue=progressManager.c(context);
                    int keysToRemove=progressManager.c(context);
                    // With zero or fewer keys the sheet stays closed and a message shows instead;
                    // solutionShown stays false, so the next tap checks again.
                    if(keysToRemove>0)
                    {   solutionShown=true;
                        //reduce keys
                        int newValue=currentKeysValue-1;
                        progressManager.h(context,newValue);

                        //Update keys value
                        keyTextView.setText(String.valueOf(newValue));

                        // The host activity must be a QuestionsViewpager, or this cast throws
                        // ClassCastException.
                        if(getActivity()!=null) ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();

                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    else
                    {
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }

            }
            // After a successful charge this simply expands the sheet a second time; on later taps
            // it is the only step taken.
            if(solutionShown)
            {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
