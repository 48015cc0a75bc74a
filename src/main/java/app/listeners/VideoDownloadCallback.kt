/*
 * Receives a downloaded file from a fetch call and reads its lines on an IO coroutine tied to the
 * activity's lifecycle. It turns those lines into Video entries with parseEntries and shows them.
 * On the main thread it then dismisses the progress HUD and either offers to recreate the activity
 * or reports that nothing is available. A failed fetch instead dismisses the HUD and shows a
 * no-content or no-internet message.
 */
package app.listeners

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import info.belnolor.natgeowild.R
import info.belnolor.natgeowild.view.activities.VideosActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.kaopiz.kprogresshud.KProgressHUD
import app.parse.AppState
import app.parse.parseEntries
import app.model.Video

/**
 * Handles the downloaded file of the latest videos.
 * Reads the file, parses it via RuleParser and shows the videos.
 */
class VideoDownloadCallback(
    private val activity: VideosActivity,
    private val progress: KProgressHUD
) : app.fetch.FetchCallback<File> {

    override fun onResponse(request: app.fetch.FetchCall<File>, response: app.fetch.FetchResponse<File>) {
        val serverInput = response.body
        // With a null body nothing is launched and the progress HUD is left as it is.
        if (serverInput != null) {
            var videos: ArrayList<Video> = ArrayList()

            // Launching in lifecycleScope cancels file reading and parsing when the activity's
            // lifecycle ends.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val serverLines = ArrayList<String>()
                    val br = BufferedReader(FileReader(serverInput))
                    var line: String?
                    while ((br.readLine().also { line = it }) != null)
                        serverLines!!.add(line!!)
                    br.close()

                    videos = parseEntries(serverLines, activity)
                    // Videos are shown only when parsing gave at least one and a current item is
                    // selected, and the tag comes from that item's name via yearToTag.
                    if (videos.isNotEmpty() && AppState.currentItem != null) {
                        val card = AppState.currentItem!!
                        AppState.currentTag = activity.yearToTag(card.name)
                        activity.showVideos(videos, true)
                    }

                    withContext(Dispatchers.Main) {
                        if (progress.isShowing) progress.dismiss()
                        // With videos, Yes recreates the activity and No only closes the dialog,
                        // and with none an info message appears instead.
                        if (videos.isNotEmpty()) {
                            val message = activity.getString(R.string.fetched_latest)
                            AlertDialog.Builder(activity)
                                .setTitle(activity.resources.getString(R.string.success))
                                .setMessage(message)
                                .setPositiveButton(activity.resources.getString(R.string.yes)) { _, _ ->
                                    activity.recreate()
                                }
                                .setNegativeButton(activity.resources.getString(R.string.no)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        } else {
                            activity.showInfo(
                                activity.getString(R.string.none_at_moment),
                                activity.getString(R.string.none_at_the_moment_msg)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any read or parse error only dismisses the HUD, and no message is shown.
                    withContext(Dispatchers.Main) {
                        if (progress.isShowing) progress.dismiss()
                    }
                }
            }
        }
    }

    override fun onFailure(request: app.fetch.FetchCall<File>, t: Throwable) {
        val title: String
        val msg: String?
        if (t.message.toString().contains("code=404")) {
            if (progress.isShowing) progress.dismiss()
            title = activity.getString(R.string.no_content_title)
            msg  = activity.getString(R.string.no_content_msg_updated)
        } else {
            if (progress.isShowing) progress.dismiss()
            title = activity.getString(R.string.no_internet_title)
            msg = activity.getString(R.string.no_internet_msg)
        }
        activity.showInfo(title, msg)
    }
}
