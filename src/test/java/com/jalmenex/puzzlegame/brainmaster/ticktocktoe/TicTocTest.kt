/*
 * Drives the TicToc activity under Robolectric. A test starts the activity, takes the mode
 * fragment in R.id.container and gives that fragment a prepared board. It then clicks a cell
 * through the real views and checks the result dialog, the stored counters and the texts on
 * screen. Modes other than easy are chosen through the popup that the mode button opens. Tests
 * call idle after clicks, so that work posted to the main looper runs before the results are read.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.h0
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TicTocTest {

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task that falls
     * due by then, including delayed ones.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup() takes the activity through create, start, resume and visible; the idle that follows
     * runs the startup work the activity posted.
     */
    private fun start(): TicToc = Robolectric.buildActivity(TicToc::class.java).setup().get().also { idle() }

    private fun modeFragment(tic: TicToc): Fragment = tic.supportFragmentManager.findFragmentById(R.id.container)!!

    private fun cell(tic: TicToc, row: Int, col: Int): View {
        val grid = modeFragment(tic).requireView().findViewById<ViewGroup>(R.id.layout_board)!!
        // Cell (row, col) is child row*3+col of the board grid, so (2,2) is child 8; each child
        // wraps the clickable view as its first child.
        return (grid.getChildAt(row * 3 + col) as ViewGroup).getChildAt(0)
    }

    private fun board(vararg rows: String) = GameBoard().apply {
        rows.forEachIndexed { i, row -> row.forEachIndexed { j, c -> if (c != '.') placeMark(Cell(i, j), c.toString()) } }
    }

    /** The mode popup is a window of its own; its view is found among the window manager's views. */
    @Suppress("UNCHECKED_CAST")
    private fun popupItem(tic: TicToc, id: Int): View {
        tic.binding.modeButton.performClick()
        idle(100)
        // WindowManagerGlobal and its mViews list are hidden framework members, so they are
        // reached by reflection; the first window view that holds the id is returned, and
        // firstNotNullOf throws if none does.
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val instance = wmg.getMethod("getInstance").invoke(null)
        val views = wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.firstNotNullOf { it.findViewById<View>(id) }
    }

    @Test
    fun easyWinPaysThreeCoinsCountsInStatsAndResetClearsThem() {
        val tic = start()
        val easy = modeFragment(tic) as EasyFragment
        d.g(tic, 10)
        // A Victory here means the click placed O, which completes the top row; starting from 10
        // coins, the dialog should then show 13.
        easy.board = board("OO.", "XX.", "...")
        cell(tic, 0, 2).performClick()
        idle()
        assertEquals(13, d.b(tic))
        assertEquals("1", tic.binding.winCountText.text.toString())
        assertEquals(1, h0.c(tic).getInt("EASY_WIN_COUNT", 0))
        val result = ShadowDialog.getLatestDialog()
        assertEquals("Victory", result.findViewById<TextView>(R.id.finishTextview)!!.text.toString())
        assertEquals("13", result.findViewById<TextView>(R.id.coin_textView_tictacfinish)!!.text.toString())

        result.findViewById<View>(R.id.restart)!!.performClick()
        idle()
        assertTrue(!result.isShowing)
        assertEquals(9, easy.board.getEmptyCells().size)

        tic.binding.statsButton.performClick()
        idle()
        val stats = tic.supportFragmentManager.fragments.filterIsInstance<StatsDialogFragment>().single()
        assertEquals("1", stats.binding.easyYou.text.toString())
        stats.binding.resetStats.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes)!!.performClick()
        assertEquals("0", stats.binding.easyYou.text.toString())
        assertEquals(0, h0.c(tic).getInt("EASY_WIN_COUNT", -1))
    }

    @Test
    fun easyDrawIsCountedWithoutCoinsAndCloseLeaves() {
        val tic = start()
        val easy = modeFragment(tic) as EasyFragment
        d.g(tic, 40)
        // O at (2,2) fills the last cell without making a line (row 2 reads O X O, column 2 reads
        // X O O), so the game is a draw and the 40 coins stay unchanged.
        easy.board = board("XOX", "XOO", "OX.")
        cell(tic, 2, 2).performClick()
        idle()
        assertEquals(40, d.b(tic))
        assertEquals(1, h0.d(tic).getInt("DRAW_COUNT_EASY", 0))
        val result = ShadowDialog.getLatestDialog()
        assertEquals("Game Drawn", result.findViewById<TextView>(R.id.finishTextview)!!.text.toString())
        result.findViewById<View>(R.id.close_finish)!!.performClick()
        assertTrue(!result.isShowing && tic.isFinishing)
    }

    @Test
    fun hardModeFromThePopupTakesTheWinningMove() {
        val tic = start()
        popupItem(tic, R.id.hardMode).performClick()
        idle()
        val hard = modeFragment(tic) as HardFragment
        assertEquals(2, tic.difficulty)
        // O at (2,2) makes no line, which leaves X's reply at (0,2) to finish the top row; the
        // test expects hard mode to find that move and count a loss.
        hard.board = board("XX.", "OOX", "XO.")
        cell(tic, 2, 2).performClick()
        idle()
        assertTrue(hard.board.hasXWon())
        assertEquals(1, h0.d(tic).getInt("HARD_LOSE_COUNT", 0))
        assertEquals("Defeat", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.finishTextview)!!.text.toString())
    }

    @Test
    fun mediumModeFromThePopupSwapsTheFragmentAndAWinPaysFive() {
        val tic = start()
        popupItem(tic, R.id.mediumMode).performClick()
        idle()
        val medium = modeFragment(tic) as MediumFragment
        assertEquals(1, tic.difficulty)
        assertEquals(tic.getString(R.string.Medium), tic.binding.difficultyText.text.toString())
        d.g(tic, 0)
        // O at (2,0) completes column 0, a medium win that should raise the coins from 0 to 5.
        medium.board = board("O.X", "OX.", "...")
        cell(tic, 2, 0).performClick()
        idle()
        assertEquals(5, d.b(tic))
        assertEquals(1, h0.c(tic).getInt("MEDIUM_WIN_COUNT", 0))
    }

    @Test
    fun twoPlayersAlternateMarks() {
        val tic = start()
        popupItem(tic, R.id.twoPlayerMode).performClick()
        idle()
        val two = modeFragment(tic) as TwoPlayerFragment
        cell(tic, 0, 0).performClick()
        idle()
        cell(tic, 1, 1).performClick()
        idle()
        // Clicks alternate the mark starting with O, so (0,0) and (2,2) get O and (1,1) gets X.
        cell(tic, 2, 2).performClick()
        assertEquals("O", two.board.cells[0][0])
        assertEquals("X", two.board.cells[1][1])
        assertEquals("O", two.board.cells[2][2])
    }
}
