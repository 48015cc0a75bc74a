/*
 * Drives the listing screen opened with the "NOTE" type through Robolectric and checks the notes
 * list and the note editor dialog against the notes stored in AppPreferences. Each test seeds the
 * stored notes with notes(), opens the screen with ListingActivityTest.open, then clicks rows, the
 * plus image, the refresh button or the editor's save and delete buttons, and reads back both the
 * stored list and the RecyclerView. Loading and saving finish on later turns of the main thread,
 * so the tests call settle() in loops of up to 100 rounds until the adapter count or the stored
 * content matches. The static AppState.isProPurchased flag and the stored notes are reset before
 * every test, so no test sees another's state.
 */
package info.belnolor.natgeowild.view.activities;

import static info.belnolor.natgeowild.view.activities.ListingActivityTest.dialogTitle;
import static info.belnolor.natgeowild.view.activities.ListingActivityTest.open;
import static info.belnolor.natgeowild.view.activities.ListingActivityTest.row;
import static info.belnolor.natgeowild.view.activities.ListingActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Note;
import app.parse.AppPreferences;
import app.parse.AppState;
import info.belnolor.natgeowild.R;

/** The notes list and the note editor on the listing screen (J48, J49). */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Built on the same application context as the screen, so what the tests write here is what
     * the screen loads, and what the screen saves can be read back here.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void reset() {
        // Static and shared by every screen; some tests set it true, so it is cleared before each
        // test to make the free path the default.
        AppState.isProPurchased = false;
        // Stores an empty list rather than leaving the store alone, so tests that seed nothing
        // open on zero notes.
        prefs.setNotes(new ArrayList<>());
    }

    @Test
    public void noNotesAsksAndYesOpensAnEmptyEditor() {
        ListingActivity activity = open("NOTE");
        // The "no notes yet" question appears only after the empty list has loaded, so the main
        // thread is settled up to 100 times until an AlertDialog is the latest dialog.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) settle();

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_notes_yet), dialogTitle(ask));
        // The positive button accepts making a note; the editor it opens is a plain Dialog, so its
        // title field is read through title().
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // An empty title shows that the editor was opened for a new note and not for a stored one.
        assertEquals("", title(ShadowDialog.getLatestDialog()).getText().toString());
    }

    @Test
    public void rowOpensItsNoteAndRefreshShowsNewNotes() {
        prefs.setNotes(notes("Birds"));
        ListingActivity activity = open("NOTE");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("Birds", ((TextView) row(list, 0).findViewById(R.id.titleTV)).getText().toString());

        // Clicking a row opens the editor already filled with that row's note, so its title reads
        // Birds.
        row(list, 0).performClick();
        assertEquals("Birds", title(ShadowDialog.getLatestDialog()).getText().toString());

        // The store is changed behind the open screen; the list shows Fish only after the refresh
        // button reloads it.
        prefs.setNotes(notes("Birds", "Fish"));
        activity.findViewById(R.id.readAllBtn).performClick();
        // Reloading is not immediate, so the test waits until the adapter reports two rows.
        waitForNotes(list, 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void plusOpensANewNoteForProAndTheUpgradeForFree() {
        prefs.setNotes(notes("Birds"));
        ListingActivity activity = open("NOTE");
        // While isProPurchased is false this image starts UpgradeActivity instead of opening an
        // editor.
        activity.findViewById(R.id.searchImg).performClick();
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Setting the flag on the already open screen is enough; the next click reads it again and
        // opens an empty editor.
        AppState.isProPurchased = true;
        activity.findViewById(R.id.searchImg).performClick();
        assertEquals("", title(ShadowDialog.getLatestDialog()).getText().toString());
    }

    @Test
    public void newNoteIsSavedAndListed() {
        prefs.setNotes(notes("Birds"));
        AppState.isProPurchased = true;
        ListingActivity activity = open("NOTE");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Pro is set before the screen opens, so this click goes straight to an empty editor.
        activity.findViewById(R.id.searchImg).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();

        title(editor).setText("Fish");
        ((EditText) editor.findViewById(R.id.contentTxt)).setText("Swim");
        // Save stores the note and closes the editor; the row count is then polled because the
        // list refreshes later.
        editor.findViewById(R.id.saveBtn).performClick();
        waitForNotes(list, 2);

        // The new note is appended after the existing one, giving Birds then Fish.
        assertEquals(Arrays.asList("Birds", "Fish"), titles(prefs.getNotes()));
        assertEquals("Swim", prefs.getNotes().get(1).content);
        assertFalse(editor.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void editedNoteReplacesTheStoredOne() {
        prefs.setNotes(notes("Birds", "Fish"));
        ListingActivity activity = open("NOTE");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 1 is Fish; only its content is changed below, its title stays.
        row(list, 1).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();

        ((EditText) editor.findViewById(R.id.contentTxt)).setText("Deep sea");
        editor.findViewById(R.id.saveBtn).performClick();
        // Polls the stored content itself, because the row count stays at two whether or not the
        // save has landed.
        for (int i = 0; i < 100 && !"Deep sea".equals(prefs.getNotes().get(1).content); i++) settle();

        // Still two notes in the same order, so the save replaced Fish in place instead of adding
        // a second Fish.
        assertEquals(Arrays.asList("Birds", "Fish"), titles(prefs.getNotes()));
        assertEquals("Deep sea", prefs.getNotes().get(1).content);
    }

    @Test
    public void deleteRemovesTheNote() {
        prefs.setNotes(notes("Birds", "Fish"));
        ListingActivity activity = open("NOTE");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        row(list, 0).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();

        // Delete removes the opened note, Birds at row 0, and closes the editor; the test waits
        // for the list to fall to one row.
        editor.findViewById(R.id.deleteBtn).performClick();
        waitForNotes(list, 1);

        assertEquals(Arrays.asList("Fish"), titles(prefs.getNotes()));
        assertFalse(editor.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void blankTitleIsRefused() {
        AppState.isProPurchased = true;
        prefs.setNotes(notes("Birds"));
        ListingActivity activity = open("NOTE");
        activity.findViewById(R.id.searchImg).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();

        // A title of only spaces must count as blank, just like an empty one.
        title(editor).setText("  ");
        editor.findViewById(R.id.saveBtn).performClick();
        // Only one settle here: nothing should be saved, so there is no count to wait for.
        settle();

        // The refusal shows as an error on the title field and leaves the stored list unchanged.
        assertEquals("Title Needed", title(editor).getError().toString());
        assertEquals(Arrays.asList("Birds"), titles(prefs.getNotes()));
    }

    private static EditText title(Dialog editor) {
        return editor.findViewById(R.id.noteTitle);
    }

    /**
     * Stops as soon as the adapter holds count rows, or after 100 settles; it does not fail by
     * itself, so a timeout surfaces in the caller's assertion as a wrong count.
     */
    private static void waitForNotes(RecyclerView list, int count) {
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) settle();
    }

    /**
     * Builds notes in argument order, each with its title plus " text" as content; notes("Birds",
     * "Fish") gives two notes whose contents are "Birds text" and "Fish text".
     */
    private static ArrayList<Note> notes(String... titles) {
        ArrayList<Note> notes = new ArrayList<>();
        for (String t : titles) {
            Note note = new Note();
            note.title = t;
            note.content = t + " text";
            notes.add(note);
        }
        return notes;
    }

    /**
     * Keeps only the titles, in list order, so whole stored lists can be compared with one
     * assertEquals.
     */
    private static List<String> titles(List<Note> notes) {
        ArrayList<String> titles = new ArrayList<>();
        for (Note n : notes) titles.add(n.title);
        return titles;
    }
}
