/*
 * Reads the saved favorites, then on the main thread closes the progress indicator. It then shows
 * an info dialog when there are no favorites, or otherwise hands the list to AppState and opens
 * ListingActivity with the category's page.
 */
package app.listeners

import app.parse.AppState
import app.video.BaseActivity
import com.kaopiz.kprogresshud.KProgressHUD
import info.belnolor.natgeowild.R
import info.belnolor.natgeowild.view.activities.FrontActivity
import info.belnolor.natgeowild.view.activities.ListingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPlaylist(activity: FrontActivity, progressTracker: KProgressHUD, category: BaseActivity.ContentItem) {
    val list = activity.prefs.getFavorites()
    withContext(Dispatchers.Main) {
        // Dismissed before either branch, so the indicator closes whether or not favorites exist.
        progressTracker.dismiss()

        if (list == null || list.isEmpty()) {
            activity.showInfoDialog(
                "SUCCESS", "BACK",
                activity.getString(R.string.my_playlist),
                activity.getString(R.string.favorites_message),
                activity.getString(R.string.go_back), "",
                AppState.dialogStyle,
                R.drawable.star_gradient_orange
            )
        } else {
            // The favorites reach the next screen through AppState; only category.page is passed
            // in the call.
            AppState.listItems = list
            activity.startActivityWithList(
                arrayListOf(category.page),
                ListingActivity::class.java
            )
        }
    }
}

/** A new AppPreferences for the activity. */
private val FrontActivity.prefs
    get() = FrontActivity.getPrefs(this)
