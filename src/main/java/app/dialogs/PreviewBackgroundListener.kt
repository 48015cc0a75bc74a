/*
 * Dialog button listener that closes the dialog and then opens the photo viewer on the one image
 * url, passing defaultIndex through; the image is only shown, not applied as the background.
 */
package app.dialogs

import android.content.DialogInterface
import app.listeners.SettingsViewerClickListener
import info.belnolor.natgeowild.view.activities.PlaylistsActivity
import kotlin.jvm.internal.Ref

/**
 * Shows the image full screen in the photo viewer without applying it.
 */
class PreviewBackgroundListener(val activity: PlaylistsActivity, val url: String, val defaultIndex: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The viewer takes its image list inside a Kotlin reference holder, so the single url goes
        // in as a one-element array.
        val images = Ref.ObjectRef<Array<String>>()
        images.element = arrayOf(url)
        SettingsViewerClickListener(images, activity, defaultIndex).onClick(null)
    }
}
