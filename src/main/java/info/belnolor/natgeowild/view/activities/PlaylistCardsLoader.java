/*
 * Coroutine body that saves the activity's playlists to preferences and then publishes a sorted
 * card list to AppState. create makes a copy tied to a new continuation, and invoke runs create
 * and then invokeSuspend with Unit. The body has no suspension point, so it finishes in one call.
 * The card list is the activity's own entries plus one card per playlist, ordered by position.
 */
package info.belnolor.natgeowild.view.activities;

import app.parse.AppPreferences;
import app.parse.AppState;

import app.video.BaseActivity.ContentItem;

import info.belnolor.natgeowild.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.PlaylistEntry;

// Helper class for card loading
@DebugMetadata(
        c = "info.belnolor.natgeowild.view.activities.PlaylistsActivity$handleCardClick$2$1$2$1",
        f = "PlaylistsActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PlaylistCardsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of the playlists and base entries, shared with each copy that create makes.
    public final PlaylistsActivity activity;

    public PlaylistCardsLoader(
            PlaylistsActivity activity, Continuation<? super PlaylistCardsLoader> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PlaylistCardsLoader loader = new PlaylistCardsLoader(this.activity, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaylistCardsLoader) (Object) create(obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppPreferences prefs = PlaylistsActivity.newPreferences(activity);
        // Written before the cards are built, so the stored playlists match the list the cards are
        // made from.
        prefs.playlistsDelegate
                .setValue(prefs, AppPreferences.properties[75], activity.playlists);
        // Playlist cards are appended to this list, so the activity's entries and the new cards
        // are sorted together.
        ArrayList list = activity.buildEntries();
        Iterator<PlaylistEntry> iterator = activity.playlists.iterator();

        int index;
        for(index = 0; iterator.hasNext(); ++index) {
            Object it = iterator.next();
            // Only fires if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            PlaylistEntry item = (PlaylistEntry)it;
            // Each playlist gets position index + 6, so the third one (index 2) gets 8; the icon
            // and string resources are the same for every card.
            list.add(
                    new ContentItem(
                            index + 6,
                            item.getName(),
                            R.drawable.app_icon1,
                            item.getLevel(),
                            "",
                            R.string.about_us,
                            new ArrayList(),
                            new HashMap(),
                            item.getId(),
                            item.getPage()));
        }

        // A list of zero or one element is already in order; otherwise the comparator sorts by
        // position.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new PlaylistCardComparator());
        }

        AppState.setPlaylistCards(list);
        return Unit.INSTANCE;
    }
}
