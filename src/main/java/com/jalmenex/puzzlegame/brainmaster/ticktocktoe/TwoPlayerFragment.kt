/*
 * Runs a two-player tic-tac-toe round on a 3x3 grid of round cards, each holding an ImageView that
 * shows a mark. onCreateView builds the binding around the inflated layout, and onViewCreated then
 * fills the score texts, the turn indicators and the grid. Each tap goes to a CellClickListener,
 * which drops taps that come too quickly, places "O" or "X" on the shared GameBoard according to
 * currentPlayer, redraws through refreshBoard and then checks for a win or a draw. A finished
 * round adds one to a stored counter, updates the host activity's texts and opens a result dialog.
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
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.h0
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.databinding.AuthResultHandler
import com.jalmenex.puzzlegame.brainmaster.databinding.TictacFinishDialogBinding
import com.jalmenex.puzzlegame.brainmaster.store.FinishDialogBackClickListener
import com.jalmenex.puzzlegame.brainmaster.store.TicTocFinishClickListener
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt

/**
 * Needs a host activity of type TicToc, because every access to the activity is a cast to it, and
 * that cast throws if the host is any other type.
 */
class TwoPlayerFragment : Fragment() {

    /**
     * Set in onCreateView; onViewCreated reads binding.client, so it relies on onCreateView having
     * run first.
     */
    private lateinit var binding: AuthResultHandler
    private lateinit var saveGamePref: d
    /**
     * The activity's three score texts are filled from this object, and new totals are written
     * back through the preferences that scores.d returns.
     */
    private var scores = h0.b
    /**
     * Filled in onViewCreated and indexed [row][col]; entries stay null until then, which is why
     * every access uses ?.
     */
    private val cellViews = Array(3) { arrayOfNulls<ImageView>(3) }
    /**
     * Outer round cards, one per cell; each card wraps the ImageView at the same index.
     */
    private val cardViews = Array(3) { arrayOfNulls<MaterialCardView>(3) }
    /**
     * Holds the marks. refreshBoard reads board.cells and treats "O", "X" and any other value as
     * the three cell states.
     */
    var board = GameBoard()
    /**
     * 0 means the next tap places "O" and 1 means it places "X"; the click listener flips it after
     * each placement.
     */
    private var currentPlayer = INITIAL_PLAYER
    /**
     * Time of the last accepted tap from elapsedRealtime. Starting at 0 lets the first tap through
     * the 400 ms check in practice.
     */
    private var lastClickTime: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = layoutInflater.inflate(com.jalmenex.puzzlegame.brainmaster.R.layout.fragment_two_player, container, false)
        // Despite its name, this is the board GridLayout. A layout without it fails at once with
        // an exception that names the missing id.
        val navHostFragment = view.findViewById<GridLayout>(com.jalmenex.puzzlegame.brainmaster.R.id.layout_board)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(com.jalmenex.puzzlegame.brainmaster.R.id.layout_board)
            )
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val navController = view as ConstraintLayout
        // The binding receives the root twice with the grid between them; later code reaches the
        // grid as binding.client.
        binding = AuthResultHandler(navController, navHostFragment, navController)
        return (navController)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The score texts show the stored counts as they stand when the view is created, so totals
        // from earlier rounds stay visible.
        if(activity!=null) {
            (activity as TicToc).binding.winCountText.text = scores.o(requireContext()).toString()
            (activity as TicToc).binding.loseCountText.text = scores.p(requireContext()).toString()
            (activity as TicToc).binding.drawCountText.text = scores.n(requireContext()).toString()
        }
        if(activity!=null) {
            // Highlights whoever moves first. With INITIAL_PLAYER at 0, player one's indicator
            // gets the background and player two's is cleared with resource 0.
            if(currentPlayer == 0) {
                (activity as TicToc).binding.playerOneIndicator.setBackgroundResource(com.jalmenex.puzzlegame.brainmaster.R.drawable.player_one_indicater_bacg)
                (activity as TicToc).binding.playerTwoIndicator.setBackgroundResource(0)
            } else {
                (activity as TicToc).binding.playerOneIndicator.setBackgroundResource(0)
                (activity as TicToc).binding.playerTwoIndicator.setBackgroundResource(com.jalmenex.puzzlegame.brainmaster.R.drawable.player_one_indicater_bacg)
            }
        }

        // saveGamePref.b supplies the number that the result dialog shows in its coin text.
        saveGamePref = d.d
        // cellViews.indices, 0..2, serves for both loops because the grid is square.
        for (row in cellViews.indices) {
            for (col in cellViews.indices) {
                cardViews[row][col] = MaterialCardView(requireContext(), null)
                cardViews[row][col]?.apply {
                    // Width equals height, and the radius below is half that size, so each card is
                    // drawn as a circle.
                    layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(row)
                        columnSpec = GridLayout.spec(col)
                        width = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._88_176dp).roundToInt()
                        height = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._88_176dp).roundToInt()
                        bottomMargin = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._10_20dp).roundToInt()
                        topMargin = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._10_20dp).roundToInt()
                        leftMargin = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._10_20dp).roundToInt()
                        rightMargin = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._10_20dp).roundToInt()
                    }
                    setCardBackgroundColor(ContextCompat.getColor(requireContext(), com.jalmenex.puzzlegame.brainmaster.R.color.toolbar_background));
                    radius = this.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._88_176dp) / 2;
                    strokeColor = (ContextCompat.getColor(requireContext(), com.jalmenex.puzzlegame.brainmaster.R.color.smart_blue_to_white));
                    strokeWidth = this.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._2_4dp).roundToInt();
                    cardElevation = this.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._2_4dp).roundToInt().toFloat()
                }
                cellViews[row][col] = ImageView(requireContext())
                cellViews[row][col]?.apply {
                    layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(row)
                        columnSpec = GridLayout.spec(col)
                        width = GridLayout.LayoutParams.MATCH_PARENT
                        height = GridLayout.LayoutParams.MATCH_PARENT
                        bottomMargin = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._10_20dp).roundToInt()
                        topMargin = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._10_20dp).roundToInt()
                        leftMargin = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._10_20dp).roundToInt()
                        rightMargin = this@TwoPlayerFragment.resources.getDimension(com.jalmenex.puzzlegame.brainmaster.R.dimen._10_20dp).roundToInt()
                    }
                    // Cells start at scale 0 and are invisible. refreshBoard animates marked cells
                    // up to scale 1 and empty ones back to 0.
                    scaleX = 0f
                    scaleY = 0f
                    setColorFilter(Color.parseColor("#5400FF"))
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                // The listener captures row and column, so each tap knows its cell without looking
                // up the view.
                cellViews[row][col]?.setOnClickListener(CellClickListener(row, col))
                (binding.client as GridLayout).addView(cardViews[row][col])
                // The card joins the grid first and then receives the ImageView, so the image sits
                // inside the card's bounds.
                cardViews[row][col]?.addView(cellViews[row][col])
            }
        }
    }

    /**
     * Declared as an inner class so it can read and change the fragment's board, currentPlayer and
     * lastClickTime.
     */
    private inner class CellClickListener(private val row: Int, private val column: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            // ignore taps that come within 400 ms of the previous one
            val now = SystemClock.elapsedRealtime()
            // Example: for taps at 1000 ms and 1300 ms, the difference is 300, which is under 400,
            // so the second tap is dropped and lastClickTime stays 1000. A tap at 1450 gives 450
            // and is accepted.
            if (now - lastClickTime < 400) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            // A mark is placed only while the board is not over, but the result checks below still
            // run on every accepted tap.
            if (!board.isGameOver()) {
                // Player 0 places "O"; the turn then passes to 1 and the highlight moves to player
                // two's indicator.
                if (currentPlayer == 0) {
                    board.placeMark(
                        Cell(
                            row,
                            column
                        ), "O"
                    )
                    currentPlayer = 1
                    if(activity!=null) {
                        (activity as TicToc).binding.playerTwoIndicator.setBackgroundResource(
                            com.jalmenex.puzzlegame.brainmaster.R.drawable.player_two_indicater_bacg
                        )
                        (activity as TicToc).binding.playerOneIndicator.setBackgroundResource(0)
                    }
                } else {
                    board.placeMark(
                        Cell(
                            row,
                            column
                        ), "X"
                    )
                    currentPlayer = 0
                    if(activity!=null) {
                        (activity as TicToc).binding.playerTwoIndicator.setBackgroundResource(0)
                        (activity as TicToc).binding.playerOneIndicator.setBackgroundResource(
                            com.jalmenex.puzzlegame.brainmaster.R.drawable.player_one_indicater_bacg
                        )
                    }
                }
                // Redraws the whole grid after each placement, which also disables the cell just
                // marked so it can't be tapped again.
                refreshBoard()
            }
            // X is checked before O, and the draw branch runs only when neither has won.
            if (board.hasXWon()) {
                // currentPlayer is left at the winner's index, so any further placement on this
                // fragment's board would be an "X".
                currentPlayer = 1
                // Reads the value through scores.p and stores it plus one. For example, a stored 4
                // becomes 5 under TWO_PLAYER_PLAYER2_WIN. apply() writes in the background.
                val winCount = scores.p(requireContext()) + 1
                scores.d(requireContext()).edit().putInt("TWO_PLAYER_PLAYER2_WIN", winCount).apply()
                // Locks any cells still empty so no mark can follow a win.
                disableAllCells()
                showResultDialog(
                    "Player 2 Won", saveGamePref.b(requireContext()),
                    ContextCompat.getColor(requireContext(), com.jalmenex.puzzlegame.brainmaster.R.color.Green)
                )
                // The lose text shows the value read again through scores.p, and the highlight
                // stays on player two.
                if(activity!=null) {
                    (activity as TicToc).binding.loseCountText.text = scores.p(requireContext()).toString()
                    (activity as TicToc).binding.playerTwoIndicator.setBackgroundResource(
                        com.jalmenex.puzzlegame.brainmaster.R.drawable.player_two_indicater_bacg
                    )
                    (activity as TicToc).binding.playerOneIndicator.setBackgroundResource(0)
                }

            } else if (board.hasOWon()) {
                // Mirrors the X branch for "O", using key TWO_PLAYER_PLAYER1_WIN and the win text.
                currentPlayer = 0
                val winCount = scores.o(requireContext()) + 1
                scores.d(requireContext()).edit().putInt("TWO_PLAYER_PLAYER1_WIN", winCount).apply()
                disableAllCells()
                showResultDialog(
                    "Player 1 Won", saveGamePref.b(requireContext()),
                    ContextCompat.getColor(requireContext(), com.jalmenex.puzzlegame.brainmaster.R.color.Green)
                )
                if(activity!=null) {
                    (activity as TicToc).binding.winCountText.text = scores.o(requireContext()).toString()
                    (activity as TicToc).binding.playerTwoIndicator.setBackgroundResource(0)
                    (activity as TicToc).binding.playerOneIndicator.setBackgroundResource(com.jalmenex.puzzlegame.brainmaster.R.drawable.player_one_indicater_bacg)
                }
            } else if (board.isGameOver()) {
                // The text shows scores.n plus one before the write below, so it already shows the
                // new total. For example, a stored 2 displays 3, and 3 is then saved.
                if(activity!=null) {
                    (activity as TicToc).binding.drawCountText.text = scores.n(requireContext()).plus(1).toString()
                }
                // Despite the name, this holds the new draw total.
                val winCount = scores.n(requireContext()) + 1
                scores.d(requireContext()).edit().putInt("TWO_PLAYER_DRAW", winCount).apply()
                showResultDialog(
                    "Game Drawn", saveGamePref.b(requireContext()),
                    ContextCompat.getColor(requireContext(), com.jalmenex.puzzlegame.brainmaster.R.color.blue)
                )
            }
        }

    }

    /**
     * Rebuilds each cell's look from board.cells. Marked cells get their icon, tint and scale-up
     * animation and are disabled. All other cells shrink to 0, lose their image and are enabled
     * again, so a cleared board becomes tappable.
     */
    fun refreshBoard() {
        // Uses board.cells.indices for both rows and columns, so it assumes a square board that
        // matches the 3x3 views.
        for (row in board.cells.indices) {
            for (col in board.cells.indices) {
                if (board.cells[row][col] == "O") {
                    cellViews[row][col]?.setImageResource(com.jalmenex.puzzlegame.brainmaster.R.drawable.ic_x)
                    cellViews[row][col]?.animate()?.alpha(1.0f)?.scaleX(1.0f)?.scaleY(1.0f)?.start()
                    cellViews[row][col]?.setColorFilter(
                        ContextCompat.getColor(requireContext(), com.jalmenex.puzzlegame.brainmaster.R.color.Green)
                    )
                    cellViews[row][col]?.isEnabled = false
                } else if (board.cells[row][col] == "X") {
                    cellViews[row][col]?.setImageResource(com.jalmenex.puzzlegame.brainmaster.R.drawable.ic_circle)
                    cellViews[row][col]?.animate()?.alpha(1.0f)?.scaleX(1.0f)?.scaleY(1.0f)?.start()
                    cellViews[row][col]?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            com.jalmenex.puzzlegame.brainmaster.R.color.colorPrimary
                        )
                    )
                    cellViews[row][col]?.isEnabled = false
                } else {
                    cellViews[row][col]?.animate()?.alpha(0f)?.scaleX(0f)?.scaleY(0f)?.start()
                    cellViews[row][col]?.setImageResource(0)

                    cellViews[row][col]?.isEnabled = true
                }
            }
        }
    }

    /**
     * Only clears isEnabled; the images and the board are left unchanged.
     */
    private fun disableAllCells() {
        for (row in cellViews.indices) {
            for (col in cellViews.indices) {
                cellViews[row][col]?.isEnabled = false
            }
        }
    }

    /**
     * winCount is only shown in the coin text. resultText sets the heading, and greenTextColor
     * tints the smile icon.
     */
    private fun showResultDialog(resultText: String, winCount: Int, @ColorInt greenTextColor: Int) {
        val finishDialoglayout = TictacFinishDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext(), android.R.style.Theme_Material_Light_Dialog_Alert)
        val view: View = finishDialoglayout.root
        dialog.setContentView(view as ConstraintLayout)
        // A transparent window background, so only the dialog layout's own shape shows.
        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) };
        // Neither a tap outside nor the back button closes the dialog; only the restart and close
        // buttons act.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.attributes?.windowAnimations = com.jalmenex.puzzlegame.brainmaster.R.style.DialogTheme
        finishDialoglayout.iconView.setImageResource(com.jalmenex.puzzlegame.brainmaster.R.drawable.ic_smile)
        finishDialoglayout.iconView.setColorFilter(greenTextColor)
        (activity as TicToc).loadNativeBannerAd(finishDialoglayout.nativeBannerAdContainer);
        finishDialoglayout.finishText.text = resultText
        dialog.show()
        // Set after show(); the view is already the dialog's content, so the text still updates.
        finishDialoglayout.coinText.text = winCount.toString()
        // Both button listeners receive this fragment, the dialog and the value 1.
        finishDialoglayout.restartButton.setOnClickListener(TicTocFinishClickListener(this, 1, dialog))
        finishDialoglayout.closeButton.setOnClickListener(FinishDialogBackClickListener(dialog, 1, this))
    }

    companion object {
        /**
         * Read once when the fragment is created, as the starting value of currentPlayer.
         */
        const val INITIAL_PLAYER = 0
    }
}
