/*
 * Runs one Sudoku level as an Android activity, using an 81-entry list of cell values as the
 * single source for the board. onCreate builds the cell list and the row, column and box index
 * ranges, and then loadLevel picks the level's puzzle and solution and either restores the saved
 * values or stores a fresh copy. Each number-pad press writes into currentValues and redraws the
 * cell texts. It then rebuilds the row, column and box value lists from it, marks any group that
 * repeats the entered digit in red, and checks for a win. Progress is saved as a JSON int array
 * under the key "Sudoku <level>" on first open, on back press and when the closing animation
 * starts. Coins come from FAN and Unity rewarded ads, and a FAN interstitial may appear before the
 * activity closes.
 */
package com.jalmenex.puzzlegame.brainmaster.sudoku

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivitySudoku2Binding
import com.jalmenex.puzzlegame.brainmaster.databinding.GetCoinsDialogBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.SudokuFinishDialogBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.SudokuSecondaryBinding
import com.jalmenex.puzzlegame.brainmaster.questions.CardClickListener
import com.jalmenex.puzzlegame.brainmaster.questions.IndexedTargetClickListener
import com.jalmenex.puzzlegame.brainmaster.questions.NumPadDigitListenerJ
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionsActionClickListener
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionsClickHandler
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.jalmenex.puzzlegame.brainmaster.util.UnityRewardedLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

/**
 * Cells are addressed by index 0..80 in row-major order, so index = row * 9 + column with both
 * counted from zero; every range, group list and highlight method below relies on this numbering.
 */
class Sudoku : AppCompatActivity() {

    // --- Grid indices & helpers ---
    var selectedIndex = -1

    /**
     * Values of the nine rows taken from currentValues by refreshGroupValues; each refresh
     * replaces these with new slices rather than editing them in place.
     */
    lateinit var row1: List<Int>
    private lateinit var row2: List<Int>
    private lateinit var row3: List<Int>
    private lateinit var row4: List<Int>
    private lateinit var row5: List<Int>
    private lateinit var row6: List<Int>
    private lateinit var row7: List<Int>
    private lateinit var row8: List<Int>
    private lateinit var row9: List<Int>

    /**
     * Scratch counters for highlightDuplicatesInRow: each branch resets its counter to zero and
     * recounts, so the value means nothing between calls.
     */
    private var row1Count = 0
    private var row2Count = 0
    private var row3Count = 0
    private var row4Count = 0
    private var row5Count = 0
    private var row6Count = 0
    private var row7Count = 0
    private var row8Count = 0
    private var row9Count = 0

    /**
     * Scratch counters for highlightDuplicatesInColumn, reset and recounted on every call like the
     * row counters.
     */
    private var col1Count = 0
    private var col2Count = 0
    private var col3Count = 0
    private var col4Count = 0
    private var col5Count = 0
    private var col6Count = 0
    private var col7Count = 0
    private var col8Count = 0
    private var col9Count = 0

    /**
     * Scratch counters for highlightDuplicatesInBox, reset and recounted on every call.
     */
    private var box1Count = 0
    private var box2Count = 0
    private var box3Count = 0
    private var box4Count = 0
    private var box5Count = 0
    private var box6Count = 0
    private var box7Count = 0
    private var box8Count = 0
    private var box9Count = 0

    /**
     * The 81 cell views in row-major order; layout cell n sits at index n - 1, and the list is
     * filled in onCreate before anything reads it.
     */
    lateinit var cardViews: List<TextView?>
    /**
     * JSON of the level's stored values, or null when nothing is stored; loadLevel sets it and
     * uses it to choose between restoring and starting fresh.
     */
    var savedState: String? = null

    // Index ranges of rows, columns and box parts
    private lateinit var rowRange1: IntRange
    private lateinit var rowRange2: IntRange
    private lateinit var rowRange3: IntRange
    private lateinit var rowRange4: IntRange
    private lateinit var rowRange5: IntRange
    private lateinit var rowRange6: IntRange
    private lateinit var rowRange7: IntRange
    private lateinit var rowRange8: IntRange
    private lateinit var rowRange9: IntRange

    /**
     * Each column range starts at the column's first index and steps by 9, so columnRange3 yields
     * 2, 11, 20, 29, 38, 47, 56, 65, 74.
     */
    private lateinit var columnRange1: IntProgression
    private lateinit var columnRange2: IntProgression
    private lateinit var columnRange3: IntProgression
    private lateinit var columnRange4: IntProgression
    private lateinit var columnRange5: IntProgression
    private lateinit var columnRange6: IntProgression
    private lateinit var columnRange7: IntProgression
    private lateinit var columnRange8: IntProgression
    private lateinit var columnRange9: IntProgression

    /**
     * A box is three row segments of three cells each; boxRangeN_1 to N_3 are its top, middle and
     * bottom segments, so box 5 is 30..32, 39..41 and 48..50, the centre of the grid.
     */
    private lateinit var boxRange1_1: IntRange
    private lateinit var boxRange1_2: IntRange
    private lateinit var boxRange1_3: IntRange
    private lateinit var boxRange2_1: IntRange
    private lateinit var boxRange2_2: IntRange
    private lateinit var boxRange2_3: IntRange
    private lateinit var boxRange3_1: IntRange
    private lateinit var boxRange3_2: IntRange
    private lateinit var boxRange3_3: IntRange
    private lateinit var boxRange4_1: IntRange
    private lateinit var boxRange4_2: IntRange
    private lateinit var boxRange4_3: IntRange
    private lateinit var boxRange5_1: IntRange
    private lateinit var boxRange5_2: IntRange
    private lateinit var boxRange5_3: IntRange
    private lateinit var boxRange6_1: IntRange
    private lateinit var boxRange6_2: IntRange
    private lateinit var boxRange6_3: IntRange
    private lateinit var boxRange7_1: IntRange
    private lateinit var boxRange7_2: IntRange
    private lateinit var boxRange7_3: IntRange
    private lateinit var boxRange8_1: IntRange
    private lateinit var boxRange8_2: IntRange
    private lateinit var boxRange8_3: IntRange
    private lateinit var boxRange9_1: IntRange
    private lateinit var boxRange9_2: IntRange
    private lateinit var boxRange9_3: IntRange


    /**
     * Values of each box's nine cells, top segment first; refreshGroupValues clears and refills
     * these same lists, so they must exist before its first call.
     */
    private lateinit var box1: ArrayList<Int>
    private lateinit var box2: ArrayList<Int>
    private lateinit var box3: ArrayList<Int>
    private lateinit var box4: ArrayList<Int>
    private lateinit var box5: ArrayList<Int>
    private lateinit var box6: ArrayList<Int>
    private lateinit var box7: ArrayList<Int>
    private lateinit var box8: ArrayList<Int>
    private lateinit var box9: ArrayList<Int>

    /**
     * Values of each column from top to bottom, emptied and refilled in place on every refresh,
     * like the box lists.
     */
    private lateinit var col1: ArrayList<Int>
    private lateinit var col2: ArrayList<Int>
    private lateinit var col3: ArrayList<Int>
    private lateinit var col4: ArrayList<Int>
    private lateinit var col5: ArrayList<Int>
    private lateinit var col6: ArrayList<Int>
    private lateinit var col7: ArrayList<Int>
    private lateinit var col8: ArrayList<Int>
    private lateinit var col9: ArrayList<Int>

