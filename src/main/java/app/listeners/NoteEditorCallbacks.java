/*
 * Plays two unrelated roles depending on how it was built. As a CustomDialog binder, it fills the
 * note editor from a Note, or sets it up for a new note when that is null, and wires the save and
 * delete buttons. As an Observer, it shows each non-null message from the latest screen's view
 * model in a Snackbar and then clears it. The note and host fields hold a Note and a BaseActivity
 * in the first role, and a RelativeLayout and a LatestActivity in the second.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.kingja.supershapeview.view.SuperShapeEditText;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.LatestActivity;
import app.video.BaseActivity;
import app.video.DeleteNoteClickListener;
import androidx.lifecycle.Observer;
import com.kongzue.dialog.v3.CustomDialog;
import app.model.Note;
import kotlin.jvm.internal.Intrinsics;

public final class NoteEditorCallbacks implements Observer, CustomDialog.OnBindView {
	public final Object note;
    public final Object host;

    public NoteEditorCallbacks(Object note, BaseActivity host) {
        this.note = note;
        this.host = host;
    }

	@Override
	public void onBind(CustomDialog dialogBuilder, View view) {
        Note defaultNote = (Note) this.note;
        BaseActivity fragment = (BaseActivity) this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImageView saveButton = (ImageView) view.findViewById(R.id.saveBtn);
        ImageView deleteButton = (ImageView) view.findViewById(R.id.deleteBtn);
        EditText titleField = (SuperShapeEditText) view.findViewById(R.id.noteTitle);
        EditText contentField = (SuperShapeEditText) view.findViewById(R.id.contentTxt);

        // A null note gets the add and close icons and leaves the fields as laid out. An existing
        // note gets the save icon plus its title and content, while the delete button keeps the
        // icon from the layout.
        if (defaultNote == null) {
            saveButton.setImageResource(R.drawable.add_48);
            deleteButton.setImageResource(R.drawable.close_48);
        } else {
            saveButton.setImageResource(R.drawable.save_48);
            titleField.setText(defaultNote.title);
            contentField.setText(defaultNote.content);
        }

        // The same listeners serve both modes; they receive the note, which may be null, and tell
        // the two cases apart themselves.
        // SaveNoteJob closes the editor through the title field's tag.
        titleField.setTag(dialogBuilder);
        saveButton.setOnClickListener(new SubmitClickListener(titleField, fragment, defaultNote, contentField, 1));
        deleteButton.setOnClickListener(new DeleteNoteClickListener(defaultNote, dialogBuilder, fragment));
	}

	@Override
	public void onChanged(Object obj) {
        RelativeLayout relativeLayout = (RelativeLayout) this.note;
        LatestActivity latestActivity = (LatestActivity) this.host;
        String message = (String) obj;
        Intrinsics.checkNotNullParameter(latestActivity, "this$0");
        if (message != null) {
            Snackbar.make(relativeLayout, message, Snackbar.LENGTH_LONG).show();
            // Resetting to null clears the shown message; null values, including that reset, are
            // skipped by the check above.
            latestActivity.getViewModel().message.setValue(null);
        }
	}
}
