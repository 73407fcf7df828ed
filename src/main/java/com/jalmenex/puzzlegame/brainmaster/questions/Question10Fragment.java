/*
 * Runs the level 10 puzzle: the player types a letter answer, and a correct submit writes a
 * completion flag, updates keyManager when keyManager.d is below 10, logs an achievement event and
 * plays a celebration whose end shows the activity's next-level panel. The solution button takes
 * one from the count read via keyManager.c, writes it back with keyManager.h and expands a bottom
 * sheet with the answer and its working; later taps reopen the sheet without charging.
 * onViewCreated wires views from both this layout and the host activity, so it must run before any
 * click reaches onClick.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;
import com.jalmenex.puzzlegame.brainmaster.util.LevelPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Question10Fragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from the static field d.d in onViewCreated; both click branches call into it, so it
     * must be set before any click.
     */
    public com.airbnb.lottie.d keyManager;
    /**
     * Saved in onAttach; the null checks in onClick only skip the keyManager steps when onAttach
     * has not run.
     */
    public Context context;
    /**
     * rootView is the inflated layout; nextLevelLayout is looked up in the host activity rather
     * than in rootView.
     */
    public View rootView, nextLevelLayout;
    public EditText answerEditText;
    public ImageButton solutionButton, closeButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ConstraintLayout bottomSheet;
    public MaterialTextView solutionTextView1, solutionTextView2,
            solutionTextView3, keyTextView;
    public MaterialButton goToNextLevelButton;
    public LevelPreferences levelPreferences = LevelPreferences.INSTANCE;

    /**
     * Used in the level title, compared with keyManager.d and passed to keyManager.i on a correct
     * answer.
     */
    public int level = 10;

    /**
     * Set after the one paid reveal; from then on the solution button opens the sheet without
     * charging. A new fragment instance starts with false.
     */
    public boolean solutionRevealed;

    /**
     * Created in onViewCreated only when a context is available.
     */
    public FirebaseAnalytics analytics;

    /**
     * answer must be upper case, since onClick upper-cases the input before comparing; the two
     * solution texts are only shown inside the bottom sheet.
     */
    public String answer = "Y", solutionText2 = "A \uffeb 1 , D \uffeb 4 , I \uffeb 9 , P \uffeb 16 , Y \uffeb 25 ",
            solutionText3 = "1\u00b2 , 2\u00b2 , 3\u00b2 , 4\u00b2 , 5\u00b2";

    public Question10Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context){
        super.onAttach(context);
        // The keyManager calls in onClick use this stored context.
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_question10, container, false);

        // Kept in a field because onViewCreated and onClick find views through rootView, not
        // through the view parameter.
        return rootView;

    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState){

        if(getContext() != null){
            analytics = FirebaseAnalytics.getInstance(getContext());
        }

        // The key counter, level title and next-level panel live in the host activity's layout, so
        // they are found through getActivity().
        if (getActivity() != null) {

            keyTextView = getActivity().findViewById(R.id.key_textView);
            MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
            // Title becomes the Level_ string followed by a space and the level number 10.
            levelText.setText(getString(R.string.Level_));
            levelText.append(" " + level);
            nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);
            // Searched inside the panel, so the button id only needs to be unique within it.
            goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);

        }
        
        keyManager = com.airbnb.lottie.d.d;
        
        solutionButton = rootView.findViewById(R.id.solution);
        answerEditText = rootView.findViewById(R.id.write_answer_textview);

        ImageButton submitButton = rootView.findViewById(R.id.submit_button);
        // Both buttons route to onClick, which branches on the view id.
        submitButton.setOnClickListener(Question10Fragment.this);
        solutionButton.setOnClickListener(Question10Fragment.this);

        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        closeButton = bottomSheet.findViewById(R.id.close);
        solutionTextView1 = bottomSheet.findViewById(R.id.solution_textview1);
        solutionTextView2 = bottomSheet.findViewById(R.id.solution_textview2);
        solutionTextView3 = bottomSheet.findViewById(R.id.solution_textview3);

        // Sheet content is filled in up front but stays out of view until a solution tap expands
        // it.
        solutionTextView1.setText(answer);
        solutionTextView2.setText(solutionText2);
        solutionTextView3.setText(solutionText3);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Allows the STATE_HIDDEN transitions requested by the close button and the Back handler.
        bottomSheetBehavior.setHideable(true);
        // Starts collapsed, not hidden; the close and Back handlers act only from the expanded
        // state.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        closeButton.setOnClickListener(v -> {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // The root view must be focusable and focused to receive key events, or the Back handler
        // below never fires.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Back is consumed only to hide an expanded sheet; returning false in every other case
        // lets the activity handle Back normally.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * Shows text for 1200 ms on rootView with centred bold 16sp sen_regular text; the tint colour
     * is colorPrimary when a context exists and stays 0 otherwise.
     */
    public void showSnackbar(String text){

        int accentColor = 0;
        if(getContext() != null) {
            accentColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }

        Snackbar mySnackbar;
        getResources().getDimension(R.dimen._6_12sp);
        Typeface typeface =  ResourcesCompat.getFont(getContext(), R.font.sen_regular);

        mySnackbar = Snackbar.make(rootView, text, 1200);
        MaterialTextView snackBarText = mySnackbar.getView().findViewById(R.id.snackbar_text);
        snackBarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackBarText.setTypeface(typeface, Typeface.BOLD);
        snackBarText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(
                mySnackbar.getView(), 0, mySnackbar, -1, accentColor
        );
        mySnackbar.getView().setBackgroundTintList(colorStateList);
        mySnackbar.show();

    }

    @Override
    public void onClick(View v) {
        // Submit and solution are separate checks on the same id; any click matches at most one.
        int viewId = v.getId();
        if(viewId == R.id.submit_button){
            // Upper-casing makes the match case-insensitive: typing y becomes Y and equals answer.
            String answerStringUpperCase = String.valueOf(answerEditText.getText()).toUpperCase();
            if(answerStringUpperCase.equals(answer)){
                // The completion flag is written as soon as the answer is right, before the
                // context check, so it is stored even if the later steps are skipped.
                getContext().getSharedPreferences("LEVEL_PREF", Context.MODE_PRIVATE).edit().putBoolean("LEVEL10", true).apply();
                // Hiding the keyboard is best-effort, so the success flow below still runs when it
                // fails.
                try{
                    if (getActivity() != null) {
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                catch (Exception e){
                    // keyboard could not be hidden; ignore
                }
                // The keyManager update and the celebration both need the stored context; without
                // it nothing beyond the flag write and keyboard hide happens.
                if(context != null) {
                    // The update and the achievement event are skipped whenever keyManager.d
                    // already returns 10 or more; for example 9 triggers them and 12 does not.
                    if (keyManager.d(context) < level) {
                        keyManager.i(context, level);

                        final Bundle bundle = new Bundle();
                        bundle.putString("achievement_id", "10_level_completed");
                        analytics.logEvent("unlock_achievement", bundle);

                    }
                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.celebration_anim);
                    lottieAnimationView.setRepeatCount(0);
                    // Old listeners are cleared before a new one is added, so repeated correct
                    // submits leave only one end listener.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                    // The next-level panel appears only once the celebration finishes.
                    lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The animation can end after the fragment loses its activity; the
                            // check avoids touching the activity then.
                            if(getActivity() != null && getActivity() != null) {
                                // The panel is made visible at zero scale and then passed to
                                // AdDisplayUtils.animateScale with 1.0, 1.0 and 300L.
                                nextLevelLayout.setScaleX(0.0f);
                                nextLevelLayout.setScaleY(0.0f);
                                nextLevelLayout.setVisibility(LinearLayout.VISIBLE);
                                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(nextLevelLayout, 1.0f, 1.0f, 300L));
                                goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                                    // The host activity must be a QuestionsViewpager, or this cast
                                    // throws. showInterstitial runs before QuestionFragmentE is
                                    // created.
                                    @Override
                                    public void onClick(View view) {
                                        ((QuestionsViewpager)getActivity()).showInterstitial();
                                        // The panel belongs to the activity and is not removed by
                                        // the fragment swap, so it is hidden first.
                                        nextLevelLayout.setVisibility(View.GONE);
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        // The transaction uses the fraganimenter and fraganimexit
                                        // animations, and replace swaps this question out of
                                        // questions_container.
                                        androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                                        ft.replace(R.id.questions_container, new QuestionFragmentE());
                                        ft.commit();
                                    }
                                });
                            }
                        }
                    });
                }
            }
            else{
                // A wrong answer only shows a message; nothing is stored or charged.
                showSnackbar(getString(R.string.TryAgain));
            }
        }
        if(viewId == R.id.solution){
            // Only the first successful tap charges; later taps skip this block and go straight to
            // expanding the sheet.
            if(!solutionRevealed) {
                if (context != null) {
                    // Worked case: with 3 from keyManager.c the tap sets solutionRevealed, stores
                    // 2 via keyManager.h and shows 2 in the activity's counter.
                    int keysLeft = keyManager.c(context);
                    if (keyManager.c(context) > 0) {
                        solutionRevealed = true;
                        keysLeft -= 1;
                        keyManager.h(context, keysLeft);
                        String solutionText = String.valueOf(keysLeft);
                        keyTextView.setText(solutionText);
                        // The cast inside requires the host activity to be a QuestionsViewpager.
                        if (getActivity() != null) {
                            ((QuestionsViewpager)getActivity()).logSpendVirtualCurrency();
                        }
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        // At 0 or below nothing is charged and solutionRevealed stays false, so a
                        // later tap tries again.
                        showSnackbar(getString(R.string.NoKeys));
                    }
                }
            }
            // Covers repeat taps after a paid reveal, including reopening a sheet hidden with the
            // close button or Back.
            if (solutionRevealed){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

}
