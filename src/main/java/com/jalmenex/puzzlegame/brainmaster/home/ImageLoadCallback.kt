/*
 * Picasso callback for the game logo image. On success it animates the logo in and makes the image
 * open url through ClickActionListener type 0. On error it only logs, leaving the image without a
 * click handler.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.util.Log
import com.squareup.picasso.Callback

class ImageLoadCallback(
    private val fragment: GamesFragment,
    private val url: String
) : Callback {
    override fun onSuccess() {
        Log.d("GAMESFRAGMENT1", "onSuccess: ViewCreated")
        fragment.animateLogoIn()
        fragment.binding.qurekaImageView.setOnClickListener(ClickActionListener(fragment,0,url))
    }

    override fun onError(e: Exception?) {
        Log.d("GAMESFRAGMENT1", "onError: ${e?.localizedMessage}   ViewCreated")
    }
}
