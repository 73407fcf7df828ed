/*
 * Runs a medium-level 3x3 tic-tac-toe round where the player places O and the computer answers
 * with X. onViewCreated builds a grid of round cards, each holding a hidden image view with its
 * own click listener. An accepted click records the player's mark in the GameBoard and lets the
 * computer reply, either through board.minimax or through the rule table in playComputerTurn, then
 * redraws through updateCellViews. Each click ends by checking for an X win, an O win or a
 * finished game, raising the matching counter, and showing a result dialog after 300 ms.
 * cellValues mirrors the board for the rule-based reply and is written only through setCellValue.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.h0
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ListHolder
import com.jalmenex.puzzlegame.brainmaster.databinding.TictacFinishDialogBinding
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.random.Random

class MediumFragment : Fragment() {
    private lateinit var binding: ListHolder
    /**
     * Filled in onViewCreated, where cellViews[i][j] is the image view at row i, column j;
     * updateCellViews and disableAllCells read it with the same indices.
     */
    val cellViews = Array(3) { arrayOfNulls<ImageView>(3) }
    /**
     * Each card is the round, stroked background a cell's image view sits in, and the card is what
     * goes into the grid.
     */
    private val cardViews = Array(3) { arrayOfNulls<MaterialCardView>(3) }
    var board = GameBoard() // Game board object
    /**
     * Row-major copy of the board for playComputerTurn, with index row * 3 + column, so (1, 2) is
     * index 5. The value 5 means empty, 1 means the player's O and 2 means the computer's X.
     */
    var cellValues: MutableList<Int> = mutableListOf(5, 5, 5, 5, 5, 5, 5, 5, 5)
    private lateinit var finishDialogLayout: TictacFinishDialogBinding
    private lateinit var finishDialog: Dialog
    private lateinit var saveGamePref: com.airbnb.lottie.d
    var aiMode = 0 // AI mode (3 or 4 plays minimax, otherwise rule-based moves)
    private var prefs = h0
    /**
     * Time of the last accepted click on the elapsedRealtime clock; starts at 0, so the first
     * click is always accepted.
     */
    private var lastClickTime: Long = 0

    /**
     * Uses the fragment's layoutInflater rather than the inflater argument, and attaches nothing
     * to container because the return value becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_medium, container, false)
        val id = R.id.layout_board
        // The grid is looked up by hand so a layout without layout_board fails at once, with the
        // resource's name in the message, instead of failing later in onViewCreated.
        val grid_board = view.findViewById<GridLayout?>(id) ?: run {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The root of fragment_medium must be a ConstraintLayout, or this cast throws; the root is
        // passed to ListHolder twice, once in each root slot.
        val constraintLayout = view as ConstraintLayout
        binding = ListHolder(
            constraintLayout,
            grid_board,
            constraintLayout
        )
        return constraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the values from prefs.m, prefs.l and prefs.k in the host TicToc's win, lose and
        // draw counters and clears both player indicators. The activity is cast to TicToc, so any
        // other host activity throws here.
        if (activity != null) {
            (activity as TicToc).binding.winCountText.setText(prefs.m(requireContext()).toString())
            (activity as TicToc).binding.loseCountText.setText(prefs.l(requireContext()).toString())
            (activity as TicToc).binding.drawCountText.setText(prefs.k(requireContext()).toString())
            (activity as TicToc).binding.playerOneIndicator.setBackgroundResource(0)
            (activity as TicToc).binding.playerTwoIndicator.setBackgroundResource(0)
        }

        // nextInt(0, 5) returns 0 to 4, so two of the five values, 3 and 4, give minimax play; the
        // choice is fixed for the life of this view.
        aiMode = Random.nextInt(0, 5)

        // This dialog and its layout are kept as fields, but showResultDialog inflates and shows
        // its own dialog, so settings made here do not reach the dialog the player sees.
        finishDialogLayout = TictacFinishDialogBinding.inflate(layoutInflater)
        finishDialog = Dialog(requireContext())
        finishDialog.setContentView(finishDialogLayout.root)
        finishDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        finishDialog.setCanceledOnTouchOutside(false)
        finishDialog.setCancelable(false)
        finishDialog.getWindow()?.getAttributes()?.windowAnimations = R.style.DialogTheme
        saveGamePref = com.airbnb.lottie.d

        // Initialize cells and cards
        for (i in cellViews.indices) {
            // Both loops use cellViews.indices (0..2), so the 3x3 size of cellViews and cardViews
            // must match.
            for (j in cellViews.indices) {
                cardViews[i][j] = MaterialCardView(requireContext(), null)
                cardViews[i][j]?.let {
                    it.setLayoutParams(
                        GridLayout.LayoutParams().apply {
                            rowSpec = GridLayout.spec(i)
                            columnSpec = GridLayout.spec(j)
                            // Width and height come from the same dimension, and the radius below
                            // is half of it, so each card is drawn as a circle.
                            width = resources.getDimension(R.dimen._88_176dp).roundToInt()
                            height = resources.getDimension(R.dimen._88_176dp).roundToInt()
                            bottomMargin = resources.getDimension(R.dimen._10_20dp).roundToInt()
                            topMargin = resources.getDimension(R.dimen._10_20dp).roundToInt()
                            leftMargin = resources.getDimension(R.dimen._10_20dp).roundToInt()
                            rightMargin = resources.getDimension(R.dimen._10_20dp).roundToInt()
                        }
                    )
                    it.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.toolbar_background))
                    it.setRadius(it.resources.getDimension(R.dimen._88_176dp) / 2)
                    it.setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.smart_blue_to_white
                        )
                    )
                    it.setStrokeWidth(it.resources.getDimension(R.dimen._2_4dp).roundToInt())
                    it.setCardElevation(it.resources.getDimension(R.dimen._2_4dp).roundToInt().toFloat())
                }
                // Added to the card rather than the grid, so the row and column specs below have
                // no effect on placement; MATCH_PARENT makes the image fill its card.
                cellViews[i][j] = ImageView(requireContext())
                cellViews[i][j]?.let {
                    it.setLayoutParams(
                        GridLayout.LayoutParams().apply {
                            rowSpec = GridLayout.spec(i)
                            columnSpec = GridLayout.spec(j)
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            bottomMargin = 0
                            topMargin = 0
                            leftMargin = 0
                            rightMargin = 0
                        }
                    )
                    // Starting at scale 0 keeps the cell invisible until updateCellViews animates
                    // it up to 1 when a mark is placed.
                    it.setScaleX(0F)
                    it.setScaleY(0F)
                    it.setColorFilter(Color.parseColor("#5400FF"))
                    it.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                }
                // Each listener carries its own fixed row and column, so onClick knows which cell
                // was tapped without looking at the view.
                cellViews[i][j]?.setOnClickListener(CellClickListener(i, j))
                (binding.gridLayout as GridLayout).addView(cardViews[i][j])
                cardViews[i][j]?.addView(cellViews[i][j])
            }
        }
    }


    private inner class CellClickListener(private val row: Int, private val column: Int) :
        View.OnClickListener {

        /**
         * One turn pair per accepted tap: the player's move, the computer's reply if the game is
         * still open, a redraw, then the result check.
         */
        override fun onClick(view: View) {
            var clicked: Long = SystemClock.elapsedRealtime()
            // Taps less than 800 ms after the last accepted one are dropped. That window is longer
            // than the 300 ms before the computer's new cell is disabled in updateCellViews, so a
            // fast second tap cannot land on that cell meanwhile.
            if (clicked - lastClickTime < 800) {
                return
            }
            // Only accepted taps move lastClickTime, so a steady stream of rejected taps does not
            // stretch the lockout.
            lastClickTime = SystemClock.elapsedRealtime()
            if (!board.isGameOver()) { // Check if game is not over
                val cell = Cell(row, column)
                board.placeMark(cell, "O") // Place player's mark (O)
                // Marks index row * 3 + column as the player's, which playComputerTurn reads to
                // find pairs to block; with minimax play the X moves are never written to
                // cellValues.
                setCellValue(row, column, 1) // Set cell value to 1 (player)

                if (!board.isGameOver()) {
                    // AI makes its turn
                    if (aiMode == 3 || aiMode == 4) {
                        // The reply is read from board.bestMove after the search; if it is null,
                        // no X is placed this turn.
                        board.minimax(0, "X") // Use Minimax for AI
                        val bestMove: Cell? =
                            board.bestMove // Get best move from Minimax
                        bestMove?.let {
                            board.placeMark(it, "X") // Place AI's mark (X)
                        }
                    } else {
                        playComputerTurn() // Use random/defensive logic
                    }
                }

                // Redraws before the checks below so the final move is shown, and the X is
                // revealed 300 ms later, when the result dialog also appears.
                updateCellViews()

                // Check for game over, update scores, and show dialogs
                if (board.hasXWon()) { // AI wins (X)
                    (activity as TicToc).binding.loseCountText.setText((prefs.l(requireContext()) + 1).toString())
                    prefs.d(requireContext()).edit()
                        .putInt("MEDIUM_LOSE_COUNT", prefs.l(requireContext()) + 1).apply()
                    prefs.c(requireContext()).edit().putInt("MEDIUM_LOSE_COUNT", prefs.c(requireContext()).getInt("MEDIUM_LOSE_COUNT", 0) + 1).apply()


                    finishDialogLayout.iconView.setImageResource(R.drawable.ic_sentiment_dissatisfied_black_24dp)
                    finishDialogLayout.iconView.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                    // Runs after updateCellViews, which re-enables empty cells, so the empty cells
                    // of a finished game stay untappable.
                    disableAllCells()

                    // The value from saveGamePref.b is shown unchanged in the defeat dialog;
                    // nothing is added on a loss.
                    var result: Int = saveGamePref.b(requireContext())

                    // The 300 ms delay matches the delayed reveal of the computer's X, so the
                    // dialog opens once the last mark is on screen.
                    lifecycleScope.launch {
                        delay(300)
                        showResultDialog(
                            "Defeat",
                            result,
                            R.drawable.ic_sentiment_dissatisfied_black_24dp,
                            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                        )

                    }
                } else if (board.hasOWon()) { // Player wins (O)
                    (activity as TicToc).binding.winCountText.setText((prefs.m(requireContext()) + 1).toString())
                    prefs.d(requireContext()).edit()
                        .putInt("MEDIUM_WIN_COUNT", prefs.m(requireContext()) + 1).apply()
                    prefs.c(requireContext()).edit().putInt("MEDIUM_WIN_COUNT", prefs.c(requireContext()).getInt("MEDIUM_WIN_COUNT", 0) + 1).apply()

                    disableAllCells()
                    // The reward is 5: saveGamePref.g receives the read value plus 5, the
                    // activity's addCoins gets 5, and the dialog shows the same sum. For example,
                    // a read value of 20 gives 25 stored and 25 shown.
                    var result: Int = saveGamePref.b(requireContext())

                    saveGamePref.g(requireContext(), result + 5)

                    GameUtils.syncCoins(requireContext())

                    (activity as TicToc).addCoins(5)

                    lifecycleScope.launch {
                        delay(300)
                        showResultDialog(
                            "Victory",
                            result + 5,
                            R.drawable.ic_smile,
                            ContextCompat.getColor(requireContext(), R.color.Green)
                        )

                    }
                } else if (board.isGameOver()) { // Draw
                    (activity as TicToc).binding.drawCountText.setText((prefs.k(requireContext()) + 1).toString())
                    prefs.d(requireContext()).edit()
                        .putInt("DRAW_COUNT_MEDIUM", prefs.k(requireContext()) + 1).apply()
                    prefs.c(requireContext()).edit().putInt("DRAW_COUNT_MEDIUM", prefs.c(requireContext()).getInt("DRAW_COUNT_MEDIUM", 0) + 1).apply()
                    var result: Int = saveGamePref.b(requireContext())
                    lifecycleScope.launch {
                        delay(300)
                        showResultDialog(
                            "Game Drawn",
                            result,
                            R.drawable.ic_meh,
                            ContextCompat.getColor(requireContext(), R.color.blue)
                        )

                    }
                }
            }
        }

        /**
         * Chooses the computer's X by fixed priority. First, it completes any line where the
         * computer already has two marks and the third cell is empty, so a win is taken. Next, it
         * blocks any line where the player has two. Lines are tried rows first, then columns, then
         * the two diagonals. Only if none match does it pick a random empty cell.
         */
        private  fun playComputerTurn() {

            // Each test names two cells of a line that must hold 2 and the third that must be 5;
            // the move goes to that third cell. For example, [0]=2, [1]=2, [2]=5 places X at (0,
            // 2), completing the top row.
            if ((cellValues.get(0) == 2 && cellValues.get(1) == 2 && cellValues[2] == 5)) {
                setCellValue(0, 2, 2)
                board.placeX(0, 2)
            } else if ((cellValues.get(1) == 2 && cellValues.get(2) == 2 && cellValues[0] == 5)) {
                board.placeX(0, 0)
                setCellValue(0, 0, 2)
            } else if ((cellValues.get(0) == 2 && cellValues.get(2) == 2 && cellValues[1] == 5)) {
                board.placeX(0, 1)
                setCellValue(0, 1, 2)
            } else if ((cellValues.get(3) == 2 && cellValues.get(4) == 2 && cellValues[5] == 5)) {
                board.placeX(1, 2)
                setCellValue(1, 2, 2)
            } else if ((cellValues.get(4) == 2 && cellValues.get(5) == 2 && cellValues[3] == 5)) {
                board.placeX(1, 0)
                setCellValue(1, 0, 2)
            } else if ((cellValues.get(3) == 2 && cellValues.get(5) == 2 && cellValues[4] == 5)) {
                board.placeX(1, 1)
                setCellValue(1, 1, 2)
            } else if ((cellValues.get(6) == 2 && cellValues.get(7) == 2 && cellValues[8] == 5)) {
                board.placeX(2, 2)
                setCellValue(2, 2, 2)
            } else if ((cellValues.get(7) == 2 && cellValues.get(8) == 2 && cellValues[6] == 5)) {
                board.placeX(2, 0)
                setCellValue(2, 0, 2)
            } else if ((cellValues.get(6) == 2 && cellValues.get(8) == 2 && cellValues[7] == 5)) {
                board.placeX(2, 1)
                setCellValue(2, 1, 2)
            } else if ((cellValues.get(0) == 2 && cellValues.get(3) == 2 && cellValues[6] == 5)) {
                setCellValue(2, 0, 2)
                board.placeX(2, 0)
            } else if ((cellValues.get(0) == 2 && cellValues.get(6) == 2 && cellValues[3] == 5)) {
                setCellValue(1, 0, 2)
                board.placeX(1, 0)
            } else if ((cellValues.get(3) == 2 && cellValues.get(6) == 2 && cellValues[0] == 5)) {
                setCellValue(0, 0, 2)
                board.placeX(0, 0)
            } else if ((cellValues.get(1) == 2 && cellValues.get(4) == 2 && cellValues[7] == 5)) {
                board.placeX(2, 1)
                setCellValue(2, 1, 2)
            } else if ((cellValues.get(4) == 2 && cellValues.get(7) == 2 && cellValues[1] == 5)) {
                board.placeX(0, 1)
                setCellValue(0, 1, 2)
            } else if ((cellValues.get(1) == 2 && cellValues.get(7) == 2 && cellValues[4] == 5)) {
                board.placeX(1, 1)
                setCellValue(1, 1, 2)
            } else if ((cellValues.get(2) == 2 && cellValues.get(5) == 2 && cellValues[8] == 5)) {
                board.placeX(2, 2)
                setCellValue(2, 2, 2)
            } else if ((cellValues.get(5) == 2 && cellValues.get(8) == 2 && cellValues[2] == 5)) {
                board.placeX(0, 2)
                setCellValue(0, 2, 2)
            } else if ((cellValues.get(2) == 2 && cellValues.get(8) == 2 && cellValues[5] == 5)) {
                board.placeX(1, 2)
                setCellValue(1, 2, 2)
            } else if ((cellValues.get(0) == 2 && cellValues.get(4) == 2 && cellValues[8] == 5)) {
                setCellValue(2, 2, 2)
                board.placeX(2, 2)
            } else if ((cellValues.get(4) == 2 && cellValues.get(8) == 2 && cellValues[0] == 5)) {
                setCellValue(0, 0, 2)
                board.placeX(0, 0)
            } else if ((cellValues.get(0) == 2 && cellValues.get(8) == 2 && cellValues[4] == 5)) {
                setCellValue(1, 1, 2)
                board.placeX(1, 1)
            } else if ((cellValues.get(2) == 2 && cellValues.get(4) == 2 && cellValues[6] == 5)) {
                board.placeX(2, 0)
                setCellValue(2, 0, 2)
            } else if ((cellValues.get(2) == 2 && cellValues.get(6) == 2 && cellValues[4] == 5)) {
                board.placeX(1, 1)
                setCellValue(1, 1, 2)
            } else if ((cellValues.get(4) == 2 && cellValues.get(6) == 2 && cellValues[2] == 5)) {
                board.placeX(0, 2)
                setCellValue(0, 2, 2)
            } else if ((cellValues.get(0) == 1 && cellValues.get(1) == 1 && cellValues[2] == 5)) {
                setCellValue(0, 2, 2)
                board.placeX(0, 2)
            } else if ((cellValues.get(1) == 1 && cellValues.get(2) == 1 && cellValues[0] == 5)) {
                board.placeX(0, 0)
                setCellValue(0, 0, 2)
            } else if ((cellValues.get(0) == 1 && cellValues.get(2) == 1 && cellValues[1] == 5)) {
                board.placeX(0, 1)
                setCellValue(0, 1, 2)
            } else if ((cellValues.get(3) == 1 && cellValues.get(4) == 1 && cellValues[5] == 5)) {
                board.placeX(1, 2)
                setCellValue(1, 2, 2)
            } else if ((cellValues.get(4) == 1 && cellValues.get(5) == 1 && cellValues[3] == 5)) {
                board.placeX(1, 0)
                setCellValue(1, 0, 2)
            } else if ((cellValues.get(3) == 1 && cellValues.get(5) == 1 && cellValues[4] == 5)) {
                board.placeX(1, 1)
                setCellValue(1, 1, 2)
            } else if ((cellValues.get(6) == 1 && cellValues.get(7) == 1 && cellValues[8] == 5)) {
                board.placeX(2, 2)
                setCellValue(2, 2, 2)
            } else if ((cellValues.get(7) == 1 && cellValues.get(8) == 1 && cellValues[6] == 5)) {
                board.placeX(2, 0)
                setCellValue(2, 0, 2)
            } else if ((cellValues.get(6) == 1 && cellValues.get(8) == 1 && cellValues[7] == 5)) {
                board.placeX(2, 1)
                setCellValue(2, 1, 2)
            } else if ((cellValues.get(0) == 1 && cellValues.get(3) == 1 && cellValues[6] == 5)) {
                setCellValue(2, 0, 2)
                board.placeX(2, 0)
            } else if ((cellValues.get(0) == 1 && cellValues.get(6) == 1 && cellValues[3] == 5)) {
                setCellValue(1, 0, 2)
                board.placeX(1, 0)
            } else if ((cellValues.get(3) == 1 && cellValues.get(6) == 1 && cellValues[0] == 5)) {
                setCellValue(0, 0, 2)
                board.placeX(0, 0)
            } else if ((cellValues.get(1) == 1 && cellValues.get(4) == 1 && cellValues[7] == 5)) {
                board.placeX(2, 1)
                setCellValue(2, 1, 2)
            } else if ((cellValues.get(4) == 1 && cellValues.get(7) == 1 && cellValues[1] == 5)) {
                board.placeX(0, 1)
                setCellValue(0, 1, 2)
            } else if ((cellValues.get(1) == 1 && cellValues.get(7) == 1 && cellValues[4] == 5)) {
                board.placeX(1, 1)
                setCellValue(1, 1, 2)
            } else if ((cellValues.get(2) == 1 && cellValues.get(5) == 1 && cellValues[8] == 5)) {
                board.placeX(2, 2)
                setCellValue(2, 2, 2)
            } else if ((cellValues.get(5) == 1 && cellValues.get(8) == 1 && cellValues[2] == 5)) {
                board.placeX(0, 2)
                setCellValue(0, 2, 2)
            } else if ((cellValues.get(2) == 1 && cellValues.get(8) == 1 && cellValues[5] == 5)) {
                board.placeX(1, 2)
                setCellValue(1, 2, 2)
            } else if ((cellValues.get(0) == 1 && cellValues.get(4) == 1 && cellValues[8] == 5)) {
                setCellValue(2, 2, 2)
                board.placeX(2, 2)
            } else if ((cellValues.get(4) == 1 && cellValues.get(8) == 1 && cellValues[0] == 5)) {
                setCellValue(0, 0, 2)
                board.placeX(0, 0)
            } else if ((cellValues.get(0) == 1 && cellValues.get(8) == 1 && cellValues[4] == 5)) {
                setCellValue(1, 1, 2)
                board.placeX(1, 1)
            } else if ((cellValues.get(2) == 1 && cellValues.get(4) == 1 && cellValues[6] == 5)) {
                board.placeX(2, 0)
                setCellValue(2, 0, 2)
            } else if ((cellValues.get(2) == 1 && cellValues.get(6) == 1 && cellValues[4] == 5)) {
                board.placeX(1, 1)
                setCellValue(1, 1, 2)
            } else if ((cellValues.get(4) == 1 && cellValues.get(6) == 1 && cellValues[2] == 5)) {
                board.placeX(0, 2)
                setCellValue(0, 2, 2)
            } else if (!board.isGameOver() && !board.getEmptyCells().isEmpty()) {
                val emptyCells = board.getEmptyCells()
                val randomCell =
                    emptyCells[Random.nextInt(0, board.getEmptyCells().size)]
                board.placeMark(randomCell, "X")
                setCellValue(randomCell.row, randomCell.column, 2)
            }
        }

    /**
     * Maps (row, column) to index row * 3 + column. Any pair outside 0..2 matches no branch and
     * leaves cellValues unchanged.
     */
    private fun setCellValue(row: Int, column: Int, value: Int) {

        if (row == 0 && column == 0) {
            cellValues[0] = value;
        } else if (row == 0 && column == 1) {
            cellValues[1] = value;
        } else if (row == 0 && column == 2) {
            cellValues[2] = value;
        } else if (row == 1 && column == 0) {
            cellValues[3] = value;
        } else if (row == 1 && column == 1) {
            cellValues[4] = value;
        } else if (row == 1 && column == 2) {
            cellValues[5] = value;
        } else if (row == 2 && column == 0) {
            cellValues[6] = value;
        } else if (row == 2 && column == 1) {
            cellValues[7] = value;
        } else if (row == 2 && column == 2) {
            cellValues[8] = value;
        }

    }
}
    /**
     * Redraws every cell from board.cells, using board.cells.indices for both loops, so the board
     * is expected to be square and to match the 3x3 view arrays.
     */
    fun updateCellViews() {
            for (i in board.cells.indices) {
                for (j in board.cells.indices) {
                    when (board.cells[i][j]) {
                        "O" -> {
                            // The player's "O" cell is drawn with the ic_x drawable in Green; keep
                            // this mapping in step with the computer's branch below if either is
                            // changed.
                            cellViews[i][j]?.setImageResource(R.drawable.ic_x)
                            cellViews[i][j]?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)?.start()
                            cellViews[i][j]?.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.Green
                                )
                            )
                            // A disabled view does not fire its click listener, so a filled cell
                            // cannot be played again.
                            cellViews[i][j]?.setEnabled(false)
                        }

                        "X" -> {
                            // The computer's mark is revealed after a short delay
                            lifecycleScope.launch {
                                delay(300)
                                // The computer's "X" cell is drawn with ic_o and keeps the colour
                                // filter set when the view was built.
                                cellViews[i][j]?.setImageResource(R.drawable.ic_o)
                                cellViews[i][j]?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)?.start()
                                cellViews[i][j]?.setEnabled(false)
                            }
                        }

                        else -> { // Empty cell
                            // Empty cells shrink back to scale 0 and are re-enabled, so this pass
                            // undoes an earlier disableAllCells on any empty cell.
                            cellViews[i][j]?.animate()?.alpha(0f)?.scaleX(0f)?.scaleY(0f)?.start()
                            cellViews[i][j]?.setImageResource(0) // Clear image
                            cellViews[i][j]?.setEnabled(true)
                        }
                    }
                }
        }
    }

    /**
     * Locks every cell after a win or loss; the next call to updateCellViews re-enables any empty
     * cell.
     */
    private fun disableAllCells() {
        for (i in cellViews.indices) {
            for (j in cellViews.indices) {
                cellViews[i][j]?.setEnabled(false)
            }
        }
    }

    /**
     * Builds a fresh alert-themed dialog on each call, with its own binding, instead of using the
     * fragment's finishDialog fields. It cannot be cancelled by a back press or an outside tap, so
     * the restart and close buttons are the only way out.
     */
    private fun showResultDialog(
        status: String,
        coin: Int,
        image: Int,
        color: Int
    ) {
        val finishDialog: Dialog
        val finishDialogLayout = TictacFinishDialogBinding.inflate(layoutInflater)
        finishDialog = Dialog(requireContext(), android.R.style.Theme_Material_Light_Dialog_Alert)
        finishDialog.setContentView(finishDialogLayout.root)
        finishDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        finishDialog.setCanceledOnTouchOutside(false)
        finishDialog.setCancelable(false)
        finishDialog.getWindow()?.getAttributes()?.windowAnimations = R.style.DialogTheme

        finishDialogLayout.iconView.setImageResource(image)
        finishDialogLayout.iconView.setColorFilter(
            color
        )

        (activity as TicToc).loadNativeBannerAd(finishDialogLayout.nativeBannerAdContainer)

        finishDialogLayout.finishText.setText(status)
        // The coin text is set right after show; it is set on the same binding, so the value
        // appears in the open dialog.
        finishDialog.show()
        finishDialogLayout.coinText.text = coin.toString()

        // Both listeners receive the dialog and this fragment, so they can dismiss the dialog and
        // act on the current fragment.
        finishDialogLayout.restartButton.setOnClickListener(MediumRestartClickListener(finishDialog,this))
        finishDialogLayout.closeButton.setOnClickListener(MediumExitClickListener(finishDialog,this))
    }
}
