package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Video
import app.stats.Statistics
import app.video.RawVideo
import info.belnolor.natgeowild.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Holds the latest-videos search results and the player's video and position.
 */
class PlayerViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val videos = MutableLiveData<List<RawVideo>>()
    @JvmField val stats = MutableLiveData<Statistics>()
    @JvmField val message = MutableLiveData<String>()
    /**
     * Set after each page that reads through; it is null when the response has no nextPageToken.
     */
    @JvmField var nextPageToken: String? = null
    @JvmField var video: Video? = null
    @JvmField var playbackPosition = 0f

    /**
     * Loads the first page of the channel's videos, newest first.
     */
    fun loadVideos(channelId: String?) {
        val searchUrl = getApplication<Application>().getString(R.string.search_url)
        // With nextPage false the result replaces any videos loaded before; a null channelId is
        // written into the query as the text "null".
        fetchVideos("$searchUrl?part=snippet&channelId=$channelId&maxResults=50&order=date", false)
    }

    /**
     * Reads one search page in the background; a next page is added to the videos already
     * loaded. A failed read is posted as a message.
     */
    fun fetchVideos(url: String, nextPage: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val json = JSONObject(URL(url).readText())
                val items = json.getJSONArray("items")
                // Copying the current list leaves the already posted list unchanged; a first page
                // starts from an empty list.
                val page = if (nextPage) ArrayList(videos.value.orEmpty()) else ArrayList()
                for (i in 0 until items.length()) {
                    val item = items.getJSONObject(i)
                    val snippet = item.getJSONObject("snippet")
                    page.add(RawVideo(snippet.getString("title"), item.getJSONObject("id").getString("videoId"), snippet.getString("publishedAt")))
                }
                nextPageToken = json.optString("nextPageToken", null)
                // postValue delivers on the main thread, and quick successive posts may reach
                // observers only as the last value.
                videos.postValue(page)
            } catch (e: Exception) {
                // Any failure, from the network to a missing JSON field, leaves videos and
                // nextPageToken unchanged.
                message.postValue(e.toString())
            }
        }
    }
}

/**
 * The "load more" block: reads the search page at url into the model's videos.
 */
class FetchVideosBlock(val model: PlayerViewModel, val url: String, completion: Continuation<Unit>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // nextPage defaults to true, so these results are added to the loaded videos; fetchVideos
        // launches its own coroutine, so this returns at once.
        model.fetchVideos(url)
        return Unit
    }
}
