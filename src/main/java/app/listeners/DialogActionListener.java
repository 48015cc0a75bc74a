/*
 * Handles a dialog button press by leaving the stored activity, with the key choosing both the
 * activity subclass expected and the destination. Key 0 opens UpgradeActivity from an
 * AnimationsActivity. Key 1 shows a toast and moves an IntroActivity to FrontActivity. Any other
 * key moves a LessonActivity to CyaneaSettingsActivity. Every launch passes an empty list to
 * startActivityWithList, and every key except 0 also finishes the source activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.IntroActivity;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import app.parse.VideoUtils;
import app.video.BaseActivity;

import java.util.ArrayList;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Must match the runtime class of target: 0 for AnimationsActivity, 1 for IntroActivity,
     * anything else for LessonActivity. Otherwise onClick throws a ClassCastException.
     */
    public final int key;
    public final Object target;

    public DialogActionListener(BaseActivity activity, int key) {
        this.key = key;
        this.target = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (key) {
            case 0: {
                AnimationsActivity animationsActivity = (AnimationsActivity) target;
                animationsActivity.startActivityWithList(new ArrayList(), UpgradeActivity.class);
                return;
            }
            case 1: {
                IntroActivity activity = (IntroActivity) target;
                VideoUtils.showToast(activity,
                        activity.getString(R.string.just_a_second));
                activity.startActivityWithList(new ArrayList(), FrontActivity.class);
                // Finishing after the launch takes the intro off the back stack, so Back from
                // FrontActivity does not return to it.
                activity.finish();
                return;
            }
            default: {
                LessonActivity lesson = (LessonActivity) target;
                lesson.startActivityWithList(new ArrayList(), CyaneaSettingsActivity.class);
                lesson.finish();
                return;
            }
        }
    }
}
