/*
 * Shows levels 81 to 100 as twenty buttons, colors them from the value d.d(context) returns, and
 * opens QuestionsViewpager for a chosen level. onAttach keeps the context and onCreateView binds
 * the layout. onViewCreated then builds the button list, sets levelProgress and connectivity, and
 * gives each button a LevelClickListener. onResume runs after those steps and recolors the buttons
 * each time the fragment comes back to the foreground. LevelClickListener reads attachedContext,
 * levelProgress and connectivity from this fragment and calls back into openIntent.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.f0
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.FragmentQuestionListLayout3Binding
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import kotlin.math.min

class QuestionListLayout3 : Fragment() {
    var attachedContext: Context? = null
    lateinit var intent: Intent
    private lateinit var binding: FragmentQuestionListLayout3Binding
    /**
     * Index k holds the button for level 81 + k, and entries may be null.
     */
    lateinit var buttons81to100:List<MaterialButton?>
    var levelProgress: d? = null

    var connectivity: f0? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_question_list_layout_3, container, false)
        binding = FragmentQuestionListLayout3Binding.bind(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        val context = attachedContext
        if (context != null) {
            // Example: thisLevel 85 colors indices 0 to 4 (levels 81 to 85) green and index 5
            // (level 86) blue. A value of 100 or more colors all twenty green and none blue, and
            // 80 colors only index 0 blue.
            val thisLevel = if (levelProgress != null) d.d(context) else null
            if (thisLevel != null && thisLevel > 80) {
                // min caps the loop at index 19, so values above 100 stay inside the 20-button
                // list.
                for (levelIndex in 0 until min(100, thisLevel) - 80) {
                    buttons81to100[levelIndex]
                        ?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.Green
                            )
                        )
                }
            }

            if (thisLevel != null && thisLevel in 80..99) {
                buttons81to100[thisLevel - 80]
                    ?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.smart_blue
                        )
                    )
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        buttons81to100 =  buildList {
            add (binding.eightyone)
            add (binding.eightytwo)
            add (binding.eightythree)
            add (binding.eightyfour)
            add (binding.eightyfive)
            add (binding.eightysix)
            add (binding.eightyseven)
            add (binding.eightyeight)
            add (binding.eightynine)
            add (binding.ninety)
            add (binding.ninetyone)
            add (binding.ninetytwo)
            add (binding.ninetythree)
            add (binding.ninetyfour)
            add (binding.ninetyfive)
            add (binding.ninetysix)
            add (binding.ninetyseven)
            add (binding.ninetyeight)
            add (binding.ninetynine)
            add (binding.hundred)
        }
        levelProgress = d
        connectivity = f0

            // Each button passes 80 + index, one below the level it shows, and LevelClickListener
            // turns that into openIntent(level + 1).
            buttons81to100.forEachIndexed { index, button ->
            button?.setOnClickListener(LevelClickListener(fragment =this, level =80+index))

            }


    }

    fun openIntent(level:Int){
        intent =Intent(requireContext(), QuestionsViewpager::class.java)
        // For level 86 the extra key is "QUESTION86" and its value is "question86".
        intent.putExtra("QUESTION"+"${level}","question"+"${level}")
        // The transition override runs right after startActivity, so the new screen slides in from
        // the right over a still background.
        lifecycleScope.launch {startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
        }

    }
}
