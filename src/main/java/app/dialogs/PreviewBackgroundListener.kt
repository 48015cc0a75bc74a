package app.dialogs

import android.content.DialogInterface
import app.viewer.ImageViewerCallback
import com.sha.photoviewer.PhotoViewer
import info.belnolor.natgeowild.view.activities.PlaylistsActivity

/**
 * Shows the image full screen without applying it.
 */
class PreviewBackgroundListener(val activity: PlaylistsActivity, val url: String, val defaultIndex: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        PhotoViewer.build(activity, listOf(url), ImageViewerCallback(activity)).show()
    }
}
