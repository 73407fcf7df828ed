/*
 * Handles the completion of a remote-config fetch for the games screen and turns two JSON config
 * values into stored settings and home-list rows. The qureka value is parsed first on every
 * completion: one of its three image links is picked at random, saved with its game link, and
 * handed to QurekaImagesLoader on an IO coroutine. On success the sponsors value is parsed, its
 * six fields are saved, and fragment.items is rebuilt. On failure the same rows are rebuilt from
 * the fields saved earlier. Both branches then hide the shimmer and loading views and show the
 * recycler.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random

/**
 * Holds only the fragment, whose remoteConfig, mContext, items, benefitLines and binding it reads
 * and changes directly, so each completion works on whatever state the fragment has at that
 * moment.
 */
class RemoteConfigListener(private val fragment: GamesFragment) :
    OnCompleteListener<Boolean> {

    /**
     * The qureka block never looks at task.isSuccessful, so it uses whatever values remoteConfig
     * holds even after a failed fetch.
     */
    override fun onComplete(task: Task<Boolean>) {
        val imageList = mutableListOf<String>()
        val qurekaString = fragment.remoteConfig?.getString("qureka")
        // pendingText gets the raw value before any check, so it can be null (no remoteConfig) or
        // an empty string.
        fragment.pendingText = qurekaString
        if (!qurekaString.isNullOrEmpty()) {
            try {
                // getString throws JSONException when any of the four keys is missing, which skips
                // both saved links and the image load below.
                val jsonObject = JSONObject(qurekaString)
                val qurekaImageLink1 = jsonObject.getString("imageLink1")
                val qurekaImageLink2 = jsonObject.getString("imageLink2")
                val qurekaImageLink3 = jsonObject.getString("imageLink3")
                val qurekaGameLink = jsonObject.getString("gameLink")
                imageList.add(qurekaImageLink1)
                imageList.add(qurekaImageLink2)
                imageList.add(qurekaImageLink3)

                // one of the three images is picked at random
                val random= (0..2).random()
                // The range 0..2 is inclusive, so random is 0, 1 or 2 and always indexes the
                // three-element imageList; for example, 2 selects imageLink3.
                Log.d("GAMESFRAGMENT1", "random $random")
                // The image link and the game link are written in two separate edits, and both are
                // skipped when mContext is null.
                fragment.mContext?.let {
                    // fails fast if the property was never initialized
                    fragment.sponserPref
                    androidx.constraintlayout.widget.i.c(it).edit().putString(
                    "QUREKAIMAGELINK", imageList[random]).apply() }
                fragment.mContext?.let {
                    fragment.sponserPref
                    androidx.constraintlayout.widget.i.c(it).edit().putString(
                    "QUREKAGAMELINK", qurekaGameLink).apply() }
                // Loading starts only when all three links are non-empty, but the links above are
                // saved even when some are empty.
                if(qurekaImageLink1.isNotEmpty() && qurekaImageLink2.isNotEmpty() && qurekaImageLink3.isNotEmpty()) {
                    val picassoInstance = Picasso.get()

                    // The loader runs on Dispatchers.IO inside the fragment's lifecycleScope, so
                    // it is cancelled with that scope. It receives the separate links as well as
                    // the list and the chosen index.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        QurekaImagesLoader(picassoInstance,qurekaImageLink1, qurekaImageLink2, qurekaImageLink3,fragment, imageList, random, qurekaGameLink).load()

                    }
                }

            } catch (e: JSONException) {
                // malformed config is ignored
            }
        }


        if (task.isSuccessful) {
            val updated = task.result as Boolean
            Log.d("GAMESFRAGMENT1", "Remote Confg Success")
            // This qurekaString shadows the outer one and holds the sponsors value, which is read
            // only after a successful fetch.
            val qurekaString = fragment.remoteConfig?.getString("sponsors")
            if (!qurekaString.isNullOrEmpty()) {

                try {
                    var userTitle: String
                    // All six keys are required. One missing key throws before anything is written
                    // or cleared, so items, the adapter and the stored fields keep their old
                    // state, while the loading views below are still hidden.
                    val jsonObject = JSONObject(qurekaString)
                    userTitle = jsonObject.getString("title")
                    val userDesc = jsonObject.getString("desc")
                    val userImageLink = jsonObject.getString("image")
                    val ctaText = jsonObject.getString("ctaText")
                    val ctaLink = jsonObject.getString("ctaLink")
                    val adIdentifier = jsonObject.getString("adAttribution")

                    // mContext is filled from fragment.context only when it is unset; if both are
                    // null, the six writes are skipped but the list is still rebuilt.
                    if (fragment.mContext == null) {
                        fragment.mContext = fragment.context
                    }

                    // Saving these six fields is what lets the failure branch rebuild the sponsor
                    // row from the last good fetch.
                    fragment.mContext?.let {
                        androidx.constraintlayout.widget.i.d(it)
                            .edit().putString("TITLE", userTitle).apply()
                        androidx.constraintlayout.widget.i.d(it)
                            .edit().putString("DESC", userDesc).apply()
                        androidx.constraintlayout.widget.i.d(it)
                            .edit().putString("IMAGELINK", userImageLink).apply()
                        androidx.constraintlayout.widget.i.d(it)
                            .edit().putString("CTATEXT", ctaText).apply()
                        androidx.constraintlayout.widget.i.d(it)
                            .edit().putString("CTALINK", ctaLink).apply()
                        androidx.constraintlayout.widget.i.d(it)
                            .edit().putString("AD_ATTRIBUTION", adIdentifier).apply()
                    }

                    // Clearing first keeps repeated completions from stacking duplicate rows.
                    fragment.items.clear()

                    // Four layouts follow, chosen by whether the daily reward is claimed and
                    // whether a sponsor exists. Unclaimed without a sponsor gives Reward, Tip,
                    // Question. Unclaimed with a sponsor gives Sponsor, Reward, Question. Claimed
                    // without a sponsor gives Tip, Question. Claimed with a sponsor gives Sponsor,
                    // Tip, Question.
                    if (!fragment.isDailyRewardClaimed()) {
                        // A sponsor counts as present if either field has text; for example, a
                        // blank title with desc "Win" still adds the sponsor row with a blank
                        // title.
                        if (userTitle.isBlank() && userDesc.isBlank()) {

                            fragment.items.add(
                                PromoBannerItem(
                                    "Daily Reward",
                                    "Spin wheel to get Reward",
                                    "Spin",
                                    "",
                                    "",
                                    ""
                                )
                            )

                            // nextInt excludes its upper bound, so any index of benefitLines can
                            // come up; it throws IllegalArgumentException when benefitLines is
                            // empty.
                            val randomTip =
                                fragment.benefitLines[Random.nextInt(0, fragment.benefitLines.size)]
                            fragment.items.add(
                                PromoBannerItem("Tip of the day :", randomTip, "", "", "", "")
                            )
                            fragment.items.add(
                                PromoBannerItem(
                                    "Daily Question",
                                    "Solve new question daily",
                                    "Go",
                                    "",
                                    "",
                                    ""
                                )
                            )
                        } else {
                            // In the unclaimed case the sponsor row takes the tip's place, so
                            // there are still three rows.
                            fragment.items.add(
                                PromoBannerItem(
                                    userTitle,
                                    userDesc,
                                    ctaText,
                                    ctaLink,
                                    userImageLink,
                                    adIdentifier
                                )
                            )

                            fragment.items.add(
                                PromoBannerItem(
                                    "Daily Reward",
                                    "Spin wheel to get Reward",
                                    "Spin",
                                    "",
                                    "",
                                    ""
                                )
                            )
                            fragment.items.add(
                                PromoBannerItem(
                                    "Daily Question",
                                    "Solve new question daily",
                                    "Go",
                                    "",
                                    "",
                                    ""
                                )
                            )
                        }
                    } else {
                        // Once the reward is claimed, the Daily Reward row is left out and the tip
                        // always appears.
                        if (userTitle.isBlank() && userDesc.isBlank()) {
                            val randomTip =
                                fragment.benefitLines[Random.nextInt(0, fragment.benefitLines.size)]
                            fragment.items.add(
                                PromoBannerItem("Tip of the day", randomTip, "", "", "", "")
                            )
                            fragment.items.add(
                                PromoBannerItem(
                                    "Daily Question",
                                    "Solve new question daily",
                                    "Go",
                                    "",
                                    "",
                                    ""
                                )
                            )
                        } else {
                            fragment.items.add(
                                PromoBannerItem(
                                    userTitle,
                                    userDesc,
                                    ctaText,
                                    ctaLink,
                                    userImageLink,
                                    adIdentifier
                                )
                            )

                            val randomTip =
                                fragment.benefitLines[Random.nextInt(0, fragment.benefitLines.size)]
                            fragment.items.add(
                                PromoBannerItem("Tip of the day", randomTip, "", "", "", "")
                            )
                            fragment.items.add(
                                PromoBannerItem(
                                    "Daily Question",
                                    "Solve new question daily",
                                    "Go",
                                    "",
                                    "",
                                    ""
                                )
                            )
                        }
                    }

                    // The recycler is made visible only after parsing succeeds, so an empty or
                    // malformed sponsors value leaves its visibility unchanged.
                    fragment.binding.recyclerViewHome.visibility = View.VISIBLE
                    (fragment.binding.recyclerViewHome.adapter)?.notifyDataSetChanged()

                    // itemCount is logged after the notify call, so it reflects the rebuilt list
                    // as the adapter reports it.
                    Log.d("GAMESFRAGMENT1", "getList: ${(fragment.binding.recyclerViewHome.adapter)?.itemCount}")

                } catch (e: JSONException) {
                    // malformed config is ignored
                }
            } else {
                Log.d("GAMESFRAGMENT1", "getList: empty")
            }

            // These lines run after the try/catch, so the loading views are hidden even when the
            // sponsors value is empty or malformed.
            fragment.binding.shimmerLayout.stopShimmer()
            fragment.binding.shimmerLayout.visibility = View.GONE
            fragment.binding.loadingView.visibility = View.INVISIBLE

            // Both branches make this same call with true before they finish, and each skips it
            // when mContext is null.
            fragment.mContext?.let {
                fragment.pref
                androidx.lifecycle.f0.o(it, true)
            }


        } else {
            Log.d("GAMESFRAGMENT1", "Remote Confg Fail")

            // fall back to the sponsor data saved by the last successful fetch
            val userTitle = fragment.mContext?.let {
                androidx.constraintlayout.widget.i.d(it).getString(
                    "TITLE", ""
                )
            }
            val userDesc = fragment.mContext?.let {
                androidx.constraintlayout.widget.i.d(it).getString(
                    "DESC", ""
                )
            }

            val ctaText = fragment.mContext?.let {
                androidx.constraintlayout.widget.i.d(it).getString(
                    "CTATEXT", ""
                )
            }


            val ctaLink = fragment.mContext?.let {
                androidx.constraintlayout.widget.i.d(it).getString(
                    "CTALINK", ""
                )
            }

            val userImageLink = fragment.mContext?.let {
                androidx.constraintlayout.widget.i.d(it).getString(
                    "IMAGELINK", ""
                )
            }
            val adAttribution = fragment.mContext?.let {
                androidx.constraintlayout.widget.i.d(it).getString(
                    "AD_ATTRIBUTION", ""
                )
            }

            // The same four layouts as in the success branch are rebuilt from the stored values,
            // so a sponsor saved by an earlier fetch still appears after a failed one.
            fragment.items.clear()

            if (!fragment.isDailyRewardClaimed()) {
                // isNullOrBlank also treats a null from a missing context as no sponsor, so that
                // case falls back to the default rows.
                if (userTitle.isNullOrBlank() && userDesc.isNullOrBlank()) {

                    fragment.items.add(
                        PromoBannerItem(
                            "Daily Reward",
                            "Spin wheel to get Reward",
                            "Spin",
                            "",
                            "",
                            ""
                        )
                    )

                    val randomTip =
                        fragment.benefitLines[Random.nextInt(0, fragment.benefitLines.size)]
                    fragment.items.add(
                        PromoBannerItem("Tip of the day :", randomTip, "", "", "", "")
                    )
                    fragment.items.add(
                        PromoBannerItem(
                            "Daily Question",
                            "Solve new question daily",
                            "Go",
                            "",
                            "",
                            ""
                        )
                    )

                } else {

                    // This branch is reached only when title or desc has text, which requires
                    // mContext to have been non-null for the reads above.
                    fragment.items.add(
                        PromoBannerItem(
                            userTitle.toString(),
                            userDesc.toString(),
                            ctaText.toString(),
                            ctaLink.toString(),
                            userImageLink.toString(),
                            adAttribution.toString()
                        )
                    )

                    fragment.items.add(
                        PromoBannerItem(
                            "Daily Reward",
                            "Spin wheel to get Reward",
                            "Spin",
                            "",
                            "",
                            ""
                        )
                    )
                    fragment.items.add(
                        PromoBannerItem(
                            "Daily Question",
                            "Solve new question daily",
                            "Go",
                            "",
                            "",
                            ""
                        )
                    )
                }

            } else {
                // With the reward claimed, the Daily Reward row is left out, just as in the
                // success branch.
                if (userTitle.isNullOrBlank() && userDesc.isNullOrBlank()) {

                    val randomTip =
                        fragment.benefitLines[Random.nextInt(0, fragment.benefitLines.size)]
                    fragment.items.add(
                        PromoBannerItem("Tip of the day :", randomTip, "", "", "", "")
                    )

                    fragment.items.add(
                        PromoBannerItem(
                            "Daily Question",
                            "Solve new question daily",
                            "Go",
                            "",
                            "",
                            ""
                        )
                    )
                } else {
                    fragment.items.add(
                        PromoBannerItem(
                            userTitle.toString(),
                            userDesc.toString(),
                            ctaText.toString(),
                            ctaLink.toString(),
                            userImageLink.toString(),
                            adAttribution.toString()
                        )
                    )

                    val randomTip =
                        fragment.benefitLines[Random.nextInt(0, fragment.benefitLines.size)]
                    fragment.items.add(
                        PromoBannerItem("Tip of the day :", randomTip, "", "", "", "")
                    )

                    fragment.items.add(
                        PromoBannerItem(
                            "Daily Question",
                            "Solve new question daily",
                            "Go",
                            "",
                            "",
                            ""
                        )
                    )
                }

            }

            fragment.mContext?.let {
                fragment.pref
                androidx.lifecycle.f0.o(it, true)

            }


            // Here the loading views are hidden after the list is rebuilt, and the recycler is
            // made visible without condition, unlike the success branch, where that depends on
            // parsing.
            fragment.binding.shimmerLayout.stopShimmer()
            fragment.binding.shimmerLayout.visibility = View.GONE
            fragment.binding.loadingView.visibility = View.INVISIBLE

            fragment.binding.recyclerViewHome.visibility = View.VISIBLE
            (fragment.binding.recyclerViewHome.adapter)?.notifyDataSetChanged()
        }
    }

}
