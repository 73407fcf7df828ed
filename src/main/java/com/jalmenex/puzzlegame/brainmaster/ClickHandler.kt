/*
 * Turns a click into one fixed action picked by kind: opening the privacy policy, hiding the Home
 * bottom sheet, opening settings, or pressing a keypad key on one of many question fragments. Each
 * branch casts target to its own class, so kind and target must be paired when the listener is
 * built, or the cast throws ClassCastException. Keypad branches call appendDigit with a hard-coded
 * digit, and two branches erase the last typed character.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.home.GamesFragment
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.home.OthersFragment
import com.jalmenex.puzzlegame.brainmaster.questions.OppositeSumFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question14Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question16Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question18Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question20Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question22Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question24Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question27Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question44Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question46Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question51Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question5Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment2
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment

// Shared click listener; kind selects the screen and the action (keypad digit or backspace).
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener
{
	
	override fun onClick( view: View?)
	{
		// The digit is not computed from kind; for example kind 8 on Question20Fragment appends 6
		// and kind 12 on OppositeSumFragment appends 0, so changing a key means editing its own
		// branch.
		when ( kind)
		{
			// Uri.parse only wraps the string from resources; the view intent goes to whichever
			// app handles that link.
			0 -> with (target as SettingsActivity) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyPolicyLink)))) }
			// Works only while the fragment is attached to a Home activity; a null or different
			// activity makes the cast fail.
			1 -> with (target as GamesFragment) { (activity as Home).bottomSheetDialog.hide() }
			// requireContext() throws IllegalStateException if the fragment is detached when the
			// click arrives.
			2 -> with (target as OthersFragment) { startActivity(Intent(requireContext(), SettingsActivity::class.java)) }
			3 -> with (target as Question100Fragment) { appendDigit(4) }
			4 -> with (target as TriangleQuestionFragment) { appendDigit(5) }
			5 -> with (target as Question14Fragment) { appendDigit(6) }
			6 -> with (target as Question16Fragment) { appendDigit(7) }
			7 -> with (target as Question18Fragment) { appendDigit(8) }
			8 -> with (target as Question20Fragment) { appendDigit(6) }
			9 -> with (target as Question22Fragment) { appendDigit(7) }
			10 -> with (target as Question24Fragment) { appendDigit(8) }
			11 -> with (target as Question27Fragment) { appendDigit(9) }
			12 -> with (target as OppositeSumFragment) { appendDigit(0) }
			13 -> with (target as Question31Fragment) { appendDigit(1) }
			14 -> with (target as Question33Fragment)
			{
				// Backspace: with text "123" the length is 3 and delete(2, 3) leaves "12"; an
				// empty field is left as it is, since delete(-1, 0) would be out of range.
				val editLength = answerEditText.text.length
				if (editLength > 0) answerEditText.text.delete(editLength - 1, editLength)
			}
			15 -> with (target as Question37Fragment) { appendDigit(2) }
			16 -> with (target as Question39Fragment) { appendDigit(3) }
			17 -> with (target as Question40Fragment) { appendDigit(4) }
			18 -> with (target as Question42Fragment) { appendDigit(5) }
			19 -> with (target as Question44Fragment) { appendDigit(6) }
			20 -> with (target as Question46Fragment) { appendDigit(7) }
			21 -> with (target as QuestionFragment2) { appendDigit(8) }
			22 -> with (target as Question5Fragment) { appendDigit(9) }
			23 -> with (target as Question51Fragment) { appendDigit(0) }
			24 -> with (target as Question54Fragment) { appendDigit(1) }
			25 -> with (target as Question56Fragment)
			{
				// Same backspace as kind 14, but on Question56Fragment's answerInput field instead
				// of answerEditText.
				val editLength = answerInput.text.length
				if (editLength > 0) answerInput.text.delete(editLength - 1, editLength)
			}
			26 -> with (target as Question6Fragment) { appendDigit(2) }
			27 -> with (target as Question61Fragment) { appendDigit(3) }
			// Kinds above 28 and negative kinds fall to the else below, which treats target as
			// Question66Fragment and appends 5.
			28 -> with (target as Question63Fragment) { appendDigit(4) }
			else -> with (target as Question66Fragment) { appendDigit(5) }
		}
	}
}
