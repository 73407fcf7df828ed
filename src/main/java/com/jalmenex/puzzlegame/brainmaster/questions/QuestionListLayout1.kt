/*
 * Shows a grid of forty numbered level buttons, colours them from a progress count, and opens a
 * question screen for a tapped button. onCreateView inflates the layout, requires all forty
 * buttons and eight row containers to exist, and only then stores the binding. onViewCreated
 * copies the buttons into buttons1to40 in numeric order and gives each a click listener holding
 * its index. onStart reads a count through d.d(ctx) and paints buttons Green below it and
 * smart_blue at it, while openIntent starts QuestionsViewpager with a level-numbered extra. The
 * Fragment lifecycle order onAttach, onCreateView, onViewCreated, onStart fills each field before
 * it is read.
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
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import androidx.lifecycle.f0
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.FragmentQuestionListLayout1Binding
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Button colours are not kept in any field; onStart recomputes them from the count each time it
 * runs. It runs again when this screen becomes visible after a started question screen, so the
 * grid reflects the latest count without any explicit refresh call.
 */
class QuestionListLayout1 : Fragment() {
    /**
     * Assigned only at the very end of onCreateView, after every lookup has succeeded, so a stored
     * binding always holds all forty buttons. onViewCreated is its only reader. Touching it before
     * onCreateView has returned throws UninitializedPropertyAccessException, as for any lateinit
     * property.
     */
    private lateinit var binding: FragmentQuestionListLayout1Binding
    /**
     * Index i holds the button for level i + 1: index 0 is one and index 39 is fourty. That
     * mapping comes from the numeric order written in onViewCreated. onStart indexes this list by
     * the count and the click listeners receive the same index, so both depend on it. Entries are
     * nullable, which is why every use goes through a safe call.
     */
    private lateinit var buttons1to40: List<MaterialButton?>

    /**
     * Runs after onCreateView has returned the root, so binding is already set when apply reads
     * it. Everything that onStart later needs from the view side, namely buttons1to40 and
     * lottieComposition, is filled here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The list is written in level order, not in the alphabetical order that onCreateView
            // uses for lookups and constructor arguments. This ordering alone makes index + 1 the
            // level number. A new level's button would have to go in at its numeric position, and
            // the two 40 limits in onStart would have to grow with the list.
            buttons1to40 = listOf(
                one, two, three, four, five, six, seven, eight, nine, ten,
                eleven, twelve, thirteen, fourteen, fifteen, sixteen, seventeen, eighteen, ninteen, twenty,
                twentyone, twentytwo, twentythree, twentyfour, twentyfive, twentysix, twentyseven, twentyeight,
                twentynine, thirty, thirtyone, thirtytwo, thirtythree, thirtyfour, thirtyfive, thirtysix,
                thirtyseven, thirtyeight, thirtynine, fourty
            )
        }
        // Both public fields are assigned here rather than at declaration, so they stay null until
        // the view exists. onStart calls d.d(ctx) only when lottieComposition is non-null, and
        // because onViewCreated precedes onStart, the value set here is already in place on the
        // first start.
        lottieComposition = d.d
        consentPreferences = f0.b

        // Each level button opens the question after its position, once the levels before it are
        // solved
        buttons1to40.forEachIndexed { index, button ->
            button?.setOnClickListener(LevelUnlockClickListener(this, index))
        }
    }

    /**
     * Each openIntent call replaces this field. The launched coroutine reads the field itself when
     * it runs, not a copy taken at launch, so it starts whatever Intent the field holds at that
     * moment.
     */
    private lateinit var intent: Intent

    /**
     * Starts the question screen for the given number. position is only turned into text for the
     * extra and is not range-checked here, so any Int yields a key and a value; choosing a valid
     * level is left to the caller.
     */
    fun openIntent(position: Int) {
        // getContext() here is Fragment's own accessor, separate from the private context field
        // set in onAttach. The Intent targets QuestionsViewpager explicitly by class, so no intent
        // resolution is involved.
        intent = Intent(getContext(), QuestionsViewpager::class.java).apply {
            // The extra key and value both carry the level number. Level 3 puts key "QUESTION3"
            // with value "question3"; LevelUnlockClickListener passes position + 1. The receiving
            // screen reads the key for the same number.
            putExtra("QUESTION".plus(position), "question".plus(position))
        }
        // lifecycleScope ties the block to this fragment's lifecycle. The block is cancelled if
        // that lifecycle is destroyed before it runs, and it is dispatched on the main thread,
        // where startActivity and the transition call belong.
        lifecycleScope.launch {
            startActivity(intent)
            // overridePendingTransition has to come right after startActivity to apply to that
            // transition. slide_in_right is the enter animation for the new screen and
            // no_animation the exit animation for this one. The safe call skips the transition
            // when the fragment has no host activity.
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
        }
    }