    /**
     * Indices of cells with a non-zero value in the puzzle; this is built from sudokuQuestions and
     * not from saved progress, so restored values never change which cells are locked.
     */
    private lateinit var nonEditableIndex: ArrayList<Int>


    // --- Level data ---
    var levelStore = SudokuBoardStore

    /**
     * Puzzle of the current level as 81 values in cell order, with 0 for an empty cell; set only
     * by loadLevel, together with sudokuSolution.
     */
    lateinit var sudokuQuestions: List<Int>
    lateinit var sudokuSolution: List<Int>
    /**
     * What the board holds now, with 0 for empty; every redraw, group rebuild, win check and save
     * reads this list, so change it first and then refresh.
     */
    var currentValues: MutableList<Int> = ArrayList()
    val gson = Gson()
    /**
     * Level number from the intent, defaulting to 1; it is used as level - 1 to index levelLabels
     * and both puzzle lists.
     */
    var currentLevel: Int? = 1
    /**
     * Fifty puzzles in level order, taken from the odd-numbered entries of the two sources; each
     * is paired by position with puzzleSolutions, so level 26 uses board1 here and board2 there.
     */
    private var puzzleQuestions = listOf(
        SudokuPuzzles.puzzle1, SudokuPuzzles.puzzle3, SudokuPuzzles.puzzle5, SudokuPuzzles.puzzle7, SudokuPuzzles.puzzle9,
        SudokuPuzzles.puzzle11, SudokuPuzzles.puzzle13, SudokuPuzzles.puzzle15, SudokuPuzzles.puzzle17, SudokuPuzzles.puzzle19,
        SudokuPuzzles.puzzle21, SudokuPuzzles.puzzle23, SudokuPuzzles.puzzle25, SudokuPuzzles.puzzle27, SudokuPuzzles.puzzle29,
        SudokuPuzzles.puzzle31, SudokuPuzzles.puzzle33, SudokuPuzzles.puzzle35, SudokuPuzzles.puzzle37, SudokuPuzzles.puzzle39,
        SudokuPuzzles.puzzle41, SudokuPuzzles.puzzle43, SudokuPuzzles.puzzle45, SudokuPuzzles.puzzle47, SudokuPuzzles.puzzle49,
        SudokuPuzzles2.board1, SudokuPuzzles2.board3, SudokuPuzzles2.board5, SudokuPuzzles2.board7, SudokuPuzzles2.board9,
        SudokuPuzzles2.board11, SudokuPuzzles2.board13, SudokuPuzzles2.board15, SudokuPuzzles2.board17, SudokuPuzzles2.board19,
        SudokuPuzzles2.board21, SudokuPuzzles2.board23, SudokuPuzzles2.board25, SudokuPuzzles2.board27, SudokuPuzzles2.board29,
        SudokuPuzzles2.board31, SudokuPuzzles2.board33, SudokuPuzzles2.board35, SudokuPuzzles2.board37, SudokuPuzzles2.board39,
        SudokuPuzzles2.board41, SudokuPuzzles2.board43, SudokuPuzzles2.board45, SudokuPuzzles2.board47, SudokuPuzzles2.board49
    )


    /**
     * Solutions in the same order as puzzleQuestions; the two lists must keep the same length and
     * alignment, because loadLevel reads both at index level - 1.
     */
    private var puzzleSolutions = listOf(
        SudokuPuzzles.puzzle2, SudokuPuzzles.puzzle4, SudokuPuzzles.puzzle6, SudokuPuzzles.puzzle8, SudokuPuzzles.puzzle10,
        SudokuPuzzles.puzzle12, SudokuPuzzles.puzzle14, SudokuPuzzles.puzzle16, SudokuPuzzles.puzzle18, SudokuPuzzles.puzzle20,
        SudokuPuzzles.puzzle22, SudokuPuzzles.puzzle24, SudokuPuzzles.puzzle26, SudokuPuzzles.puzzle28, SudokuPuzzles.puzzle30,
        SudokuPuzzles.puzzle32, SudokuPuzzles.puzzle34, SudokuPuzzles.puzzle36, SudokuPuzzles.puzzle38, SudokuPuzzles.puzzle40,
        SudokuPuzzles.puzzle42, SudokuPuzzles.puzzle44, SudokuPuzzles.puzzle46, SudokuPuzzles.puzzle48, SudokuPuzzles.puzzle50,
        SudokuPuzzles2.board2, SudokuPuzzles2.board4, SudokuPuzzles2.board6, SudokuPuzzles2.board8, SudokuPuzzles2.board10,
        SudokuPuzzles2.board12, SudokuPuzzles2.board14, SudokuPuzzles2.board16, SudokuPuzzles2.board18, SudokuPuzzles2.board20,
        SudokuPuzzles2.board22, SudokuPuzzles2.board24, SudokuPuzzles2.board26, SudokuPuzzles2.board28, SudokuPuzzles2.board30,
        SudokuPuzzles2.board32, SudokuPuzzles2.board34, SudokuPuzzles2.board36, SudokuPuzzles2.board38, SudokuPuzzles2.board40,
        SudokuPuzzles2.board42, SudokuPuzzles2.board44, SudokuPuzzles2.board46, SudokuPuzzles2.board48, SudokuPuzzles2.board50
    )



    // Activity state
    private var isResumed = true

    // Prefs helpers
    lateinit var savedGamePref: com.airbnb.lottie.d
    lateinit var consentManager: ConsentManager
    /**
     * Filled with "1" to "50" in onCreate; the save key for level n is "Sudoku " followed by entry
     * n - 1, for example "Sudoku 7".
     */
    var levelLabels = ArrayList<String>()

    // Views / VB
    lateinit var binding: ActivitySudoku2Binding
    lateinit var confirmationDialogBinding: SudokuSecondaryBinding
    private lateinit var finishDialogBinding: SudokuFinishDialogBinding
    /**
     * Bound in setupCoinsDialog, which onCreate calls before loadRewardedAd, so the rewarded-ad
     * callbacks that hide its loadingView always find it set.
     */
    lateinit var getCoinsDialogBinding: GetCoinsDialogBinding
    lateinit var bottomSheetDialog: BottomSheetDialog

    // FAN
    private var interstitialAd: InterstitialAd? = null
    var rewardedVideoAd: RewardedVideoAd? = null

    // Animations
    private var coinAnimator: ValueAnimator? = null
    /**
     * Only paused, resumed and cancelled in this class, alongside coinAnimator.
     */
    var progressAnimator: ValueAnimator? = null

    // Rewarded flow
    private var rewardEarned = false
    private var interstitialLoaded = false
    /**
     * Cleared when a rewarded load ends, whether it succeeds or fails.
     */
    var rewardAdLoading = false
    /**
     * Marks that an ad is wanted now: only then does a finished load show the ad and a failed load
     * show a toast; an ad impression clears it.
     */
    var rewardAdActive = false

