/*
 * Holds one shared list that gives each question number an icon slot. A slot holds either a
 * drawable resource id or one of the plain markers 11 and 12. The trailing comments number the
 * slots from 1, so question n sits at list index n - 1. For example, index 2 is ic_question3 and
 * index 9 holds the marker 12.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import com.jalmenex.puzzlegame.brainmaster.R

/**
 * A Kotlin object is created once per process, so iconResIds is a single list seen by every
 * reader. Because it is a var, assigning a new list replaces it for all of them, while the list
 * itself is read-only. It has exactly 100 entries, indices 0 to 99, so index 100 or higher throws
 * IndexOutOfBoundsException. Marker 12 sits only at slots 10, 25 and 65. Inserting, removing or
 * reordering an entry moves every later question onto the wrong slot.
 */
object QuestionIconList {


    // Entries 11 and 12 are plain marker values, not drawable ids.
    var iconResIds = listOf(
        11,
        11,
        R.drawable.ic_question3,   // 3
        11,
        11,
        R.drawable.ic_question6,   // 6
        R.drawable.ic_question7,   // 7
        R.drawable.ic_question8,   // 8
        R.drawable.ic_question9,   // 9
        12,  // 10
        R.drawable.ic_question11,  // 11
        R.drawable.ic_question12,  // 12
        R.drawable.ic_question13,  // 13
        R.drawable.ic_question14,  // 14
        R.drawable.ic_question15,  // 15
        R.drawable.ic_question16,  // 16
        R.drawable.ic_question17,  // 17
        R.drawable.ic_question18,  // 18
        11,  // 19
        R.drawable.ic_question20,  // 20
        11,  // 21
        R.drawable.ic_question22,  // 22
        R.drawable.ic_question23,  // 23
        R.drawable.ic_question24,  // 24
        12,  // 25
        R.drawable.ic_question26,  // 26
        R.drawable.ic_question27,  // 27
        11,  // 28
        R.drawable.ic_question29,  // 29
        11,  // 30
        R.drawable.ic_question31,  // 31
        R.drawable.ic_question32,  // 32
        11,  // 33
        R.drawable.ic_question34,  // 34
        R.drawable.ic_question35,  // 35
        R.drawable.ic_question36,  // 36
        R.drawable.ic_question37,  // 37
        11,  // 38
        R.drawable.ic_question39,  // 39
        R.drawable.ic_question40,  // 40
        11,  // 41
        R.drawable.ic_question42,  // 42
        R.drawable.ic_question43,  // 43
        R.drawable.ic_question44,  // 44
        R.drawable.ic_question45,  // 45
        11,  // 46
        R.drawable.ic_question47,  // 47
        11,  // 48
        R.drawable.ic_question49,  // 49
        11,  // 50
        R.drawable.ic_question51,  // 51
        R.drawable.ic_question52,  // 52
        R.drawable.ic_question53,  // 53
        R.drawable.ic_question54,  // 54
        R.drawable.ic_question55,  // 55
        11,  // 56
        R.drawable.ic_question57,  // 57
        R.drawable.ic_question58,  // 58
        R.drawable.ic_question59,  // 59
        R.drawable.ic_question60,  // 60
        11,  // 61
        R.drawable.ic_question62,  // 62
        R.drawable.ic_question63,  // 63
        R.drawable.ic_question64,  // 64
        12,  // 65
        R.drawable.ic_question66,  // 66
        11,  // 67
        R.drawable.ic_question68,  // 68
        R.drawable.ic_question69,  // 69
        R.drawable.ic_question70,  // 70
        11,  // 71
        R.drawable.ic_question72, // 72
        R.drawable.ic_question73,  // 73
        R.drawable.ic_question74,  // 74
        R.drawable.ic_question75,  // 75
        R.drawable.ic_question76,  // 76
        11,  // 77
        R.drawable.ic_question78,  // 78
        11,  // 79
        R.drawable.ic_question80,  // 80
        11,  // 81
        R.drawable.ic_question82,  // 82
        R.drawable.ic_question83,  // 83
        R.drawable.ic_question84,  // 84
        11,  // 85
        R.drawable.ic_question86,  // 86
        R.drawable.ic_question87,  // 87
        R.drawable.ic_question88,  // 88
        R.drawable.ic_question89,  // 89
        11,  // 90
        R.drawable.ic_question91,  // 91
        11,  // 92
        R.drawable.ic_question93,  // 93
        R.drawable.ic_question94,  // 94
        R.drawable.ic_question95,  // 95
        11,  // 96
        R.drawable.ic_question97,  // 97
        R.drawable.ic_question98,  // 98
        11,  // 99
        R.drawable.ic_question100  // 100
    )
}
