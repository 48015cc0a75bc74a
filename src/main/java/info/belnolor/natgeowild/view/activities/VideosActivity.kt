/*
 * Groups the app's videos by year in a background coroutine, then builds the pager on the main
 * thread through VideosPagerSetup. renderVideos builds a fresh adapter for each call from
 * StoreFactory. It registers one binding layout, chosen by the stored layout mode, and then shows
 * either the carousel or the recycler view. loadPages recreates the whole activity, so grouping
 * and setup run again from the start. The lifecycle callbacks flip the paused flag. The companion
 * functions give static access to opening the player and to a new AppPreferences.
 */
package info.belnolor.natgeowild.view.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoModelBinding
import app.databinding.VideoModelGridBinding
import app.databinding.VideoModelListBinding
import app.databinding.VideosBinding
import app.listeners.ActionClickListener
import app.listeners.RemoveOrOpenVideoClickListener
import app.listeners.ActivityDialogClickListener
import app.listeners.VideoClickListener
import app.listeners.VideosDismissDialogListener
import app.model.Video
import app.parse.AppPreferences
import app.parse.AppState
import app.parse.VideoUtils
import app.factory.StoreFactory
import app.video.BaseActivity
import com.bumptech.glide.Glide
import com.jaredrummler.cyanea.Cyanea
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.Drawer
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.yarolegovich.discretescrollview.DiscreteScrollView
import info.belnolor.natgeowild.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The videos of a channel: one pager page per year or month, tabs over the pager and a drawer
 * to jump between the pages.
 */
class VideosActivity : BaseActivity() {

    lateinit var b: VideosBinding

    @JvmField var groupedVideos: @JvmSuppressWildcards Map<String, List<Video>> = emptyMap()
    @JvmField var drawer: Drawer? = null
    @JvmField var accountHeader: AccountHeader? = null
    @JvmField var tabLayout: SmartTabLayout? = null
    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread,
     * whichever thread posts it.
     */
    @JvmField var handler: Handler? = Handler(Looper.getMainLooper())

    /** The page titles, one per pager page. The drawer fills the list. */
    @JvmField val titles: MutableList<String> = ArrayList()

    @JvmField var selectedIndex = 0
    @JvmField var currentTitle: String? = null
    @JvmField var paused = false
    @JvmField var pageChanged = false

    /** The channel, year or category name the screen was opened with. */
    var headerTitle = ""

