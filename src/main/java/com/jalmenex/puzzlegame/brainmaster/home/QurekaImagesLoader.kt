/*
 * Suspending loader for the logo image. It waits one second, then starts Picasso fetches for three
 * URLs, which fill Picasso's cache without showing anything. On the main thread it loads
 * imageUrls[position] into the view only if the view is still empty, and always sets the click
 * listener. load must be called from a coroutine.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.util.Log
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class QurekaImagesLoader(
    private val picasso: Picasso,
    private val firstUrl: String,
    private val secondUrl: String,
    private val thirdUrl: String,
    private val fragment: GamesFragment,
    private val imageUrls: List<String>,
    private val position: Int,
    private val url: String
) {
    suspend fun load() {
        delay(1000)
        picasso.load(firstUrl).fetch()
        picasso.load(secondUrl).fetch()
        picasso.load(thirdUrl).fetch()

        // Views may only be touched on the main thread, whatever dispatcher load was called on.
        withContext(Dispatchers.Main) {
            with(fragment.binding.qurekaImageView) {
                // A view that already has an image, for example from an earlier load, keeps it.
                if (drawable == null) {
                    // position must be a valid index into imageUrls, or this throws
                    // IndexOutOfBoundsException.
                    picasso.load(imageUrls[position])
                        .into(this, object : Callback {
                            override fun onSuccess() {
                                fragment.animateLogoIn()
                                Log.d("GAMESFRAGMENT1", "Open onSuccess Server: ")
                            }

                            override fun onError(e: Exception?) {
                                Log.d("GAMESFRAGMENT1", "Open onError Server: ${e?.message}")
                            }
                        })
                }

                // The listener is set whether or not the load succeeds, unlike in
                // ImageLoadCallback, where it is set only on success.
                fragment.binding.qurekaImageView.setOnClickListener(ActionClickListener(fragment, url, 0))
            }
        }
    }
}
