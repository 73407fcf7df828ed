/*
 * Handles the end of a remote-config fetch for the daily quest screen. If the fetch fails, the
 * loading shimmer gives way to the no-internet layout. If it succeeds, the quest layout is shown,
 * and the saved score totals are cleared when the stored quest date is a different day from today.
 * Then a JSON quest definition is read and each quest's percent done is computed from the stored
 * per-mode totals. Three progress bars animate with staggered delays, and the last animator
 * carries a RewardAnimationListener holding the three goals and the key reward; source must be a
 * DailyQuestFragment and target a String, or the casts throw.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.f0
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * The completion handler of the remote config fetch that fills in the daily quests.
 */
class QuestRefreshListener(val source: Any, val target: Any) :
    OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        val fragment = source as DailyQuestFragment
        // prevKey names the config entry read later, as an underscore followed by this string.
        val prevKey = target as String

        if (task.isSuccessful) {
            Log.d("asdf", "refreshQuest: true")

            val nextKey = task.result as Boolean?

            fragment.binding.shimmerViewContainer.visibility = View.GONE
            fragment.binding.shimmerViewContainer.stopShimmer()

            fragment.binding.questLayout.visibility = View.VISIBLE
            fragment.binding.noInternetLayout.visibility = View.GONE

            // Clear the saved totals when the current date differs from the last quest date
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            var currentDate: Date? = null
            var lastDate: Date? = null
            val context1 = fragment.context

            if (context1 != null) {
                val prefs = f0.j(context1)
                // A null value means no quest date was stored yet; that branch only records
                // today's date and clears nothing.
                val lastQuestTaken = prefs.getString("last_quest_date", null)

                try {
                    if (lastQuestTaken != null) {
                        lastDate =
                            simpleDateFormat.parse(lastQuestTaken)
                        currentDate =
                            simpleDateFormat.parse(f0.h())

                        // Dates are compared at day precision through the dd/MM/yyyy pattern, so a
                        // second fetch on the same day matches neither branch and keeps the
                        // totals.
                        if (currentDate != null) {
                            // A later day clears the f0.k store and records today as the new quest
                            // date.
                            if (currentDate.after(lastDate)) {
                                val reset =
                                    f0.k(context1)
                                reset.edit().clear().apply()

                                val currentDate1 =
                                    f0.h()
                                prefs.edit().putString("last_quest_date", currentDate1).apply()
                            }
                            // An earlier day also clears the store but leaves the stored date as
                            // it was.
                            if (currentDate.before(lastDate)) {

                                val reset =
                                    f0.k(context1)
                                reset.edit().clear().apply()
                            }
                        }
                    } else {
                        val currentDate2 =
                            f0.h()
                        prefs.edit().putString("last_quest_date", currentDate2).apply()
                    }
                } catch (e: ParseException) {
                    // An unparsable stored or current date is only printed; the quest still loads
                    // with whatever totals are stored.
                    e.printStackTrace()
                }
            }

            val str12: String?
            str12 = fragment.remoteConfig?.getString(StringBuilder().apply {
                append("_")
            }.append(prevKey).toString())

            // A null or empty entry shows a toast, but the quest layout made visible above stays
            // visible.
            if (str12 != null && str12.length != 0) {
                try {
                    val str13 = str12
                    // Malformed JSON or any missing key below throws JSONException and jumps to
                    // the handler that hides all content.
                    val str14 = JSONObject(str13)

                    val q2 = str14["Quest 2"].toString()
                    fragment.binding.quest2.text = q2

                    val q3 = str14["Quest 3"].toString()
                    fragment.binding.quest3.text = q3

                    val id1 = str14.getInt("id 1")
                    val id2 = str14.getInt("id 2")
                    val id3 = str14.getInt("id 3")

                    // Each goal is the configured Total Score plus fragment.maxProgress; for
                    // example, a Total Score 1 of 50 with maxProgress 10 gives a goal of 60.
                    val progress1 = str14.getInt("Total Score 1") + fragment.maxProgress
                    val progress2 = str14.getInt("Total Score 2") + fragment.maxProgress
                    val progress3 = str14.getInt("Total Score 3") + fragment.maxProgress
                    val q1 = str14["Quest 1"].toString()
                    fragment.setScoreText(
                        q1,
                        progress1,
                        fragment.binding.quest1
                    )
                    fragment.setScoreText(
                        str14["Quest 2"].toString(),
                        progress2,
                        fragment.binding.quest2
                    )
                    fragment.setScoreText(
                        str14["Quest 3"].toString(),
                        progress3,
                        fragment.binding.quest3
                    )
                    // The reward handed on is two less than the configured Keys; for example, Keys
                    // 7 gives 5.
                    val keys = str14.getInt("Keys") - 2
                    var scored1 = 0
                    var scored2 = 0
                    var scored3 = 0

                    val context = fragment.context

                    var addTotal: String? = null
                    var subTotal: String? = null
                    var mixTotal: String? = null
                    var multiTotal: String? = null
                    var divTotal: String? = null
                    var expoTotal: String? = null
                    var negTotal: String? = null
                    var trueFalseTotal: String? = null
                    // Without a context all eight totals stay null, so no quest matches below and
                    // all three percents stay 0.
                    if (context != null) {
                        // These totals are read through the same f0.k call that the date check
                        // clears, so after a reset they read 0.
                        addTotal = f0.k(context).getInt("ADDITION_TOTAL_SCORE", 0).toString()
                        subTotal = f0.k(context).getInt("SUBTRACTION_TOTAL_SCORE", 0).toString()
                        multiTotal = f0.k(context).getInt("MULTIPLICATION_TOTAL_SCORE", 0).toString()
                        divTotal = f0.k(context).getInt("DIVISION_TOTAL_SCORE", 0).toString()
                        expoTotal = f0.k(context).getInt("EXPO_TOTAL_SCORE", 0).toString()
                        mixTotal = f0.k(context).getInt("MIX_TOTAL_SCORE", 0).toString()
                        negTotal = f0.k(context).getInt("SIGN_TOTAL_SCORE", 0).toString()
                        trueFalseTotal = f0.k(context).getInt("TRUEFALSE_TOTAL_SCORE", 0).toString()
                    }

                    // The order is a fixed mapping: quest ids 1 to 8 select addition, subtraction,
                    // multiplication, division, expo, mix, sign and true/false in that order.
                    val list = ArrayList<String?>()
                    list.add(addTotal)
                    list.add(subTotal)
                    list.add(multiTotal)
                    list.add(divTotal)
                    list.add(expoTotal)
                    list.add(mixTotal)
                    list.add(negTotal)
                    list.add(trueFalseTotal)

                    // Only an id from 1 to 8 picks a total; any other id leaves scored1 at 0 and
                    // quest1Score unchanged.
                    for (i in 1..8) {
                        if (id1 == i) {

                            if (list[i - 1] != null) {
                                // A total at or above the goal caps the bar at 100 and shows the
                                // goal instead of the total.
                                if (list[i - 1].toString().toInt() >= progress1) {
                                    scored1 = 100
                                    fragment.binding.quest1Score.text = progress1.toString()
                                } else {
                                    // Integer percent, truncated; for example, a total of 30
                                    // against a goal of 60 gives 30 * 100 / 60 = 50.
                                    scored1 = list[i - 1].toString().toInt() * 100 / progress1
                                    fragment.binding.quest1Score.text = list[i - 1]
                                }
                            }
                        }
                    }
                    // Same matching and percent rule as quest 1, using id2 and progress2.
                    for (i in 1..8) {
                        if (id2 == i) {
                            if (list[i - 1] != null) {
                                if (list[i - 1]!!.toInt() >= progress2) {
                                    scored2 = 100
                                    fragment.binding.quest2Score.text = progress2.toString()
                                } else {
                                    scored2 = list[i - 1]!!.toInt() * 100 / progress2
                                    fragment.binding.quest2Score.text = list[i - 1]
                                }
                            }
                        }
                    }
                    // Same matching and percent rule as quest 1, using id3 and progress3.
                    for (i in 1..8) {
                        if (id3 == i) {
                            if (list[i - 1] != null) {
                                if (list[i - 1]!!.toInt() >= progress3) {
                                    scored3 = 100
                                    fragment.binding.quest3Score.text = progress3.toString()
                                } else {
                                    scored3 = list[i - 1]!!.toInt() * 100 / progress3
                                    fragment.binding.quest3Score.text = list[i - 1]
                                }
                            }
                        }
                    }
                    // Each animator drives its bar's progress property from 0 up to the computed
                    // percent and is kept on the fragment.
                    fragment.animatorOne =
                        ObjectAnimator.ofInt(fragment.binding.circularProgressbar1, "progress", 0, scored1)
                    fragment.animatorTwo =
                        ObjectAnimator.ofInt(fragment.binding.circularProgressbar2, "progress", 0, scored2)
                    fragment.animatorThree =
                        ObjectAnimator.ofInt(fragment.binding.circularProgressbar3, "progress", 0, scored3)

                    fragment.animatorOne?.apply {
                        duration = 1000.toLong()
                        interpolator = DecelerateInterpolator()
                        start()
                    }

                    fragment.animatorTwo?.apply {
                        duration = 1000.toLong()
                        // Start delays of 0, 200 and 400 ms stagger the three bars.
                        startDelay = 200
                        interpolator = DecelerateInterpolator()
                        start()
                    }

                    fragment.animatorThree?.apply {
                        duration = 1000.toLong()
                        startDelay = 400
                        interpolator = DecelerateInterpolator()
                        start()
                        // The reward listener goes on the third animator, which has the same
                        // duration and the largest delay, so it ends last.
                        addListener(
                            RewardAnimationListener(fragment, progress1, progress2, progress3, keys )
                        )
                    }

                } catch (e: JSONException) {
                    // Any bad quest JSON hides the whole content layout, leaving only the toast.
                    e.printStackTrace()
                    if (fragment.context != null)
                        Toast.makeText(fragment.context, "Some Error Occurred", Toast.LENGTH_SHORT)
                            .show()
                    fragment.binding.allContentLayout.visibility = View.INVISIBLE

                }

            } else {
                if (fragment.context != null)
                    Toast.makeText(fragment.context, "No Quest Available", Toast.LENGTH_SHORT).show()
            }

        } else {
            // A failed fetch leaves the quest layout as it was and only shows the no-internet
            // layout.
            fragment.binding.shimmerViewContainer.visibility = View.GONE
            fragment.binding.shimmerViewContainer.stopShimmer()
            fragment.binding.noInternetLayout.visibility = View.VISIBLE
        }
    }
}