    // FAN rewarded load config cache
    var rewardLoadConfig: RewardedVideoAd.RewardedVideoLoadAdConfig? = null

    // ====================================
    // Lifecycle
    // ====================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySudoku2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        savedGamePref = com.airbnb.lottie.d
        consentManager = ConsentManager


        // Labels must exist before loadLevel runs, because it builds the save key from them.
        for (i in 1..50) {
            levelLabels.add(i.toString())
        }

        // The order matters: a cell's position in this list is the index used by every range and
        // by currentValues.
        cardViews = listOf(
            binding.board.boardRow1.cell1,
            binding.board.boardRow1.cell2,
            binding.board.boardRow1.cell3,
            binding.board.boardRow1.cell4,
            binding.board.boardRow1.cell5,
            binding.board.boardRow1.cell6,
            binding.board.boardRow1.cell7,
            binding.board.boardRow1.cell8,
            binding.board.boardRow1.cell9,
            binding.board.boardRow1.cell10,
            binding.board.boardRow1.cell11,
            binding.board.boardRow1.cell12,
            binding.board.boardRow1.cell13,
            binding.board.boardRow1.cell14,
            binding.board.boardRow1.cell15,
            binding.board.boardRow1.cell16,
            binding.board.boardRow1.cell17,
            binding.board.boardRow1.cell18,
            binding.board.boardRow1.cell19,
            binding.board.boardRow1.cell20,
            binding.board.boardRow1.cell21,
            binding.board.boardRow1.cell22,
            binding.board.boardRow1.cell23,
            binding.board.boardRow1.cell24,
            binding.board.boardRow1.cell25,
            binding.board.boardRow1.cell26,
            binding.board.boardRow1.cell27,
            binding.board.boardRow2.cell28,
            binding.board.boardRow2.cell29,
            binding.board.boardRow2.cell30,
            binding.board.boardRow2.cell31,
            binding.board.boardRow2.cell32,
            binding.board.boardRow2.cell33,
            binding.board.boardRow2.cell34,
            binding.board.boardRow2.cell35,
            binding.board.boardRow2.cell36,
            binding.board.boardRow2.cell37,
            binding.board.boardRow2.cell38,
            binding.board.boardRow2.cell39,
            binding.board.boardRow2.cell40,
            binding.board.boardRow2.cell41,
            binding.board.boardRow2.cell42,
            binding.board.boardRow2.cell43,
            binding.board.boardRow2.cell44,
            binding.board.boardRow2.cell45,
            binding.board.boardRow2.cell46,
            binding.board.boardRow2.cell47,
            binding.board.boardRow2.cell48,
            binding.board.boardRow2.cell49,
            binding.board.boardRow2.cell50,
            binding.board.boardRow2.cell51,
            binding.board.boardRow2.cell52,
            binding.board.boardRow2.cell53,
            binding.board.boardRow2.cell54,
            binding.board.boardRow3.cell55,
            binding.board.boardRow3.cell56,
            binding.board.boardRow3.cell57,
            binding.board.boardRow3.cell58,
            binding.board.boardRow3.cell59,
            binding.board.boardRow3.cell60,
            binding.board.boardRow3.cell61,
            binding.board.boardRow3.cell62,
            binding.board.boardRow3.cell63,
            binding.board.boardRow3.cell64,
            binding.board.boardRow3.cell65,
            binding.board.boardRow3.cell66,
            binding.board.boardRow3.cell67,
            binding.board.boardRow3.cell68,
            binding.board.boardRow3.cell69,
            binding.board.boardRow3.cell70,
            binding.board.boardRow3.cell71,
            binding.board.boardRow3.cell72,
            binding.board.boardRow3.cell73,
            binding.board.boardRow3.cell74,
            binding.board.boardRow3.cell75,
            binding.board.boardRow3.cell76,
            binding.board.boardRow3.cell77,
            binding.board.boardRow3.cell78,
            binding.board.boardRow3.cell79,
            binding.board.boardRow3.cell80,
            binding.board.boardRow3.cell81,
        )

        // Initialize ranges
        rowRange1 = 0..8
        // Each following row starts 9 cells further on, so row r counted from 0 covers 9r to 9r +
        // 8.
        rowRange2 = 9..17
        rowRange3 = 18..26
        rowRange4 = 27..35
        rowRange5 = 36..44
        rowRange6 = 45..53
        rowRange7 = 54..62
        rowRange8 = 63..71
        rowRange9 = 72..80

        columnRange1 = 0..72 step 9
        columnRange2 = 1..73 step 9
        columnRange3 = 2..74 step 9
        columnRange4 = 3..75 step 9
        columnRange5 = 4..76 step 9
        columnRange6 = 5..77 step 9
        columnRange7 = 6..78 step 9
        columnRange8 = 7..79 step 9
        columnRange9 = 8..80 step 9

        boxRange1_1 = 0..2
        boxRange1_2 = 9..11
        boxRange1_3 = 18..20
        boxRange2_1 = 3..5
        boxRange2_2 = 12..14
        boxRange2_3 = 21..23
        boxRange3_1 = 6..8
        boxRange3_2 = 15..17
        boxRange3_3 = 24..26
        boxRange4_1 = 27..29
        boxRange4_2 = 36..38
        boxRange4_3 = 45..47
        boxRange5_1 = 30..32
        boxRange5_2 = 39..41
        boxRange5_3 = 48..50
        boxRange6_1 = 33..35
        boxRange6_2 = 42..44
        boxRange6_3 = 51..53
        boxRange7_1 = 54..56
        boxRange7_2 = 63..65
        boxRange7_3 = 72..74
        boxRange8_1 = 57..59
        boxRange8_2 = 66..68
        boxRange8_3 = 75..77
        boxRange9_1 = 60..62
        boxRange9_2 = 69..71
        boxRange9_3 = 78..80


        // Groups start empty; rows are later replaced by slices, while the column and box
        // ArrayLists must exist before refreshGroupValues calls clear on them.
        row1=listOf()
        row2=listOf()
        row3=listOf()
        row4=listOf()
        row5=listOf()
        row6=listOf()
        row7=listOf()
        row8=listOf()
        row9=listOf()

        col1= ArrayList()
        col2= ArrayList()
        col3= ArrayList()
        col4= ArrayList()
        col5= ArrayList()
        col6= ArrayList()
        col7= ArrayList()
        col8= ArrayList()
        col9= ArrayList()

        box1= ArrayList()
        box2= ArrayList()
        box3= ArrayList()
        box4= ArrayList()
        box5= ArrayList()
        box6= ArrayList()
        box7= ArrayList()
        box8= ArrayList()
        box9= ArrayList()



        // Read extras & preload data
        loadLevel()

        // Number buttons
        bindCardClicks()

        // Back
        bindBackListener()

        // Cards click
        bindCardListeners()

        // Coins dialog
        setupCoinsDialog()

