/*
 * Level 58 of a number puzzle: the player types an answer on a numeric pad in the layout and
 * submits it, or spends a key to open a bottom sheet with the worked solution. onAttach keeps the
 * context, and onViewCreated looks up the host activity's shared views (key counter, level label,
 * next-level overlay) and wires the pad, the sheet and a back-key listener. onClick handles the
 * submit and solution taps. A correct answer plays a one-shot celebration animation whose end
 * listener moves on to the next level; a wrong one shows a styled snackbar.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

public class Question58Fragment extends Fragment implements View.OnClickListener {

    /**
     * Base added to each pad digit; because it is 0, pad key n appends exactly n.
     */
    public static final int ZERO = 0;

    public MaterialTextView keyCountText;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheetLayout;
    public MaterialButton goToNextLevelButton;
    public ImageButton closeButton;

    public MaterialTextView solutionTextView1,solutionTextView2;
    public View nextLevelLayout;
    public Context context;
    /**
     * Shown after the Level_ text in the host's level label and handed to keyManager.i when the
     * answer is right.
     */
    public int levelNumber=58;
    /**
     * Matched as an exact string against the field text, so "056" counts as wrong; the pad only
     * appends digits, so spaces cannot come from it.
     */
    public String correctAnswer="56";
    /**
     * Worked example shown in the sheet: the third triangle gives 3×8 + 3×6 + (8+6) = 24 + 18 + 14
     * = 56, the expected answer.
     */
    public String solutionText="1st triangle : (7 × 4) " +
            "+(7 × 2) + (4 + 2) = 48\n" +
            "2nd triangle : (5 × 4) +" +
            " (5 × 3) + (4 + 3) = 42\n" +
            "3rd triangle : (3 × 8) +" +
            " (3 × 6) + (8 + 6) = 56\n";
    public EditText answerEditText;
    /**
     * False for each new instance; it is set once a key has been spent, after which the solution
     * button reopens the sheet at no cost.
     */
    public boolean solutionRevealed;

    public ImageButton clearButton;

    public View rootView, numPadView;

    public MaterialCardView numPadOne, numPadTwo, numPadThree,numPadFour,numPadFive,numPadSix,numPadSeven,numPadEight,numPadNine,numPadZero;
    public ImageButton solutionButton;

    public d keyManager;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Kept so the later click paths can reach keyManager; while it is null, a correct submit
        // and the charging part of the solution tap do nothing.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_question58, container, false);
        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The key counter, level label and next-level overlay live in the host activity, not in
        // this fragment's layout, so they are looked up only while the fragment is attached.
        if (getActivity()!=null) {
            keyCountText = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            levelText.setText(getString(R.string.Level_));
            levelText.append(" "+ levelNumber);

            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);


        }

        keyManager=d.d;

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

        // Stops the system keyboard from opening on focus, so the numeric pad is the only way to
        // enter text.
        answerEditText.setShowSoftInputOnFocus(false);

        numPadOne.setOnClickListener((View v) ->appendDigit(ZERO + 1));
        numPadTwo.setOnClickListener((View v) ->appendDigit(ZERO + 2));
        numPadThree.setOnClickListener((View v) -> appendDigit(ZERO + 3));
        numPadFour.setOnClickListener((View v) -> appendDigit(ZERO + 4));
        numPadFive.setOnClickListener((View v) ->appendDigit(ZERO + 5));
        numPadSix.setOnClickListener((View v) ->appendDigit(ZERO + 6));
        numPadSeven.setOnClickListener((View v) ->appendDigit(ZERO + 7));
        numPadEight.setOnClickListener((View v) ->appendDigit(ZERO + 8));
        numPadNine.setOnClickListener((View v) ->appendDigit(ZERO + 9));
        numPadZero.setOnClickListener((View v) ->appendDigit(ZERO + 0));

        clearButton.setOnClickListener((View v) -> answerEditText.setText(""));
        // A long press removes only the last character, for example "56" becomes "5"; the length
        // check skips the delete on an empty field.
        clearButton.setOnLongClickListener((View v) -> {
            int length  = answerEditText.getText().length();
            if(length>0) {
                answerEditText.getText().delete(length - 1, length);
            }
            return false;
        });

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheetLayout.findViewById(R.id.close);
        solutionTextView1 = bottomSheetLayout.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheetLayout.findViewById(R.id.solution_textview2);
        solutionTextView1.setText(correctAnswer);
        solutionTextView2.setText(solutionText);

        // The sheet starts collapsed and hideable, so the close button and the back key can later
        // move it to STATE_HIDDEN.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        closeButton.setOnClickListener(new HideSheetTapListener(this));
        // The root has to be focusable in touch mode and hold focus, or the key listener set below
        // never receives the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyListener2(this));
    }

    public void showSnackbar(String msg) {
        int snackbarColor=0;
        if (getContext()!=null){
            snackbarColor= ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        float textSize=getResources().getDimension(R.dimen._6_12sp);
        Typeface font= ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        // Snackbar reads a positive duration as milliseconds, so this shows for 1200 ms instead of
        // a preset length.
        Snackbar snackbar = Snackbar.make(rootView, msg, 1200);
        MaterialTextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        int centerGravity = 4;
        textView.setTextAlignment(centerGravity);
        textView.setTypeface(font, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ColorStateList colors = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), Color.TRANSPARENT, snackbar, Color.WHITE, snackbarColor);
        snackbar.getView().setBackgroundTintList(colors);
        snackbar.show();
    }

    public void appendDigit(int number) {
        answerEditText.append(String.valueOf(number));
    }


    @Override
    public void onClick(View view) {

        String answerGivenByUser;
        switch (view.getId()){
            case R.id.submit_button:

                answerGivenByUser = String.valueOf(answerEditText.getText());
                if (answerGivenByUser.equals(correctAnswer)){
                    if (context!=null){
                        // Save progress only when this level is beyond the stored one
                        if (keyManager.d(context)<levelNumber){
                            keyManager.i(context,levelNumber);
                        }
                        LottieAnimationView animationView=rootView.findViewById(R.id.celebration_anim);
                        // Repeat count 0 plays the animation once, so its end callback fires and
                        // the next-level step can begin.
                        animationView.setRepeatCount(ZERO);
                        animationView.setSpeed(1.2F);
                        animationView.playAnimation();
                        // Clearing old listeners first stops repeated correct submits from
                        // stacking several end listeners, each of which would set up the
                        // next-level overlay again.
                        animationView.removeAllAnimatorListeners();
                        animationView.addAnimatorListener(new ScaleInNextPageListener(this));
                    }
                }else {
                    showSnackbar(getString(R.string.TryAgain));
                }
                break;
            case R.id.solution:
                if (!solutionRevealed){
                    if (context!=null){
                        // Revealing the solution costs one key
                        int keyCount=keyManager.c(context);
                        // Example: with 3 keys stored, keyCount becomes 2, that value goes to
                        // keyManager.h and the counter shows "2"; with 0 keys the NoKeys snackbar
                        // shows and nothing is charged.
                        if (keyManager.c(context)>0) {
                            solutionRevealed=true;
                            keyCount-=1;
                            keyManager.h(context, keyCount);
                            keyCountText.setText(String.valueOf(keyCount));
                            if (getActivity()!=null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }

                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }
                // Runs after the charging branch, so a later tap on an already revealed solution
                // just reopens the sheet without spending another key.
                if(solutionRevealed) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            default:
                break;

        }
    }
}
