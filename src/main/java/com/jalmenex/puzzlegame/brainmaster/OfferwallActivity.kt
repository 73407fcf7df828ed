package com.jalmenex.puzzlegame.brainmaster

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.d
import com.ironsource.mediationsdk.IronSource
import com.jalmenex.puzzlegame.brainmaster.databinding.ShimmerBinding

/**
 * Offerwall screen: the title shows the coins, the button opens the IronSource offerwall
 * (GameClickListener 0) and the icon asks for new credits (ActionClickListener 0). Credits and
 * failures come back through OfferwallCallbackListener.
 */
class OfferwallActivity : AppCompatActivity() {
    lateinit var binding: ShimmerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        IronSource.setOfferwallListener(OfferwallCallbackListener(this))
        binding.titleText.text = d.b(this).toString()
        binding.actionButton.setOnClickListener(GameClickListener(0, this))
        binding.iconImage.setOnClickListener(ActionClickListener(this, 0, d.d))
    }
}
