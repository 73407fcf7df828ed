package com.jalmenex.puzzlegame.brainmaster.splashscreen

import androidx.fragment.app.Fragment
import com.jalmenex.puzzlegame.brainmaster.R

/** The third onboarding page: a title and a short text. */
class SplashThirdFragment : Fragment(R.layout.fragment_splash_third)
