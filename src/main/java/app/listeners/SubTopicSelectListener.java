/*
 * Reacts to a pick in a search dialog by dismissing that dialog and then opening the chosen sub
 * topic in the owning SubTopicActivity.
 */
package app.listeners;

import info.belnolor.natgeowild.view.activities.SubTopicActivity;

import kotlin.jvm.internal.Intrinsics;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

public final class SubTopicSelectListener implements SearchResultListener {
    public final SubTopicActivity activity;

    public SubTopicSelectListener(SubTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(BaseSearchDialogCompat m, Object item, int pos) {
        SubTopicActivity activity = this.activity;
        // The selected item must be a SubTopicItem. A null one makes the later expression check
        // throw after the dialog is already dismissed.
        SubTopicActivity.SubTopicItem subTopic = (SubTopicActivity.SubTopicItem) item;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        m.dismiss();
        Intrinsics.checkNotNullExpressionValue(subTopic, "subTopic");
        activity.openTopic(subTopic);
    }
}
