/*
 * Home is the main screen after launch. onCreate builds its view bindings by hand, applies the
 * saved theme, records first-install data and syncs the user's last-open value to Firebase. It
 * then prepares the referral-code sheet, shows GamesFragment, applies or requests ad consent, and
 * copies solved-question and key counts from SQLite into saveGamePref when those are still -1. It
 * also checks for a flexible in-app update whenever the stored "last_reward" differs from
 * pref.h(). onStart resolves dynamic links and re-arms the daily reminder, onResume offers a
 * restart once an update has downloaded, and onDestroy releases the sheet and the update listener.
 * currentFragment is the state shared between fragment commits and the back callback.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.browser.customtabs.e
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.f0
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener2
import com.jalmenex.puzzlegame.brainmaster.BaseApplication
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher as ChipClickListener
import com.jalmenex.puzzlegame.brainmaster.Counter
import com.jalmenex.puzzlegame.brainmaster.DailyNotification
import com.jalmenex.puzzlegame.brainmaster.KeysDatabaseHelper
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.BottomNavigationCustomLayoutBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.EnterRefDialogBinding
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionDatabaseHelper
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.google.ads.consent.ConsentInformation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.ironsource.mediationsdk.integration.IntegrationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

/**
 * Every lateinit field here is assigned in onCreate, so the other overrides and helpers assume
 * onCreate has run to completion before they are called.
 */
class Home : AppCompatActivity() {

    lateinit var saveGamePref: d
    private lateinit var pref: f0
    internal val reminderHelper : ConsentManager = ConsentManager
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var installStateUpdatedListener: InstallStateListener
    /**
     * 0 until onCreate commits GamesFragment and sets 1; this class writes only 0 and 1, while the
     * back callback also reacts to 2.
     */
    var currentFragment = 0
    internal var isLaunchPending: Boolean = false
    lateinit var binding: e

    // Enter Ref Code Views
    lateinit var dialogBinding: EnterRefDialogBinding
    lateinit var bottomSheetDialog: BottomSheetDialog

    var currentUser: FirebaseUser? = null
    internal var isDeepLinkChecked: Boolean = false
    companion object {
        const val ZERO: Int = 0
    }
    /**
     * Passed to startUpdateFlowForResult and matched again in onActivityResult, so both places
     * must keep using this same field.
     */
    private val updateRequestCode = 12345
    internal var deepLinkUri : Uri? = null
    /**
     * Stays null until onStart opens the "RefFeralCodeInfo" preferences.
     */
    internal var refCodePrefs : SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same failure as generated view bindings when a required view is missing
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Inflated with no parent; this root is cast to CoordinatorLayout and later becomes the
        // content view. Each lookup below throws missingView instead of continuing with a null
        // view.
        val rootView = layoutInflater.inflate(R.layout.activity_home, null, false)
        val bottomNavigationView = ViewBindings.findChildViewById<View>(rootView, R.id.bottom_navigation_custom_layout)
            ?: throw missingView(rootView, R.id.bottom_navigation_custom_layout)
        val gameChip = ViewBindings.findChildViewById<View>(bottomNavigationView, R.id.game_chip) as MaterialButton?
            ?: throw missingView(bottomNavigationView, R.id.game_chip)
        val othersChip = ViewBindings.findChildViewById<View>(bottomNavigationView, R.id.others_chip) as MaterialButton?
            ?: throw missingView(bottomNavigationView, R.id.others_chip)
        val bottomNavigation = BottomNavigationCustomLayoutBinding(
            bottomNavigationView as ConstraintLayout,
            gameChip,
            othersChip
        )
        val coordinatorLayout = rootView as CoordinatorLayout
        val fragmentsContainer = ViewBindings.findChildViewById<View>(rootView, R.id.home_fragments_container) as FrameLayout?
            ?: throw missingView(rootView, R.id.home_fragments_container)
        val progressBarLayout = ViewBindings.findChildViewById<View>(rootView, R.id.progressBar_layout_Home)
            ?: throw missingView(rootView, R.id.progressBar_layout_Home)
        // Of the assembled binding, this class uses a as the content view, b as the bottom
        // navigation binding, c as the snackbar parent and e as the progress-layout holder.
        binding = e(
            coordinatorLayout,
            bottomNavigation,
            coordinatorLayout,
            fragmentsContainer,
            androidx.work.impl.constraints.trackers.h.a(progressBarLayout)
        )

        pref = f0
        // Only "light" and "dark" change the default night mode; any other value from pref.g
        // leaves it as it is.
        when {
            pref.g(this) == "light" -> {
                setDefaultNightMode(MODE_NIGHT_NO)
            }
            pref.g(this) == "dark" -> {
                setDefaultNightMode(MODE_NIGHT_YES)
            }
        }
        setContentView(binding.a as CoordinatorLayout)

