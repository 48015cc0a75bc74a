/*
 * Shows a vertical list of Video items and fills it either from lists stored through
 * AppPreferences or by asking PlayerViewModel to load them. onCreate connects the view model's
 * videos, stats and message streams to observers and builds the adapter. It also sets up
 * swipe-to-refresh and a floating button that appears only while the last row is visible. The
 * shared AppState.currentVideos key chooses one of ten stored lists. With a connection, a list is
 * reused only if its saved date equals today; without one, any stored list is shown, or a blocking
 * dialog appears. Every stored list gets three stable descending sorts and is cut to its first 50
 * items before reaching the adapter.
 */
package info.belnolor.natgeowild.view.activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import info.belnolor.natgeowild.R
import app.factory.StoreFactory
import app.recycler.ViewTypeAdapter
import app.parse.AppPreferences
import app.parse.AppState
import app.parse.VideoUtils
import app.listeners.ActionClickListener
import app.listeners.ExitDialogClickListener
import app.listeners.ItemBindingLambda
import app.listeners.ItemIdExtractor
import app.listeners.LatestItemBinder
import app.listeners.LatestVideoClickAction
import app.listeners.LessonOptionsListener
import app.listeners.ListingStatsDialogHandler
import app.listeners.NoteEditorCallbacks
import app.listeners.VideoListObserver
import app.listeners.VideoModelListInflater
import app.video.BaseActivity
import app.model.Video
import viewmodel.PlayerViewModel

class LatestActivity : BaseActivity() {

    /**
     * Created lazily by viewModels(), so it is scoped to this activity and the same instance comes
     * back after a configuration change. onCreate observes its videos, stats and message data and
     * calls loadVideos when no usable stored list exists.
     */
    val viewModel: PlayerViewModel by viewModels()
    /**
     * Assigned in the builder's also block in onCreate, before the scroll listener or any loading
     * branch reads it. Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ViewTypeAdapter
    /**
     * Set when the last fetched video was already stored: the button then reports every video
     * indexed instead of asking for more.
     */
    @JvmField var allIndexed = false

    companion object {
        /**
         * Passed to ActionClickListener as its index argument when the floating button is wired.
         */
        const val START_INDEX = 0
        /**
         * Builds a new AppPreferences on every call, so each branch in onCreate makes two: one to
         * read the saved date and one to read the list.
         */
        private fun newPreferences(activity: LatestActivity): AppPreferences {
            return AppPreferences(activity)
        }
    }

