/*
 * Answers a dialog button by starting an activity and then applying a transition, with the key
 * deciding how the two arguments are read. Key 0 takes an AnimationsActivity and an AnimationItem,
 * opens SettingsActivity and applies that item's animation key. Any other key takes a URL string
 * and a LessonActivity. It dismisses the dialog and opens the URL with a VIEW intent. It then uses
 * the saved animation key when the pro purchase flag is set, and a zoom animation otherwise.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import app.parse.AppState;

public final class DialogIntentListener implements DialogInterface.OnClickListener {

    public final Object firstArg, secondArg;
    public final int key;


    public DialogIntentListener(Object firstArg, Object secondArg, int key) {
        this.key = key;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (key) {
            case 0:

                AnimationsActivity activity = (AnimationsActivity) firstArg;
                AnimationsActivity.AnimationItem anim = (AnimationsActivity.AnimationItem) secondArg;

                activity.startActivity(new Intent(activity, SettingsActivity.class));
                activity.applyTransition(anim.key);
                break;
            default:

                String url = (String) firstArg;
                LessonActivity lesson = (LessonActivity) secondArg;

                dialogInterface.dismiss();

                // Uri.parse does not validate the string. If no installed app handles the VIEW
                // intent, startActivity throws ActivityNotFoundException.
                lesson.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                if (AppState.isProPurchased) {
                    lesson.applyTransition(AppState.lastAnimationKey);
                } else {
                    Animatoo.animateZoom(lesson);
                }
                break;
        }
    }
}
