/*
 * Empties the stored new-video list and the in-memory video cache, then shows a success message on
 * the main thread. ClearCacheJob wraps that suspend function as a coroutine body that takes a
 * scope.
 */
package app.listeners

import app.parse.AppPreferences
import app.parse.AppState
import app.model.Video
import info.belnolor.natgeowild.R
import info.belnolor.natgeowild.view.activities.MessageActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearCache(activity: MessageActivity) {
    val prefs = AppPreferences(activity)
    val list: ArrayList<Video> = ArrayList()
    prefs.newVideos = list
    AppState.cachedVideos = ArrayList()

    // The two resets run on the caller's dispatcher; only the message, which calls into the
    // activity, is switched to the main thread.
    withContext(Dispatchers.Main) {
        activity.showMessage(
            activity.getString(R.string.success),
            activity.getString(R.string.cache_cleared_successfully)
        )
    }
}

/**
 * The coroutine body MessageActivity launches on its lifecycle scope; the continuation argument is
 * the one Java passes as null.
 */
class ClearCacheJob(private val activity: MessageActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = clearCache(activity)
}
