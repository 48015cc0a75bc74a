/*
 * Confirms a dialog by dismissing it and opening the given url from the lesson screen with an
 * ACTION_VIEW intent. Afterwards, pro users get the transition named by AppState's back action and
 * others get Animatoo's zoom animation.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import info.belnolor.natgeowild.view.activities.LessonActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import app.parse.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlDialogListener implements DialogInterface.OnClickListener {

    public final String url;
    public final LessonActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String url2 = url;
        LessonActivity activity1 = activity;

        Intrinsics.checkNotNullParameter(url2, "$url");
        Intrinsics.checkNotNullParameter(activity1, "this$0");
        dialogInterface.dismiss();
        // Uri.parse does no validation, so the url is handed on as given; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        activity1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
        if (AppState.INSTANCE.isProPurchased()) {

            activity1.applyTransition(AppState.INSTANCE.getBackAction());
        } else {
            Animatoo.animateZoom(activity1);
        }

    }

    public OpenUrlDialogListener(String url, LessonActivity activity) {
        this.url = url;
        this.activity = activity;
    }
}
