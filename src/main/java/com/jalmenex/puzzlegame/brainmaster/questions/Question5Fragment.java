/*
 * Presents level 5: an answer typed on a custom number pad is checked against a fixed string, and
 * a paid written solution sits in a bottom sheet. onViewCreated collects views from both the host
 * activity and this layout, attaches a distinct listener object to each pad card and the clear
 * button, and routes submit and solution to onClick. A correct answer may record progress through
 * keyStore and starts a single-run celebration whose end listener continues the flow. The first
 * solution purchase sets solutionRevealed, and every press after that just expands the sheet.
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
import com.airbnb.lottie.d;
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2;
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher;
import com.jalmenex.puzzlegame.brainmaster.ClickHandler;
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.home.InviteClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.RewardClickListener;
import com.jalmenex.puzzlegame.brainmaster.home.ShareClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * This Fragment Holds the Question #5
 */
@SuppressWarnings({ "ConstantConditions", "CanBeFinal" })
public class Question5Fragment extends Fragment implements View.OnClickListener {

    // Zero: a purchase needs keyStore.c to return more than this, and it is passed to the snackbar
    // tint call. The long-click clear listener here receives 1 instead.
    public static final int DEFAULT_VALUE = 0;
    // Shown after the Level_ string in the header and compared with the value keyStore.d returns
    // when the answer is correct.
    public int level = 5;

    // Matched by exact String.equals, so only the single character "2" passes; "02" or an empty
    // field fail.
    public String answer = "2";
    // Shown under the answer in the sheet: 60 halved is 30, and 4 halved gives the answer 2.
    public String solutionMessage = "60 \u00f7 2 = 30\n" +
            "Similarly 4 \u00f7 2 = 2";

    // Root of the inflated layout; lookups, the snackbar anchor and the back-key listener all use
    // it.
    public View rootView;
    // nextLevelLayout is found in the activity, not this layout, and is assigned only when
    // getActivity() is non-null during onViewCreated.
    public View nextLevelLayout, numPad;
    public MaterialButton goToNextLevelButton;
    // Activity view that onClick sets to the decremented key value after a purchase.
    public MaterialTextView keyTextView;
    public ImageButton solutionButton, clearButton, closeButton;
    public MaterialTextView solutionTextView1, solutionTextView2;
    // Saved in onAttach. onClick does no progress or key work while it is null.
    public Context context;
    // All progress and key reads and writes in onClick go through this object's d, i, c and h
    // calls.
    public d keyStore;
    // Starts false for each new instance and turns true after the first paid reveal; from then on
    // no more keys are spent here.
    public boolean solutionRevealed;

    //numpad
    public MaterialCardView numPadOne, numPadTwo, numPadThree, numPadFour, numPadFive, numPadSix,
    numPadSeven, numPadEight, numPadNine, numPadZero;
    // Text field filled by appendDigit and read as plain text on submit.
    public EditText answerEditText;
    public ConstraintLayout bottomSheet;
    // Solution sheet behavior: hideable, starts collapsed, expanded from onClick.
    public BottomSheetBehavior bottomSheetBehavior;


