package app.video

import android.graphics.drawable.Drawable
import android.view.View
import targets.ImageTarget
import transitions.ImageTransition

/**
 * Sets the loaded drawable as the view's background instead of as image content.
 */
class BackgroundImageTarget(private val view: View) : ImageTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: ImageTransition?) {
        view.background = resource
    }
}
