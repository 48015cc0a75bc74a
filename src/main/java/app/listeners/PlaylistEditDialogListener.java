/*
 * Dialog button handler that adds or removes a playlist entry built from a content card. Saved
 * entries are matched by group only. When the action equals the localised add string, the entry is
 * added only if no entry of that group exists; any other action removes the first match. It then
 * starts PlaylistCardsLoader on the IO dispatcher, closes the dialog and shows a reload prompt
 * whose text comes from the shared message box.
 */
package app.listeners;

import android.content.DialogInterface;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.PlaylistCardsLoader;
import info.belnolor.natgeowild.view.activities.PlaylistsActivity;

import java.util.ArrayList;

import app.model.PlaylistEntry;
import app.parse.AppState;
import app.parse.VideoUtils;
import app.video.BaseActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PlaylistEditDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity.ContentItem card;
    /**
     * Boxed group name, read at click time, so a change made to the box after construction is
     * still seen.
     */
    public final Ref.ObjectRef group;
    public final PlaylistsActivity activity;
    /**
     * Compared with the localised add string; any other value is taken as a remove request.
     */
    public final Ref.ObjectRef action;
    /**
     * Shared box for the result text; it is overwritten only when an add or remove happens,
     * otherwise the caller's text is shown as is.
     */
    public final Ref.ObjectRef msg;

    public PlaylistEditDialogListener(BaseActivity.ContentItem contentItem, Ref.ObjectRef groupRef, PlaylistsActivity playlistsActivity, Ref.ObjectRef actionRef, Ref.ObjectRef msgRef) {
        this.card = contentItem;
        this.group = groupRef;
        this.activity = playlistsActivity;
        this.action = actionRef;
        this.msg = msgRef;
    }

    /** For callers that hold plain strings: each one is put in a box of its own. */
    public PlaylistEditDialogListener(BaseActivity.ContentItem contentItem, String group, PlaylistsActivity playlistsActivity, String action, String msg) {
        this(contentItem, box(group), playlistsActivity, box(action), box(msg));
    }

    private static Ref.ObjectRef box(String value) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = value;
        return ref;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.ContentItem card = this.card;
        Ref.ObjectRef group = this.group;
        PlaylistsActivity activity = this.activity;
        Ref.ObjectRef action = this.action;
        Ref.ObjectRef msg = this.msg;
        PlaylistEntry playlistEntry = new PlaylistEntry();
        Intrinsics.checkNotNullParameter(VideoUtils.getTodayDate(), "<set-?>");
        String name = card.name;
        // Throws if the card has a null name, before the entry gets any fields; the url and group
        // checks below work the same way.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        playlistEntry.name = name;
        String url = card.url;
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        playlistEntry.url = url;
        String groupName = (String) group.element;
        Intrinsics.checkNotNullParameter(groupName, "<set-?>");
        playlistEntry.group = groupName;
        playlistEntry.kind = "LIBS_TWO";
        Iterable savedEntries = activity.playlists;
        ArrayList result = new ArrayList<>();
        // Matching ignores name and url: if a saved entry already has group Lions, any card with
        // group Lions counts as present.
        for (Object element : savedEntries) {
            if (Intrinsics.areEqual(((PlaylistEntry) element).group, playlistEntry.group)) {
                result.add(element);
            }
        }
        String resultText;
        if (Intrinsics.areEqual(action.element, activity.getString(R.string.add))) {
            // Adding is skipped when the group already exists, which keeps at most one entry per
            // group through this path; the list and message are then left unchanged.
            if (result.isEmpty()) {
                activity.playlists.add(playlistEntry);
                resultText = activity.getString(R.string.added_successfully);
                Intrinsics.checkNotNullExpressionValue(resultText, "getString(R.string.added_successfully)");
                msg.element = resultText;
            }
        } else if (!result.isEmpty()) {
            // Only the first match is removed; if several entries share the group, the others
            // remain.
            activity.playlists.remove(CollectionsKt.first(result));
            resultText = activity.getString(R.string.removed_successfully);
            Intrinsics.checkNotNullExpressionValue(resultText, "getString(R.string.removed_successfully)");
            msg.element = resultText;
        }
        // Reloads the cards in the activity's lifecycle scope, which cancels the job when the
        // activity is destroyed; it runs alongside the dialogs below.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaylistCardsLoader(activity, null));
        dialogInterface.dismiss();
        // The message box supplies both the heading and the start of the body, so an unchanged box
        // repeats the caller's own text.
        String heading = (String) msg.element;
        StringBuilder sb = new StringBuilder();
        sb.append((String) msg.element);
        sb.append(". ");
        sb.append(activity.getString(R.string.reload_prompt_msg));
        String message = sb.toString();
        String yes = activity.getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.yes)");
        String no = activity.getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(no, "getString(R.string.no)");
        activity.showMessageDialog("SUCCESS", "RELOAD", heading, message, yes, no, AppState.defaultAction, R.drawable.ok_red_64);
    }
}
