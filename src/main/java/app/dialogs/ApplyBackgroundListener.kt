package app.dialogs

import android.content.DialogInterface
import app.parse.AppPreferences
import app.parse.AppState
import info.belnolor.natgeowild.R
import info.belnolor.natgeowild.view.activities.PlaylistsActivity

/**
 * Makes the chosen image the app background: the name between the media address and ".webp" is
 * stored, and setBackground builds the same address from it again.
 */
class ApplyBackgroundListener(val url: String, val activity: PlaylistsActivity, val defaultIndex: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // removePrefix and removeSuffix leave the URL unchanged when it lacks that prefix or
        // suffix, so the whole address would then be stored as the name.
        val name = url.removePrefix(activity.getString(R.string.media_url)).removeSuffix(".webp")
        AppPreferences(activity).setBackground(name)
        AppState.background = name
        activity.setBackground(name, activity.binding.bg)
        dialog.dismiss()
    }
}
