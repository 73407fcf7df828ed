/*
 * Holds one question's number, Int question value, title, answer and solution text.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

data class QuestionsDataClass(
    val questionNo: Int,
    val question: Int,
    val questionTitle: String,
    val answer: String,
    val solution: String
)
