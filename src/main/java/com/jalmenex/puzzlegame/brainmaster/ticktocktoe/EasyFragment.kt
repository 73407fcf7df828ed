/*
 * Runs one easy-level tic-tac-toe round against the computer inside the TicToc activity.
 * onViewCreated builds a 3×3 grid of round cards, each holding an ImageView whose click listener
 * drives play: the player's mark goes into GameBoard as "O", a computer reply comes from one of
 * three strategies picked at random per view, and mapBoardToUi redraws every cell from
 * board.cells. The board, cellStates and lastClickTime are state shared by the listener and the
 * helper methods. When the board reports a win, loss or draw, the tallies are written to
 * preferences, the activity's counters are updated, and after a short delay a result dialog that
 * cannot be cancelled offers restart or close.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.h0
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.FragmentEasyBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.TictacFinishDialogBinding
import com.jalmenex.puzzlegame.brainmaster.store.PurchaseOrDialogClickListener
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Hosted by TicToc: onViewCreated, the click listener and showResultDialog cast activity to
 * TicToc, so any other host makes those casts throw.
 */
class EasyFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentEasyBinding
    /**
     * Clickable mark images indexed [row][column]; all null until onViewCreated fills them, and
     * read by mapBoardToUi and disableAllCells.
     */
    val cellImages: Array<Array<ImageView?>> = Array(3) { arrayOfNulls<ImageView>(3) }
    /**
     * Cards that hold the images; referenced only while the grid is built.
     */
    private val cellCards: Array<Array<MaterialCardView?>> = Array(3) { arrayOfNulls<MaterialCardView>(3) }
    /**
     * Picks the computer strategy in CellClickListener: 3 uses minimax, 4 uses playComputerTurn,
     * and any other value plays a random empty cell.
     */
    var firstMoveMode: Int = 0
    /**
     * Game state that decides the outcome; mapBoardToUi treats "O" as the player, "X" as the
     * computer and anything else as empty.
     */
    var board = GameBoard()
    private val prefHelper = h0
    /**
     * Time of the last accepted click, used to drop taps that arrive under 600 ms later.
     */
    private var lastClickTime: Long = 0
    /**
     * Flat copy of the board at index row*3+col: 5 empty, 1 player, 2 computer. Only the mode-4
     * path writes it, so only playComputerTurn relies on it.
     */
    val cellStates = arrayListOf(5, 5, 5, 5, 5, 5, 5, 5, 5)
    val TAG = "EASYFRAGMENT1"
    /**
     * Assigned in onViewCreated; its b value is shown as the coin count and its g call stores the
     * new total after a win.
     */
    private lateinit var saveGamePref: d

    companion object {
        /**
         * Zero, used as the default for preference reads, the lower bound for Random and the first
         * argument to minimax.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEasyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills the activity's win, lose and draw texts from the prefHelper values and clears both
        // player indicator backgrounds.
        if (activity != null) {
            (activity as TicToc).binding.winCountText.text = prefHelper.g(requireContext()).toString()
            (activity as TicToc).binding.loseCountText.text = prefHelper.f(requireContext()).toString()
            (activity as TicToc).binding.drawCountText.text = prefHelper.e(requireContext()).toString()
            (activity as TicToc).binding.playerOneIndicator.setBackgroundResource(0)
            (activity as TicToc).binding.playerTwoIndicator.setBackgroundResource(0)
        }

        Log.d(TAG, "onViewCreated: ")
        // The upper bound is exclusive, so the result is 0 to 4: 3 selects minimax, 4 the rule
        // table, and 0, 1 or 2 random replies.
        firstMoveMode = Random.nextInt(DEFAULT_VALUE, 5)
        saveGamePref = d

        // Builds cells row by row, with each card's GridLayout spec set to its own row i and
        // column j.
        for (i in 0..2) {
            for (j in 0..2) {
                cellCards[i][j] = MaterialCardView(requireContext(), null)
                cellCards[i][j]?.apply {
                    layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(i)
                        columnSpec = GridLayout.spec(j)
                        // Width and height use the same dimension, so the card is square; with the
                        // radius at half that size it draws as a circle.
                        width = (resources.getDimension(R.dimen._88_176dp)).roundToInt()
                        height = (resources.getDimension(R.dimen._88_176dp)).roundToInt()

                        bottomMargin = (resources.getDimension(R.dimen._10_20dp)).roundToInt()
                        topMargin = (resources.getDimension(R.dimen._10_20dp)).roundToInt()
                        leftMargin = (resources.getDimension(R.dimen._10_20dp)).roundToInt()
                        rightMargin = (resources.getDimension(R.dimen._10_20dp)).roundToInt()
                        Log.d(TAG, "loadBoard: ")
                    }
                    setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.toolbar_background)
                    )
                    // Half the side length: a side of 88 px gives a radius of 44 px.
                    radius = resources.getDimension(R.dimen._88_176dp) / 2f
                    strokeColor = ContextCompat.getColor(requireContext(), R.color.smart_blue_to_white)
                    strokeWidth = (resources.getDimension(R.dimen._2_4dp)).roundToInt()
                    cardElevation = (resources.getDimension(R.dimen._2_4dp)).roundToInt().toFloat()
                }

                cellImages[i][j] = ImageView(requireContext())
                cellImages[i][j]?.apply {
                    layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(i)
                        columnSpec = GridLayout.spec(j)
                        width = GridLayout.LayoutParams.MATCH_PARENT
                        height = GridLayout.LayoutParams.MATCH_PARENT
                        bottomMargin = 0
                        topMargin = 0
                        leftMargin = 0
                        rightMargin = 0
                    }
                    // Zero scale hides the image until mapBoardToUi animates it to full size once
                    // the cell holds a mark.
                    scaleX = 0f
                    scaleY = 0f
                    setColorFilter(Color.parseColor("#5400FF"))
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }

                // The listener sits on the image, not the card, and captures i and j as the cell's
                // row and column.
                cellImages[i][j]?.setOnClickListener(CellClickListener(i, j))
                // The card goes into the board grid first and then the image into the card, so
                // each image fills its own card.
                binding.layoutBoard.addView(cellCards[i][j])
                cellCards[i][j]?.addView(cellImages[i][j])
            }

        }
    }

    /**
     * Handles one tap: places the player's mark, lets the computer reply, redraws, then checks for
     * a result.
     */
    inner class CellClickListener(private val row: Int, private val column: Int) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            // Debounce: with a last accepted click at 1000 ms, a tap at 1400 ms gives 400 < 600
            // and is ignored, while one at 1700 ms is accepted.
            val clickNow = SystemClock.elapsedRealtime()
            if (clickNow - lastClickTime < 600) return
            lastClickTime = SystemClock.elapsedRealtime()
            // When the board is already over, no marks are placed.
            if (!board.isGameOver()) {
                board.placeMark(Cell(row, column), "O")
                when (firstMoveMode) {
                    3 -> {
                        // Mode 3 asks board.minimax for a move as "X" and plays board.bestMove
                        // only if it is non-null.
                        board.minimax(DEFAULT_VALUE, "X")
                        board.bestMove?.let { board.placeMark(it, "X") }
                    }

                    4 -> {
                        // Records the player's cell as 1 before playComputerTurn reads cellStates;
                        // the game-over check stops a reply after the player's winning or filling
                        // move.
                        setCellValue(row, column, 1)
                        if (!board.isGameOver()) playComputerTurn()
                    }

                    else -> {
                        // Checks again for empty cells and game over so no reply follows the
                        // player's last move; nextInt's upper bound is exclusive, so with 4 empty
                        // cells the index is 0 to 3.
                        if (board.getEmptyCells().isNotEmpty() && !board.isGameOver())
                            board.placeMark(
                                board.getEmptyCells()[Random.nextInt(
                                    DEFAULT_VALUE,
                                    board.getEmptyCells().size
                                )], "X"
                            )
                    }
                }
                // Redraws once, after both the player's and the computer's marks are in the board.
                mapBoardToUi()

            }
            when {
                // Order matters: an X win is checked first, then an O win, and game over with
                // neither is treated as a draw.
                board.hasXWon() -> {
                    (activity as TicToc).binding.loseCountText.text =
                        (prefHelper.f(requireContext()) + 1).toString()
                    // Writes the lose value plus one under EASY_LOSE_COUNT through prefHelper.d,
                    // then reads, increments and rewrites the same key through prefHelper.c.
                    prefHelper.d(requireContext()).edit {
                        putInt(
                            "EASY_LOSE_COUNT",
                            prefHelper.f(requireContext()) + 1
                        )
                    }
                    var loseCount: Int =
                        prefHelper.c(requireContext())
                            .getInt("EASY_LOSE_COUNT", DEFAULT_VALUE)
                    loseCount++
                    prefHelper.c(requireContext()).edit {
                        putInt("EASY_LOSE_COUNT", loseCount)
                    }
                    disableAllCells()
                    // A loss leaves the coin total unchanged; the value read here is only shown in
                    // the dialog.
                    val coins: Int = saveGamePref.b(requireContext())
                    lifecycleScope.launch {
                        // The 300 ms wait gives the redrawn board a moment on screen before the
                        // dialog covers it; lifecycleScope cancels the job if the view's lifecycle
                        // ends first.
                        delay(300)
                        showResultDialog(
                            "Defeat", coins,
                            R.drawable.ic_sentiment_dissatisfied_black_24dp,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                }

                board.hasOWon() -> {
                    (activity as TicToc).binding.winCountText.text =
                        (prefHelper.g(requireContext()) + 1).toString()
                    prefHelper.d(requireContext()).edit {
                        putInt(
                            "EASY_WIN_COUNT",
                            prefHelper.g(requireContext()) + 1
                        )
                    }
                    var winCount: Int =
                        prefHelper.c(requireContext())
                            .getInt("EASY_WIN_COUNT", DEFAULT_VALUE)
                    winCount++
                    prefHelper.c(requireContext()).edit {
                        putInt("EASY_WIN_COUNT", winCount)
                    }
                    val coins: Int = saveGamePref.b(requireContext())
                    // A win adds 3 coins: with 10 stored, 13 is saved, the activity's addCoins
                    // gets 3, and the dialog shows 13.
                    saveGamePref.g(requireContext(), coins + 3)
                    GameUtils.onVictory(requireContext())
                    // Cells are disabled before the delayed dialog so no further taps can change
                    // the finished board.
                    disableAllCells()
                    (activity as TicToc).addCoins(3)
                    lifecycleScope.launch {
                        delay(300)
                        showResultDialog(
                            "Victory", coins + 3, R.drawable.ic_smile,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.Green
                            )
                        )
                    }
                }

                // Reached only when the game is over and neither side has a line, so it counts a
                // draw.
                board.isGameOver() -> {
                    (activity as TicToc).binding.drawCountText.text =
                        (prefHelper.e(requireContext()) + 1).toString()
                    // Same two-store pattern as the lose branch, here under DRAW_COUNT_EASY.
                    prefHelper.d(requireContext()).edit {
                        putInt(
                            "DRAW_COUNT_EASY",
                            prefHelper.e(requireContext()) + 1
                        )
                    }
                    var drawCount =
                        prefHelper.c(requireContext())
                            .getInt("DRAW_COUNT_EASY", DEFAULT_VALUE)
                    drawCount++
                    prefHelper.c(requireContext()).edit {
                        putInt("DRAW_COUNT_EASY", drawCount)
                    }
                    val coins: Int = saveGamePref.b(requireContext())
                    lifecycleScope.launch {
                        delay(300)
                        showResultDialog(
                            "Game Drawn", coins,
                            R.drawable.ic_meh,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.blue
                            )
                        )
                    }
                }
            }
        }
    }

    // Blocks or completes a line of two same-valued cells (2 = computer, 1 = player), else plays a random empty cell
    private fun playComputerTurn() {
        // The first 24 branches complete a line the computer already holds twice; index k maps to
        // row k/3, column k%3, so cellStates[0] and [1] at 2 with [2] empty plays (0, 2).
        if (cellStates[0] == 2 && cellStates[1] == 2 && cellStates[2] == 5) {
            setCellValue(0, 2, 2)
            board.placeX(0, 2)
        } else if (cellStates[1] == 2 && cellStates[2] == 2 && cellStates[0] == 5) {
            board.placeX(0, 0)
            setCellValue(0, 0, 2)
        } else if (cellStates[0] == 2 && cellStates[2] == 2 && cellStates[1] == 5) {
            board.placeX(0, 1)
            setCellValue(0, 1, 2)
        } else if (cellStates[3] == 2 && cellStates[4] == 2 && cellStates[5] == 5) {
            board.placeX(1, 2)
            setCellValue(1, 2, 2)
        } else if (cellStates[4] == 2 && cellStates[5] == 2 && cellStates[3] == 5) {
            board.placeX(1, 0)
            setCellValue(1, 0, 2)
        } else if (cellStates[3] == 2 && cellStates[5] == 2 && cellStates[4] == 5) {
            board.placeX(1, 1)
            setCellValue(1, 1, 2)
        } else if (cellStates[6] == 2 && cellStates[7] == 2 && cellStates[8] == 5) {
            board.placeX(2, 2)
            setCellValue(2, 2, 2)
        } else if (cellStates[7] == 2 && cellStates[8] == 2 && cellStates[6] == 5) {
            board.placeX(2, 0)
            setCellValue(2, 0, 2)
        } else if (cellStates[6] == 2 && cellStates[8] == 2 && cellStates[7] == 5) {
            board.placeX(2, 1)
            setCellValue(2, 1, 2)
        } else if (cellStates[0] == 2 && cellStates[3] == 2 && cellStates[6] == 5) {
            setCellValue(2, 0, 2)
            board.placeX(2, 0)
        } else if (cellStates[0] == 2 && cellStates[6] == 2 && cellStates[3] == 5) {
            setCellValue(1, 0, 2)
            board.placeX(1, 0)
        } else if (cellStates[3] == 2 && cellStates[6] == 2 && cellStates[0] == 5) {
            setCellValue(0, 0, 2)
            board.placeX(0, 0)
        } else if (cellStates[1] == 2 && cellStates[4] == 2 && cellStates[7] == 5) {
            board.placeX(2, 1)
            setCellValue(2, 1, 2)
        } else if (cellStates[4] == 2 && cellStates[7] == 2 && cellStates[1] == 5) {
            board.placeX(0, 1)
            setCellValue(0, 1, 2)
        } else if (cellStates[1] == 2 && cellStates[7] == 2 && cellStates[4] == 5) {
            board.placeX(1, 1)
            setCellValue(1, 1, 2)
        } else if (cellStates[2] == 2 && cellStates[5] == 2 && cellStates[8] == 5) {
            board.placeX(2, 2)
            setCellValue(2, 2, 2)
        } else if (cellStates[5] == 2 && cellStates[8] == 2 && cellStates[2] == 5) {
            board.placeX(0, 2)
            setCellValue(0, 2, 2)
        } else if (cellStates[2] == 2 && cellStates[8] == 2 && cellStates[5] == 5) {
            board.placeX(1, 2)
            setCellValue(1, 2, 2)
        } else if (cellStates[0] == 2 && cellStates[4] == 2 && cellStates[8] == 5) {
            setCellValue(2, 2, 2)
            board.placeX(2, 2)
        } else if (cellStates[4] == 2 && cellStates[8] == 2 && cellStates[0] == 5) {
            setCellValue(0, 0, 2)
            board.placeX(0, 0)
        } else if (cellStates[0] == 2 && cellStates[8] == 2 && cellStates[4] == 5) {
            setCellValue(1, 1, 2)
            board.placeX(1, 1)
        } else if (cellStates[2] == 2 && cellStates[4] == 2 && cellStates[6] == 5) {
            board.placeX(2, 0)
            setCellValue(2, 0, 2)
        } else if (cellStates[2] == 2 && cellStates[6] == 2 && cellStates[4] == 5) {
            board.placeX(1, 1)
            setCellValue(1, 1, 2)
        } else if (cellStates[4] == 2 && cellStates[6] == 2 && cellStates[2] == 5) {
            board.placeX(0, 2)
            setCellValue(0, 2, 2)
        } else if (cellStates[0] == 1 && cellStates[1] == 1 && cellStates[2] == 5) {
            setCellValue(0, 2, 2)
            board.placeX(0, 2)
        } else if (cellStates[1] == 1 && cellStates[2] == 1 && cellStates[0] == 5) {
            board.placeX(0, 0)
            setCellValue(0, 0, 2)
        } else if (cellStates[0] == 1 && cellStates[2] == 1 && cellStates[1] == 5) {
            board.placeX(0, 1)
            setCellValue(0, 1, 2)
        } else if (cellStates[3] == 1 && cellStates[4] == 1 && cellStates[5] == 5) {
            board.placeX(1, 2)
            setCellValue(1, 2, 2)
        } else if (cellStates[4] == 1 && cellStates[5] == 1 && cellStates[3] == 5) {
            board.placeX(1, 0)
            setCellValue(1, 0, 2)
        } else if (cellStates[3] == 1 && cellStates[5] == 1 && cellStates[4] == 5) {
            board.placeX(1, 1)
            setCellValue(1, 1, 2)
        } else if (cellStates[6] == 1 && cellStates[7] == 1 && cellStates[8] == 5) {
            board.placeX(2, 2)
            setCellValue(2, 2, 2)
        } else if (cellStates[7] == 1 && cellStates[8] == 1 && cellStates[6] == 5) {
            board.placeX(2, 0)
            setCellValue(2, 0, 2)
        } else if (cellStates[6] == 1 && cellStates[8] == 1 && cellStates[7] == 5) {
            board.placeX(2, 1)
            setCellValue(2, 1, 2)
        } else if (cellStates[0] == 1 && cellStates[3] == 1 && cellStates[6] == 5) {
            setCellValue(2, 0, 2)
            board.placeX(2, 0)
        } else if (cellStates[0] == 1 && cellStates[6] == 1 && cellStates[3] == 5) {
            setCellValue(1, 0, 2)
            board.placeX(1, 0)
        } else if (cellStates[3] == 1 && cellStates[6] == 1 && cellStates[0] == 5) {
            setCellValue(0, 0, 2)
            board.placeX(0, 0)
        } else if (cellStates[1] == 1 && cellStates[4] == 1 && cellStates[7] == 5) {
            board.placeX(2, 1)
            setCellValue(2, 1, 2)
        } else if (cellStates[4] == 1 && cellStates[7] == 1 && cellStates[1] == 5) {
            board.placeX(0, 1)
            setCellValue(0, 1, 2)
        } else if (cellStates[1] == 1 && cellStates[7] == 1 && cellStates[4] == 5) {
            board.placeX(1, 1)
            setCellValue(1, 1, 2)
        } else if (cellStates[2] == 1 && cellStates[5] == 1 && cellStates[8] == 5) {
            board.placeX(2, 2)
            setCellValue(2, 2, 2)
        } else if (cellStates[5] == 1 && cellStates[8] == 1 && cellStates[2] == 5) {
            board.placeX(0, 2)
            setCellValue(0, 2, 2)
        } else if (cellStates[2] == 1 && cellStates[8] == 1 && cellStates[5] == 5) {
            board.placeX(1, 2)
            setCellValue(1, 2, 2)
        } else if (cellStates[0] == 1 && cellStates[4] == 1 && cellStates[8] == 5) {
            setCellValue(2, 2, 2)
            board.placeX(2, 2)
        } else if (cellStates[4] == 1 && cellStates[8] == 1 && cellStates[0] == 5) {
            setCellValue(0, 0, 2)
            board.placeX(0, 0)
        } else if (cellStates[0] == 1 && cellStates[8] == 1 && cellStates[4] == 5) {
            setCellValue(1, 1, 2)
            board.placeX(1, 1)
        } else if (cellStates[2] == 1 && cellStates[4] == 1 && cellStates[6] == 5) {
            board.placeX(2, 0)
            setCellValue(2, 0, 2)
        } else if (cellStates[2] == 1 && cellStates[6] == 1 && cellStates[4] == 5) {
            board.placeX(1, 1)
            setCellValue(1, 1, 2)
        } else if (cellStates[4] == 1 && cellStates[6] == 1 && cellStates[2] == 5) {
            board.placeX(0, 2)
            setCellValue(0, 2, 2)
        } else if (!board.isGameOver() && board.getEmptyCells().isNotEmpty()) {
            val move = board.getEmptyCells()[Random.nextInt(DEFAULT_VALUE, board.getEmptyCells().size)]
            board.placeMark(move, "X")
            setCellValue(move.row, move.column, 2)
        }
    }

    /**
     * Rebuilds every cell's image from board.cells, so cells that are empty in the board are reset
     * as well.
     */
    fun mapBoardToUi() {
        for (row in board.cells.indices) {
            for (col in board.cells[row].indices) {
                when (board.cells[row][col]) {
                    "O" -> {
                        // The player's cell grows to full size, gets the ic_x drawable tinted
                        // Green, and is disabled so it cannot be tapped again.
                        cellImages[row][col]?.animate()?.alpha(1f)?.scaleX(1f)
                            ?.scaleY(1f)?.start()
                        cellImages[row][col]?.setImageResource(R.drawable.ic_x)
                        cellImages[row][col]?.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(), R.color.Green
                            )
                        )
                        cellImages[row][col]?.isEnabled = false
                    }

                    "X" -> {
                        Log.d("mapBoardToUi", "mapBoardToUi: COMP")
                        // Computer cells are revealed by revealEasyCell in a coroutine; this is
                        // launched for every "X" cell on each redraw, not only the newest.
                        lifecycleScope.launch {
                            revealEasyCell(this@EasyFragment, row, col)
                        }
                    }

                    else -> {
                        // Empty cells shrink back to zero, lose their drawable and are re-enabled,
                        // so a board reset reopens them.
                        cellImages[row][col]?.animate()?.alpha(0f)?.scaleX(0f)?.scaleY(0f)
                            ?.start()
                        cellImages[row][col]?.setImageResource(0)
                        cellImages[row][col]?.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Stores value at index row*3+col; a row or column outside 0 to 2 matches no branch and
     * changes nothing.
     */
    private fun setCellValue(row: Int, col: Int, value: Int) {
        when {
            row == 0 && col == 0 -> cellStates[0] = value
            row == 0 && col == 1 -> cellStates[1] = value
            row == 0 && col == 2 -> cellStates[2] = value
            row == 1 && col == 0 -> cellStates[3] = value
            row == 1 && col == 1 -> cellStates[4] = value
            row == 1 && col == 2 -> cellStates[5] = value
            row == 2 && col == 0 -> cellStates[6] = value
            row == 2 && col == 1 -> cellStates[7] = value
            row == 2 && col == 2 -> cellStates[8] = value
        }
    }

    /**
     * Disables every image so no tap reaches CellClickListener after the round ends.
     */
    private fun disableAllCells() {
        for (row in cellImages.indices) {
            for (col in cellImages[row].indices) {
                cellImages[row][col]?.isEnabled = false
            }
        }
    }

    /**
     * Builds and shows the end-of-round dialog with the given title, coin count, icon and tint.
     */
    private fun showResultDialog(text: String, coins: Int, icon: Int, color: Int) {
        val finishDialoglayout = TictacFinishDialogBinding.inflate(layoutInflater)

        val dialog = Dialog(requireContext(), android.R.style.Theme_Material_Light_Dialog_Alert)
        dialog.setContentView(finishDialoglayout.root)
        // A transparent window background lets the dialog layout's own shape show instead of the
        // theme's panel.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside touches and the back key cannot dismiss it, so only the restart and close
        // buttons leave the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.attributes?.windowAnimations = R.style.DialogTheme
        finishDialoglayout.iconView.setImageResource(icon)
        finishDialoglayout.iconView.setColorFilter(color)
        (activity as TicToc).loadNativeBannerAd(finishDialoglayout.nativeBannerAdContainer)

        finishDialoglayout.finishText.text = text
        dialog.show()
        // The coin text is set after show, but it is in place before the dialog is drawn.
        finishDialoglayout.coinText.text = coins.toString()
        // Restart goes through PurchaseOrDialogClickListener, which receives this fragment, 1 and
        // the dialog.
        finishDialoglayout.restartButton.setOnClickListener(
            PurchaseOrDialogClickListener(
                this, 1, dialog
            )
        )
        // Close goes through EasyExitClickListener, which receives the dialog and this fragment.
        finishDialoglayout.closeButton.setOnClickListener(
            EasyExitClickListener(dialog, this@EasyFragment)
        )
    }
}
