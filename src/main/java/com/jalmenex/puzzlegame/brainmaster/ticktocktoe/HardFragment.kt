/*
 * Runs the hard-level tic-tac-toe screen, where the player taps a 3x3 grid of round card cells and
 * the game answers each move. Each accepted tap places "O" on the shared GameBoard, lets the board
 * choose an "X" reply through minimax, and then redraws every cell from the board. After every tap
 * the outcome is checked as an X win, then an O win, then a finished board. The result updates the
 * host TicToc activity's counters and stored integer keys, and a non-cancelable result dialog
 * follows 300 ms later. The grid views are created in onViewCreated, so refreshBoard and
 * disableBoard only reach real views after that point.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.h0
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.FragmentHardBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.TictacFinishDialogBinding
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class HardFragment : Fragment() {
    /**
     * Holds the elapsedRealtime of the last accepted tap. All nine listeners share it, so a tap on
     * any cell within 800 ms of the previous accepted tap is ignored.
     */
    private var lastClickTime: Long = 0

    private lateinit var binding: FragmentHardBinding
    private lateinit var saveGamePref: d

    /**
     * Indexed as [row][column] and filled in onViewCreated. Until then every entry is null, and
     * the safe calls used elsewhere do nothing on it.
     */
    val cellViews = Array(3) { arrayOfNulls<ImageView>(3) }
    private val cardViews = Array(3) { arrayOfNulls<MaterialCardView>(3) } // To store wrapped MaterialCardViews
    /**
     * The board is the single source of marks. refreshBoard treats "O" and "X" as marks and any
     * other value as an empty cell.
     */
    var board = GameBoard()
    private var prefsHelper = h0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The three counter texts are filled from prefsHelper values. Setting background resource
        // 0 clears the background of both player indicators.
        if(activity!=null) {
            (activity as TicToc).binding.apply {
                winCountText.text = prefsHelper.j(requireContext()).toString()
                loseCountText.text = prefsHelper.i(requireContext()).toString()
                drawCountText.text = prefsHelper.h(requireContext()).toString()
                this.playerOneIndicator.setBackgroundResource(0)
                this.playerTwoIndicator.setBackgroundResource(0)
            }
        }
        saveGamePref = d.d

        // Initialize grid with MaterialCardView wrappers
        for (i in cellViews.indices) {
            // Both loops use cellViews.indices, which works only because the grid has as many rows
            // as columns.
            for (j in cellViews.indices) {
                // Wrap the ImageView inside MaterialCardView
                cardViews[i][j] = MaterialCardView(requireContext())
                cardViews[i][j]?.apply {
                    // Width and height use the same dimension, so every card is square and sits at
                    // grid row i, column j.
                    layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(i)
                        columnSpec = GridLayout.spec(j)
                        width = (this@HardFragment.resources.getDimension(R.dimen._88_176dp)).roundToInt()
                        height = (this@HardFragment.resources.getDimension(R.dimen._88_176dp)).roundToInt()
                        bottomMargin = (this@HardFragment.resources.getDimension(R.dimen._10_20dp)).roundToInt()
                        topMargin = (this@HardFragment.resources.getDimension(R.dimen._10_20dp)).roundToInt()
                        leftMargin = (this@HardFragment.resources.getDimension(R.dimen._10_20dp)).roundToInt()
                        rightMargin = (this@HardFragment.resources.getDimension(R.dimen._10_20dp)).roundToInt()
                    }
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.toolbar_background
                        )
                    )
                    // A corner radius of half the side length turns each square card into a
                    // circle.
                    radius = resources.getDimension(R.dimen._88_176dp) / 2 // Rounded corners
                    strokeColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.smart_blue_to_white
                    ) // Border color
                    strokeWidth = (resources.getDimension(R.dimen._2_4dp)).roundToInt()
                    // Rounding before converting back to a float keeps the elevation on a whole
                    // pixel value.
                    cardElevation = (resources.getDimension(R.dimen._2_4dp)).roundToInt().toFloat()
                }

                // Create ImageView and add to MaterialCardView
                cellViews[i][j] = ImageView(requireContext()).apply {
                    // MATCH_PARENT with zero margins makes the image fill its card, and the card
                    // supplies the spacing.
                    layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(i)
                        columnSpec = GridLayout.spec(j)
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        bottomMargin = 0
                        topMargin = 0
                        leftMargin = 0
                        rightMargin = 0
                    }
                    // Both scales start at 0, so refreshBoard's animation to scale 1 makes a mark
                    // grow in when it appears.
                    scaleX = 0f // Initially hidden
                    scaleY = 0f // Initially hidden
                    setColorFilter(Color.parseColor("#5400FF"))
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Each cell gets its own listener, bound to its own row and column.
                    setOnClickListener(CellClickListener(i, j))
                }

                // Add the ImageView inside the MaterialCardView
                binding.layoutBoard.addView(cardViews[i][j])
                // The card is added to the grid and the image goes inside the card, so the image
                // is never a direct child of layoutBoard.
                cardViews[i][j]?.addView(cellViews[i][j])
            }
        }
    }

    inner class CellClickListener(private val row: Int, private val column: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            // Prevent double click using elapsedRealtime
            if (SystemClock.elapsedRealtime() - lastClickTime < 800L) {
                return
            }

            lastClickTime = SystemClock.elapsedRealtime()

            // A move is made only while the game is running. The player's "O" goes down first,
            // then minimax runs from depth 0 for "X", and its bestMove is placed only if it is not
            // null.
            if (!board.isGameOver()) {
                val humanMove = Cell(row, column)
                board.placeMark(humanMove, "O")
                // Robot's move (using Minimax)
                board.minimax(0, "X")
                board.bestMove?.let { board.placeMark(it, "X") }

                // The redraw happens after both marks are placed, so the player's move and the
                // reply appear in the same pass.
                refreshBoard()

            }

            // These checks run on every accepted tap, including taps where no move was made
            // because the game had already ended.
            if (board.hasXWon()) {
                (activity as TicToc).binding.loseCountText.text = (prefsHelper.i(requireContext())+1).toString()
                // The key "HARD_LOSE_COUNT" is written in two stores. The first gets i's value
                // plus one, and the second gets its own stored value, defaulting to 0, plus one.
                prefsHelper.d(requireContext()).edit().putInt("HARD_LOSE_COUNT",prefsHelper.i(requireContext())+1).apply()
                prefsHelper.c(requireContext()).edit().putInt("HARD_LOSE_COUNT",prefsHelper.c(requireContext()).getInt("HARD_LOSE_COUNT", 0)+1).apply()
                disableBoard()
                // The balance is read but not changed, so the defeat dialog shows the coins the
                // player already had.
                val initialCoins = saveGamePref.b(requireContext())
                lifecycleScope.launch {
                    // The coroutine runs on lifecycleScope, which is cancelled when the fragment's
                    // lifecycle is destroyed, and in that case no dialog appears.
                    delay(300)
                    showResultDialog(
                        message = "Defeat",
                        coins = initialCoins,
                        textColorResId = R.drawable.ic_sentiment_dissatisfied_black_24dp,
                        backgroundColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    )
                }
            } else if (board.hasOWon()) {
                (activity as TicToc).binding.winCountText.text = (prefsHelper.j(requireContext())+1).toString()
                prefsHelper.d(requireContext()).edit().putInt("HARD_WIN_COUNT",prefsHelper.j(requireContext())+1).apply()
                prefsHelper.c(requireContext()).edit().putInt("HARD_WIN_COUNT",prefsHelper.c(requireContext()).getInt("HARD_WIN_COUNT", 0)+1).apply()
                disableBoard()
                // Save coins to SharedPreferences
                val initialCoins = saveGamePref.b(requireContext())
                // A win adds 50 to the saved balance, so 120 saved coins become 170, and the
                // dialog shows the same sum. The activity's addCoins(50) is called separately.
                saveGamePref.g(requireContext(), initialCoins + 50)
                GameUtils.saveGameResults(requireContext())
                (activity as TicToc).addCoins(50)
                lifecycleScope.launch {
                    delay(300)
                    showResultDialog(
                        message = "Victory",
                        coins = initialCoins + 50,
                        textColorResId = R.drawable.ic_smile,
                        backgroundColor = ContextCompat.getColor(requireContext(), R.color.Green)
                    )
                }
            } else if (board.isGameOver()) {
                (activity as TicToc).binding.drawCountText.text = (prefsHelper.h(requireContext())+1).toString()
                prefsHelper.d(requireContext()).edit().putInt("DRAW_COUNT_HARD", prefsHelper.h(requireContext())+1).apply()
                prefsHelper.c(requireContext()).edit().putInt("DRAW_COUNT_HARD", prefsHelper.c(requireContext()).getInt("DRAW_COUNT_HARD", 0)+1).apply()
                val initialCoins = saveGamePref.b(requireContext())
                lifecycleScope.launch {
                    delay(300)
                    showResultDialog(
                        message = "Game Drawn",
                        coins = initialCoins,
                        textColorResId = R.drawable.ic_meh,
                        backgroundColor = ContextCompat.getColor(requireContext(), R.color.blue)
                    )
                }
            }
        }
    }

    /**
     * Maps each board cell onto its view. An "O" gets ic_x tinted green, an "X" gets ic_x_player
     * tinted colorPrimary, and both are disabled so a marked cell cannot be tapped again. Every
     * other value is shrunk away, cleared and re-enabled.
     */
    fun refreshBoard() {
        for (i in board.cells.indices) {
            for (j in board.cells.indices) {
                when (board.cells[i][j]) {
                    "O" -> {
                        cellViews[i][j]?.setImageResource(R.drawable.ic_x)
                        cellViews[i][j]?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)?.start()
                        cellViews[i][j]?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Green))
                        cellViews[i][j]?.isEnabled = false
                    }
                    "X" -> {
                        // lifecycleScope dispatches on Dispatchers.Main.immediate, so when this is
                        // called from the click handler on the main thread the block runs at once.
                        lifecycleScope.launch {
                            cellViews[i][j]?.setImageResource(R.drawable.ic_x_player)
                            cellViews[i][j]?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)?.start()
                            cellViews[i][j]?.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimary
                                )
                            )
                            cellViews[i][j]?.isEnabled = false
                        }
                    }
                    else -> {
                        // Scale and alpha are animated to 0 before the image is cleared, so any
                        // previous mark disappears together with its image.
                        cellViews[i][j]?.animate()?.alpha(0f)?.scaleX(0f)?.scaleY(0f)?.start()
                        cellViews[i][j]?.setImageResource(0)
                        cellViews[i][j]?.isEnabled = true
                    }
                }
            }
        }
    }




    /**
     * Disabling all nine images stops further taps from reaching CellClickListener until
     * refreshBoard re-enables the empty cells.
     */
    private fun disableBoard() {
        for (i in cellViews.indices) {
            for (j in cellViews.indices) {
                cellViews[i][j]?.isEnabled = false
            }
        }
    }
    private fun showResultDialog(
        message: String,
        coins: Int,
        @DrawableRes textColorResId: Int,
        backgroundColor: Int,
    ) {
        val dialogBinding = TictacFinishDialogBinding.inflate(layoutInflater)
        // The window background is set to transparent, and the dialog cannot be dismissed by the
        // back key or an outside touch. That leaves only the restart and close buttons, whose
        // listeners receive the dialog and this fragment.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Material_Light_Dialog_Alert)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.attributes?.windowAnimations = R.style.DialogTheme

        // Despite its name, textColorResId holds the icon drawable, and backgroundColor is used as
        // that icon's tint.
        dialogBinding.iconView.setImageResource(textColorResId)
        dialogBinding.iconView.setColorFilter(backgroundColor)
        (activity as TicToc).loadNativeBannerAd(dialogBinding.nativeBannerAdContainer)
        dialogBinding.finishText.text = message
        dialog.show()
        // The coin text is set after show(). It still appears because it belongs to the same
        // inflated binding the dialog displays.
        dialogBinding.coinText.text = coins.toString()
        dialogBinding.restartButton.setOnClickListener(HardRestartClickListener(dialog,this))
        dialogBinding.closeButton.setOnClickListener(HardExitClickListener(dialog,this))
    }
    companion object {
        const val INITIAL_VALUE = 0
    }
}
