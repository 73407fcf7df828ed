package com.jalmenex.puzzlegame.brainmaster.util

/**
 * The level-milestone preferences: the milestone levels (10, 20, ... 100) mark themselves solved
 * in the "LEVEL_PREF" file (LEVEL10, LEVEL20, ...). They write that file directly and only hold
 * this object.
 */
object LevelPreferences
