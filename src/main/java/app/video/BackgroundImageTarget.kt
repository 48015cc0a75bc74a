/*
 * Glide target that sets each loaded drawable as the view's background, and leaves the background
 * as it is when the load is cleared.
 */
package app.video

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BackgroundImageTarget(private val view: View) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
