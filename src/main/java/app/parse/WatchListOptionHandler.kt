/*
 * Handles taps on the watch list bottom menu. Index 0 toggles the video in the list stored by
 * AppPreferences, writes the whole list back and shows a toast. Other indices and a null video do
 * nothing.
 */
package app.parse

import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import app.model.Video
import app.video.BaseActivity

class WatchListOptionHandler(
    private val db: AppPreferences,
    private val video: Video?,
    private val context: BaseActivity
) : OnMenuItemClickListener {

    override fun onClick(option: String?, index: Int) {
        if (index == 0) {
            // Starts empty when nothing is stored, so the first add creates the list.
            var playList = ArrayList<Video>()
            if (db.watchList != null) {
                playList = db.watchList as ArrayList<Video>
            }
            video?.let {
                if (playList.contains(it)) {
                    playList.remove(it)
                    db.watchList = playList
                    VideoUtils.showToast(context, "${it.title} removed from playlist.")
                } else {
                    playList.add(it)
                    db.watchList = playList
                    VideoUtils.showToast(context, "${it.title} added to playlist.")
                }
            }
        }
    }
}
