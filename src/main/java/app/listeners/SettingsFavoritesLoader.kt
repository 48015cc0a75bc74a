/*
 * Reads favorites through AppPreferences inside a coroutine. On the main thread it then dismisses
 * the progress HUD and shows either a favorites message or ListingActivity.
 */
package app.listeners

import info.belnolor.natgeowild.R
import info.belnolor.natgeowild.view.activities.ListingActivity
import info.belnolor.natgeowild.view.activities.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.parse.AppPreferences
import app.parse.AppState

class SettingsFavoritesLoader(
    private val activity: SettingsActivity,
    private val progress: com.kaopiz.kprogresshud.KProgressHUD
) {

    suspend fun load() {
        val favorites = AppPreferences(activity).getFavorites()

        // Only UI work switches to Main, and the read runs on whatever dispatcher calls load.
        withContext(Dispatchers.Main) {
            progress.dismiss()
            // A null result and an empty list are handled alike.
            if (favorites == null || favorites.isEmpty()) {
                activity.showMessage("SUCCESS", "BACK",
                    activity.getString(R.string.favorites_header),
                    activity.getString(R.string.favorites_message),
                    activity.getString(R.string.go_back),
                    "", AppState.backTarget,
                    R.drawable.star_gradient_orange)
            } else {
                // ListingActivity gets the favorites from AppState.listItems, and the list
                // argument carries only AppState.listingKey.
                AppState.listItems = favorites
                activity.startActivityWithList(arrayListOf(AppState.listingKey), ListingActivity::class.java)
            }
        }
    }
}
