package app.video;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;

import app.model.Note;
import app.parse.AppPreferences;
import info.belnolor.natgeowild.view.activities.ListingActivity;

/**
 * Closes the note editor; for a stored note it first deletes the stored note with the same title
 * and content, and then the notes reload.
 */
public final class DeleteNoteClickListener implements View.OnClickListener {

    public final Note note;
    public final CustomDialog dialog;
    public final BaseActivity activity;

    public DeleteNoteClickListener(Note note, CustomDialog dialog, BaseActivity activity) {
        this.note = note;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first, so a note that was never stored still closes the editor.
        dialog.doDismiss();
        if (note == null) {
            return;
        }
        ArrayList<Note> notes = new AppPreferences(activity).getNotes();
        if (notes != null) {
            // Removal goes by Note equality. When no stored note matches, the unchanged list is
            // written back.
            notes.remove(note);
            new AppPreferences(activity).setNotes(notes);
        }
        if (activity instanceof ListingActivity) {
            ((ListingActivity) activity).handleNoteClick();
        }
    }
}