        // Validate the ironSource mediation integration
        if (pref.l(this)){
            IntegrationHelper.validateIntegration(this)
        }

        // Get user data from Firebase Auth
        currentUser = FirebaseAuth.getInstance()?.currentUser

        // IS FIRST TIME INSTALL
        if (pref.j(this).getString("IS_FIRST_TIME_INSTALL", "YES") == "YES") {
            // A missing key reads as "YES", so this block runs when the key has never been
            // written. "NO" is stored first, and the value of pref.h() is saved under
            // FIRST_TIME_INSTALL_DATE once.
            pref.j(this).edit().putString("IS_FIRST_TIME_INSTALL", "NO").apply()
            val installDate = pref.h()
            pref.j(this).edit().putString("FIRST_TIME_INSTALL_DATE", installDate).apply()
        }
        // SYNCING DATE DATA
        val user = currentUser
        // Only signed-in users trigger the single-value read. DateSyncListener writes "Last Open
        // Date" only when the user's node already exists.
        if (user != null) {
            val uid = user.uid
            if (uid != null) {
                FirebaseDatabase.getInstance().reference.child("users").child(uid)
                    .addListenerForSingleValueEvent(DateSyncListener(uid, this@Home))
            }
        }

        //Enter Ref Code Bottom Sheet Dialog Init
        val dialogView = layoutInflater.inflate(R.layout.enter_ref_dialog, null, false)
        val applyButton = ViewBindings.findChildViewById<View>(dialogView,R.id.apply_button) as MaterialCardView?
            ?: throw missingView(dialogView, R.id.apply_button)
        val cancelButton = ViewBindings.findChildViewById<View>(dialogView,R.id.cancel_button) as MaterialCardView?
            ?: throw missingView(dialogView, R.id.cancel_button)
        val closeButton = ViewBindings.findChildViewById<View>(dialogView,R.id.close_button_ref) as ImageButton?
            ?: throw missingView(dialogView, R.id.close_button_ref)
        val divider = ViewBindings.findChildViewById<View>(dialogView,R.id.divider)
            ?: throw missingView(dialogView, R.id.divider)
        val enterCodeHeading = ViewBindings.findChildViewById<View>(dialogView,R.id.enter_code_heading) as MaterialTextView?
            ?: throw missingView(dialogView, R.id.enter_code_heading)
        val enterRefCode = ViewBindings.findChildViewById<View>(dialogView,R.id.enter_ref_code) as TextInputEditText?
            ?: throw missingView(dialogView, R.id.enter_ref_code)
        val enterRefCodeLayout = ViewBindings.findChildViewById<View>(dialogView,R.id.enter_ref_code_layout) as TextInputLayout?
            ?: throw missingView(dialogView, R.id.enter_ref_code_layout)
        val headingLayout = ViewBindings.findChildViewById<View>(dialogView,R.id.heading_layout) as ConstraintLayout?
            ?: throw missingView(dialogView, R.id.heading_layout)
        val progressBarBottomSheetButton = ViewBindings.findChildViewById<View>(dialogView,R.id.progressBar_bottomSheet_button) as ProgressBar?
            ?: throw missingView(dialogView, R.id.progressBar_bottomSheet_button)
        dialogBinding = EnterRefDialogBinding(dialogView as ConstraintLayout,applyButton,cancelButton,closeButton,divider,enterRefCode,progressBarBottomSheetButton)
        // One sheet is created per activity and reused by the extras check below, by onNewIntent
        // and by the dismiss in onDestroy.
        bottomSheetDialog = BottomSheetDialog(this)

        bottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.closeButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // The close button dismisses the sheet directly, while the cancel button delegates to
        // ClickDispatcher with id 0 and this activity.
        dialogBinding.cancelButton.setOnClickListener(ClickDispatcher(0, this))
        // Signed in from "Have a referral code?": LoginActivity hands its extras on, and the sheet
        // opens as that button opens it for a signed-in user.
        if (intent.hasExtra("REFERRAL_CODE_DIALOG")) bottomSheetDialog.show()

        // currentFragment must match what the container shows, because the back callback decides
        // from it. GamesFragment is tracked as 1.
        supportFragmentManager.commit { replace(R.id.home_fragments_container, GamesFragment()) }
        currentFragment = 1
        Log.i("currentFragment",currentFragment.toString())
        (binding.b as BottomNavigationCustomLayoutBinding).gameChip.setOnClickListener(ClickRouter(0, this))
        (binding.b as BottomNavigationCustomLayoutBinding).othersChip.setOnClickListener(ChipClickListener(2, this))

