/*
 * Confirms a dialog by dismissing it, opening a link in another app through an ACTION_VIEW intent,
 * and then playing a screen transition. The boolean flag decides the address: when it is set, the
 * stored url is opened as given. Otherwise the address is built from the current item's url in
 * AppState and the path held in the ObjectRef. The Ref holders are read only at click time, so
 * changes made to them after construction are seen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import info.belnolor.natgeowild.view.activities.LessonActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import app.parse.AppState;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ExternalLinkDialogListener implements DialogInterface.OnClickListener {
    public final Ref.ObjectRef urlHolder;
    public final Ref.BooleanRef externalFlag;
    public final String url;
    public final LessonActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Ref.ObjectRef mUrl = urlHolder;
        Ref.BooleanRef isExternal = externalFlag;
       String url2 = url;
        LessonActivity activity1 = activity;
        // Each check throws at once if a captured value is null, before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(mUrl, "$mUrl");
        Intrinsics.checkNotNullParameter(isExternal, "$isExternal");
        Intrinsics.checkNotNullParameter(url2, "$url");
        Intrinsics.checkNotNullParameter(activity1, "this$0");
        dialogInterface.dismiss();
        BaseActivity.ContentItem currentItem = AppState.INSTANCE.getCurrentItem();
        Intent shareIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://" + (currentItem == null ? null : currentItem.url) + '/' + (String)mUrl.element));

        activity1.startActivity(isExternal.element ? new Intent("android.intent.action.VIEW", Uri.parse(url2)) : shareIntent);
        // Pro users get the transition named by AppState's back action, and others get Animatoo's
        // zoom animation.
        if (AppState.INSTANCE.isProPurchased()) {
           activity1.applyTransition(AppState.INSTANCE.getBackAction());
        } else {
            Animatoo.animateZoom(activity1);
        }

    }

    public ExternalLinkDialogListener(Ref.ObjectRef mUrl, Ref.BooleanRef isExternal, String url, LessonActivity activity) {

        urlHolder = mUrl;
        externalFlag = isExternal;
        this.url = url;
        this.activity = activity;
    }
}
