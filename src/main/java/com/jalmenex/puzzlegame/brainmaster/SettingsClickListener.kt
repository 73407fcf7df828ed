/*
 * Handles a second set of clicks, again chosen by kind, with target cast to the class each branch
 * expects. It covers showing an animated time picker preset from saved values, opening the
 * question list, saving progress to Firebase for a signed-in user, and keypad keys on question
 * fragments. The progress branch sends a signed-out user to LoginActivity; otherwise it reads
 * users/<uid> once and hands four values to ProgressSaveListener. Kinds shared with ClickHandler
 * map to other digits here.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.home.GamesFragment
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.home.OthersFragment
import com.jalmenex.puzzlegame.brainmaster.home.ProgressSaveListener
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment2
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionListLayout
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question14Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question16Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question18Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question20Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question22Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question24Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question28Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question44Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question46Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question50Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.firebase.database.FirebaseDatabase

class SettingsClickListener(val kind: Int, val target: Any) : View.OnClickListener
{
	
	override fun onClick(view: View?)
	{
		when ( kind)
		{
			0 -> with (target as SettingsActivity)
			{
				// Preferences are reread on every click, so the picker shows the last saved time;
				// with nothing saved it opens at 18:00 from the defaults 18 and 0.
				preferences = getSharedPreferences("TIME_PREF", Context.MODE_PRIVATE)
				hour = preferences.getInt("HOUR", 18)
				minute = preferences.getInt("MINUTE", 0)
				// Scale is set to 0 before the layout becomes visible, so it grows from a point to
				// full size over 400 ms with a decelerating ease; SettingsAnimatorListener
				// receives the animation callbacks.
				timePickerLayout!!.scaleX = 0f
				timePickerLayout!!.scaleY = 0f
				timePickerLayout!!.setVisibility( View.VISIBLE)
				timePickerLayout!!.animate().scaleX(1f).scaleY(1f).setDuration(400).setInterpolator( DecelerateInterpolator()).setListener(SettingsAnimatorListener(this)).start()
				// setHour and setMinute exist from API 23; older releases only have setCurrentHour
				// and setCurrentMinute, which take the same values.
				if (Build.VERSION.SDK_INT >= 23)
				{
					timePicker!!.setHour(hour)
					timePicker!!.setMinute(minute)
				}
				else
				{
					timePicker!!.setCurrentHour(hour)
					timePicker!!.setCurrentMinute(minute)
				}
			}
			1 -> with (target as GamesFragment) 
			{
val intent = Intent(mContext, QuestionListLayout::class.java)
startActivity(intent)
			}
			2 -> with (target as OthersFragment)
			{
				val activity1 = activity as Home
				activity1.saveGamePref
				// The four values are passed to ProgressSaveListener in the order 02, 03, 01, 04,
				// not the order they are read, so reordering either side changes which value lands
				// where.
				val isPlayed01 = d.d(activity1)
				activity1.saveGamePref
				val isPlayed02 = d.c(activity1)
				activity1.saveGamePref
				val isPlayed03 = d.b(activity1)
				activity1.saveGamePref
				val isPlayed04 = d.f(activity1)
				val currentUser = activity1.currentUser
				// Without a signed-in user nothing is written; a short toast explains why and the
				// login screen opens.
				if (currentUser == null) 
				{
					Toast.makeText(activity1.applicationContext, "Login to save your progress", Toast.LENGTH_SHORT).show()
					activity1.startActivity(Intent(activity1, LoginActivity::class.java))
				} 
				else
				{
					val key = currentUser.uid
					if (key != null)
					{
						// An indefinite snackbar stays up until it is dismissed, which this branch
						// never does itself.
						activity1.showSnackbar(BaseTransientBottomBar.LENGTH_INDEFINITE, "Saving progress...")
						val users = FirebaseDatabase.getInstance().reference.child("users")
						// A single-value listener fires once with the current data at users/<uid>
						// and then detaches, so each click makes exactly one read; the listener
						// gets the uid, the four values and the activity.
						users.child(key).addListenerForSingleValueEvent(ProgressSaveListener(key, isPlayed02, isPlayed03, isPlayed01, isPlayed04, activity1))
					}
				}
			}
			// Keypad keys from here on: for the same kind and fragment this class appends a
			// different digit than ClickHandler, e.g. kind 3 on Question100Fragment appends 6 here
			// and 4 there.
			3 -> with (target as Question100Fragment) { appendDigit(6) }
			4 -> with (target as TriangleQuestionFragment) { appendDigit(7) }
			5 -> with (target as Question14Fragment) { appendDigit(8) }
			6 -> with (target as Question16Fragment) { appendDigit(9) }
			7 -> with (target as Question18Fragment) { appendDigit(0) }
			8 -> with (target as Question20Fragment) { appendDigit(8) }
			9 -> with (target as Question22Fragment) { appendDigit(9) }
			10 -> with (target as Question24Fragment) { appendDigit(0) }
			11 -> with (target as Question28Fragment) { appendDigit(1) }
			12 -> with (target as Question3Fragment)
			{
				// Kind 12 is a backspace on Question3Fragment: it removes the last character of
				// answerInput and leaves an empty field untouched.
				val editLength = answerInput.text.length
				if (editLength > 0) answerInput.text.delete(editLength - 1, editLength)
			}
			13 -> with (target as Question33Fragment) { appendDigit(2) }
			14 -> with (target as Question35Fragment) { appendDigit(3) }
			15 -> with (target as Question37Fragment) { appendDigit(4) }
			16 -> with (target as Question39Fragment) { appendDigit(5) }
			17 -> with (target as Question40Fragment) { appendDigit(6) }
			18 -> with (target as Question42Fragment) { appendDigit(7) }
			19 -> with (target as Question44Fragment) { appendDigit(8) }
			20 -> with (target as Question46Fragment) { appendDigit(9) }
			21 -> with (target as QuestionFragment2) { appendDigit(0) }
			22 -> with (target as Question50Fragment) { appendDigit(1) }
			23 -> with (target as Question52Fragment)
			{
				// Same backspace for Question52Fragment, on its answerEditText field.
				val editLength = answerEditText.text.length
				if (editLength > 0) answerEditText.text.delete(editLength - 1, editLength)
			}
			24 -> with (target as Question56Fragment) { appendDigit(2) }
			25 -> with (target as Question58Fragment) { appendDigit(3) }
			26 -> with (target as Question6Fragment) { appendDigit(4) }
			27 -> with (target as Question61Fragment) { appendDigit(5) }
			// Any kind above 28 or below 0 reaches the else below and is cast to
			// Question66Fragment, appending 7.
			28 -> with (target as Question63Fragment) { appendDigit(6) }
			else -> with (target as Question66Fragment) { appendDigit(7) }
		}
	}
}
