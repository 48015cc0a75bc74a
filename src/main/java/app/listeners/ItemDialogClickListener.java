package app.listeners;

import android.content.DialogInterface;

import app.model.Video;

import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.RemoveItemCoroutine;

import java.util.ArrayList;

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
        xb.c0_2.i(activity, "this$0");
        xb.c0_2.i(item, "$item");
        // Each click starts with a fresh empty list in the holder, so nothing carries over between
        // removals. The actual removal happens in RemoveItemCoroutine, not in this handler.
        ob.u_2 currentPageRemainingList = new ob.u_2<>();
        ArrayList list = new ArrayList<>();
        currentPageRemainingList.j = list;
        h5.z0_2.A(androidx.emoji2.text.l_2.c(activity), xb.j0_2.a, 0,
                new RemoveItemCoroutine(currentPageRemainingList, activity, item, null), 2, null);
    }
}
