package com.jalmenex.puzzlegame.brainmaster;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public class GiftAnimation_Activity extends AppCompatActivity {
    public MaterialTextView congratsText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_gift_animation_);
        LottieAnimationView animationView;
        MaterialTextView materialTextView = (MaterialTextView) findViewById(R.id.congrats_keys);
        this.congratsText = materialTextView;
        // The congratulations text starts hidden.
        materialTextView.setVisibility(4);
        animationView = (LottieAnimationView) findViewById(R.id.gift_anim);
        // Plays once, at 0.7 times normal speed.
        animationView.setRepeatCount(0);
        animationView.setSpeed(0.7f);
        animationView.playAnimation();
        animationView.addAnimatorListener(new DigitFiveClickListener(this));
    }

}
