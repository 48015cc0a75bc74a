package info.belnolor.natgeowild.view.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import app.model.Video
import app.parse.AppState

/**
 * Reloads the stored items, removes the given one, saves the list and
 * refreshes the listing on the main thread.
 *
 * @param items The list of items.
 * @param activity The activity context.
 * @param item The item to remove.
 */
suspend fun ListingActivity.removeItem(items: Ref.ObjectRef<ArrayList<Video>>, activity: ListingActivity, item: Video) {
    // The list is reloaded from the store before removing, so the removal applies to the stored
    // items rather than a stale copy.
    items.element = ListingActivity.newPreferences(activity).getItems() as ArrayList<Video>?
    items.element?.remove(item)
    ListingActivity.newPreferences(activity).setItems(items.element)
    // The listing state and adapter are updated on the main thread; the !! throws if the store
    // returned null.
    withContext(Dispatchers.Main) {
        AppState.listItems = items.element!!
        activity.setupLessonsAdapter()
    }
}

/**
 * The block ItemDialogClickListener launches: runs [removeItem] for the item.
 */
class RemoveItemCoroutine(
    val items: Ref.ObjectRef<ArrayList<Video>>,
    val activity: ListingActivity,
    val item: Video,
    completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch { activity.removeItem(items, activity, item) }
        return Unit
    }
}