        // Apply the stored ads consent, or request it when it is still unknown
        lifecycleScope.launch(Dispatchers.Main) {
            // The block is posted to the main looper, so it runs after onCreate returns. Cases: n
            // 1 with m 1 applies true; n 1 with m 0 applies false; n 1 with any other m does
            // nothing; n 0 applies true; n -1 requests a consent update through
            // ConsentUpdateListener; any other n does nothing.
            if(pref.n(this@Home) == 1) {
                if (pref.m(this@Home) == 1) {
                    reminderHelper.applyConsent(this@Home , true)
                } else {
                    if (pref.m(this@Home) == 0) {
                        reminderHelper.applyConsent(this@Home , false)
                    }
                }
            } else if (pref.n(this@Home) == 0) {
                reminderHelper.applyConsent(this@Home , true)
            } else if (pref.n(this@Home) == -1) {
                ConsentInformation.getInstance(this@Home)
                    .requestConsentInfoUpdate(arrayOf(getString(R.string.admob_pubID)),ConsentUpdateListener(this@Home))
            }
        }

        // Running total of solved questions for the one-time save-game copy below.
        var currentSolvedCount = ZERO
        // assuming save game and key count initial to be -1, if not -1 in compatible users then
        val myDB = KeysDatabaseHelper(this@Home)
        val db = QuestionDatabaseHelper(this)
        saveGamePref = d

        // To intially prepopulate save games.
        if (saveGamePref.d(this) == -1 && db.loadSolvedQuestions().isNotEmpty()) {
            ((binding.e as androidx.work.impl.constraints.trackers.h).a as LinearLayout).visibility = View.VISIBLE
            ((binding.e as androidx.work.impl.constraints.trackers.h).c as TextView).visibility = View.GONE
            ((binding.e as androidx.work.impl.constraints.trackers.h).b as TextView).visibility = View.GONE
            // The progress layout is shown with both of its text views hidden while the copy runs,
            // and hidden again before the total is stored.
            Log.i("DATABASEEMPTY", "NOT EMPTY")
            // Only the size of loadSolvedQuestions() is used. Index i reads the row with
            // Question_No i+1, and each row whose Solved is 1 adds one. Example: three entries
            // with Solved 1, 0, 1 for questions 1 to 3 give 2, which is passed to saveGamePref.i.
            // Each pass opens and closes its own readable database.
            for (i in db.loadSolvedQuestions().indices) {
                val cursor: Cursor?
                val db = db.readableDatabase
                cursor = db.query(
                    "Questions",
                    arrayOf("Question_No", "Solved"),
                    "Question_No=?",
                    arrayOf((i + 1L).toString()),
                    null,
                    null,
                    null,
                    null
                )
                var qItem: Counter? = null
                cursor?.moveToFirst()
                if (cursor != null) {
                    cursor.getInt(cursor.getColumnIndex("Question_No"))
                    val sol = cursor.getInt(cursor.getColumnIndex("Solved"))
                    qItem = Counter(sol)
                    cursor.close()
                }
                db.close()
                if (qItem!!.count == 1) {
                    currentSolvedCount++
                    Log.i("DATABASEEMPTY COUNT", currentSolvedCount.toString())
                }

            }
            ((binding.e as androidx.work.impl.constraints.trackers.h).a as LinearLayout).visibility = View.GONE
            saveGamePref.i(this, currentSolvedCount)
        } else {
            if (saveGamePref.d(this) == -1) {
                // With no solved questions, a -1 value is replaced by 0 so this branch has a
                // defined start count.
                saveGamePref.i(this, 0)
            }
        }

