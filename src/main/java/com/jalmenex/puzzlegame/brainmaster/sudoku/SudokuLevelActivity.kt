/*
 * Shows a five-column grid of the labels "1" to "50" through SudokuAdapter. As that adapter's
 * listener, it turns a tapped position into a level number for Sudoku.
 */
package com.jalmenex.puzzlegame.brainmaster.sudoku

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivitySudokuLevelBinding

/**
 * Lists the 50 sudoku levels; a tap opens Sudoku with extra "SUDOKU" = the level (1..50).
 */
class SudokuLevelActivity : AppCompatActivity(), SudokuAdapter.OnItemClickListener {

    lateinit var binding: ActivitySudokuLevelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySudokuLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With five columns, the 50 cards fill ten rows.
        binding.levelList.layoutManager = GridLayoutManager(this, 5)
        binding.levelList.adapter = SudokuAdapter((1..50).map { it.toString() }, this)
        binding.backButton.setOnClickListener { finish() }
    }

    override fun onItemClick(position: Int) {
        // Positions start at 0 and levels at 1, so the card at position 0, labelled "1", opens
        // level 1.
        startActivity(Intent(this, Sudoku::class.java).putExtra("SUDOKU", position + 1))
    }
}
