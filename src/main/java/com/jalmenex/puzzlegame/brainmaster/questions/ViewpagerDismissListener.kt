/*
 * When the dialog it listens to is dismissed, sets the viewpager's titleText to the string form of
 * what d.c returns for that viewpager.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.DialogInterface

class ViewpagerDismissListener(private val viewpager: QuestionsViewpager) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        val activity = viewpager

        val i = QuestionsViewpager.INITIAL_COUNT
        val binding = activity.binding
        val textView = binding.titleText
        textView.setText(com.airbnb.lottie.d.c(activity).toString())
    }
}
