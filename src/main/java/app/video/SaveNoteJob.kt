package app.video

import app.model.Note
import app.parse.AppPreferences
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.supershapeview.view.SuperShapeEditText
import com.kongzue.dialog.v3.CustomDialog
import info.belnolor.natgeowild.view.activities.ListingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Saves the text of the note editor: a new note is added, an edited one replaces the stored note
 * with its old title and content. Then the progress and the editor close and the notes reload.
 * The editor's dialog is the tag of the title field.
 */
class SaveNoteJob(
    val activity: BaseActivity,
    val progress: KProgressHUD,
    val note: Note?,
    val title: SuperShapeEditText,
    val content: SuperShapeEditText,
    completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The fields are read when the job is built. Text typed afterwards is not saved.
     */
    private val saved = Note().also {
        it.title = title.text.toString()
        it.content = content.text.toString()
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch { save() }
        return Unit
    }

    private suspend fun save() {
        val notes = AppPreferences(activity).getNotes() ?: ArrayList()
        // An edited note missing from the stored list (index -1) is added as a new note.
        val index = if (note == null) -1 else notes.indexOf(note)
        if (index >= 0) notes[index] = saved else notes.add(saved)
        AppPreferences(activity).setNotes(notes)
        withContext(Dispatchers.Main) {
            progress.dismiss()
            (title.tag as CustomDialog).doDismiss()
            if (activity is ListingActivity) activity.handleNoteClick()
        }
    }
}
