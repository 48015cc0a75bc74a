/*
 * Turns fetched raw videos into Video objects, shows all of them in the activity's adapter, and
 * adds the ones counted as new to the stored list chosen by AppState.currentVideos. Afterwards, on
 * the main thread, it shows the counts in a toast and opens a dialog whose wording depends on how
 * many videos were new.
 */
package app.listeners

import app.model.Video
import app.parse.AppPreferences
import app.parse.AppState
import app.parse.VideoUtils
import app.util.DialogHelper
import app.video.RawVideo
import info.belnolor.natgeowild.R
import info.belnolor.natgeowild.view.activities.LatestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLatestVideos(
    videos: List<RawVideo>,
    updatedVideos: ArrayList<Video>?,
    activity: LatestActivity
) {
    try {
        val filteredVideos = mutableListOf<Video>()
        var newCount = 0

        videos.forEach { rawVideo ->
            val video = Video()
            video.id = rawVideo.videoId.toString()
            video.videoId = rawVideo.videoId.toString()
            video.name = rawVideo.title.toString()
            val dateStr = rawVideo.publishedAt.toString()
            // Keeps only the date part of a timestamp, e.g. "2023-04-05T10:00:00Z" becomes
            // "2023-04-05".
            video.date = if (dateStr.contains("T")) dateStr.split("T")[0] else dateStr.trim()
            video.year = VideoUtils.getYear(VideoUtils.parseDate(video.date))
            video.month = VideoUtils.getMonth(VideoUtils.parseDate(video.date))

            filteredVideos.add(video)

            // Only videos from June 2022 onwards that are not stored yet count as new
            if (video.year < 2022 || (video.year == 2022 && video.month < 6) || updatedVideos?.contains(video) == true) {
                // allIndexed is overwritten for every video, so it ends up reflecting only the
                // last one and stays unchanged for an empty input.
                activity.allIndexed = true
            } else {
                activity.allIndexed = false
                updatedVideos?.add(video)
                newCount++
            }
        }

        // An unmatched AppState.currentVideos value stores nothing; otherwise the whole list, with
        // new videos appended at its end, is assigned.
        when (AppState.currentVideos) {
            "VIDEOS_ONE" -> activity.newPreferences.updatedVideosOne = updatedVideos
            "VIDEOS_TWO" -> activity.newPreferences.updatedVideosTwo = updatedVideos
            "VIDEOS_THREE" -> activity.newPreferences.updatedVideosThree = updatedVideos
            "VIDEOS_FOUR" -> activity.newPreferences.updatedVideosFour = updatedVideos
            "VIDEOS_FIVE" -> activity.newPreferences.updatedVideosFive = updatedVideos
            "VIDEOS_SIX" -> activity.newPreferences.updatedVideosSix = updatedVideos
            "VIDEOS_SEVEN" -> activity.newPreferences.updatedVideosSeven = updatedVideos
            "VIDEOS_EIGHT" -> activity.newPreferences.updatedVideosEight = updatedVideos
            "VIDEOS_NINE" -> activity.newPreferences.updatedVideosNine = updatedVideos
            "VIDEOS_TEN" -> activity.newPreferences.updatedVideosTen = updatedVideos
        }

        withContext(Dispatchers.Main) {
            val msg = "Out of ${videos.size} we added $newCount videos"
            VideoUtils.showToast(activity, msg)
            activity.adapter.setItems(filteredVideos)
            activity.adapter.notifyDataSetChanged()

            // For example, 0 new gives the no-more-updates texts, 49 gives the all-added text, and
            // 50 or more gives the text asking the user to check for more.
            val (title, message) = when {
                newCount == 0 -> activity.getString(R.string.no_more_updates) to activity.getString(R.string.no_more_updates_msg)
                newCount < 50 -> activity.getString(R.string.all_updates_added) to "We have indexed another newer $newCount videos offline for you. We checked the latest ${videos.size} videos and found and added newer $newCount videos. Your videos are now upto date."
                else -> activity.getString(R.string.updates_found_added) to "We have indexed another newer $newCount videos offline, out of the latest ${videos.size}. Scroll and Click the + button to check for more updates."
            }
            DialogHelper.showDialog(activity, title, message, activity.getString(R.string.ok))
        }
    } catch (e: InterruptedException) {
        e.printStackTrace()
    }
}

/** A new AppPreferences bound to the activity, as LatestActivity's own lookups use. */
private val LatestActivity.newPreferences: AppPreferences
    get() = AppPreferences(this)
