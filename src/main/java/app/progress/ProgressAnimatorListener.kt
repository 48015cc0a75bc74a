/*
 * Spins a LightProgress view: each Float the animator yields, times 360, becomes its rotation, so
 * 0.5 gives 180 degrees.
 */
package app.progress

import android.animation.ValueAnimator
import com.bitvale.lightprogress.LightProgress

class ProgressAnimatorListener(val progress: LightProgress) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        progress.rotation = value * 360f
    }
}
