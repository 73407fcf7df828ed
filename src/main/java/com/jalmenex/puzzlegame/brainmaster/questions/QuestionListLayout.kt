/*
 * Shows a progress view, then after a 100 ms delay attaches a QuestionPagerAdapter to the view
 * pager and hides that view again. The b and c views inside the progress include are hidden at
 * start and never shown here.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.QuestionListBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuestionListLayout : AppCompatActivity() {
    lateinit var binding: QuestionListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuestionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressBarQuestionlist.a.visibility = View.VISIBLE
        val goBackButton: TextView = binding.progressBarQuestionlist.b
        val loadingText: TextView = binding.progressBarQuestionlist.c
        goBackButton.visibility = View.GONE
        loadingText.visibility = View.GONE
        // lifecycleScope cancels this job if the activity is destroyed during the delay, so the
        // adapter is only set while the activity is alive.
        lifecycleScope.launch {
                    delay(100)


                    binding.viewpagerQuestionList.adapter = QuestionPagerAdapter(this@QuestionListLayout)
                    binding.progressBarQuestionlist.a.visibility = View.GONE

        }

    }
}