        // Ads init
        val sharedPref = getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", MODE_PRIVATE)
        // TEST_MODE in this preferences file turns on the FAN debug-build flag; the same flag
        // raises the reward from 50 to 500 coins in both ad paths.
        if (sharedPref.getBoolean("TEST_MODE", false)) {
            AdSettings.setDebugBuild(true)
        }
        // Both ads load here: the interstitial is shown only at the end of the closing animation,
        // and the rewarded ad shows itself on load only when rewardAdActive is set.
        loadInterstitialAd()
        loadRewardedAd()

        // Initial UI
        binding.coinTextSudoku.text = getSavedGamePref().b(this).toString()

        // Asks for confirmation, then clears the level's saved progress and starts it again.
        binding.restartButton.setOnClickListener(NumPadDigitListenerJ(this, 13))

    }

    /**
     * Must run after cardViews, the ranges and the group lists are set, because it fills the
     * board, refreshes the groups and ends with a win check.
     */
    private fun loadLevel() {
        // Read extra
        currentLevel = intent?.getIntExtra("SUDOKU", 1)
        savedState = null

       // Records the opened level as the last one played; onPuzzleSolved sets this back to 0 on a
       // win.
       currentLevel?.let {level->
           getSharedPreferences("LAST_LEVEL", MODE_PRIVATE).edit().putInt("LAST_LEVEL_SUDOKU",level).apply()
       }

            // Only a level from 1 to 50 matches an iteration; for level 3 it takes puzzle5 and
            // puzzle6 and reads the saved JSON under "Sudoku 3" from the preferences of the same
            // name.
            for (lvl in 1..50){
                if (currentLevel!=null) {
                    if (lvl==currentLevel) {
                        sudokuQuestions = puzzleQuestions[lvl-1]
                        sudokuSolution = puzzleSolutions[lvl-1]

                        currentLevel?.let { level->
                            savedState = levelStore.prefs(this, "Sudoku ${levelLabels[level - 1]}").getString("Sudoku ${levelLabels[level - 1]}", null)
                        }
                    }
                }
            }
        binding.headingSudoku.text="Sudoku ${currentLevel}"

        // No saved progress: start from the puzzle and save it
        if (savedState==null) {
            // Copies the puzzle so that edits never touch sudokuQuestions, then stores the copy at
            // once, so the next open restores it instead of starting again.
            currentValues = ArrayList(sudokuQuestions)
            val gsonCol = gson.toJson(currentValues)

            currentLevel?.let { level->
                levelStore.save(this,"Sudoku ${levelLabels[level - 1]}", gsonCol)
            }

        } else {
            // Saved data is a JSON array of 81 numbers; Gson reads it as an IntArray whether it
            // was written from a List or from an IntArray.
            val restoredList: IntArray = gson.fromJson(savedState, IntArray::class.java)
            currentValues = restoredList.toMutableList()
        }
        // Rebuilt on every load; only given cells get the given font and locked background here.
        nonEditableIndex= ArrayList()

        for (i in sudokuQuestions.indices) {
            if (sudokuQuestions[i] != 0) {
                cardViews[i]?.text = sudokuQuestions[i].toString()
                nonEditableIndex.add(i)
                cardViews[i]?.typeface = ResourcesCompat.getFont(this, R.font.sen_regular)
                cardViews[i]?.setBackgroundColor(ContextCompat.getColor(this, R.color.nonEditable_card_background))
            }
        }
        // Texts come first, then the groups built from currentValues, then the win check, so a
        // restored board that already matches the solution shows the win dialog as soon as it
        // opens.
        refreshCardTexts()
        refreshGroupValues()
        onPuzzleSolved()
    }

    /**
     * Finds the box that holds selectedIndex, counts how often the selected cell's shown value
     * occurs in that box's list, and paints the box red when the value appears more than once.
     * Example: index 40 falls in boxRange5_2 (39..41); if box5 holds 7 twice and the cell shows 7,
     * the count is 2 and all three segments are painted. The value is read from the cell text, so
     * refreshCardTexts and refreshGroupValues must run first.
     */
    fun highlightDuplicatesInBox() {

        when (selectedIndex) {
            in boxRange1_1,in boxRange1_2,in boxRange1_3 -> {
                // The selected cell's own value is in the list too, so a single occurrence counts
                // 1 and only a count above 1 means a repeat.
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the first box
                box1Count = 0
                for (i in box1.indices) {
                    if (box1[i] == value) {
                        box1Count++
                    }
                }


                // All three segments are painted, not only the cells that hold the repeated value;
                // highlightRange skips given cells and the selected cell.
                if (box1Count > 1) {
                    highlightRange(boxRange1_1)
                    highlightRange(boxRange1_2)
                    highlightRange(boxRange1_3)
                }
            }
            in boxRange2_1,in boxRange2_2,in boxRange2_3 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the second box
                box2Count = 0
                for (i in box2.indices) {
                    if (box2[i] == value) {
                        box2Count++
                    }
                }


                if (box2Count > 1) {
                    highlightRange(boxRange2_1)
                    highlightRange(boxRange2_2)
                    highlightRange(boxRange2_3)
                }
            }
            in boxRange3_1,in boxRange3_2,in boxRange3_3 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the third box
                box3Count = 0
                for (i in box3.indices) {
                    if (box3[i] == value) {
                        box3Count++
                    }
                }

                if (box3Count > 1) {
                    highlightRange(boxRange3_1)
                    highlightRange(boxRange3_2)
                    highlightRange(boxRange3_3)
                }
            }
            in boxRange4_1,in boxRange4_2,in boxRange4_3 -> {
                // Box 4 is the left box of the middle band: indices 27..29, 36..38 and 45..47.
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                box4Count = 0
                for (i in box4.indices) {
                    if (box4[i] == value) {
                        box4Count++
                    }
                }


                if (box4Count > 1) {
                    highlightRange(boxRange4_1)
                    highlightRange(boxRange4_2)
                    highlightRange(boxRange4_3)
                }
            }
            in boxRange5_1,in boxRange5_2,in boxRange5_3 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 5th box
                box5Count = 0
                for (i in box5.indices) {
                    if (box5[i] == value) {
                        box5Count++
                    }
                }

                if (box5Count > 1) {
                    highlightRange(boxRange5_1)
                    highlightRange(boxRange5_2)
                    highlightRange(boxRange5_3)
                }
            }
            in boxRange6_1,in boxRange6_2,in boxRange6_3 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 6th box
                box6Count = 0
                for (i in box6.indices) {
                    if (box6[i] == value) {
                        box6Count++
                    }
                }

                if (box6Count > 1) {
                    highlightRange(boxRange6_1)
                    highlightRange(boxRange6_2)
                    highlightRange(boxRange6_3)
                }
            }
            in boxRange7_1,in boxRange7_2,in boxRange7_3 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 7th box
                box7Count = 0
                for (i in box7.indices) {
                    if (box7[i] == value) {
                        box7Count++
                    }
                }

                if (box7Count > 1) {
                    highlightRange(boxRange7_1)
                    highlightRange(boxRange7_2)
                    highlightRange(boxRange7_3)
                }
            }
            in boxRange8_1,in boxRange8_2,in boxRange8_3 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 8th box
                box8Count = 0
                for (i in box8.indices) {
                    if (box8[i] == value) {
                        box8Count++
                    }
                }

                if (box8Count > 1) {
                    highlightRange(boxRange8_1)
                    highlightRange(boxRange8_2)
                    highlightRange(boxRange8_3)
                }
            }
            in boxRange9_1,in boxRange9_2,in boxRange9_3 ->  {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 9th box
                box9Count = 0
                for (i in box9.indices) {
                    if (box9[i] == value) {
                        box9Count++
                    }
                }

                if (box9Count > 1) {
                    highlightRange(boxRange9_1)
                    highlightRange(boxRange9_2)
                    highlightRange(boxRange9_3)
                }
            }
        }
    }

    /**
     * Shows a short snackbar with fixed text, styled as centred, bold, white 16sp text on the
     * primary colour tint.
     */
    fun showNotEnoughCoins(msg: String) {
        val primary = ContextCompat.getColor(this, R.color.colorPrimary)
        val textSize = resources.getDimension(R.dimen._6_12sp)
        val roboto = ResourcesCompat.getFont(this, R.font.sen_regular)

        val snackbar = Snackbar.make(binding.rootLayout, "Not Enough Coins", Snackbar.LENGTH_SHORT)
        // The !! throws if the snackbar's view has no child with the library's snackbar_text id.
        val textView = snackbar.view.findViewById<MaterialTextView>(R.id.snackbar_text)!!

        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setTypeface(roboto, Typeface.BOLD)
        textView.textSize= 16f

        snackbar.setTextColor(Color.WHITE)
        val colorStateListToUse = ColorStateList.valueOf(primary)

        snackbar.view.backgroundTintList=colorStateListToUse
        snackbar.show()
    }

    /**
     * True for any index not listed in nonEditableIndex, so it also returns true for -1; callers
     * check selectedIndex != -1 separately.
     */
    fun isEditable(idx: Int): Boolean {
        return idx !in nonEditableIndex
    }

    /**
     * Does nothing until currentValues equals sudokuSolution; List equality compares contents, so
     * the two lists match only when all 81 values agree in order.
     */
    @SuppressLint("SetTextI18n")
    fun onPuzzleSolved() {
        if (currentValues == sudokuSolution) {

            val levelCompleted = currentLevel

            // Resets the last played level to 0 once this level is won.
            getSharedPreferences("LAST_LEVEL", MODE_PRIVATE).edit().putInt("LAST_LEVEL_SUDOKU",0).apply()


            // Save highest level completed
            levelCompleted?.let { comp ->
                if (getSavedGamePref().f(this) < comp) {

                    getSavedGamePref().e(this).edit().putInt("SUDOKU_COMPLETED", comp).apply()

                    GameUtils.syncProgress(this)

                    // Achievement
                    currentLevel?.let { l ->
                        if (l % 5 == 0) {
                            val p = Bundle().apply {
                                putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, "Sudoku $l")
                            }
                            FirebaseAnalytics.getInstance(this).logEvent(
                                FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, p
                            )
                        }
                    }
                }
            }

            // show win dialog
            val popupDialogView =
                layoutInflater.inflate(R.layout.sudoku_finish_dialog, null, false)
            finishDialogBinding = SudokuFinishDialogBinding.bind(popupDialogView)

            // A new dialog is built on each call from a freshly inflated layout, and it stays
            // bound to that call's finishDialogBinding.
            val dialog = Dialog(this, android.R.style.Theme_Material_Light_Dialog_Alert)
            dialog.setContentView(finishDialogBinding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

            // Close
            finishDialogBinding.closeFinishSudoku.setOnClickListener {
                dialog.dismiss()
            }

            // Play again writes the untouched puzzle as the saved state before restarting, so
            // loadLevel in the new activity shows an unsolved board instead of the solved one.
            finishDialogBinding.playAgainSudoku.setOnClickListener {

                val intent = Intent(this, Sudoku::class.java)

                currentLevel?.let { level ->
                    intent.putExtra("SUDOKU", level)
                    levelStore.save(this, "Sudoku ${levelLabels[level - 1]}", gson.toJson(sudokuQuestions))
                }
                startActivity(intent.apply {
                    // NEW_TASK together with CLEAR_TASK clears the current task, this activity
                    // included, before the new instance starts.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })


            }


            Log.i("NUMBERLIST", "Win")
        }
    }

    // ====================================
    // Buttons, Dialogs & UI helpers
    // ====================================
    private fun setupCoinsDialog() {
        val sheetView = layoutInflater.inflate(R.layout.getcoins_bottomdialog, null, false)
        getCoinsDialogBinding = GetCoinsDialogBinding.bind(sheetView)

        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(getCoinsDialogBinding.root)
        // If a reward was earned, dismissing the sheet starts the coin count-up and clears the
        // flag, so this path starts it once per reward.
        bottomSheetDialog.setOnDismissListener {
            if (rewardEarned) {
                coinAnimator?.start()
                rewardEarned = false
            }
        }

        binding.coinCard.setOnClickListener(IndexedTargetClickListener(15, this))
    }

    /**
     * Each cell's listener receives its index from this list's order, which is the same index used
     * by currentValues.
     */
    private fun bindCardListeners() {
        // Tapping an editable cell selects it, clears the red marks elsewhere and marks its
        // duplicates; given cells are not selected.
        cardViews.forEachIndexed { index, cell ->
            cell?.setOnClickListener(CardClickListener(index, 1, this))
        }
    }

    /**
     * Wires the nine digit buttons, the clear button, solve-all and hint.
     */
    private fun bindCardClicks() {
        val buttons = listOf(
            binding.numPad.one,
            binding.numPad.two,
            binding.numPad.three,
            binding.numPad.four,
            binding.numPad.five,
            binding.numPad.six,
            binding.numPad.seven,
            binding.numPad.eight,
            binding.numPad.nine
        )
        // The button at position i enters digit i + 1, so this list must stay in order from one to
        // nine.
        buttons.forEachIndexed { i, btn ->
            btn.setOnClickListener {
                // Put the pressed number into the selected editable card and check for duplicates
                if (selectedIndex != -1 && isEditable(selectedIndex)) {
                    currentValues[selectedIndex] = i + 1
                    // Texts come before groups and groups before highlights: the highlight methods
                    // read the value from the cell text and count it in the group lists, so both
                    // must already hold the new digit.
                    refreshCardTexts()
                    refreshGroupValues()
                    // Removes red marks left by the previous entry from all editable cells except
                    // the selected one, before the checks below paint again.
                    resetCardColors(selectedIndex)
                    highlightDuplicatesInRow()
                    highlightDuplicatesInColumn()
                    highlightDuplicatesInBox()
                    // Checked after every digit, so the last correct entry brings up the win
                    // dialog.
                    onPuzzleSolved()
                }
            }
        }
        // Clear stores 0, which refreshCardTexts shows as an empty cell; no duplicate or win check
        // follows, since the highlight methods read a digit from the cell text.
        binding.numPad.clear.setOnClickListener {
            if (selectedIndex != -1 && isEditable(selectedIndex)) {
                currentValues[selectedIndex] = 0
                refreshCardTexts()
                refreshGroupValues()
                resetCardColors(selectedIndex)
            }
        }
        // Solve all for 500 coins, after a confirm dialog.
        binding.numPad.solveAll.setOnClickListener(QuestionsClickHandler(14, this))

        // Hint: reveals the selected cell for 25 coins.
        binding.numPad.solution.setOnClickListener(QuestionsActionClickListener(16, this))
    }

    /**
     * The on-screen back button goes through onBackPressed, so it saves and closes the same way as
     * system back.
     */
    private fun bindBackListener() {
        binding.backButtonSudoku.setOnClickListener {
            onBackPressed()
        }
    }

    // ====================================
    // Ads – FAN
    // ====================================
    private fun loadInterstitialAd() {
        interstitialAd = InterstitialAd(this, getString(R.string.SudokuInterstitial_FAN))
        val cb = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
            }

            override fun onInterstitialDismissed(ad: Ad) {
                finish()
            }

            override fun onError(ad: Ad, adError: AdError) {
            }

            override fun onAdLoaded(ad: Ad) {
                interstitialLoaded = true
            }

            override fun onAdClicked(ad: Ad) { }
            override fun onLoggingImpression(ad: Ad) {}
        }
        val cfg = interstitialAd?.buildLoadAdConfig()?.withAdListener(cb)?.build()
        cfg?.let { interstitialAd?.loadAd(it) }
    }

    /**
     * Builds the FAN rewarded ad and its listener; the listener pays coins on completion and shows
     * the ad on load only when one was requested and the activity is in the foreground.
     */
    private fun loadRewardedAd() {
        rewardedVideoAd = RewardedVideoAd(this, getString(R.string.SudokuRewarded_FAN))
        val cb = object : RewardedVideoAdListener {
            override fun onError(ad: Ad, adError: AdError) {
                rewardAdLoading = false
                if (rewardAdActive) {
                    // Error code 1000 gets the connection message and any other code gets the
                    // generic one; the toast appears only while a request is active.
                    if (adError.errorCode == 1000) {
                        Toast.makeText(this@Sudoku, "No / Slow Internet connection", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@Sudoku, "No ads available right now", Toast.LENGTH_SHORT).show()
                    }
                }
                // The loading spinner is hidden on every error, whether or not an ad was
                // requested.
                getCoinsDialogBinding.loadingView.visibility = View.INVISIBLE
            }

            override fun onAdLoaded(ad: Ad) {
                rewardAdLoading = false
                getCoinsDialogBinding.loadingView.visibility = View.INVISIBLE
                // All three conditions must hold, so a load that finishes while paused, or with no
                // pending request, is not shown.
                if (rewardedVideoAd?.isAdLoaded == true && isResumed && rewardAdActive) {
                    rewardedVideoAd?.show()
                }
            }

            override fun onAdClicked(ad: Ad) { }

            // An impression means the ad is on screen: the pending request is used up and any
            // earlier reward flag is cleared before this view can earn one.
            override fun onLoggingImpression(ad: Ad) {
                rewardAdActive = false
                rewardEarned = false

            }

            // Adds 50 coins, or 500 in TEST_MODE, to the value b returns, passes the sum to g,
            // then syncs and logs. Example: 120 before gives 170, and the animator later counts
            // the label from 120 to 170 over one second after a 0.3 second delay.
            override fun onRewardedVideoCompleted() {
                rewardEarned = true
                val sharedPref = getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", MODE_PRIVATE)
                val coinsAwarded = if (sharedPref.getBoolean("TEST_MODE", false)) 500 else 50

                val before = getSavedGamePref().b(this@Sudoku)
                val after = before + coinsAwarded

                getSavedGamePref().g(this@Sudoku, after)
                GameUtils.syncProgress(this@Sudoku)

                // The animator is only built here; it starts later, when the ad closes or when the
                // get-coins sheet is dismissed.
                coinAnimator = ValueAnimator.ofInt(before, after).apply {
                    duration = 1000
                    startDelay = 300
                    addUpdateListener { binding.coinTextSudoku.text = it.animatedValue.toString() }
                }
                logEarnedCoins(coinsAwarded.toLong())
            }

            // Starts the count-up when a reward was earned; the flag is cleared by the sheet's
            // dismiss listener or by the next impression.
            override fun onRewardedVideoClosed() {
                if (rewardEarned) {
                    coinAnimator?.start()
                }
            }
        }
        rewardLoadConfig = rewardedVideoAd?.buildLoadAdConfig()?.withAdListener(cb)?.build()
        rewardedVideoAd?.loadAd(rewardLoadConfig)
    }

    // ====================================
    // Logic
    // ====================================

    // Highlight helpers
    private fun highlightRange(range: IntProgression) {
        // Stepping by the range's own step walks every cell of a row or box segment (step 1) and
        // every ninth cell of a column (step 9), for example 1, 10, 19, ... 73 for columnRange2;
        // given cells and the selected cell stay unpainted.
        for (i in range step range.step) {
            if (isEditable(i) && i != selectedIndex) {
                cardViews[i]?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.selected_wrong_card_background)
                )
            }
        }
    }

    /**
     * Uses the same method as the box check, but for the column that holds selectedIndex. It
     * counts the cell's value in the column list and paints the whole column red when that value
     * appears more than once. Example: index 22 lies in columnRange5 (4, 13, 22, ...), whose
     * values are held in col5.
     */
    fun highlightDuplicatesInColumn() {
        when (selectedIndex) {
            in columnRange1 -> {
                // The in check on a stepped progression matches only the nine indices it yields,
                // so each index falls into exactly one column branch.
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the first column
                col1Count = 0
                for (i in col1.indices) {
                    if (col1[i] == value) {
                        col1Count++
                    }
                }

                if (col1Count > 1) {

                    highlightRange(columnRange1)
                }
            }
            in columnRange2 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the second column
                col2Count = 0
                for (i in col2.indices) {
                    if (col2[i] == value) {
                        col2Count++
                    }
                }

                if (col2Count > 1) {

                    highlightRange(columnRange2)
                }
            }
            in columnRange3 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the third column
                col3Count = 0
                for (i in col3.indices) {
                    if (col3[i] == value) {
                        col3Count++
                    }
                }

                if (col3Count > 1) {

                    highlightRange(columnRange3)
                }
            }
            in columnRange4 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the fourth column
                col4Count = 0
                for (i in col4.indices) {
                    if (col4[i] == value) {
                        col4Count++
                    }
                }

                if (col4Count > 1) {

                    highlightRange(columnRange4)
                }
            }
            in columnRange5 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the fifth column
                col5Count = 0
                for (i in col5.indices) {
                    if (col5[i] == value) {
                        col5Count++
                    }
                }

                if (col5Count > 1) {

                    highlightRange(columnRange5)
                }
            }
            in columnRange6 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 6th column
                col6Count = 0
                for (i in col6.indices) {
                    if (col6[i] == value) {
                        col6Count++
                    }
                }

                if (col6Count > 1) {

                    highlightRange(columnRange6)
                }
            }
            in columnRange7 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 7th column
                col7Count = 0
                for (i in col7.indices) {
                    if (col7[i] == value) {
                        col7Count++
                    }
                }

                if (col7Count > 1) {

                    highlightRange(columnRange7)
                }
            }
            in columnRange8 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 8th column
                col8Count = 0
                for (i in col8.indices) {
                    if (col8[i] == value) {
                        col8Count++
                    }
                }

                if (col8Count > 1) {

                    highlightRange(columnRange8)
                }
            }
            in columnRange9 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the 9th column
                col9Count = 0
                for (i in col9.indices) {
                    if (col9[i] == value) {
                        col9Count++
                    }
                }

                if (col9Count > 1) {

                    highlightRange(columnRange9)
                }
            }
        }
    }

    /**
     * Uses the same pattern for rows. Index 13 lies in rowRange2 (9..17), so its value is counted
     * in row2, and row 2 is painted when the count is above 1.
     */
    fun highlightDuplicatesInRow() {
        when (selectedIndex) {
            in rowRange1 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()

                //Highlighting the first row
                row1Count = 0
                for (i in row1.indices) {
                    if (row1[i] == value) {
                        row1Count++
                    }
                }

                if (row1Count > 1) {

                    highlightRange(rowRange1)
                }
            }
            in rowRange2 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()


                //Highlighting the second row
                row2Count = 0
                for (i in row2.indices) {
                    if (row2[i] == value) {
                        row2Count++
                    }
                }

                if (row2Count > 1) {

                    highlightRange(rowRange2)
                }
            }
            in rowRange3 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()


                //Highlighting the third row
                row3Count = 0
                for (i in row3.indices) {
                    if (row3[i] == value) {
                        row3Count++
                    }
                }

                if (row3Count > 1) {

                    highlightRange(rowRange3)
                }
            }
            in rowRange4 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()


                //Highlighting the fourth row
                row4Count = 0
                for (i in row4.indices) {
                    if (row4[i] == value) {
                        row4Count++
                    }
                }

                if (row4Count > 1) {

                    highlightRange(rowRange4)
                }
            }
            in rowRange5 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()


                //Highlighting the fifth row
                row5Count = 0
                for (i in row5.indices) {
                    if (row5[i] == value) {
                        row5Count++
                    }
                }

                if (row5Count > 1) {

                    highlightRange(rowRange5)
                }
            }
            in rowRange6 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()


                //Highlighting the sixth or 6th row
                row6Count = 0
                for (i in row6.indices) {
                    if (row6[i] == value) {
                        row6Count++
                    }
                }

                if (row6Count > 1) {

                    highlightRange(rowRange6)
                }
            }
            in rowRange7 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()


                //Highlighting the 7th row
                row7Count = 0
                for (i in row7.indices) {
                    if (row7[i] == value) {
                        row7Count++
                    }
                }

                if (row7Count > 1) {

                    highlightRange(rowRange7)
                }
            }
            in rowRange8 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()


                //Highlighting the 8th row
                row8Count = 0
                for (i in row8.indices) {
                    if (row8[i] == value) {
                        row8Count++
                    }
                }

                if (row8Count > 1) {

                    highlightRange(rowRange8)
                }
            }
            in rowRange9 -> {
                val value = cardViews[selectedIndex]?.text.toString().toInt()


                //Highlighting the 9th row
                row9Count = 0
                for (i in row9.indices) {
                    if (row9[i] == value) {
                        row9Count++
                    }
                }

                if (row9Count > 1) {

                    highlightRange(rowRange9)
                }
            }
        }
    }

    /**
     * Writes every cell's text from currentValues, empty for 0, and sets the regular font on
     * filled cells; backgrounds are left unchanged.
     */
    fun refreshCardTexts() {
        for (i in currentValues.indices) {
            if (currentValues[i] == 0) {
                cardViews[i]?.text = ""
            } else {
                cardViews[i]?.text = currentValues[i].toString()
                cardViews[i]?.typeface = ResourcesCompat.getFont(this, R.font.sen_regular)
            }
        }
    }

    /**
     * Restores the normal background on every editable cell except exceptIndex; given cells keep
     * their locked background and the excepted cell keeps its current colour.
     */
    fun resetCardColors(exceptIndex: Int) {
        for (i in cardViews.indices) {
            if (i != exceptIndex && isEditable(i)) {
                cardViews[i]?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.normal_card_background)
                )
            }
        }
    }


    // Input refresh & validation


    fun refreshGroupValues() {
        // Rebuilds all 27 groups from currentValues: rows become new slices, while columns and
        // boxes are the same ArrayLists emptied and refilled. It must run after every change to
        // currentValues and before any highlight method.
        row1 = currentValues.slice(rowRange1)
        row2 = currentValues.slice(rowRange2)
        row3 = currentValues.slice(rowRange3)
        row4 = currentValues.slice(rowRange4)
        row5 = currentValues.slice(rowRange5)
        row6 = currentValues.slice(rowRange6)
        row7 = currentValues.slice(rowRange7)
        row8 = currentValues.slice(rowRange8)
        row9 = currentValues.slice(rowRange9)

        // Logs each value of row 1 with the row size appended, one line per cell.
        row1.forEach {
            Log.i("SUDOKU2 + ROW 1", "$it" + "${row1.size}")
        }


        // Clearing first keeps each column at exactly nine entries; without it every refresh would
        // append nine more.
        col1.clear()
        col2.clear()
        col3.clear()
        col4.clear()
        col5.clear()
        col6.clear()
        col7.clear()
        col8.clear()
        col9.clear()

        // A column's values are gathered top to bottom by walking its stepped range, so col1 takes
        // indices 0, 9, 18, ... 72.
        columnRange1.forEach { index ->
            col1.add(currentValues[index])
        }

        columnRange2.forEach { index ->
            col2.add(currentValues[index])
        }

        columnRange3.forEach { index ->
            col3.add(currentValues[index])
        }

        columnRange4.forEach { index ->
            col4.add(currentValues[index])
        }

        columnRange5.forEach { index ->
            col5.add(currentValues[index])
        }

        columnRange6.forEach { index ->
            col6.add(currentValues[index])
        }

        columnRange7.forEach { index ->
            col7.add(currentValues[index])
        }

        columnRange8.forEach { index ->
            col8.add(currentValues[index])
        }

        columnRange9.forEach { index ->
            col9.add(currentValues[index])
        }

        box1.clear()
        box2.clear()
        box3.clear()
        box4.clear()
        box5.clear()
        box6.clear()
        box7.clear()
        box8.clear()
        box9.clear()
        // Each box list holds its top segment, then its middle, then its bottom; the highlight
        // methods only use how often a value occurs in it.
        boxRange1_1.forEach { index -> box1.add(currentValues[index]) }
        boxRange1_2.forEach { index -> box1.add(currentValues[index]) }
        boxRange1_3.forEach { index -> box1.add(currentValues[index]) }

        boxRange2_1.forEach { index -> box2.add(currentValues[index]) }
        boxRange2_2.forEach { index -> box2.add(currentValues[index]) }
        boxRange2_3.forEach { index -> box2.add(currentValues[index]) }

        boxRange3_1.forEach { index -> box3.add(currentValues[index]) }
        boxRange3_2.forEach { index -> box3.add(currentValues[index]) }
        boxRange3_3.forEach { index -> box3.add(currentValues[index]) }

        boxRange4_1.forEach { index -> box4.add(currentValues[index]) }
        boxRange4_2.forEach { index -> box4.add(currentValues[index]) }
        boxRange4_3.forEach { index -> box4.add(currentValues[index]) }

        boxRange5_1.forEach { index -> box5.add(currentValues[index]) }
        boxRange5_2.forEach { index -> box5.add(currentValues[index]) }
        boxRange5_3.forEach { index -> box5.add(currentValues[index]) }

        boxRange6_1.forEach { index -> box6.add(currentValues[index]) }
        boxRange6_2.forEach { index -> box6.add(currentValues[index]) }
        boxRange6_3.forEach { index -> box6.add(currentValues[index]) }

        boxRange7_1.forEach { index -> box7.add(currentValues[index]) }
        boxRange7_2.forEach { index -> box7.add(currentValues[index]) }
        boxRange7_3.forEach { index -> box7.add(currentValues[index]) }

        boxRange8_1.forEach { index -> box8.add(currentValues[index]) }
        boxRange8_2.forEach { index -> box8.add(currentValues[index]) }
        boxRange8_3.forEach { index -> box8.add(currentValues[index]) }

        boxRange9_1.forEach { index -> box9.add(currentValues[index]) }
        boxRange9_2.forEach { index -> box9.add(currentValues[index]) }
        boxRange9_3.forEach { index -> box9.add(currentValues[index]) }
    }

    // Completion animation
    fun playCompletionAnimation() {

        // A call made while the animation is playing returns here, so no extra listener is added
        // mid-animation.
        if (binding.loadingAnimLotti.isAnimating) return
        binding.loadingAnimLotti.visibility= View.VISIBLE
        binding.loadingAnimLotti.speed=1.5f

        binding.loadingAnimLotti.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

                Toast.makeText(applicationContext, "Saving Your Progress", Toast.LENGTH_SHORT).show()

                // Save progress
                val gsonCol = gson.toJson(currentValues.toIntArray())
                // This save runs even if onBackPressed has just saved, so the stored state matches
                // the board as the animation begins.
                currentLevel?.let { level->
                    levelStore.save(this@Sudoku,"Sudoku ${levelLabels[level - 1]}", gsonCol)
                }
            }

            override fun onAnimationEnd(animation: Animator) {

                // When the interstitial is loaded, the activity finishes from
                // onInterstitialDismissed instead of here.
                interstitialAd?.let { ad ->
                    if (ad.isAdLoaded) {
                        ad.show()
                    } else {
                        finish()
                    }
                }
                lifecycleScope.launch {
                    delay(1000)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.loadingAnimLotti.playAnimation()
    }

    // ====================================
    // Misc helpers / lifecycle
    // ====================================
    // The property savedGamePref already takes the JVM name getSavedGamePref.
    @JvmName("savedGamePrefStore")
    fun getSavedGamePref(): com.airbnb.lottie.d = savedGamePref

    /**
     * Logs an earn-virtual-currency event with the amount; both the FAN and the Unity reward paths
     * call it.
     */
    private fun logEarnedCoins(value: Long) {
        val fa = FirebaseAnalytics.getInstance(this)
        val p = Bundle().apply {
            putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coins_sudoku_Ad")
            putLong(FirebaseAnalytics.Param.VALUE, value)
        }
        fa.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, p)
    }

    /**
     * Logs a spend-virtual-currency event that carries the amount spent, with item name
     * coins_sudoku.
     */
    fun logSpentCoins(value: Long) {
        val fa = FirebaseAnalytics.getInstance(this)
        val p = Bundle().apply {
            putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coins")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "coins_sudoku")
            putLong(FirebaseAnalytics.Param.VALUE, value)
        }
        fa.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, p)
    }

    /**
     * Sets isResumed, which the rewarded load callback checks before showing, and resumes the
     * animators paused in onPause.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        coinAnimator?.takeIf { it.isRunning }?.resume()
        progressAnimator?.takeIf { it.isRunning }?.resume()
    }

    /**
     * Clearing isResumed stops an ad that finishes loading in the background from being shown.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        coinAnimator?.takeIf { it.isRunning }?.pause()
        progressAnimator?.takeIf { it.isRunning }?.pause()
    }

    /**
     * Cancels running animators and releases both FAN ads together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        coinAnimator?.takeIf { it.isRunning }?.cancel()
        progressAnimator?.takeIf { it.isRunning }?.cancel()
        interstitialAd?.destroy()
        rewardedVideoAd?.destroy()
    }

    /**
     * Back does not call super: it saves the board under the level's key and leaves the exit to
     * playCompletionAnimation, which finishes directly or after the interstitial.
     */
    override fun onBackPressed() {
        val gsonCol = gson.toJson(currentValues.toIntArray())
        // Save current state
        currentLevel?.let { level->
            levelStore.save(this,"Sudoku ${levelLabels[level - 1]}", gsonCol)
        }
        playCompletionAnimation()
    }

    /**
     * Every finish, including the one after the interstitial, plays the slide-out-right exit
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
    }

    companion object {
        const val NO_ERROR = 0
    }

    /**
     * Unity rewarded ad of the get-coins sheet: a completed view pays the same coins as the FAN
     * one, and the next ad is requested.
     */
    class RewardedShowListener(private val sudoku: Sudoku) : IUnityAdsShowListener {
        /**
         * A failed show only hides the spinner; no coins are paid and no new load is requested
         * here.
         */
        override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
            sudoku.getCoinsDialogBinding.loadingView.visibility = View.INVISIBLE
        }

        /**
         * When the show starts, it sets ConsentManager.adsInitialized to false, clears
         * rewardEarned and hides the spinner.
         */
        override fun onUnityAdsShowStart(placementId: String?) {
            ConsentManager.adsInitialized = false
            sudoku.rewardEarned = false
            sudoku.getCoinsDialogBinding.loadingView.visibility = View.INVISIBLE
        }

        override fun onUnityAdsShowClick(placementId: String?) {}

        /**
         * Only COMPLETED pays: 50 coins, or 500 in TEST_MODE, are added to the value b returns and
         * written with g, and the label is set directly without the count-up used on the FAN path.
         */
        override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                val testMode = sudoku.getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", MODE_PRIVATE).getBoolean("TEST_MODE", false)
                val coinsAwarded = if (testMode) 500 else 50
                val after = sudoku.getSavedGamePref().b(sudoku) + coinsAwarded
                sudoku.getSavedGamePref().g(sudoku, after)
                GameUtils.syncProgress(sudoku)
                sudoku.binding.coinTextSudoku.text = after.toString()
                sudoku.logEarnedCoins(coinsAwarded.toLong())
            }
            // A new Rewarded_Android load is requested whatever the completion state was, and
            // consentRequired is then set on ConsentManager.
            UnityAds.load("Rewarded_Android", UnityRewardedLoadListener())
            ConsentManager.consentRequired = true
        }
    }
}
