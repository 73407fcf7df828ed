package com.jalmenex.puzzlegame.brainmaster.splashscreen

import androidx.fragment.app.Fragment
import com.jalmenex.puzzlegame.brainmaster.R

/** The second onboarding page: a title and a short text. */
class SplashSecondFragment : Fragment(R.layout.fragment_splash_second)
