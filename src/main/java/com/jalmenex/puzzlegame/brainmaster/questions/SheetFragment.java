/*
 * Runs a letter-answer puzzle screen for level 19: onViewCreated finds the host activity's key
 * counter, level label and next-level panel, wires submit and solution to onClick, and sets up a
 * hideable solution sheet that close and back handlers manage. A submit whose upper-cased text
 * equals answer hides the soft keyboard, calls keyManager.d and keyManager.i with level, and plays
 * the celebration once with FragmentRevealListener attached; otherwise a TryAgain snackbar shows.
 * The first solution tap with keyManager.c above zero passes one less to keyManager.h, updates the
 * counter and logs on the QuestionsViewpager host; later taps only reopen the sheet.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

    public class SheetFragment extends Fragment implements View.OnClickListener {
        /**
         * Shown in level_text and passed to keyManager.i after a correct submit.
         */
        public int level = 19;
        public View rootView;
        /**
         * Set in onAttach; onClick needs it non-null before touching keyManager.
         */
        public Context context;
        public com.airbnb.lottie.d keyManager;
        /**
         * Found in the host activity, not in rootView, and updated after a solution reveal.
         */
        public MaterialTextView keyCountText;
        /**
         * No soft-input setting is changed here; a correct submit hides the soft keyboard.
         */
        public EditText answerEditText;
        public BottomSheetBehavior bottomSheetBehavior;
        public ImageButton closeButton;
        public ConstraintLayout bottomSheet;
        public MaterialTextView solutionText1, solutionText2;

        /**
         * Store the answer of this question
         */
        public String answer = "L";

        /**
         * Store the solution of this question
         */
        public String solutionText = "H \uffeb 8 , F \uffeb 6 , X \uffeb 24\n(8 × 6) ÷ 2 = 24\n\n" +
                "B \uffeb 2 , V \uffeb 22\n(2 × 22) ÷ 2 = 22\n\n" +
                "I \uffeb 9 , D \uffeb 4 , R \uffeb 18\n" +
                "(9 × 4) ÷ 2 = 18\n\nD \uffeb 4 , F \uffeb 6 , L \uffeb 12\n" +
                "(4 × 6) ÷ 2 = 12";

        /**
         * Whether the solution is revealed or not.
         */
        public boolean solutionRevealed;
        /**
         * Layout holding the button to go to the next level.
         */
        public View nextLevelLayout;
        /**
         * Button in {@link #nextLevelLayout} to move to next level.
         */
        public MaterialButton goToNextLevelButton;

        // Keeps the context the fragment is given
        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);
            this.context = context;
        }


        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_question19, container, false);
            return rootView;
        }

        @Override
        public final void onResume() {
            super.onResume();
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {

            // These views live in the activity layout, so they are looked up only while an
            // activity is attached and stay null otherwise.
            if (getActivity() != null) {
                //Get the TextView that shows the key count
                keyCountText = getActivity().findViewById(R.id.key_textView);

                //Set the level number to the TextView
                MaterialTextView levelText = getActivity().findViewById(R.id.level_text);
                levelText.setText(getString(R.string.Level_));
                // The label reads the Level_ string, a space and 19.
                levelText.append(" " + level);

                //Get the view of nextLevelLayout using id
                nextLevelLayout = getActivity().findViewById(R.id.next_level_layout);

                //Get the button in level completed layout
                goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level);
            }
            keyManager = com.airbnb.lottie.d.d;

            // No digit keys are wired here; text goes straight into write_answer_textview.
            ImageButton solutionButton = rootView.findViewById(R.id.solution);
            answerEditText = rootView.findViewById(R.id.write_answer_textview);

            ImageButton submitButton = rootView.findViewById(R.id.submit_button);
            // Submit and solution both route to onClick, which tells them apart by view id.
            submitButton.setOnClickListener(this);

            solutionButton.setOnClickListener(this);

            bottomSheet = rootView.findViewById(R.id.bottom_sheet);
            closeButton = bottomSheet.findViewById(R.id.close);
            solutionText1 = bottomSheet.findViewById(R.id.solution_textview1);
            solutionText2 = bottomSheet.findViewById(R.id.solution_textview2);

            // The sheet's first text view shows answer and the second the worked solution, set
            // once here.
            solutionText1.setText(answer);
            solutionText2.setText(solutionText);

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Hideable lets SheetCollapseListener and the back handler reach state 5 (hidden); the
            // sheet starts in state 4 (collapsed).
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(4);

            closeButton.setOnClickListener(new SheetCollapseListener(this));

            // Focus on the root view is needed for SheetBackKeyListener5 to receive the back key.
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
            rootView.setOnKeyListener(new SheetBackKeyListener5(this));

        }

        /**
         * Shows a snackbar with specified message.
         *
         * @param message Text to show in the snackbar.
         */
        public final void showSnackbar(final String message) {

            int snackBarColor = 0;
            if (getContext() != null) {
                snackBarColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
            }

            getResources().getDimension(R.dimen._6_12sp);
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.sen_regular);

            // A positive duration is read as milliseconds, so the snackbar shows for 1200 ms.
            final Snackbar snackbar = Snackbar.make(rootView, message, 1200);
            final MaterialTextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);

            snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbarTextView.setTypeface(typeface, Typeface.BOLD);
            snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            ColorStateList colorStateList = androidx.constraintlayout.core.widgets.analyzer.f.c(snackbar.getView(), 0, snackbar, -1, snackBarColor);
            snackbar.getView().setBackgroundTintList(colorStateList);
            snackbar.show();
        }


        @Override
        public final void onClick(View view) {
            int id = view.getId();
            if (id == R.id.submit_button) {
                // Converts the Editable to text; nothing is trimmed, so a trailing space fails the
                // match.
                String inputAnswer = String.valueOf(answerEditText.getText());
                // Only the input is upper-cased, so "l" and "L" both match answer "L", while "L "
                // does not.
                if (inputAnswer.toUpperCase().equals(answer)) {
                    // Any exception while hiding the keyboard is swallowed, so the level handling
                    // below still runs.
                    try {
                        if (getActivity() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                // HIDE_NOT_ALWAYS leaves a keyboard that was opened with
                                // SHOW_FORCED in place.
                                imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    if (context != null) {
                        // e.g. if d returns 18, i is called with 19; if it returns 25, nothing is
                        // written.
                        int keyCount = keyManager.d(context);
                        // Save this level if it is beyond the stored one
                        if (keyCount < level)
                            keyManager.i(context, level);


                        final LottieAnimationView celebrationAnimationView = rootView.findViewById(R.id.celebration_anim);
                        // Repeat count 0 plays the celebration once, at 1.2 times speed.
                        celebrationAnimationView.setRepeatCount(0);
                        celebrationAnimationView.setSpeed(1.2f);
                        celebrationAnimationView.playAnimation();
                        // Clearing first keeps a second correct submit from stacking another
                        // FragmentRevealListener, which would run its end handling twice.
                        celebrationAnimationView.removeAllAnimatorListeners();
                        celebrationAnimationView.addAnimatorListener(new FragmentRevealListener(this));
                    }
                } else {
                    showSnackbar(getString(R.string.TryAgain));
                }
            } else if (id == R.id.solution) {
                // solutionRevealed makes the keyManager.h call happen at most once; later taps
                // skip to expanding the sheet.
                if (!solutionRevealed) {
                    // With no context nothing happens here, not even the NoKeys snackbar.
                    if (context != null) {
                        int keyCount = keyManager.c(context);
                        // e.g. c returning 2 sets newValue 1, passes it to h and shows "1" in
                        // keyCountText; a result of 0 shows NoKeys and keeps solutionRevealed
                        // false.
                        if (keyManager.c(context) > 0) {
                            solutionRevealed = true;
                            int newValue = keyCount - 1;
                            keyManager.h(context, newValue);
                            // Update the keyCount in textview
                            keyCountText.setText(String.valueOf(newValue));

                            // The host must be a QuestionsViewpager for this cast, which throws
                            // ClassCastException otherwise.
                            if (getActivity() != null) {
                                ((QuestionsViewpager) getActivity()).logSpendVirtualCurrency();
                            }
                            bottomSheetBehavior.setState(3);
                        } else {
                            showSnackbar(getString(R.string.NoKeys));
                        }
                    }
                }
                // Reopens the sheet (state 3) on each later tap once revealed.
                if (solutionRevealed) {
                    bottomSheetBehavior.setState(3);
                }
            }
        }
    }
