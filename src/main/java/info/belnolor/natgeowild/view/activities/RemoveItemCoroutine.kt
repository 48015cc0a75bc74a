package info.belnolor.natgeowild.view.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import model.Video
import app.parse.AppState

/**
 * Reloads the stored items, removes the given one, saves the list and
 * refreshes the listing on the main thread.
 *
 * @param items The list of items.
 * @param activity The activity context.
 * @param it The item to remove.
 */
suspend fun ListingActivity.removeItem(items: Ref.ObjectRef<ArrayList<Video>>, activity: ListingActivity, it: Video) {
    // The list is reloaded from the store before removing, so the removal applies to the stored
    // items rather than a stale copy.
    items.element = ListingActivity.createStore(activity).getItems() as ArrayList<Video>?
    items.element?.remove(it)
    ListingActivity.createStore(activity).setItems(items.element)
    // The listing state and adapter are updated on the main thread; the !! throws if the store
    // returned null.
    withContext(Dispatchers.Main) {
        AppState.listingItems = items.element!!
        activity.setupLessonsAdapter()
    }
}