    companion object {
        const val REQUEST_CODE = 1
        const val START_INDEX = 0
        const val DEFAULT_PAGE = 0
        const val defaultIndex = 0

        @JvmStatic
        fun openVideo(activity: VideosActivity, video: Video) {
            activity.openPlayer(video)
        }

        @JvmStatic
        fun newPreferences(activity: VideosActivity): AppPreferences {
            return AppPreferences(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = VideosBinding.inflate(layoutInflater)
        setContentView(b.root)
        // cycles the sort mode and loads the pages again
        b.sortImg.setOnClickListener(app.listeners.MultiActionClickListener(this, 6))
        // The layout has its own toolbar, which the drawer uses.
        supportActionBar?.hide()
        // Only the first string of the list read from the intent is used. An empty list leaves the
        // header blank.
        headerTitle = readStringList(intent).firstOrNull() ?: ""
        b.progressView.on()

        // The videos are grouped by year off the main thread; the pager is built on the main one.
        lifecycleScope.launch(Dispatchers.Default) {
            // Ref.ObjectRef hands the grouped map to VideosPagerSetup through a mutable holder.
            val videos = Ref.ObjectRef<Map<String, List<Video>>>()
            // groupBy keeps each year's first appearance order and the order of videos within a
            // year. For example, videos from 2021, 2020 and 2021 give the keys "2021" then "2020",
            // with two videos under "2021".
            videos.element = AppState.videos.groupBy { it.year.toString() }
            // withContext suspends this background coroutine until the setup block finishes on the
            // main thread. savedInstanceState is passed along to that block.
            withContext(
                Dispatchers.Main,
                VideosPagerSetup(videos, this@VideosActivity, savedInstanceState, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // paused stays true from onPause until the next onResume.
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /** With no page but the Latest one there is nothing to page through: the empty-folder note offers to leave the folder. */
    fun showEmptyState() {
        // Unlike DialogHelper's buttons, both buttons here carry listeners. The close button uses
        // one shared listener instance instead of creating a new one for each dialog.
        AlertDialog.Builder(this).setTitle(R.string.video_folder_empty).setMessage(R.string.video_folder_empty_msg)
            .setPositiveButton(R.string.go_back, ActivityDialogClickListener(this, 1))
            .setNegativeButton(R.string.close, VideosDismissDialogListener.SECOND).show()
    }

    /** Builds the screen again, so the pages load in the current sort mode. */
    fun loadPages() {
        // recreate tears the activity down and runs onCreate again, so the year grouping and the
        // pager setup repeat in full.
        recreate()
    }

    /** The custom theme colours, when the user has set them. */
    class ThemeManager {
        /**
         * A null primary colour counts as no custom theme. Call getThemeColor only after this
         * returns true, because its !! throws on null.
         */
        fun isCustomTheme(): Boolean = Cyanea.getInstance().primary != null

        fun getThemeColor(): Int = Cyanea.getInstance().primary!!

        /**
         * Relative luminance above 0.5 counts as light: white gives 1.0 and black gives 0.0.
         */
        fun isLightTheme(): Boolean = ColorUtils.calculateLuminance(getThemeColor()) > 0.5
    }

    fun themeManager() = ThemeManager()

    /**
     * Shows a page's videos in the layout mode: 0 rows, 1 cards in the carousel, 2 a grid.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderVideos(result: List<Video>, discView: DiscreteScrollView?, recyclerView: RecyclerView?) {
        // The layout mode is read on every call, so each render follows the current preference.
        val mode = AppPreferences(this).layoutMode
        val builder = StoreFactory.create().Builder(Video::class)
        // Each branch registers exactly one binding type with its own id provider. Any mode other
        // than 1 or 2, unknown values included, gets the row layout.
        val adapter = when (mode) {
            1 -> builder.setIdProvider(VideoCardYearKey.INSTANCE).register<VideoModelBinding>(
                VideoCardInflater.INSTANCE as Function3<LayoutInflater, ViewGroup, Boolean, VideoModelBinding>,
                null,
                VideoCardSetup.INSTANCE as Function1<VideoModelBinding, Unit>,
                { binding: VideoModelBinding, video: Video ->
                    bindRow(video, binding.nameTV, binding.descTV, binding.thumbImg, binding.optionsImg)
                    // In carousel mode the whole card opens or removes through
                    // RemoveOrOpenVideoClickListener. The grid uses ActionClickListener and the
                    // rows use VideoClickListener.
                    binding.cardView.setOnClickListener(RemoveOrOpenVideoClickListener(this, video, 1))
                }, 1)
            2 -> builder.setIdProvider(VideoGridYearKey.INSTANCE).register<VideoModelGridBinding>(
                VideoGridInflater.INSTANCE as Function3<LayoutInflater, ViewGroup, Boolean, VideoModelGridBinding>,
                null,
                VideoGridSetup.INSTANCE as Function1<VideoModelGridBinding, Unit>,
                { binding: VideoModelGridBinding, video: Video ->
                    bindRow(video, binding.nameTV, binding.descTV, binding.thumbImg, binding.optionsImg)
                    binding.card.setOnClickListener(ActionClickListener(this, video, 1))
                }, 2)
            else -> builder.setIdProvider(VideoRowYearKey.INSTANCE).register<VideoModelListBinding>(
                VideoRowInflater.INSTANCE as Function3<LayoutInflater, ViewGroup, Boolean, VideoModelListBinding>,
                null,
                VideoRowSetup.INSTANCE as Function1<VideoModelListBinding, Unit>,
                { binding: VideoModelListBinding, video: Video ->
                    bindRow(video, binding.title, binding.subtitle, binding.thumbnail, binding.playButton)
                    binding.cardView.setOnClickListener(VideoClickListener(this, video))
                }, 0)
        }.build()
        // The items are set before the adapter is attached to either view.
        adapter.setItems(result)

        // Only one of the two views is left visible. Either view may be null, and the ?. calls
        // then skip it.
        if (mode == 1) {
            recyclerView?.visibility = View.GONE
            discView?.visibility = View.VISIBLE
            discView?.adapter = adapter
        } else {
            discView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            // Grid mode uses two columns and row mode a vertical list. A new layout manager is
            // created on every render.
            recyclerView?.layoutManager = if (mode == 2) GridLayoutManager(this, 2) else LinearLayoutManager(this)
            recyclerView?.adapter = adapter
        }
    }

    /**
     * All three layouts use this function, so a change here affects every layout mode.
     */
    private fun bindRow(video: Video, name: TextView, date: TextView, thumb: ImageView, options: ImageView) {
        name.text = video.title
        date.text = video.date
        // The thumbnail address is built from videoId, and Glide center-crops the image to fill
        // the thumbnail view.
        Glide.with(this).load("https://i.ytimg.com/vi/" + video.videoId + "/mqdefault.jpg").centerCrop().into(thumb)
        // The lambda captures this video, so each bind replaces the listener a recycled view kept
        // from an earlier item.
        options.setOnClickListener { VideoUtils.showWatchListOptions(this, video) }
    }
}
