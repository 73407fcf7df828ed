/*
 * Runs one puzzle level inside the QuestionsViewpager activity. onCreateView looks up every view
 * and builds the binding objects by hand. onViewCreated then reads the level index from the
 * arguments, takes that entry from the activity's levelItems, and sets the screen up for
 * number-pad, text, or image-plus-pad input. Digits from the on-screen pad, from hardware keys and
 * from appendDigit all end in numPadClick. onClick handles the solution buttons and the submit
 * button, and it depends on onViewCreated having already filled answer, solution, questions and
 * the lateinit views.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.Animator
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.core.widgets.analyzer.f
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.NumPadBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.QuestionGeneralBinding
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource

import java.util.ArrayList

/**
 * Acts as its own View.OnClickListener, so the submit button and both solution buttons share
 * onClick, which branches on the view id. The pad's solution button and binding.solution both
 * carry R.id.solution and reach the same branch.
 */
class GeneralQuestionFragment : Fragment(), View.OnClickListener {

     /**
      * NUMPAD_ID and TEXT_ID are matched against QuestionsDataClass.question, and any other value
      * is used as a drawable id for the question image. DEFAULT_INDEX is used when the arguments
      * lack QUESTION_NO.
      */
     companion object {
        private const val NUMPAD_ID = 11
        private const val TEXT_ID = 12
        private const val DEFAULT_INDEX = 0
    }
    lateinit var binding: QuestionGeneralBinding
    lateinit var numPadBinding: NumPadBinding
    lateinit var nextLevelLayout: View
    lateinit var keysTextview: MaterialTextView
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheet: ConstraintLayout
    lateinit var close: ImageButton
    lateinit var solutionText1: MaterialTextView
    lateinit var solutionText2: MaterialTextView
    lateinit var goToNextLevelButton: MaterialButton
    /**
     * Set to the object d in onViewCreated; onClick calls its c, d, h and i members with
     * requireContext().
     */
    lateinit var saveGamePref: d
    /**
     * Stays 0 for number-pad and text questions, whose image view is set to GONE.
     */
    private var questionImageId = 0
    /**
     * Zero-based. onViewCreated replaces it from the arguments, and the level shown to the player
     * is questionIndex + 1, so index 4 is displayed as level 5.
     */
    var questionIndex = 3
    /**
     * Replaced from the question entry in onViewCreated; submit compares the typed text to it with
     * exact string equality.
     */
    private var answer = ""
    private var solution = "Add 2 to get next term"
    /**
     * Lives only as long as this fragment instance. Once it is true, later solution taps reopen
     * the sheet without calling h again.
     */
    private var solutionGiven = false
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * After onViewCreated it refers to the activity's levelItems list, which is indexed by
     * questionIndex.
     */
    private var questions = ArrayList<QuestionsDataClass>()
    var isFirstVisit = true
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Each lookup below throws with the resource name if the view is absent. A layout that
            // drops or renames an id therefore fails here, when the view is created, instead of
            // failing later with a bare null.
            val rootView = layoutInflater.inflate(R.layout.fragment_question_general, container, false)

