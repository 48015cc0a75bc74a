/*
 * Confirms removal of one video from the listing screen by launching a coroutine that does the
 * work off the main thread. The listener only packages the activity, the item and a fresh list;
 * the dialog and the pressed button index are ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.Video;

import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.RemoveItemCoroutine;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    public final ListingActivity activity;
    public final Video item;

    public ItemDialogClickListener(ListingActivity listingActivity, Video item) {
        this.activity = listingActivity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ListingActivity activity = this.activity;
        Video item = this.item;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The ObjectRef wraps a new empty list, so the coroutine receives a mutable holder that it
        // shares with this call.
        Ref.ObjectRef currentPageRemainingList = new Ref.ObjectRef<>();
        ArrayList list = new ArrayList<>();
        currentPageRemainingList.element = list;
        // Runs on the IO dispatcher in the activity's lifecycle scope, so the job is cancelled
        // when that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new RemoveItemCoroutine(currentPageRemainingList, activity, item, null));
    }
}