        //TO prepopulate keycount for compactable users
        if (saveGamePref.c(this) == -1) {
            // The full ordered scan only decides whether Keys_Table has any rows. The stored value
            // comes from the row with Index_ 1. Example: rows (Index_ 1, Keys 5) and (Index_ 2,
            // Keys 9) scan as [9, 5], yet 5 is passed to saveGamePref.h. An empty table gives 2
            // instead.
            val arrayList: ArrayList<Counter> = ArrayList()
            val db = myDB.writableDatabase
            val selectQuery = "SELECT  * FROM Keys_Table ORDER BY Keys DESC"
            val cursor = db.rawQuery(selectQuery, null)
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    val task = Counter()
                    cursor.getInt(cursor.getColumnIndex("Index_"))
                    task.count = cursor.getInt(cursor.getColumnIndex("Keys"))
                    arrayList.add(task)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.close()
            if (arrayList.isNotEmpty()) {
                Log.i("DATABASEEMPTY", "NOT EMPTY KEY")
                val cursor: Cursor?
                val db = myDB.readableDatabase
                cursor = db.query(
                    "Keys_Table",
                    arrayOf("Index_", "Keys"),
                    "Index_=?",
                    arrayOf(1.toString()),
                    null,
                    null,
                    null,
                    null
                )
                var qItem: Counter? = null
                cursor?.moveToFirst()
                if (cursor != null) {
                    cursor.getInt(cursor.getColumnIndex("Index_"))
                    val key = cursor.getInt(cursor.getColumnIndex("Keys"))
                    qItem = Counter(key)
                    cursor.close()
                }
                db.close()
                saveGamePref.h(this, qItem!!.count)
            }else{
                if (saveGamePref.c(this) == -1) {
                    saveGamePref.h(this, 2)
                    Log.i("DATABASEEMPTY", "EMPTY KEY")
                }
            }
        }
        //------------------- All Version check and update functions here ------------------//
        installStateUpdatedListener = InstallStateListener(this)
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // The first launch only stores pref.h() and does not check for an update. Later launches
        // check only when the stored value differs. Example: stored X and pref.h() gives Y, so a
        // check runs; if an update is offered, Y is stored and the next launch with Y skips the
        // check.
        if(pref.j(this).getString("last_reward", null) == null){
            pref.j(this).edit().putString("last_reward", pref.h()).apply()
        }else {
            val lastDate = pref.j(this).getString("last_reward", null)
            if (lastDate != pref.h()) {
                checkForAppUpdate()
            }
        }

