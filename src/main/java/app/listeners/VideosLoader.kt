package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.Video
import app.parse.AppPreferences
import app.parse.AppState
import app.parse.VideoUtils
import com.bitvale.lightprogress.LightProgress
import com.silencedut.taskscheduler.Task
import com.yarolegovich.discretescrollview.DiscreteScrollView
import info.belnolor.natgeowild.view.activities.VideosActivity

/**
 * Picks the videos of the selected page in the background and shows them in the page's lists.
 */
class VideosLoader(
    private val activity: VideosActivity,
    private val discView: DiscreteScrollView?,
    private val recyclerView: RecyclerView?,
    private val progress: LightProgress?,
) : Task<List<Video>>() {

    // Read when the page is selected, before a later swipe can change it.
    private val title = activity.currentTitle ?: ""

    /**
     * Runs in the background. An empty result still reaches onSuccess and replaces what the page
     * showed.
     */
    override fun doInBackground(): List<Video> {
        // A year page has its own group; a month page takes the videos of that month.
        val videos = activity.groupedVideos[title]
            ?: AppState.videos.filter { VideoUtils.formatMonthYear(it.date, activity) == title }
        // Sort mode 0 keeps the index order, 1 puts the highest rank first, 2 sorts by title.
        return when (AppPreferences(activity).sortMode) {
            // Both sorts return new lists and are stable, so ties keep index order. The source
            // list is never reordered.
            1 -> videos.sortedWith(DescendingRankComparator<Video>())
            2 -> videos.sortedBy { it.title }
            else -> videos
        }
    }

    override fun onSuccess(result: List<Video>) {
        activity.renderVideos(result, discView, recyclerView)
        // the layout button cycles the layout of the page shown
        activity.b.layoutImg.setOnClickListener(SubmitClickListener(activity, result, discView, recyclerView, 0))
        stopProgress()
    }

    /**
     * A failure only hides the progress. The lists and the layout button stay as they were.
     */
    override fun onFail(throwable: Throwable) {
        stopProgress()
    }

    private fun stopProgress() {
        progress?.off()
        progress?.visibility = View.GONE
    }
}
