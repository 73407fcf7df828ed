/*
 * Binds a list of level labels to cards. onCreateViewHolder inflates a card and attaches one click
 * listener per holder, onBindViewHolder only writes the label text, and getItemCount limits
 * positions to the size of the label list. Taps reach the listener passed to the constructor.
 */
package com.jalmenex.puzzlegame.brainmaster.sudoku

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmenex.puzzlegame.brainmaster.databinding.SudokuLevelItemBinding
import com.jalmenex.puzzlegame.brainmaster.splashscreen.DialogAndStoreClickListener

/**
 * The sudoku level list: one card per label; a tap reports the card's position to listener.
 */
class SudokuAdapter(private val levelLabels: List<String>, val listener: OnItemClickListener) :
    RecyclerView.Adapter<SudokuAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(val binding: SudokuLevelItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(SudokuLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        /**
         * The listener is attached here, not in onBindViewHolder, so a recycled holder keeps its
         * one listener and rebinding changes only the text.
         */
        holder.itemView.setOnClickListener(DialogAndStoreClickListener(this, 2, holder))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.levelText.text = levelLabels[position]
    }

    override fun getItemCount(): Int = levelLabels.size
}
