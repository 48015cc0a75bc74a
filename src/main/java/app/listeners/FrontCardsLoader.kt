/*
 * Reads the saved cards from preferences inside a coroutine. On the main thread it then dismisses
 * the progress HUD and either shows a favorites message or opens ListingActivity.
 */
package app.listeners

import info.belnolor.natgeowild.R
import info.belnolor.natgeowild.view.activities.FrontActivity
import info.belnolor.natgeowild.view.activities.ListingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.parse.AppState
import app.video.BaseActivity.ContentItem

class FrontCardsLoader(
    private val activity: FrontActivity,
    private val progress: com.kaopiz.kprogresshud.KProgressHUD,
    private val card: ContentItem
) {

    suspend fun load() {
        val cards = FrontActivity.getPrefs(activity).getCards()

        // The preference read stays on the caller's dispatcher, and only the HUD and UI calls move
        // to the main thread.
        withContext(Dispatchers.Main) {
            progress.dismiss()
            // A null result and an empty list both lead to the message, with AppState.backTarget
            // as its return target.
            if (cards == null || cards.isEmpty()) {
                activity.showMessage("SUCCESS", "BACK",
                    activity.getString(R.string.favorites_header),
                    activity.getString(R.string.favorites_message_article),
                    activity.getString(R.string.go_back),
                    "", AppState.backTarget,
                    R.drawable.star_gradient_orange)
            } else {
                // The cards travel through shared AppState, not the list argument, which carries
                // only card.page.
                AppState.selectedLessons = cards
                activity.startActivityWithList(arrayListOf(card.page), ListingActivity::class.java)
            }
        }
    }
}
