/*
 * Handles the confirm button of an exit dialog, and the type given at construction picks what
 * happens. Type 0 leaves the intro screen for the front screen, and any other type closes the
 * latest screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import app.parse.VideoUtils;
import app.video.BaseActivity;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.IntroActivity;
import info.belnolor.natgeowild.view.activities.LatestActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Kept as Object and cast in onClick, so type 0 needs an IntroActivity host and any other type
     * a LatestActivity, or the cast throws ClassCastException.
     */
    public final Object host;
    public final int type;

    public ExitDialogClickListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                final IntroActivity introActivity = (IntroActivity) this.host;
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                VideoUtils.showMessage(introActivity, introActivity.getString(R.string.just_a_second));
                introActivity.openActivity(new ArrayList<>(), FrontActivity.class);
                // Finishing after the new screen starts removes the intro from the back stack.
                introActivity.finish();
                return;
            }
            default: {
                final Activity latestActivity = (LatestActivity) this.host;
                Intrinsics.checkNotNullParameter(latestActivity, "this$0");
                latestActivity.finish();
                return;
            }
        }
    }
}
