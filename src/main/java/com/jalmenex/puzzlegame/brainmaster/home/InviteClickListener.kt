/*
 * Routes a button click to one of several actions chosen by the integer action given at
 * construction, casting the held fragment to the type that action expects. Action 0 reads an
 * invitation link for the Home activity and, if a link and a referral code are present, starts
 * inviteReward in the activity's lifecycle scope. Action 1 opens the store screen, and the rest
 * put a fixed digit into a question fragment's answer or erase its last character. Whoever builds
 * the listener must pair action and fragment correctly, since each cast throws ClassCastException
 * on the wrong fragment type.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question14Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question16Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question18Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question20Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question22Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question24Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question27Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question30Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question44Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question46Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question51Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question53Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question5Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question68Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.OppositeSumFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment2
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onClick picks its branch from action and casts fragment inside that branch. Neither value is
 * checked at construction, so a mismatched pair fails only when the view is clicked.
 */
class InviteClickListener(val action: Int, val fragment: Fragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0 -> {

                // Both casts throw if the fragment is not a GamesFragment hosted by Home. A
                // detached fragment has a null activity and fails the second cast.
                val activity = (fragment as GamesFragment).activity as Home
                // getDynamicLink reads the link from the intent that launched Home. Passing
                // activity to addOnSuccessListener scopes the callback to that activity, so it is
                // removed when the activity stops.
                FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)
                    .addOnSuccessListener(
                        activity,
                        OnSuccessListener<PendingDynamicLinkData> { pendingDynamicLinkData ->
                            // Get deep link from result (may be null if no link is found)
                            activity.deepLinkUri = pendingDynamicLinkData?.link
                        })



                // The success callback above is delivered on the main thread only after this
                // onClick returns, so this read sees only a value stored in deepLinkUri before
                // this click.
                val deepLinkUri = activity.deepLinkUri
                if(deepLinkUri != null) {
                    // This is the same Home instance as the outer activity, read again under a
                    // shadowing name.
                    val activity =  (fragment as GamesFragment).activity as Home
                    // While isLaunchPending is true the click only shows a toast and starts no
                    // reward work.
                    if (activity.isLaunchPending)
                        Toast.makeText(activity.applicationContext, "Wait a Minute", Toast.LENGTH_SHORT).show()
                    else{
                        // isNullOrBlank rejects both an empty field and one holding only spaces.
                        // For example, "  " shows the prompt instead of launching.
                        if(activity.dialogBinding.enterRefCode.text.isNullOrBlank())
                            Toast.makeText(activity.applicationContext,"Enter Referral Code", Toast.LENGTH_SHORT).show()
                        else {
                            // The progress bar is made visible before the coroutine starts, and
                            // nothing in this method hides it again.
                            activity.dialogBinding.progressBarBottomSheetButton.visibility = View.VISIBLE
                            // lifecycleScope cancels this work when the activity is destroyed.
                            // Dispatchers.Main starts inviteReward on the main thread,
                            // where the views are touched.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                // deepLinkUri here is the local non-null copy checked above, so a
                                // later change to activity.deepLinkUri does not reach this call.
                                inviteReward(activity, deepLinkUri)
                            }
                        }
                    }

                }
                else
                    Toast.makeText((fragment as GamesFragment).context,"No Invitation Link Found",Toast.LENGTH_SHORT).show()
            }

            // Both casts are to OthersFragment. requireContext throws if that fragment is not
            // attached at click time.
            1 -> (fragment as OthersFragment).startActivity(Intent((fragment as OthersFragment).requireContext(), StoreActivity::class.java))
            // Each digit case pairs one action with one fragment type and a fixed digit. For
            // example, action 7 appends 5 to a Question20Fragment, while the same fragment type
            // gets a different digit in the other listeners.
            2 -> (fragment as Question100Fragment).appendDigit(3)
            3 -> (fragment as TriangleQuestionFragment).appendDigit(4)
            4 -> (fragment as Question14Fragment).appendDigit(5)
            5 -> (fragment as Question16Fragment).appendDigit(6)
            6 -> (fragment as Question18Fragment).appendDigit(7)
            7 -> (fragment as Question20Fragment).appendDigit(5)
            8 -> (fragment as Question22Fragment).appendDigit(6)
            9 -> (fragment as Question24Fragment).appendDigit(7)
            10 -> (fragment as Question27Fragment).appendDigit(8)
            11 -> (fragment as OppositeSumFragment).appendDigit(9)
            12 -> (fragment as Question30Fragment).appendDigit(0)
            13 -> (fragment as Question33Fragment).appendDigit(1)
            14 -> {
                // remove the last entered character
                val question = fragment as Question35Fragment
                // This is a backspace for Question35Fragment. With "123" the length is 3 and
                // delete(2, 3) leaves "12"; the length check skips empty text, where delete(-1, 0)
                // would throw.
                val length = question.answerEditText.text.length
                if (length > 0) question.answerEditText.text.delete(length - 1, length)
            }
            15 -> (fragment as Question39Fragment).appendDigit(2)
            16 -> (fragment as Question40Fragment).appendDigit(3)
            17 -> (fragment as Question42Fragment).appendDigit(4)
            18 -> (fragment as Question44Fragment).appendDigit(5)
            19 -> (fragment as Question46Fragment).appendDigit(6)
            20 -> (fragment as QuestionFragment2).appendDigit(7)
            21 -> (fragment as Question5Fragment).appendDigit(8)
            22 -> (fragment as Question51Fragment).appendDigit(9)
            23 -> (fragment as Question53Fragment).appendDigit(0)
            24 -> (fragment as Question56Fragment).appendDigit(1)
            25 -> {
                // remove the last entered character
                val question = fragment as Question58Fragment
                // The same one-character backspace on Question58Fragment leaves empty text
                // unchanged.
                val length = question.answerEditText.text.length
                if (length > 0) question.answerEditText.text.delete(length - 1, length)
            }
            26 -> (fragment as Question61Fragment).appendDigit(2)
            27 -> (fragment as Question63Fragment).appendDigit(3)
            // The else below catches every action outside 0..28, negatives included, and treats it
            // as digit 5 for a Question68Fragment; any other fragment type throws there.
            28 -> (fragment as Question66Fragment).appendDigit(4)
            else -> (fragment as Question68Fragment).appendDigit(5)
        }
    }
}