    /**
     * Builds the screen, then takes exactly one data path: a stored list sorted and shown, a
     * loadVideos request that returns early, or a no-connection dialog. The views are looked up
     * after setContentView because findViewById only finds children of the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Load layout
        setContentView(R.layout.activity_latest)


        //UI components
        val progressBar: ContentLoadingProgressBar = this.findViewById(R.id.progressBar)
        val swipe: SwipeRefreshLayout = this.findViewById(R.id.swipe_layout)
        val layout: RelativeLayout = this.findViewById(R.id.root_layout)
        val recyclerView: RecyclerView = this.findViewById(R.id.list)
        val fab: FloatingActionButton = this.findViewById(R.id.fab)

        //observe the view model's live data
        viewModel.videos.observe(this, VideoListObserver(this, progressBar, swipe))
        // The activity is the lifecycle owner, so these observers get values only while it is at
        // least started and are removed when it is destroyed. Stats go to a dialog handler, and
        // messages go to callbacks that receive the root layout.
        viewModel.stats.observe(this, ListingStatsDialogHandler(this))
        viewModel.message.observe(this, NoteEditorCallbacks(layout, this))
        //adapter to load list
        val listAdapter = StoreFactory.create()
            .Builder(Video::class)
            .apply { idProvider = ItemIdExtractor.INSTANCE }
            .register(
                VideoModelListInflater.INSTANCE,
                LatestVideoClickAction(this),
                ItemBindingLambda.INSTANCE,
                LatestItemBinder(this),
                2
            )
            .build()
            .also { adapter = it }

        // A vertical, non-reversed manager puts position 0 at the top and the last adapter
        // position at the bottom, which the scroll check below relies on.
        recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        ) //define how we view the lists
        // Attached while still empty; the loading branches below fill this same adapter instance
        // later in the method.
        recyclerView.adapter = listAdapter

        //Swipe to refresh
        swipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
        // Starts idle; refresh gestures go to LessonOptionsListener, which is handed the swipe
        // layout itself.
        swipe.isRefreshing = false
        swipe.setOnRefreshListener(
            LessonOptionsListener(
                this,
                swipe
            )
        )

        // onScrolled also runs after a layout pass with dx and dy of zero, so the button state
        // updates when items arrive, not only when the user scrolls.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // The cast holds only because the manager set above is a LinearLayoutManager; any
                // other manager type would make it throw ClassCastException.
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()

                // show the button only while the last item is visible
                if (lastVisibleItem == adapter.itemCount - 1) {
                    // Example: with 50 items, the button shows once position 49 is visible. With
                    // no items, findLastVisibleItemPosition returns NO_POSITION (-1) and itemCount
                    // - 1 is also -1, so the button also shows on an empty list.
                    fab.show()
                } else {
                    // A partly visible last row still counts as visible, so the button hides only
                    // after the final row has left the screen entirely.
                    fab.hide()
                }
            }
        })

        fab.setOnClickListener(
            ActionClickListener(
                fab,
                this@LatestActivity,
                START_INDEX
            )
        )

        //loading data
        var loadedAdapter: ViewTypeAdapter? = null
        // Connectivity is checked here and again on the next lines. The branches from VIDEOS_THREE
        // onward hang off this outer check, so they run only if the inner check returns false.
        // While the inner check is true, only VIDEOS_ONE and VIDEOS_TWO can come from storage, and
        // every other key falls through to loadVideos. loadedAdapter stays null unless some branch
        // hands items to the adapter.
        if (isNetworkAvailable()) {
            // Holds the list returned by AppPreferences; sortWith reorders that same ArrayList in
            // place.
            var videos: ArrayList<Video>? = null
            if (isNetworkAvailable()) {
                // A stored list is reused only when the AppState key matches and its saved date
                // equals VideoUtils.getTodayDate(). A list saved on an earlier day falls through
                // to the next branch, and finally to loadVideos.
                if (AppState.currentVideos == "VIDEOS_ONE" &&
                    newPreferences(this).videosOneDate == VideoUtils.getTodayDate()
                ) {
                    // May be null or empty; the guards below then skip sorting, and a null result
                    // leaves the adapter untouched.
                    videos = newPreferences(this).getVideosOne()
                    // The isNullOrEmpty check smart-casts videos to non-null for sortWith, and a
                    // single-element list skips sorting because its order cannot change.
                    if (!videos.isNullOrEmpty() && videos.size > 1) {
                        // The three sorts run from least to most significant key, and sortWith on
                        // an ArrayList is stable. The final order is therefore by primaryOrder,
                        // then secondaryOrder, then tertiaryOrder, all descending. Example:
                        // A(p2,s1,t5), B(p2,s3,t0) and C(p1,s9,t9) become C,A,B after the tertiary
                        // sort, C,B,A after the secondary sort, and B,A,C after the primary sort.
                        videos.sortWith(SortDescByS2())
                    }
                    if (!videos.isNullOrEmpty() && videos.size > 1) {
                        videos.sortWith(SortDescByT2())
                    }
                    if (!videos.isNullOrEmpty() && videos.size > 1) {
                        videos.sortWith(SortDescByR3())
                    }
                    // take keeps at most the first 50 items in a new list: 120 sorted videos yield
                    // the top 50, while 30 yield all 30. The result is null only when the stored
                    // list was null.
                    val topVideos = videos?.take(50)
                    if (topVideos != null) {
                        adapter.setItems(topVideos)
                        // Recorded so that the single notifyDataSetChanged after the branches
                        // covers whichever branch ran.
                        loadedAdapter = adapter
                    }
                } else if (AppState.currentVideos == "VIDEOS_TWO" &&
                    newPreferences(this).videosTwoDate == VideoUtils.getTodayDate()
                ) {
                    // Same flow as VIDEOS_ONE. S4, T4 and R5 compare tertiaryOrder, secondaryOrder
                    // and primaryOrder, so the resulting order rule is identical.
                    videos = newPreferences(this).getVideosTwo()
                    if (!videos.isNullOrEmpty() && videos.size > 1) {
                        videos.sortWith(SortDescByS4())
                    }
                    if (!videos.isNullOrEmpty() && videos.size > 1) {
                        videos.sortWith(SortDescByT4())
                    }
                    if (!videos.isNullOrEmpty() && videos.size > 1) {
                        videos.sortWith(SortDescByR5())
                    }
                    val topVideos = videos?.take(50)
                    if (topVideos != null) {
                        adapter.setItems(topVideos)
                        loadedAdapter = adapter
                    }
                }  else {
                    // nothing cached for today: let the view model fetch the list
                    viewModel.loadVideos(getCurrentId())
                    // Returning skips both notifyDataSetChanged and progressBar.hide(). The
                    // progress bar is left as it is; it was passed to VideoListObserver, which
                    // receives the loaded list.
                    return
                }
            } else if (AppState.currentVideos == "VIDEOS_THREE" &&
                newPreferences(this).videosThreeDate == VideoUtils.getTodayDate()
            ) {
                // Same date-gated flow, using S1, T1 and R2 in tertiary, secondary, primary order.
                videos = newPreferences(this).getVideosThree()
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByS1())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT1())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR2())
                }
                val topVideos = videos?.take(50)
                if (topVideos != null) {
                    adapter.setItems(topVideos)
                    loadedAdapter = adapter
                }
            } else if (AppState.currentVideos == "VIDEOS_FOUR" &&
                newPreferences(this).videosFourDate == VideoUtils.getTodayDate()
            ) {
                // S3, T3 and R4 keep the same field order; only the comparator instances differ
                // from branch to branch.
                videos = newPreferences(this).getVideosFour()
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByS3())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT3())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR4())
                }
                val topVideos = videos?.take(50)
                if (topVideos != null) {
                    adapter.setItems(topVideos)
                    loadedAdapter = adapter
                }
            } else if (AppState.currentVideos == "VIDEOS_FIVE" &&
                newPreferences(this).videosFiveDate == VideoUtils.getTodayDate()
            ) {
                videos = newPreferences(this).getVideosFive()
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByS5())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT5())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR6())
                }
                val topVideos = videos?.take(50)
                if (topVideos != null) {
                    adapter.setItems(topVideos)
                    loadedAdapter = adapter
                }
            } else if (AppState.currentVideos == "VIDEOS_SIX" &&
                newPreferences(this).videosSixDate == VideoUtils.getTodayDate()
            ) {
                // S6, T6 and R7 again sort by tertiaryOrder, then secondaryOrder, then
                // primaryOrder, so the displayed order rule matches every other branch.
                videos = newPreferences(this).getVideosSix()
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByS6())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT6())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR7())
                }
                val topVideos = videos?.take(50)
                if (topVideos != null) {
                    adapter.setItems(topVideos)
                    loadedAdapter = adapter
                }
            }  else if (AppState.currentVideos == "VIDEOS_SEVEN" &&
                newPreferences(this).videosSevenDate == VideoUtils.getTodayDate()
            ) {
                videos = newPreferences(this).getVideosSeven()
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByS8())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT7())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR8())
                }
                val topVideos = videos?.take(50)
                if (topVideos != null) {
                    adapter.setItems(topVideos)
                    loadedAdapter = adapter
                }
            }  else if (AppState.currentVideos == "VIDEOS_EIGHT" &&
                newPreferences(this).videosEightDate == VideoUtils.getTodayDate()
            ) {
                // Uses S9, T8 and R9; the mismatched numbers do not change which field each pass
                // compares.
                videos = newPreferences(this).getVideosEight()
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByS9())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT8())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR9())
                }
                val topVideos = videos?.take(50)
                if (topVideos != null) {
                    adapter.setItems(topVideos)
                    loadedAdapter = adapter
                }
            }  else if (AppState.currentVideos == "VIDEOS_NINE" &&
                newPreferences(this).videosNineDate == VideoUtils.getTodayDate()
            ) {
                videos = newPreferences(this).getVideosNine()
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByS10())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT9())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR10())
                }
                val topVideos = videos?.take(50)
                if (topVideos != null) {
                    adapter.setItems(topVideos)
                    loadedAdapter = adapter
                }
            }  else if (AppState.currentVideos == "VIDEOS_TEN" &&
                newPreferences(this).videosTenDate == VideoUtils.getTodayDate()
            ) {
                // Last stored key on the connected path; any list not saved today ends in the else
                // below.
                videos = newPreferences(this).getVideosTen()
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByS11())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT11())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR11())
                }
                val topVideos = videos?.take(50)
                if (topVideos != null) {
                    adapter.setItems(topVideos)
                    loadedAdapter = adapter
                }
            }  else {
                // nothing cached for today: let the view model fetch the list
                viewModel.loadVideos(getCurrentId())
                // Reached when no branch matched, for example a key outside the ten or a list
                // saved before today. Like the earlier return, it skips the final notify and hide.
                return
            }
        } else {
            // Offline path. videos starts as an empty list, so an unrecognised key reaches the
            // dialog, and no date is checked, so a list saved on any day is shown.
            var videos: ArrayList<Video>? = ArrayList()
            if (AppState.currentVideos == "VIDEOS_ONE") {
                videos = newPreferences(this).getVideosOne()
            } else if (AppState.currentVideos == "VIDEOS_TWO") {
                videos = newPreferences(this).getVideosTwo()
            } else if (AppState.currentVideos == "VIDEOS_THREE") {
                videos = newPreferences(this).getVideosThree()
            } else if (AppState.currentVideos == "VIDEOS_FOUR") {
                videos = newPreferences(this).getVideosFour()
            } else if (AppState.currentVideos == "VIDEOS_FIVE") {
                videos = newPreferences(this).getVideosFive()
            } else if (AppState.currentVideos == "VIDEOS_SIX") {
                videos = newPreferences(this).getVideosSix()
            } else if (AppState.currentVideos == "VIDEOS_SEVEN") {
                videos = newPreferences(this).getVideosSeven()
            } else if (AppState.currentVideos == "VIDEOS_EIGHT") {
                videos = newPreferences(this).getVideosEight()
            } else if (AppState.currentVideos == "VIDEOS_NINE") {
                videos = newPreferences(this).getVideosNine()
            } else if (AppState.currentVideos == "VIDEOS_TEN") {
                videos = newPreferences(this).getVideosTen()
            }
            // A missing or empty stored list shows the dialog; only a stored list goes to the else
            // branch.
            if (videos.isNullOrEmpty()) {
                // setCancelable(false) means back presses and outside taps do not dismiss the
                // dialog; only the OK button, handled by ExitDialogClickListener with argument 1,
                // closes it. progressBar.hide() below still runs on this path.
                AlertDialog.Builder(this)
                        .setMessage("Hey please connect to internet first.")
                        .setTitle("No Connection")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), ExitDialogClickListener(this, 1))
                        .show()
            } else {
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    // Same three-pass stable sort as the connected branches, using S7, T10 and R1.
                    videos.sortWith(SortDescByS7())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByT10())
                }
                if (!videos.isNullOrEmpty() && videos.size > 1) {
                    videos.sortWith(SortDescByR1())
                }
                // videos is non-empty here, so the safe call always yields up to 50 items; it only
                // satisfies the nullable type.
                adapter.setItems(videos?.take(50))
                loadedAdapter = adapter
            }

        }

        // Non-null only when a branch gave items to the adapter; notifyDataSetChanged then makes
        // the RecyclerView rebind every visible row.
        if (loadedAdapter != null) {
            loadedAdapter.notifyDataSetChanged()
        }
        // Runs on the stored-list paths and the dialog path, but not on the two loadVideos paths,
        // which return earlier.
        progressBar.hide()
    }

    /**
     * Returns true only when the system reports an active network that is connected; a null
     * activeNetworkInfo gives false. Reading it needs the ACCESS_NETWORK_STATE permission.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Orders by tertiaryOrder, largest first, because the arguments reach compareValues in
     * reverse. compare(3, 7) becomes compareValues(7, 3), which is positive, so 7 sorts ahead of
     * 3. If the field is nullable, compareValues treats null as smallest, so nulls end up last.
     */
    internal class SortDescByS1 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    /**
     * Last, most significant pass of the offline sort: a higher primaryOrder comes first.
     */
    internal class SortDescByR1 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    /**
     * Descending on secondaryOrder; in the VIDEOS_THREE branch it runs between SortDescByS1 and
     * SortDescByR2.
     */
    internal class SortDescByT1 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    /**
     * First pass for VIDEOS_ONE, reversing the natural order of tertiaryOrder like the other S
     * comparators.
     */
    internal class SortDescByS2 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByR2 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    internal class SortDescByT2 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    /**
     * First pass for VIDEOS_FOUR; equal tertiaryOrder values compare as 0 and keep their stored
     * order.
     */
    internal class SortDescByS3 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByR3 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    internal class SortDescByT3 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    internal class SortDescByS4 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByR4 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    internal class SortDescByT4 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    internal class SortDescByS5 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByR5 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    internal class SortDescByT5 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    /**
     * Final pass for VIDEOS_FIVE, so primaryOrder decides the order shown there.
     */
    internal class SortDescByR6 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    internal class SortDescByS6 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    /**
     * First pass of the offline sort; its result only breaks ties left by the secondary and
     * primary passes.
     */
    internal class SortDescByS7 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByT6 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    internal class SortDescByR7 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    /**
     * First pass for VIDEOS_SEVEN, descending on tertiaryOrder.
     */
    internal class SortDescByS8 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByT7 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    internal class SortDescByR8 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    internal class SortDescByS9 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByT8 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    internal class SortDescByR9 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    internal class SortDescByS10 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByT9 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    /**
     * Middle pass of the offline sort, descending on secondaryOrder.
     */
    internal class SortDescByT10 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    internal class SortDescByR10 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }

    /**
     * First pass for VIDEOS_TEN, descending on tertiaryOrder.
     */
    internal class SortDescByS11 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.tertiaryOrder, lhs.tertiaryOrder)
    }

    internal class SortDescByT11 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.secondaryOrder, lhs.secondaryOrder)
    }

    /**
     * Final pass for VIDEOS_TEN: higher primaryOrder comes first, and ties keep the order left by
     * the two earlier passes.
     */
    internal class SortDescByR11 : Comparator<Video> {
        override fun compare(lhs: Video, rhs: Video): Int = compareValues(rhs.primaryOrder, lhs.primaryOrder)
    }
}
