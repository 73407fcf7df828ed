package com.jalmenex.puzzlegame.brainmaster.splashscreen

import androidx.fragment.app.Fragment
import com.jalmenex.puzzlegame.brainmaster.R

/** The first onboarding page: a title and a short text. */
class SplashFirstFragment : Fragment(R.layout.fragment_splash_first)