    /**
     * Inside this class the name context resolves to this private field rather than to Fragment's
     * context property. It is null until onAttach, and onStart does nothing while it is null.
     */
    private var context: Context? = null

    /**
     * The host calls this before onCreateView and onStart, so the field is filled by the time
     * onStart reads it. super.onAttach must run first, as Fragment requires its base
     * implementation to be called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * Public, nullable, and null until onViewCreated assigns it. onStart uses it only as a gate:
     * while it is null no count is read and no button changes colour.
     */
    var lottieComposition: d? = null
    /**
     * Public and nullable like lottieComposition, and filled at the same point in onViewCreated.
     */
    var consentPreferences: f0? = null

    /**
     * Recolours the grid from the count on every start, after onViewCreated has filled
     * buttons1to40. super.onStart must be called, as for any Fragment lifecycle override.
     */
    override fun onStart() {
        super.onStart()
        // ctx is the context stored in onAttach and is passed to both the count lookup and
        // ContextCompat.getColor. Without it the whole recolouring is skipped.
        context?.let { ctx ->
            val countOfQuestionCompleted = lottieComposition?.let { d.d(ctx) }
            // Capping at 40 keeps the Green loop inside the forty-entry list. A count of 52
            // becomes 40 and all indices 0 to 39 turn Green, while a count of 7 stays 7.
            val limit = countOfQuestionCompleted?.let { minOf(40, it) }
            // A null count yields a null limit, so the let block and the loop are skipped
            // entirely.
            limit?.let { level ->
                for (i in 0 until level) {
                    // 0 until level excludes level itself, so a count of 7 paints indices 0 to 6,
                    // buttons one through seven. For a count of -1 the range is empty and nothing
                    // turns Green.
                    buttons1to40[i]?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.Green))
                }
            }
            // The count is used uncapped here. The -1 check means that value produces no
            // smart_blue button, which matches the empty Green loop above.
            if (countOfQuestionCompleted != null && countOfQuestionCompleted != -1) {
                // Only a count below 40 leaves a next button to mark. With 7, index 7, which is
                // button eight, turns smart_blue beside seven Green buttons. With 40 or more every
                // button is already Green and none is highlighted, which also keeps the index
                // within the list.
                if (countOfQuestionCompleted < 40) {
                    buttons1to40[countOfQuestionCompleted]?.setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.smart_blue
                        )
                    )
                }
            }
        }
    }


    /**
     * Inflates the layout and builds the binding by hand. Each required child is looked up by id,
     * and the binding is created and the root returned only when all of them exist. Otherwise
     * control falls out of the nested checks to the throw at the end, which names the first
     * missing view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        // attachToRoot is false, so container only supplies layout parameters. The fragment
        // manager adds the returned root to the container itself.
        val inflatedView =
            layoutInflater.inflate(R.layout.fragment_question_list_layout_1, container, false)
        // The cast requires the layout's root element to be a ConstraintLayout. Any other root
        // type throws ClassCastException before a single lookup runs.
        val root = inflatedView as ConstraintLayout
        // id of the view being looked up, reported if it is missing
        var missingViewId = R.id.eight
        // findChildViewById searches the inflated tree for the id. The nullable cast turns an
        // absent view into null, but a view of another class under this id throws
        // ClassCastException. Lookups run in alphabetical order of the id names, not in level
        // order.
        val eight = ViewBindings.findChildViewById<View>(inflatedView, R.id.eight) as MaterialButton?
        if (eight != null) {
            // Each nested block is entered only when every earlier lookup succeeded, so the first
            // absent view decides the reported id and the views after it are never searched.
            missingViewId = R.id.eighteen
            val eighteen = ViewBindings.findChildViewById<View>(inflatedView, R.id.eighteen) as MaterialButton?
            if (eighteen != null) {
                missingViewId = R.id.eleven
                val eleven = ViewBindings.findChildViewById<View>(inflatedView, R.id.eleven) as MaterialButton?
                if (eleven != null) {
                    missingViewId = R.id.fifteen
                    val fifteen = ViewBindings.findChildViewById<View>(inflatedView, R.id.fifteen) as MaterialButton?
                    if (fifteen != null) {
                        missingViewId = R.id.five
                        val five = ViewBindings.findChildViewById<View>(inflatedView, R.id.five) as MaterialButton?
                        if (five != null) {
                            missingViewId = R.id.four
                            val four = ViewBindings.findChildViewById<View>(inflatedView, R.id.four) as MaterialButton?
                            if (four != null) {
                                missingViewId = R.id.fourteen
                                val fourteen = ViewBindings.findChildViewById<View>(inflatedView, R.id.fourteen) as MaterialButton?
                                if (fourteen != null) {
                                    missingViewId = R.id.fourty
                                    val fourty = ViewBindings.findChildViewById<View>(inflatedView, R.id.fourty) as MaterialButton?
                                    if (fourty != null) {
                                        missingViewId = R.id.nine
                                        val nine = ViewBindings.findChildViewById<View>(inflatedView, R.id.nine) as MaterialButton?
                                        if (nine != null) {
                                            missingViewId = R.id.ninteen
                                            val ninteen = ViewBindings.findChildViewById<View>(inflatedView, R.id.ninteen) as MaterialButton?
                                            if (ninteen != null) {
                                                missingViewId = R.id.one
                                                val one = ViewBindings.findChildViewById<View>(inflatedView, R.id.one) as MaterialButton?
                                                if (one != null) {
                                                    // The eight row containers must exist and must be
                                                    // ConstraintLayout instances. A missing row stops
                                                    // creation exactly as a missing button does, and its
                                                    // id is reported in the same way.
                                                    missingViewId = R.id.row1
                                                    val row1 = ViewBindings.findChildViewById<View>(inflatedView, R.id.row1) as ConstraintLayout?
                                                    if (row1 != null) {
                                                        missingViewId = R.id.row2
                                                        val row2 = ViewBindings.findChildViewById<View>(inflatedView, R.id.row2) as ConstraintLayout?
                                                        if (row2 != null) {
                                                            missingViewId = R.id.row3
                                                            val row3 = ViewBindings.findChildViewById<View>(inflatedView, R.id.row3) as ConstraintLayout?
                                                            if (row3 != null) {
                                                                missingViewId = R.id.row4
                                                                val row4 = ViewBindings.findChildViewById<View>(inflatedView, R.id.row4) as ConstraintLayout?
                                                                if (row4 != null) {
                                                                    missingViewId = R.id.row5
                                                                    val row5 = ViewBindings.findChildViewById<View>(inflatedView, R.id.row5) as ConstraintLayout?
                                                                    if (row5 != null) {
                                                                        missingViewId = R.id.row6
                                                                        val row6 = ViewBindings.findChildViewById<View>(inflatedView, R.id.row6) as ConstraintLayout?
                                                                        if (row6 != null) {
                                                                            missingViewId = R.id.row7
                                                                            val row7 = ViewBindings.findChildViewById<View>(inflatedView, R.id.row7) as ConstraintLayout?
                                                                            if (row7 != null) {
                                                                                missingViewId = R.id.row8
                                                                                val row8 = ViewBindings.findChildViewById<View>(inflatedView, R.id.row8) as ConstraintLayout?
                                                                                if (row8 != null) {
                                                                                    // After the rows the chain returns to buttons and
                                                                                    // continues alphabetically from seven. Inserting a
                                                                                    // new required view means adding its nested step and
                                                                                    // moving the closing braces accordingly.
                                                                                    missingViewId = R.id.seven
                                                                                    val seven = ViewBindings.findChildViewById<View>(inflatedView, R.id.seven) as MaterialButton?
                                                                                    if (seven != null) {
                                                                                        missingViewId = R.id.seventeen
                                                                                        val seventeen = ViewBindings.findChildViewById<View>(inflatedView, R.id.seventeen) as MaterialButton?
                                                                                        if (seventeen != null) {
                                                                                            missingViewId = R.id.six
                                                                                            val six = ViewBindings.findChildViewById<View>(inflatedView, R.id.six) as MaterialButton?
                                                                                            if (six != null) {
                                                                                                missingViewId = R.id.sixteen
                                                                                                val sixteen = ViewBindings.findChildViewById<View>(inflatedView, R.id.sixteen) as MaterialButton?
                                                                                                if (sixteen != null) {
                                                                                                    missingViewId = R.id.ten
                                                                                                    val ten = ViewBindings.findChildViewById<View>(inflatedView, R.id.ten) as MaterialButton?
                                                                                                    if (ten != null) {
                                                                                                        missingViewId = R.id.thirteen
                                                                                                        val thirteen = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirteen) as MaterialButton?
                                                                                                        if (thirteen != null) {
                                                                                                            missingViewId = R.id.thirty
                                                                                                            val thirty = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirty) as MaterialButton?
                                                                                                            if (thirty != null) {
                                                                                                                missingViewId = R.id.thirtyeight
                                                                                                                val thirtyeight = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtyeight) as MaterialButton?
                                                                                                                if (thirtyeight != null) {
                                                                                                                    missingViewId = R.id.thirtyfive
                                                                                                                    val thirtyfive = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtyfive) as MaterialButton?
                                                                                                                    if (thirtyfive != null) {
                                                                                                                        missingViewId = R.id.thirtyfour
                                                                                                                        val thirtyfour = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtyfour) as MaterialButton?
                                                                                                                        if (thirtyfour != null) {
                                                                                                                            missingViewId = R.id.thirtynine
                                                                                                                            val thirtynine = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtynine) as MaterialButton?
                                                                                                                            if (thirtynine != null) {
                                                                                                                                missingViewId = R.id.thirtyone
                                                                                                                                val thirtyone = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtyone) as MaterialButton?
                                                                                                                                if (thirtyone != null) {
                                                                                                                                    missingViewId = R.id.thirtyseven
                                                                                                                                    val thirtyseven = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtyseven) as MaterialButton?
                                                                                                                                    if (thirtyseven != null) {
                                                                                                                                        missingViewId = R.id.thirtysix
                                                                                                                                        val thirtysix = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtysix) as MaterialButton?
                                                                                                                                        if (thirtysix != null) {
                                                                                                                                            missingViewId = R.id.thirtythree
                                                                                                                                            val thirtythree = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtythree) as MaterialButton?
                                                                                                                                            if (thirtythree != null) {
                                                                                                                                                missingViewId = R.id.thirtytwo
                                                                                                                                                val thirtytwo = ViewBindings.findChildViewById<View>(inflatedView, R.id.thirtytwo) as MaterialButton?
                                                                                                                                                if (thirtytwo != null) {
                                                                                                                                                    missingViewId = R.id.three
                                                                                                                                                    val three = ViewBindings.findChildViewById<View>(inflatedView, R.id.three) as MaterialButton?
                                                                                                                                                    if (three != null) {
                                                                                                                                                        missingViewId = R.id.twelve
                                                                                                                                                        val twelve = ViewBindings.findChildViewById<View>(inflatedView, R.id.twelve) as MaterialButton?
                                                                                                                                                        if (twelve != null) {
                                                                                                                                                            missingViewId = R.id.twenty
                                                                                                                                                            val twenty = ViewBindings.findChildViewById<View>(inflatedView, R.id.twenty) as MaterialButton?
                                                                                                                                                            if (twenty != null) {
                                                                                                                                                                missingViewId = R.id.twentyeight
                                                                                                                                                                val twentyeight = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentyeight) as MaterialButton?
                                                                                                                                                                if (twentyeight != null) {
                                                                                                                                                                    missingViewId = R.id.twentyfive
                                                                                                                                                                    val twentyfive = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentyfive) as MaterialButton?
                                                                                                                                                                    if (twentyfive != null) {
                                                                                                                                                                        missingViewId = R.id.twentyfour
                                                                                                                                                                        val twentyfour = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentyfour) as MaterialButton?
                                                                                                                                                                        if (twentyfour != null) {
                                                                                                                                                                            missingViewId = R.id.twentynine
                                                                                                                                                                            val twentynine = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentynine) as MaterialButton?
                                                                                                                                                                            if (twentynine != null) {
                                                                                                                                                                                missingViewId = R.id.twentyone
                                                                                                                                                                                val twentyone = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentyone) as MaterialButton?
                                                                                                                                                                                if (twentyone != null) {
                                                                                                                                                                                    missingViewId = R.id.twentyseven
                                                                                                                                                                                    val twentyseven = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentyseven) as MaterialButton?
                                                                                                                                                                                    if (twentyseven != null) {
                                                                                                                                                                                        missingViewId = R.id.twentysix
                                                                                                                                                                                        val twentysix = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentysix) as MaterialButton?
                                                                                                                                                                                        if (twentysix != null) {
                                                                                                                                                                                            missingViewId = R.id.twentythree
                                                                                                                                                                                            val twentythree = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentythree) as MaterialButton?
                                                                                                                                                                                            if (twentythree != null) {
                                                                                                                                                                                                missingViewId = R.id.twentytwo
                                                                                                                                                                                                val twentytwo = ViewBindings.findChildViewById<View>(inflatedView, R.id.twentytwo) as MaterialButton?
                                                                                                                                                                                                if (twentytwo != null) {
                                                                                                                                                                                                    missingViewId = R.id.two
                                                                                                                                                                                                    // two is the last of the 48 required views. Reaching
                                                                                                                                                                                                    // the block below means all forty buttons and all
                                                                                                                                                                                                    // eight rows were found.
                                                                                                                                                                                                    val two = ViewBindings.findChildViewById<View>(inflatedView, R.id.two) as MaterialButton?
                                                                                                                                                                                                    if (two != null) {
                                                                                                                                                                                                        // The call is positional: root first, then the forty
                                                                                                                                                                                                        // buttons in the same alphabetical order as the
                                                                                                                                                                                                        // lookups. The order must match the constructor's
                                                                                                                                                                                                        // parameter list, because swapping two arguments of
                                                                                                                                                                                                        // the same type still compiles and would bind the
                                                                                                                                                                                                        // wrong button to a property.
                                                                                                                                                                                                        val binding =
                                                                                                                                                                                                            FragmentQuestionListLayout1Binding(
                                                                                                                                                                                                                root,
                                                                                                                                                                                                                eight,
                                                                                                                                                                                                                eighteen,
                                                                                                                                                                                                                eleven,
                                                                                                                                                                                                                fifteen,
                                                                                                                                                                                                                five,
                                                                                                                                                                                                                four,
                                                                                                                                                                                                                fourteen,
                                                                                                                                                                                                                fourty,
                                                                                                                                                                                                                nine,
                                                                                                                                                                                                                ninteen,
                                                                                                                                                                                                                one,
                                                                                                                                                                                                                seven,
                                                                                                                                                                                                                seventeen,
                                                                                                                                                                                                                six,
                                                                                                                                                                                                                sixteen,
                                                                                                                                                                                                                ten,
                                                                                                                                                                                                                thirteen,
                                                                                                                                                                                                                thirty,
                                                                                                                                                                                                                thirtyeight,
                                                                                                                                                                                                                thirtyfive,
                                                                                                                                                                                                                thirtyfour,
                                                                                                                                                                                                                thirtynine,
                                                                                                                                                                                                                thirtyone,
                                                                                                                                                                                                                thirtyseven,
                                                                                                                                                                                                                thirtysix,
                                                                                                                                                                                                                thirtythree,
                                                                                                                                                                                                                thirtytwo,
                                                                                                                                                                                                                three,
                                                                                                                                                                                                                twelve,
                                                                                                                                                                                                                twenty,
                                                                                                                                                                                                                twentyeight,
                                                                                                                                                                                                                twentyfive,
                                                                                                                                                                                                                twentyfour,
                                                                                                                                                                                                                twentynine,
                                                                                                                                                                                                                twentyone,
                                                                                                                                                                                                                twentyseven,
                                                                                                                                                                                                                twentysix,
                                                                                                                                                                                                                twentythree,
                                                                                                                                                                                                                twentytwo,
                                                                                                                                                                                                                two
                                                                                                                                                                                                            )
                                                                                                                                                                                                        // Storing the binding only on this path means the
                                                                                                                                                                                                        // field is never left holding a partial set of
                                                                                                                                                                                                        // views.
                                                                                                                                                                                                        this.binding =
                                                                                                                                                                                                            binding
                                                                                                                                                                                                        // This is the only normal exit, so a caller receives
                                                                                                                                                                                                        // the inflated root only when the binding is
                                                                                                                                                                                                        // complete.
                                                                                                                                                                                                        return root
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name in package:type/entry
        // form, ending for example in id/eleven, which is easier to read in the message than the
        // raw integer.
        val missingId = inflatedView.resources.getResourceName(missingViewId)
        // Reached only when some lookup returned null. View creation then fails with a message
        // naming the first missing view instead of returning a partly found layout.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * The value 0 is the index of button one in buttons1to40, the first entry in level order.
         */
        const val START_INDEX_BUTTONVIEWS = 0
    }
}