        // The callback is always enabled, so with currentFragment 0 a back press is consumed and
        // nothing happens.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.i("currentFragment",currentFragment.toString())
                    // From fragment 1 it closes every activity in the task. From fragment 2 it
                    // returns to GamesFragment.
                    if(currentFragment == 1){
                        finishAffinity()
                    }else if(currentFragment == 2){
                        supportFragmentManager.commit { replace(R.id.home_fragments_container, GamesFragment()) }
                        currentFragment = 1
                    }
                }
            })


    }

    /**
     * Registers the install listener, then fetches update info asynchronously. The flow starts
     * only when an update is available and the flexible type is allowed, and it reports back
     * through onActivityResult with updateRequestCode. A SendIntentException is printed and
     * "last_reward" is still updated. When no update is available, "last_reward" is not updated,
     * so the next onCreate checks again.
     */
    internal fun checkForAppUpdate() {
        appUpdateManager.registerListener(installStateUpdatedListener)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, updateRequestCode)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
                // Setting new value in shared pref so the function won't call again.
                pref.j(this).edit().putString("last_reward", pref.h()).apply()
            }
        }
    }

    // To launch downloaded update manually
    internal fun showUpdateDownloadedSnackbar() {
        // Indefinite length keeps the message up until the RESTART action or a dismissal; the
        // action is handled by ActionClickListener2 with id 2 and this activity.
        val snackbar = Snackbar.make(binding.c as CoordinatorLayout, "Update has been downloaded" , Snackbar.LENGTH_INDEFINITE)
        snackbar.setTextColor(ContextCompat.getColor(this , R.color.saveprogresssnackbar_textcolor))
        val l = ActionClickListener2(
            2,
            this
        )
        val localButtonStr = "RESTART"
        val actionButtonTextcolor = Color.WHITE
        snackbar.setAction(localButtonStr, l)
        // The action button is reached as the first child of the snackbar view, cast to
        // SnackbarContentLayout. A different Material layout would throw ClassCastException here.
        val action: Button = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
            .actionView
        action.setTextColor(actionButtonTextcolor)
        snackbar.show()
    }

    /**
     * The snackbar is anchored to the bottom navigation root so it sits above the chips.
     * toastDuration is passed to Snackbar.make unchanged.
     */
    internal fun showSnackbar(toastDuration: Int, message: String) {
        val snackbar =
            Snackbar.make(binding.c as CoordinatorLayout, message, toastDuration)
        snackbar.setTextColor(ContextCompat.getColor(this , R.color.saveprogresssnackbar_textcolor))
        snackbar.setAnchorView((binding.b as BottomNavigationCustomLayoutBinding).root)
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 means the in-app update flow failed
        if (requestCode == updateRequestCode && resultCode == 1) {
            Log.i( "INAPPUPDATE", "Update flow failed! Result code: $resultCode" )
            checkForAppUpdate()
        }
    }

    /**
     * ConsentUpdateListener calls this just before it stores the region (IS_EEA_USER). The posted
     * call runs after that, so the ad SDKs start in this session with the region now known.
     */
    fun onConsentInfoUpdated() {
        lifecycleScope.launch(Dispatchers.Main) { (application as BaseApplication).initializeAfterConsent() }
    }

    // LoginActivity opens Home with CLEAR_TOP | SINGLE_TOP, so a Home under it gets the extras here.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent() in onStart keeps returning the intent the
        // activity was first started with.
        if (intent.hasExtra("REFERRAL_CODE_DIALOG")) bottomSheetDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing before the activity goes away avoids a
        // leaked-window error.
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
        // The isInitialized checks cover an onCreate that threw from missingView before these
        // fields were assigned.
        if (::appUpdateManager.isInitialized && ::installStateUpdatedListener.isInitialized) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an update that finished downloading while the app was in the
        // background brings up the restart snackbar on return.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateDownloadedSnackbar()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Get user data from Firebase Auth
        currentUser = FirebaseAuth.getInstance()?.currentUser

        refCodePrefs = getSharedPreferences("RefFeralCodeInfo", Context.MODE_PRIVATE)
        // A saved deep-link flag also lets the dynamic-link lookup run.
        val hasDeepLink = refCodePrefs!!.getBoolean("HAS_DEEP_LINK", false)

        // The success listener is bound to this activity, so it is dropped once the activity
        // stops. DeepLinkResultHandler keeps the link in deepLinkUri and in the preferences.
        if( intent != null || hasDeepLink ){
            // The current intent is resolved on each start, and DeepLinkResultHandler receives the
            // result even when it holds no link. The log prints deepLinkUri after the handler has
            // run.
            Firebase.dynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener (this){ pendingDynamicLinkData: PendingDynamicLinkData? ->
                    DeepLinkResultHandler(this).invoke(pendingDynamicLinkData)
                    Log.i("DEEPLINKURL" , deepLinkUri.toString())
                }
        }

        //Daily remainder individual check
        val timePref = getSharedPreferences("TIME_PREF", Context.MODE_PRIVATE)
        // Without a saved time, the reminder defaults to 18:00.
        val hour = timePref.getInt("HOUR", 18)
        val minute = timePref.getInt("MINUTE", 0)

        // Reminders count as allowed until "DAILY_REMAINDER_ALLOWED" is stored as false.
        if(timePref.getBoolean("DAILY_REMAINDER_ALLOWED",true)) {
            Log.i("MINUTE", minute.toString())

            // The calendar is set to today at the chosen hour and minute with seconds zeroed.
            // Example: opened at 17:30 with 18:00 saved arms the alarm for today's 18:00; opened
            // at 19:00 arms nothing on this start.
            val timeInMillis = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0
            val timeForReminder = calendar.timeInMillis
            // If the selected time has been passed and you still open it the alarm will be triggered immediately
            // so make sure that the selected time is in the future then only trigger the alarm
            if (timeInMillis <= timeForReminder) {
                // For reminder set up
                val intent = Intent(this, DailyNotification::class.java)
                intent.action = "NOTE"
                intent.putExtra("Notif", true)
                val pendingIntent: PendingIntent
                // FLAG_IMMUTABLE exists only from API 23, so older devices use FLAG_UPDATE_CURRENT
                // alone.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The same component, action and request code 0 give an equal PendingIntent
                    // each time. setRepeating with an equal PendingIntent replaces the earlier
                    // alarm, so repeated starts re-arm a single alarm rather than adding more.
                    pendingIntent = PendingIntent.getBroadcast(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    pendingIntent = PendingIntent.getBroadcast(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                // Multiplies INTERVAL_DAY, so 1 repeats the reminder every 24 hours.
                val scheduleDays: Long = 1

                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    timeForReminder,
                    AlarmManager.INTERVAL_DAY * scheduleDays,
                    pendingIntent
                )
            }
        }
    }

    /**
     * Holds the Home instance to read its private pref, which a nested class is allowed to do. It
     * writes "Last Open Date" only under an existing users/<uid> node, so no node is created for
     * users who do not have one.
     */
    class DateSyncListener(
        private val userId: String,
        private val home: Home
    ) : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.exists()) {
                // The data exists in Firebase for this user
                // Update LastOpenDate in Firebase
                FirebaseDatabase.getInstance().reference
                    .child("users")
                    .child(userId)
                    .child("Last Open Date")
                    .setValue(home.pref.h())
            }
        }

        /**
         * A cancelled read leaves "Last Open Date" as it was.
         */
        override fun onCancelled(databaseError: DatabaseError) {
        }


    }

}