             // Every required view must be present, as in a generated view binding
             val buttonLayout1 = rootView.findViewById<ConstraintLayout>(R.id.buttonLayout1)
                 ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.buttonLayout1))
            val celebrationAnim = rootView.findViewById<LottieAnimationView>(R.id.celebration_anim)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.celebration_anim))

             // The pad's child views are searched inside numPadView. Ids such as solution
             // therefore resolve to the pad's own buttons, not to views elsewhere in the root.
             val numPadView = rootView.findViewById<View>(R.id.num_pad)
                 ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.num_pad))

             val clearButton = numPadView.findViewById<ImageButton>(R.id.clear_button)
                 ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.clear_button))
            val numPadEight = numPadView.findViewById<MaterialCardView>(R.id.numPad_eight)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_eight))
            val numPadFive = numPadView.findViewById<MaterialCardView>(R.id.numPad_five)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_five))
            val numPadFour = numPadView.findViewById<MaterialCardView>(R.id.numPad_four)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_four))
            val numPadNine = numPadView.findViewById<MaterialCardView>(R.id.numPad_nine)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_nine))
            val numPadOne = numPadView.findViewById<MaterialCardView>(R.id.numPad_one)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_one))
            val numPadSeven = numPadView.findViewById<MaterialCardView>(R.id.numPad_seven)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_seven))
            val numPadSix = numPadView.findViewById<MaterialCardView>(R.id.numPad_six)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_six))
            val numPadThree = numPadView.findViewById<MaterialCardView>(R.id.numPad_three)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_three))
            val numPadTwo = numPadView.findViewById<MaterialCardView>(R.id.numPad_two)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_two))
            val numPadZero = numPadView.findViewById<MaterialCardView>(R.id.numPad_zero)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.numPad_zero))
            val numPadRow1 = numPadView.findViewById<ConstraintLayout>(R.id.row1)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.row1))
            val numPadRow2 = numPadView.findViewById<ConstraintLayout>(R.id.row2)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.row2))
            val numPadSolution = numPadView.findViewById<ImageButton>(R.id.solution)
                ?: throw NullPointerException("Missing required view with ID: " + numPadView.resources.getResourceName(R.id.solution))

             // Built by hand, so the argument order must match NumPadBinding's
             // constructor.
             val numPadBinding = NumPadBinding(
                numPadView as ConstraintLayout,
                clearButton, numPadEight, numPadFive, numPadFour, numPadNine,
                numPadOne, numPadSeven, numPadSix, numPadThree, numPadTwo, numPadZero,
                numPadRow2, numPadSolution
            )

             // The root of fragment_question_general must be a CoordinatorLayout, or this cast
             // throws ClassCastException.
             val rootLayout = rootView as CoordinatorLayout

             val questionImage = rootView.findViewById<ImageView>(R.id.questionImage)
                 ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.questionImage))
            val questionLayout = rootView.findViewById<ConstraintLayout>(R.id.questionLayout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.questionLayout))
            val questionTitle = rootView.findViewById<MaterialTextView>(R.id.questionTitle)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.questionTitle))
            // Searched from the root, so it returns the first view with R.id.solution anywhere in
            // the hierarchy. That can include the button inside the number pad.
            val solution = rootView.findViewById<ImageButton>(R.id.solution)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.solution))
            val submitButton = rootView.findViewById<ImageButton>(R.id.submit_button)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.submit_button))
            val textInputLayout = rootView.findViewById<MaterialCardView>(R.id.textInputLayout1)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textInputLayout1))
            val writeAnswer = rootView.findViewById<EditText>(R.id.write_answer_textview)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.write_answer_textview))

             // Arguments are positional, so their order must match QuestionGeneralBinding's
             // constructor, just as with NumPadBinding above.
             binding = QuestionGeneralBinding(
                rootLayout,celebrationAnim,numPadBinding, questionImage,  questionTitle, solution,
                submitButton, writeAnswer
            )
            // Copies the local value into the field of the same name. Without this line the
            // lateinit field stays unset, and onViewCreated throws
            // UninitializedPropertyAccessException at the first use of numPadBinding.
            this.numPadBinding = numPadBinding

            return rootLayout
        }
    /**
     * The hosting activity must contain key_textView, level_text and next_level_layout, or the
     * `!!` lookups throw. questions must be loaded before the input-mode branch and the index
     * reads that follow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        IronSource.isInterstitialPlacementCapped("Level_Complete")

        IronSource.loadInterstitial()


        saveGamePref = d
        // If the fragment has no arguments bundle, the safe call yields null and `!!` throws. A
        // bundle without the key gives DEFAULT_INDEX, which is level 1.
        questionIndex = arguments?.getInt("QUESTION_NO", DEFAULT_INDEX)!!
        keysTextview = requireActivity().findViewById<MaterialTextView>(R.id.key_textView)!!
        val levelTextView = requireActivity().findViewById<MaterialTextView>(R.id.level_text)!!
        // The string Level_ is followed by a space and the one-based number, for example " 5" when
        // questionIndex is 4.
        levelTextView.text = getString(R.string.Level_)
        levelTextView.append(" ${questionIndex+1}")
         // The host must be a QuestionsViewpager. questionIndex must lie inside levelItems, or the
         // lookups below throw IndexOutOfBoundsException.
         questions = (requireActivity() as QuestionsViewpager).levelItems
        // Number-pad questions hide the image and stop the soft keyboard from opening on focus, so
        // input comes only from the pad or from hardware keys.
        if (questions[questionIndex].question == NUMPAD_ID) {
            questionImageId = 0
            binding.numPad.root.visibility = View.VISIBLE
            binding.questionImage.visibility = View.GONE
            binding.writeAnswerTextview.showSoftInputOnFocus = false
            binding.writeAnswerTextview.inputType = 2
        } else if (questions[questionIndex].question == TEXT_ID){
            questionImageId = 0
            binding.numPad.root.visibility = View.GONE
            binding.questionImage.visibility = View.GONE
            binding.writeAnswerTextview.showSoftInputOnFocus = true
            binding.writeAnswerTextview.inputType = 1
        }else {
            questionImageId = questions[questionIndex].question
            binding.numPad.root.visibility = View.VISIBLE
            binding.questionImage.visibility = View.VISIBLE
            binding.writeAnswerTextview.showSoftInputOnFocus = false
            binding.writeAnswerTextview.inputType = 2
        }
        val targetWidth: Int
        val targetHeight: Int
        // Levels 17, 31, 53 and 89 use their own width and height dimensions. Every other level
        // gets a square of 1.2 times question3_image, so a 100 px dimension gives a 120 by 120
        // image.
        when (questionIndex + 1) {
            31, 53, 89, 17 -> {
                targetWidth = resources.getDimension(R.dimen.question17_31_89_53_image_width).toInt()
                targetHeight = resources.getDimension(R.dimen.question17_31_89_53_image_height).toInt()

            }

            else -> {
                targetWidth = (1.2 * resources.getDimension(R.dimen.question3_image)).toInt()
                targetHeight = (1.2 * resources.getDimension(R.dimen.question3_image)).toInt()
            }
        }
         binding.questionImage.layoutParams.width = targetWidth
        binding.questionImage.layoutParams.height = targetHeight
        binding.questionImage.setImageResource(questionImageId)
         binding.questionTitle.text = questions[questionIndex].questionTitle
        answer = questions[questionIndex].answer
        solution = questions[questionIndex].solution
        val levelNumber = questionIndex + 1
        // The solution button is made visible only on levels 10, 25 and 65; on other levels it
        // keeps the visibility set in the layout.
        if(levelNumber == 10 || levelNumber == 25 || levelNumber == 65){
            binding.solution.visibility = View.VISIBLE
        }
         nextLevelLayout = requireActivity().findViewById(R.id.next_level_layout)!!
        goToNextLevelButton = nextLevelLayout.findViewById(R.id.go_to_next_level)!!

         binding.submitButton.setOnClickListener(this)
        binding.solution.setOnClickListener(this)
        numPadBinding.solution.setOnClickListener(this)

        // Each digit card appends a fixed digit. The same numPadClick path serves hardware keys
        // and appendDigit.
        numPadBinding.numPadOne.setOnClickListener { numPadClick(1) }
        numPadBinding.numPadTwo.setOnClickListener { numPadClick(2) }
        numPadBinding.numPadThree.setOnClickListener { numPadClick(3) }
        numPadBinding.numPadFour.setOnClickListener { numPadClick(4) }
        numPadBinding.numPadFive.setOnClickListener { numPadClick(5) }
        numPadBinding.numPadSix.setOnClickListener { numPadClick(6) }
        numPadBinding.numPadSeven.setOnClickListener { numPadClick(7) }
        numPadBinding.numPadEight.setOnClickListener { numPadClick(8) }
        numPadBinding.numPadNine.setOnClickListener { numPadClick(9) }
        numPadBinding.numPadZero.setOnClickListener { numPadClick(0) }
        // A short tap removes one character through backspaceClick. A long press clears the whole
        // field and returns true, which consumes the long click so no short click follows.
        numPadBinding.clearButton.setOnClickListener { backspaceClick() }
        numPadBinding.clearButton.setOnLongClickListener{
            binding.writeAnswerTextview.setText("")
            true
        }

         // BottomSheetBehavior.from below requires bottom_sheet to be a direct child of a
         // CoordinatorLayout that carries a BottomSheetBehavior; otherwise it throws
         // IllegalArgumentException.
         bottomSheet = requireView().findViewById(R.id.bottom_sheet)!!
        close = bottomSheet.findViewById(R.id.close)!!
        solutionText1 = bottomSheet.findViewById(R.id.solution_textview1)!!
        solutionText2 = bottomSheet.findViewById(R.id.solution_textview2)!!

         // The sheet's texts are filled now, but the player sees them only after a successful
         // solution tap expands the sheet.
         solutionText1.text = answer
        solutionText2.text = solution

         bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // isHideable is set so that the close button can move the sheet to STATE_HIDDEN instead of
        // only collapsing it.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        close.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
         // Key events go to the focused view, so the root is made focusable and given focus for
         // the listener below to receive hardware keys.
         requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Only ACTION_UP is handled, so each key press appends once. Every up event returns true,
        // unlisted keys included, and down events return false. DEL clears the whole field, unlike
        // the pad's clear button, which removes one character. ENTER runs the submit branch
        // through callOnClick.
        requireView().setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_0 ->  numPadClick(0)
                    KeyEvent.KEYCODE_1 -> numPadClick(1)
                    KeyEvent.KEYCODE_2 -> numPadClick(2)
                    KeyEvent.KEYCODE_3 -> numPadClick(3)
                    KeyEvent.KEYCODE_4 -> numPadClick(4)
                    KeyEvent.KEYCODE_5 -> numPadClick(5)
                    KeyEvent.KEYCODE_6 -> numPadClick(6)
                    KeyEvent.KEYCODE_7 -> numPadClick(7)
                    KeyEvent.KEYCODE_8 -> numPadClick(8)
                    KeyEvent.KEYCODE_9 -> numPadClick(9)
                    KeyEvent.KEYCODE_DEL -> binding.writeAnswerTextview.setText("")
                    KeyEvent.KEYCODE_ENTER -> binding.submitButton.callOnClick()
                    else ->{null}
                }
                return@OnKeyListener true
            } else {
                return@OnKeyListener false
            }
        })
    }
    /**
     * Shows text in a snackbar that stays for 1200 ms, centred, bold and at 16sp.
     */
    private fun showSnackbar(text:String){
         val colorPrimary  = if (context != null){
            ContextCompat.getColor(
                requireContext(), R.color.colorPrimary)}else{0}
        val textSize = resources.getDimension(R.dimen._6_12sp)
        val senFontRegular = ResourcesCompat.getFont(requireContext(), R.font.sen_regular)
        // view!! throws if this is called after the fragment's view has been destroyed.
        val snackbar = Snackbar.make(view!!,
            text, 1200)
        val snackbarView: View = snackbar.view
        val tv = snackbarView.findViewById<View>(R.id.snackbar_text) as MaterialTextView
        tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
        tv.setTypeface(senFontRegular,Typeface.BOLD)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
        snackbar.view.backgroundTintList = f.c(snackbar.view,0,snackbar,-1,colorPrimary)
        snackbar.show()
    }

    /**
     * Always appends at the end of the text, whatever the cursor position, and sets no length
     * limit: pressing 1 then 2 gives "12".
     */
    private fun numPadClick(number: Int) {
        binding.writeAnswerTextview.append(number.toString())
    }

    // The digit dispatchers (ClearClickListener, RewardClickListener, ...) call it under this name.
    fun appendDigit(number: Int) = numPadClick(number)

    /**
     * Deletes text from the answer field. The work is posted to the current thread's Looper, so it
     * runs after the current event, and the calling thread must have a Looper. When the input
     * method is active, it deletes the selected range, or the character before the caret.
     * Otherwise it deletes the last character. For example, with "123" and the caret after "2", an
     * active input method leaves "13" and an inactive one leaves "12".
     */
    private fun backspaceClick() {
        var selectionStart : Int
         Handler(Looper.myLooper()!!).post {
            val m: InputMethodManager =
                ContextCompat.getSystemService(
                    requireActivity(),
                    InputMethodManager::class.java
                )!!
            // c marks that nothing was deleted around the selection, so the last-character
            // fallback at the end should run.
            var c = true
            if (m.isActive){
                c = false
                selectionStart = binding.writeAnswerTextview.selectionStart
                var selectionEnd = binding.writeAnswerTextview.selectionEnd
                if (selectionStart > 0 && selectionEnd > selectionStart){
                    binding.writeAnswerTextview.setSelection(selectionStart,selectionEnd - 1)
                    binding.writeAnswerTextview.text!!.delete(selectionStart,selectionEnd)
                }else if (selectionStart > 0){
                    binding.writeAnswerTextview.setSelection(selectionStart - 1,selectionEnd)
                    binding.writeAnswerTextview.text!!.delete(selectionStart - 1,selectionEnd)
                }else {
                    // Reached when the selection starts at 0. Both tests below then fail, so c is
                    // set to true and the fallback removes the last character instead.
                    binding.writeAnswerTextview.setSelection(selectionStart,selectionEnd)
                    selectionStart = binding.writeAnswerTextview.selectionStart
                    selectionEnd = binding.writeAnswerTextview.selectionEnd

                    if (selectionStart > 0 && selectionEnd > 0 ){
                        binding.writeAnswerTextview.setSelection(selectionStart,selectionEnd - 1)
                        binding.writeAnswerTextview.text!!.delete(selectionStart,selectionEnd)
                    } else if (selectionStart > 0){
                        binding.writeAnswerTextview.setSelection(selectionStart - 1,selectionEnd)
                        binding.writeAnswerTextview.text!!.delete(selectionStart - 1,selectionEnd)
                    } else{
                        c = true
                    }
                }
            }
            if (c){
                 // Removes the final character, for example turning "45" into "4". An empty field
                 // is left unchanged.
                 selectionStart = binding.writeAnswerTextview.text!!.length
                if (selectionStart > 0) binding.writeAnswerTextview.text!!.delete(selectionStart - 1, selectionStart)
            }
        }
    }
    override fun onClick(v: View) {
        when (v.id) {
            // The value returned by saveGamePref.c must be above zero to proceed. On success it is
            // lowered by one, passed to h and shown in keysTextview: a value of 3 sends 2 to h and
            // displays "2". If the value is not above zero, a NoKeys snackbar appears and
            // solutionGiven stays false, so the next tap checks again.
            R.id.solution -> {
                if (!solutionGiven) {
                    var hintKey = saveGamePref.c(requireContext())
                    if (saveGamePref.c(requireContext()) > 0) {
                        solutionGiven = true
                        saveGamePref.h(
                            requireContext(),
                            --hintKey
                        )
                        keysTextview.text = hintKey.toString()
                        GameUtils.saveProgress(
                            requireContext()
                        )
                        (requireActivity() as QuestionsViewpager).logSpendVirtualCurrency()
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        showSnackbar( getString(R.string.NoKeys))
                    }
                }
                // Once the solution has been given, any later tap only re-expands the sheet, for
                // example after the player has closed it.
                if (solutionGiven) bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // The comparison is an exact string match. For text questions "cat" becomes "CAT"
            // before comparing. Numeric entries are compared as typed, so "012" does not match an
            // answer of "12".
            R.id.submit_button -> {
                 var s = binding.writeAnswerTextview.text.toString()
                if (questions[questionIndex].question == TEXT_ID) s = s.uppercase()
                if (s == answer) {
                    // Hides the soft keyboard from the fragment's window before the celebration
                    // plays.
                    requireActivity().getSystemService(INPUT_METHOD_SERVICE)
                        .let { manager ->
                            (manager as InputMethodManager).run {
                                isActive
                                hideSoftInputFromWindow(requireView().windowToken, 2)
                            }
                        }
                    // The animation plays once at 1.2x speed. Old listeners are removed before the
                    // new one is added, so repeated correct submits do not stack several end
                    // handlers.
                    binding.celebrationAnim.run {
                        repeatCount = 0
                        speed = 1.2f
                        playAnimation()
                        removeAllAnimatorListeners()
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }
                            // After the animation, the next-level layout is shown with a
                            // QuestionsActionClickListener(15, this fragment) on its button. The
                            // question widgets are set to INVISIBLE, which keeps their space, and
                            // the new layout's alpha is animated to 1 over 500 ms.
                            override fun onAnimationEnd(p0: Animator) {
                                 binding.celebrationAnim.visibility = View.GONE
                                    nextLevelLayout.visibility = View.VISIBLE
                                goToNextLevelButton.setOnClickListener(
                                    QuestionsActionClickListener(15, this@GeneralQuestionFragment)
                                 )
                                numPadBinding.root.visibility = View.INVISIBLE
                                requireView().findViewById<MaterialCardView>(R.id.textInputLayout1)!!.visibility = View.INVISIBLE
                                 binding.solution.visibility = View.INVISIBLE
                                 binding.questionTitle.visibility = View.INVISIBLE
                                 binding.submitButton.visibility = View.INVISIBLE
                                 binding.writeAnswerTextview.visibility = View.INVISIBLE
                                 binding.questionImage.visibility = View.INVISIBLE
                                binding.solution.visibility = View.INVISIBLE
                                nextLevelLayout.animate()
                                    .alpha(1.0f)
                                    .setDuration(500)
                                    .setListener(null)
                            }
                            override fun onAnimationCancel(animation: Animator) {
                            }
                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }
                    // Runs only when saveGamePref.d returns less than the one-based level number.
                    // For questionIndex 7, the block runs when it returns 7 or lower. The
                    // analytics event and saveProgress sit inside this block, so replaying a level
                    // that fails the test logs nothing.
                    if (saveGamePref.d(
                            requireContext()
                        ) < questionIndex+1
                    ) {
                        saveGamePref.i(
                            requireContext(),
                            questionIndex+1
                        )

                        saveGamePref.i(
                            requireContext(),
                            questionIndex+1
                        )

                         var bundle = Bundle();
                        // The achievement id carries the one-based level, so clearing
                        // questionIndex 7 logs "level_completed : 8".
                        bundle.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, "level_completed : "+ (questionIndex + 1));
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, bundle);

                         GameUtils.saveProgress(
                            requireContext()
                        )
                    }
                } else {
                    // A wrong answer leaves the entry in the field, so the player can edit it and
                    // submit again.
                    showSnackbar( getString(R.string.TryAgain))
                }
            }
        }
    }
}
