/*
 * Turns a message-dialog button click into one of two navigations, picked by the action code.
 * Action 0 expects a MessageActivity and restarts the app from IntroActivity with that activity's
 * intent. Any other action expects a VideosActivity and opens UpgradeActivity with an empty list.
 * A target of the wrong type for its action throws ClassCastException at the cast.
 */
package app.listeners;

import android.content.DialogInterface;

import info.belnolor.natgeowild.view.activities.IntroActivity;
import info.belnolor.natgeowild.view.activities.MessageActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public MessageDialogClickListener(BaseActivity target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                MessageActivity messageActivity = (MessageActivity) this.target;
                Intrinsics.checkNotNullParameter(messageActivity, "this$0");
                messageActivity.restartApp(messageActivity.getIntent(), IntroActivity.class);
                return;
			default:
                BaseActivity videosActivity = (VideosActivity) this.target;
                Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                videosActivity.startActivityWithList(new ArrayList(), UpgradeActivity.class);
                return;
		}
	}
    public final int action;
    public final Object target;
}