    // Stores the context early so later clicks can hand it to keyStore.
    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
        this.context = context;
    }

    @Override
    public View onCreateView( LayoutInflater inflater , ViewGroup container ,
                              Bundle savedInstanceState ) {
        // Passes false for attachToRoot because the fragment manager attaches the returned view to
        // container.
        rootView = inflater.inflate( R.layout.fragment_question5 , container , false );
        return rootView;
    }

    @Override
    public void onPause() {
        // marks the lifecycle callback as called
        super.onPause();
    }

    @Override
    public void onResume() {
        // marks the lifecycle callback as called
        super.onResume();
    }

    // Has to finish before the first click, since onClick and the pad listeners use the fields it
    // assigns. The header and next-level views come from the activity; pad and sheet views come
    // from rootView.
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        if ( getActivity() != null ) {
            keyTextView = getActivity().findViewById( R.id.key_textView );
            MaterialTextView questionNumberTextView =
                    getActivity().findViewById( R.id.level_text );
            // Builds the header as the Level_ string, then a space and 5.
            questionNumberTextView.setText( getString( R.string.Level_ ) );
            questionNumberTextView.append( " " + level );
            nextLevelLayout = getActivity().findViewById( R.id.next_level_layout );
            goToNextLevelButton = nextLevelLayout.findViewById( R.id.go_to_next_level );
        }

        // Read from the static field d.d, so every call below goes through the object held there
        // now.
        keyStore = d.d;
        // Pad cards and the clear and solution buttons are searched only inside num_pad.
        numPad = rootView.findViewById( R.id.num_pad );
        numPadOne = numPad.findViewById( R.id.numPad_one );
        numPadTwo = numPad.findViewById( R.id.numPad_two );
        numPadThree = numPad.findViewById( R.id.numPad_three );
        numPadFour = numPad.findViewById( R.id.numPad_four );
        numPadFive = numPad.findViewById( R.id.numPad_five );
        numPadSix = numPad.findViewById( R.id.numPad_six );
        numPadSeven = numPad.findViewById( R.id.numPad_seven );
        numPadEight = numPad.findViewById( R.id.numPad_eight );
        numPadNine = numPad.findViewById( R.id.numPad_nine );
        numPadZero = numPad.findViewById( R.id.numPad_zero );
        clearButton = numPad.findViewById( R.id.clear_button );

        solutionButton = numPad.findViewById( R.id.solution );
        answerEditText = rootView.findViewById( R.id.write_answer_textview );

        //disable EditText Default KeyBoard functionality
        ImageButton submitButton = rootView.findViewById( R.id.submit_button );
        // Submit and solution share onClick, which branches on the clicked view's id.
        submitButton.setOnClickListener( this );
        solutionButton.setOnClickListener( this );
        // The field keeps focus and cursor but opens no system keyboard, leaving the pad as the
        // input route.
        answerEditText.setShowSoftInputOnFocus( false );
        // Each digit card receives its own listener instance, constructed from an integer and this
        // fragment.
        numPadOne.setOnClickListener( new ClickDispatcher( 22 , this ) );
        numPadTwo.setOnClickListener( new QuestionClickListener2( 17 , this ) );
        numPadThree.setOnClickListener( new NumPadClickListener( 17 , this ) );
        numPadFour.setOnClickListener( new IndexedClickListener( 17 , this ) );
        numPadFive.setOnClickListener( new KeypadClickListener2( 18 , this ) );
        numPadSix.setOnClickListener( new ShareClickListener( 19 , this ) );
        numPadSeven.setOnClickListener( new NavigationClickListener( 22 , this ) );
        numPadEight.setOnClickListener( new InviteClickListener( 21 , this ) );
        numPadNine.setOnClickListener( new ClickHandler( 22 , this ) );
        numPadZero.setOnClickListener( new RewardClickListener( 21 , this ) );

        // Short click and long click on the clear button go to different listener objects, both
        // holding this fragment.
        clearButton.setOnClickListener( new ActionClickListener2( 22 , this ) );

        clearButton.setOnLongClickListener( new ClearTextLongClickListener11( 1 , this ) );

        //get reference to bottom sheet
        bottomSheet = rootView.findViewById( R.id.bottom_sheet );
        // The close button and both solution text views live inside the sheet layout.
        closeButton = bottomSheet.findViewById( R.id.close );
        solutionTextView1 = bottomSheet.findViewById( R.id.solution_textview1 );
        solutionTextView2 = bottomSheet.findViewById( R.id.solution_textview2 );
        //set solution and Message
        solutionTextView1.setText( answer );
        solutionTextView2.setText( solutionMessage );
        //init bottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from( bottomSheet );
        // Making the sheet hideable adds STATE_HIDDEN to the states it may take.
        bottomSheetBehavior.setHideable( true );
        // Collapsed at start; the solution branch of onClick is what expands it.
        bottomSheetBehavior.setState( BottomSheetBehavior.STATE_COLLAPSED );
        //set closeButton click listener
        closeButton.setOnClickListener( new BottomSheetHideClickListener( this ) );
        // Now for back button handling
        rootView.setFocusableInTouchMode( true );
        rootView.requestFocus();
        // Key events go to an OnKeyListener only on the focused view, hence
        // focusable-in-touch-mode and requestFocus right before this.
        rootView.setOnKeyListener( new BackKeyDismissListenerAlt( this ) );
    }


    /**
     * Show an Informative SnackBar
     *
     * @param message : String to display on SnackBar
     */
    public void showSnackbar( String message ) {
        // Remains 0 without a context and is passed as the final argument of the tint call.
        int primaryColor = 0;
        if ( getContext() != null )
            primaryColor = ContextCompat.getColor( getContext() , R.color.colorPrimary );
        float textSize = getResources().getDimension( R.dimen._6_12sp );
        Typeface typeface = ResourcesCompat.getFont( getContext() , R.font.sen_regular );

        // The third argument, 1200, is a custom duration in milliseconds instead of a LENGTH
        // constant.
        Snackbar snackbar = Snackbar.make( rootView , message, 1200 );
        // style snackbar's text
        MaterialTextView textView = snackbar.getView().findViewById( R.id.snackbar_text );
        // Message text is centred, bold in the bundled font, at 16sp.
        textView.setTextAlignment( View.TEXT_ALIGNMENT_CENTER );
        textView.setTypeface( typeface , Typeface.BOLD );
        textView.setTextSize( TypedValue.COMPLEX_UNIT_SP , 16 );
        //set background tint
        ColorStateList textColor = androidx.constraintlayout.core.widgets.analyzer.f
                .c( snackbar.getView() , DEFAULT_VALUE , snackbar , 0xFFFFFFFF , primaryColor );
        // The computed ColorStateList becomes the snackbar's background tint just before showing
        // it.
        snackbar.getView().setBackgroundTintList( textColor );
        snackbar.show();

    }

    // Adds the decimal text of x at the end of the field. For example, pressing 2 on an empty
    // field yields "2", the correct answer.
    public void appendDigit( int x ) {
        answerEditText.append( String.valueOf( x ) );
    }

    // Only the submit and solution ids do anything; a view has one id, so the two ifs never both
    // run.
    @Override
    public void onClick( View v ) {
        int id = v.getId();
        if ( id == R.id.submit_button ) {
            // Converts the Editable to plain text before comparing.
            String editTextInput = String.valueOf( answerEditText.getText() );
            if ( editTextInput.equals( answer ) ) {
                //Correct Answer, move on to next level
                if ( context != null ) {
                    //save progress
                    int savedLevel = keyStore.d( context );
                    // Writes level through i only when d returns less. For example, a returned 3
                    // leads to 5 being written, while 12 leads to no write.
                    if ( savedLevel < level ) {
                        //saved level is below this one, store this level
                        keyStore.i( context , level );
                    }
                    //play the celebration animation
                    LottieAnimationView celebrationAnim =
                            rootView.findViewById( R.id.celebration_anim );
                    // Repeat count 0 means one playback, so the end event arrives after a single
                    // run.
                    celebrationAnim.setRepeatCount( 0 );
                    celebrationAnim.setSpeed( 1.2f );
                    celebrationAnim.playAnimation();
                    // Clearing first keeps repeated correct submits from piling up end listeners
                    // that would each run.
                    celebrationAnim.removeAllAnimatorListeners();
                    // NextLevelAnimationListener3 holds this fragment and acts when the
                    // celebration ends.
                    celebrationAnim.addAnimatorListener( new NextLevelAnimationListener3( this ) );
                }
            } else {
                // Any mismatch, empty input included, shows TryAgain with no progress change.
                showSnackbar( getString( R.string.TryAgain ) );
            }
        }
        if ( id == R.id.solution ) {
            int currentKeys;
            if ( !solutionRevealed ) {
                //Spend a key and reveal solution
                if ( context != null ) {
                    // c is called twice: this first value is decremented and passed to h, and the
                    // second is compared with DEFAULT_VALUE.
                    currentKeys = keyStore.c( context );
                    int availableKeys = keyStore.c( context );
                    // Example: if c gives 1, h receives 0, keyTextView shows "0" and the sheet
                    // opens. If c gives 0, NoKeys is shown and solutionRevealed stays false.
                    if ( availableKeys > DEFAULT_VALUE ) {
                        //decrease key count n set solution revealed to true
                        solutionRevealed = true;
                        currentKeys--;
                        //set key preference value
                        keyStore.h( context , currentKeys );
                        keyTextView.setText( String.valueOf( currentKeys ) );
                        //log that keys are being spent
                        if ( getActivity() != null )
                            ( ( QuestionsViewpager ) getActivity() ).logSpendVirtualCurrency();
                        //Now reveal the solution using bottom sheet
                        bottomSheetBehavior.setState( BottomSheetBehavior.STATE_EXPANDED );

                    } else {
                        //Otherwise, show the "no more keys" snackbar.
                        showSnackbar( getString( R.string.NoKeys ) );
                    }
                }
            }
            // Also reached right after a purchase, repeating the expand. On later presses this is
            // the only step, so keys are untouched.
            if ( solutionRevealed ) {
                //just expand bottom sheet;
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_EXPANDED );
            }
        }
    }
}
