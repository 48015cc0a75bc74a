package app.listeners;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

import java.util.ArrayList;

/**
 * Highlighter picker item listener for free users: any pick opens the upgrade screen.
 */
public final class UnlockSyntaxListener implements OnMenuItemClickListener {
    public final LessonActivity activity;

    public UnlockSyntaxListener(LessonActivity activity) {
        this.activity = activity;
    }

    /**
     * text and index are ignored. Every item opens the same upgrade screen with an empty list.
     */
    @Override
    public void onClick(String text, int index) {
        activity.startActivityWithList(new ArrayList<>(), UpgradeActivity.class);
    }
}
