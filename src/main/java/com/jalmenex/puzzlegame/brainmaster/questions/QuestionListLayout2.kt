/*
 * Shows one page of forty question buttons, numbered 41 to 80, colours them by the player's
 * progress and opens a chosen question in QuestionsViewpager. onCreateView inflates the layout,
 * checks that every required view is present and builds the binding from the found buttons.
 * onViewCreated then puts the buttons into a list ordered by question number, sets their click
 * listeners and assigns the two fields that onResume reads. onResume uses that list and the
 * context stored by onAttach to paint solved buttons green and the next button blue.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.FragmentQuestionListLayout2Binding
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.launch

class QuestionListLayout2 : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private lateinit var binding: FragmentQuestionListLayout2Binding
    /**
     * Set in onAttach; while it is null, onResume skips all colouring.
     */
    var appContext: Context? = null
    /**
     * Stays null until onViewCreated assigns it, and onResume only looks up the count when it is
     * non-null.
     */
    var animationComposition: com.airbnb.lottie.d? = null
    var consentPreferences: androidx.lifecycle.f0? = null
    /**
     * Replaced on every call to openQuestionAt, so it only ever holds the most recent request.
     */
    private lateinit var launchIntent: Intent
    /**
     * Position i holds the button for question 41 + i, so 0 is question 41 and 39 is question 80;
     * it is assigned in onViewCreated before any click or onResume can use it.
     */
    private lateinit var buttons41to80: List<MaterialButton?>

    /**
     * The stored context outlives this call and is what onResume colours with.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        appContext = ctx
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false for attach leaves adding the view to the container to the fragment
        // machinery.
        val view = layoutInflater.inflate(R.layout.fragment_question_list_layout_2, container, false)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val layout = view as ConstraintLayout

        // Looks up a child the layout must contain and reports the missing ID otherwise
        fun <T : View> requiredChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val eighty = requiredChild<MaterialButton>(R.id.eighty)
        val fifty = requiredChild<MaterialButton>(R.id.fifty)
        val fiftyeight = requiredChild<MaterialButton>(R.id.fiftyeight)
        val fiftyfive = requiredChild<MaterialButton>(R.id.fiftyfive)
        val fiftyfour = requiredChild<MaterialButton>(R.id.fiftyfour)
        val fiftynine = requiredChild<MaterialButton>(R.id.fiftynine)
        val fiftyone = requiredChild<MaterialButton>(R.id.fiftyone)
        val fiftyseven = requiredChild<MaterialButton>(R.id.fiftyseven)
        val fiftysix = requiredChild<MaterialButton>(R.id.fiftysix)
        val fiftythree = requiredChild<MaterialButton>(R.id.fiftythree)
        val fiftytwo = requiredChild<MaterialButton>(R.id.fiftytwo)
        val fourtyeight = requiredChild<MaterialButton>(R.id.fourtyeight)
        val fourtyfive = requiredChild<MaterialButton>(R.id.fourtyfive)
        val fourtyfour = requiredChild<MaterialButton>(R.id.fourtyfour)
        val fourtynine = requiredChild<MaterialButton>(R.id.fourtynine)
        val fourtyone = requiredChild<MaterialButton>(R.id.fourtyone)
        val fourtyseven = requiredChild<MaterialButton>(R.id.fourtyseven)
        val fourtysix = requiredChild<MaterialButton>(R.id.fourtysix)
        val fourtythree = requiredChild<MaterialButton>(R.id.fourtythree)
        val fourtytwo = requiredChild<MaterialButton>(R.id.fourtytwo)
        // The row containers are only checked for presence
        listOf(
            R.id.row1,
            R.id.row2,
            R.id.row3,
            R.id.row4,
            R.id.row5,
            R.id.row6,
            R.id.row7,
            R.id.row8
        ).forEach { requiredChild<ConstraintLayout>(it) }
        val seventy = requiredChild<MaterialButton>(R.id.seventy)
        val seventyeight = requiredChild<MaterialButton>(R.id.seventyeight)
        val seventyfive = requiredChild<MaterialButton>(R.id.seventyfive)
        val seventyfour = requiredChild<MaterialButton>(R.id.seventyfour)
        val seventynine = requiredChild<MaterialButton>(R.id.seventynine)
        val seventyone = requiredChild<MaterialButton>(R.id.seventyone)
        val seventyseven = requiredChild<MaterialButton>(R.id.seventyseven)
        val seventysix = requiredChild<MaterialButton>(R.id.seventysix)
        val seventythree = requiredChild<MaterialButton>(R.id.seventythree)
        val seventytwo = requiredChild<MaterialButton>(R.id.seventytwo)
        val sixty = requiredChild<MaterialButton>(R.id.sixty)
        val sixtyeight = requiredChild<MaterialButton>(R.id.sixtyeight)
        val sixtyfive = requiredChild<MaterialButton>(R.id.sixtyfive)
        val sixtyfour = requiredChild<MaterialButton>(R.id.sixtyfour)
        val sixtynine = requiredChild<MaterialButton>(R.id.sixtynine)
        val sixtyone = requiredChild<MaterialButton>(R.id.sixtyone)
        val sixtyseven = requiredChild<MaterialButton>(R.id.sixtyseven)
        val sixtysix = requiredChild<MaterialButton>(R.id.sixtysix)
        val sixtythree = requiredChild<MaterialButton>(R.id.sixtythree)
        val sixtytwo = requiredChild<MaterialButton>(R.id.sixtytwo)

        // The arguments are positional, so their order must match the binding's constructor
        // parameters and not the question order.
        binding = FragmentQuestionListLayout2Binding(
            layout,
            eighty,
            fifty,
            fiftyeight,
            fiftyfive,
            fiftyfour,
            fiftynine,
            fiftyone,
            fiftyseven,
            fiftysix,
            fiftythree,
            fiftytwo,
            fourtyeight,
            fourtyfive,
            fourtyfour,
            fourtynine,
            fourtyone,
            fourtyseven,
            fourtysix,
            fourtythree,
            fourtytwo,
            seventy,
            seventyeight,
            seventyfive,
            seventyfour,
            seventynine,
            seventyone,
            seventyseven,
            seventysix,
            seventythree,
            seventytwo,
            sixty,
            sixtyeight,
            sixtyfive,
            sixtyfour,
            sixtynine,
            sixtyone,
            sixtyseven,
            sixtysix,
            sixtythree,
            sixtytwo
        )
        return layout
    }

    override fun onResume() {
        super.onResume()
        appContext?.run {
            val solvedCount: Int? =
                if (animationComposition != null) com.airbnb.lottie.d.d(this) else null
            // Questions of this page already solved are shown green
            if (solvedCount != null && solvedCount > 40) {
                // The count is capped at 80 and offset by 40: a count of 55 gives 15, so buttons
                // 41 to 55 turn green, and a count of 90 gives 40, so every button turns green.
                val count = minOf(80, solvedCount) - 40
                for (index in 0 until count) {
                    // The list elements are nullable, so a missing button is skipped instead of
                    // crashing.
                    buttons41to80[index]?.setBackgroundColor(ContextCompat.getColor(this, R.color.Green))
                }
            }
            // The next question to solve is highlighted when it is on this page
            if (solvedCount != null && solvedCount >= 40 && solvedCount < 80) {
                // Subtracting 40 maps the count to a list position: a count of 55 highlights
                // position 15, which is question 56. At 40 only question 41 is highlighted,
                // because the green loop needs a count above 40. At 80 or more nothing is
                // highlighted, and 80 itself would be out of range. Below 40 this page is left
                // unchanged.
                buttons41to80[solvedCount - 40]
                    ?.setBackgroundColor(ContextCompat.getColor(this, R.color.smart_blue))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order here, unlike the binding constructor's, follows the question numbers, and both
        // onResume and the click indices depend on it.
        buttons41to80 = listOf<MaterialButton?>(
            binding.fourtyone,
            binding.fourtytwo,
            binding.fourtythree,
            binding.fourtyfour,
            binding.fourtyfive,
            binding.fourtysix,
            binding.fourtyseven,
            binding.fourtyeight,
            binding.fourtynine,
            binding.fifty,
            binding.fiftyone,
            binding.fiftytwo,
            binding.fiftythree,
            binding.fiftyfour,
            binding.fiftyfive,
            binding.fiftysix,
            binding.fiftyseven,
            binding.fiftyeight,
            binding.fiftynine,
            binding.sixty,
            binding.sixtyone,
            binding.sixtytwo,
            binding.sixtythree,
            binding.sixtyfour,
            binding.sixtyfive,
            binding.sixtysix,
            binding.sixtyseven,
            binding.sixtyeight,
            binding.sixtynine,
            binding.seventy,
            binding.seventyone,
            binding.seventytwo,
            binding.seventythree,
            binding.seventyfour,
            binding.seventyfive,
            binding.seventysix,
            binding.seventyseven,
            binding.seventyeight,
            binding.seventynine,
            binding.eighty
        )

        // These assignments come after the list is built; once animationComposition is set, the
        // next onResume can look up the count.
        animationComposition = com.airbnb.lottie.d.d
        consentPreferences = androidx.lifecycle.f0.b

        // The value passed is the list position plus 40; CardClickListener opens question index + 1
        // once index levels are solved, so the button for question 41 opens 41 and the one for 80
        // opens 80.
        buttons41to80.forEachIndexed { index, button ->
            button?.setOnClickListener(CardClickListener(index + 40, 0, this))
        }
    }

    /**
     * On a click it forwards its stored index to openQuestionAt unchanged.
     */
    private inner class CardClickListener(private val startIndex: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            openQuestionAt(startIndex)
        }
    }

    /**
     * The index goes into both the extra's key and its value: 45 gives the key "QUESTION45" with
     * the value "question45".
     */
    fun openQuestionAt(index: Int) {
        launchIntent =
            Intent(
                context,
                QuestionsViewpager::class.java
            ).putExtra("QUESTION$index", "question${index}")
        // The activity is started from a coroutine tied to the fragment's lifecycle, so it is not
        // started once that lifecycle has been destroyed.
        lifecycleScope.launch {
            startActivity(launchIntent)
            // The transition is changed right after startActivity so the new screen slides in from
            // the right while the current one stays still.
            activity?.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.no_animation
            )
        }
    }
}
