/*
 * Shows video groups (at the root level) or the videos of one category as cards, six per page, and
 * decides what a tap on a card does. onCreate builds the entries from AppState.videos, sorts them,
 * fills the first page through bindCard and wires the paging and search buttons. onResume sets the
 * background and title and loads cached playlists on a background thread. handleCardClick either
 * offers to apply or preview a background image when the current group is "bg", or offers to add
 * or remove the entry from the saved playlists. State is shared through AppState and through the
 * @JvmField members, which Java code can reach directly.
 */
package info.belnolor.natgeowild.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.databinding.PlaylistBinding
import app.dialogs.ApplyBackgroundListener
import app.dialogs.PreviewBackgroundListener
import app.listeners.CardClickListener
import app.listeners.DismissDialogListener
import app.listeners.NextPageOrSearchClickListener
import app.listeners.PageNavOrSearchClickListener
import app.listeners.PlaylistEditDialogListener
import app.listeners.PrevPageOrSearchClickListener
import app.model.PlaylistEntry
import app.model.Video
import app.parse.AppPreferences
import app.parse.AppState
import app.video.BaseActivity
import app.video.BaseActivity.ContentItem
import app.video.BaseActivity.LetterCardViews
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import info.belnolor.natgeowild.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil

class PlaylistsActivity : BaseActivity() {


    /**
     * Eight card wrappers are added in onCreate, but only cardsPerPage of them are filled per
     * page. Entry i of a page is bound to cardViews[i].
     */
    @JvmField
    val cardViews = ArrayList<LetterCardViews>()
    /**
     * Replaced in onCreate by buildEntries and then sorted by position. Pages are slices of this
     * list.
     */
    @JvmField
    var entries = ArrayList<ContentItem>()

    /**
     * Starts empty and is replaced in handleCardClick only when a non-empty saved list is found.
     * Otherwise it keeps whatever it held before.
     */
    @JvmField var playlists = ArrayList<PlaylistEntry>()
    /**
     * Zero-based page index. It is only read here: onBackPressed goes back a page while it is
     * above zero.
     */
    @JvmField
    var currentPage = 0
    /**
     * Set in onCreate to ceil(entries / cardsPerPage). For example, 13 entries give ceil(2.17) =
     * 3, and an empty list gives 0.
     */
    @JvmField
    var pageCount = 1
    @JvmField
    val cardsPerPage = 6

    /**
     * Set in onCreate before any card is bound. bindCard reads it, so binding earlier would throw
     * on the uninitialised lateinit.
     */
    lateinit var colors: IntArray

    lateinit var binding: PlaylistBinding


    companion object {
        /**
         * Passed as the index argument to the next and previous page listeners.
         */
        const val defaultIndex: Int = 0
        const val START_INDEX = 0

        /**
         * Returns a new AppPreferences on every call. handleCardClick creates two of them for one
         * load.
         */
        @JvmStatic
        fun newPreferences(activity: PlaylistsActivity): AppPreferences {
            return AppPreferences(activity)
        }

    }


    /**
     * Binds a ContentItem to a single card:
     * - sets title, image, click listener and letter icon
     * - randomizes the letter icon's shape and color
     */
    fun bindCard(cv: LetterCardViews, entry: ContentItem) {
        // The container is shown on every bind, whatever its earlier state.
        cv.container.visibility = View.VISIBLE
        cv.title.text = entry.name

        // level is used as a drawable resource id. buildEntries fills it from getYearIcon.
        cv.icon.setImageResource(entry.level)

        cv.title.setTypeface(null, Typeface.NORMAL)

        // shapes to pick the letter icon look from
        val shapes = arrayListOf(com.kishannareshpal.lettericonview.Shape.ROUNDED_SQUARE, com.kishannareshpal.lettericonview.Shape.CIRCLE)

        val letterIcon = cv.letterIcon

        // Names starting with "201" or "202" have their leading "20" removed before being shown as
        // the letter, so "2019 Wild" becomes "19 Wild".
        if (entry.name.startsWith("201") || entry.name.startsWith("202")) {
            letterIcon.setLetter(entry.name.removePrefix("20"), true)
            letterIcon.setShapeColor(letterIcon.shapeColor)
            letterIcon.invalidate()
        } else {
            letterIcon.setLetter(entry.name)
        }

        // The shape is picked again on every bind, so the same entry can show a different shape
        // each time it is bound.
        letterIcon.shapeType = shapes.random()
        letterIcon.invalidate()

        // pick a random palette color for background
        val color = colors.random()
        // The same random colour is used for the icon and the card, so each card's two parts
        // always match.
        cv.letterIcon.setShapeColor(color)

        // apply the same color to the card shape
        cv.container.superManager.applySolidColor(color)

        // Each bind installs a new listener that holds this card, the entry and the activity.
        cv.container.setOnClickListener(CardClickListener(cv, entry, this))
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen()
        super.onCreate(savedInstanceState)
        binding = PlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        entries = buildEntries()

        colors = resources.getIntArray(R.array.common_colors)
        AppState.listType = "CATEGORY"


        // add card wrappers
        cardViews.add(
            LetterCardViews(
                binding.cardOne,
                binding.tvOne,
                binding.imgOne,
                binding.letterOne,
                binding.mLinearLayout
            )
        )
        // All eight wrappers share binding.mLinearLayout as their last argument.
        cardViews.add(
            LetterCardViews(
                binding.cardTwo,
                binding.tvTwo,
                binding.imgTwo,
                binding.letterTwo,
                binding.mLinearLayout
            )
        )
        cardViews.add(
            LetterCardViews(
                binding.cardThree,
                binding.tvThree,
                binding.imgThree,
                binding.letterThree,
                binding.mLinearLayout
            )
        )
        cardViews.add(
            LetterCardViews(
                binding.cardFour,
                binding.tvFour,
                binding.imgFour,
                binding.letterFour,
                binding.mLinearLayout
            )
        )
        cardViews.add(
            LetterCardViews(
                binding.cardFive,
                binding.tvFive,
                binding.imgFive,
                binding.letterFive,
                binding.mLinearLayout
            )
        )
        cardViews.add(
            LetterCardViews(
                binding.cardSix,
                binding.tvSix,
                binding.imgSix,
                binding.letterSix,
                binding.mLinearLayout
            )
        )
        cardViews.add(
            LetterCardViews(
                binding.cardSeven,
                binding.tvSeven,
                binding.imgSeven,
                binding.letterSeven,
                binding.mLinearLayout
            )
        )
        cardViews.add(
            LetterCardViews(
                binding.cardEight,
                binding.tvEight,
                binding.imgEight,
                binding.letterEight,
                binding.mLinearLayout
            )
        )



        // sort and show the first page
        if (entries.size > 1) entries.sortWith(CategoryComparator())
        // Entries were sorted by position, which buildEntries assigned from the loop index, so the
        // order matches build order. With fewer than six entries, the remaining slots are not
        // touched here.
        val firstPage = entries.take(cardsPerPage)
        firstPage.forEachIndexed { i, entry ->
            bindCard(cardViews[i], entry)
        }


        // pagination controls
        pageCount = ceil(entries.size.toDouble() / cardsPerPage).toInt()
        // With at most six entries, the ceiling is 0 or 1 and the next button is hidden. With more
        // pages, the button keeps its layout visibility.
        if (pageCount <= 1) {
            if (entries.size > cardsPerPage) {
                binding.nextButton.visibility = View.VISIBLE
                pageCount = 2
            } else {
                binding.nextButton.visibility = View.GONE
            }
        }
        // prev initially gone
        binding.prevButton.visibility = View.GONE
        // At the root level the search icon is hidden.
        if (AppState.isRootLevel) binding.searchImage.visibility = View.GONE

        // The next and previous listeners receive defaultIndex (0), while the search icon's
        // listener receives 1.
        binding.nextButton.setOnClickListener(PageNavOrSearchClickListener(this, defaultIndex))
        binding.prevButton.setOnClickListener(PrevPageOrSearchClickListener(this, defaultIndex))
        binding.searchImage.setOnClickListener(NextPageOrSearchClickListener(this, 1))

    }


    @SuppressLint("SetTextI18n", "SetTextI18n")
    override fun onResume() {
        super.onResume()
        // The background is applied again on every resume, so it reflects the current value of
        // AppState.background.
        setBackground(AppState.background, binding.bg)


        // At the root the title is must_watch, or app_backgrounds or more for a "DOC" item with id
        // "bg", and "(A-Z)" is stripped. Otherwise the title is the text after the first dot of
        // the category, so "3.Lions" shows "Lions".
        var title = if (AppState.isRootLevel) {
            // main page menu
            var t = getString(R.string.must_watch)
            if (AppState.currentItem?.page == "DOC") {
                t = if (AppState.currentItem?.id == "bg") {
                    getString(R.string.app_backgrounds)
                } else {
                    getString(R.string.more)
                }
                if (t.contains("(A-Z)")) t = t.replace("(A-Z)", "")
            } else {
                try {
                    if (t.contains("(A-Z)")) t = t.replace("(A-Z)", "")
                } catch (_: Exception) {
                }
            }
            t
        } else {
            val t = AppState.currentCategory
            if (t.contains(".")) t.split(".")[1] else t
        }


        binding.titleText.text = title

        // The action bar is hidden only when the pro purchase flag is set.
        if (AppState.isProPurchased) {
            supportActionBar?.hide()
        }



        // load the cached playlists into AppState
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher without waiting, so code that reads
            // AppState.cachedPlaylists right after onResume may still see the earlier value.
            AppState.cachedPlaylists = newPreferences(this@PlaylistsActivity).loadCachedPlaylists()
        }

    }


    /**
     * Wraps the base context with ViewPump so that its view inflation interceptors apply to this
     * activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }


    override fun onBackPressed() {
        // Past the first page, Back triggers the previous button's listener instead of leaving the
        // screen.
        if (currentPage > 0 && pageCount > 1) {
            binding.prevButton.performClick()
        } else {
            // Leaving this screen resets the root-level flag before the default back handling
            // runs.
            AppState.isRootLevel = true
            // leaving without a pick leaves no playlist flag for the next channel
            AppState.openingPlaylist = false
            super.onBackPressed()
        }
    }


    /**
     * Despite its name, it orders videos by their group string. buildEntries uses it at the root
     * level.
     */
    class NameComparator : Comparator<Video> {
        override fun compare(c1: Video, c2: Video): Int {
            return compareValues(c1.group, c2.group)
        }

    }

    /**
     * Orders entries by the position that buildEntries assigned.
     */
    class CategoryComparator : Comparator<ContentItem> {
        override fun compare(c1: ContentItem, c2: ContentItem): Int {
            return compareValues(c1.position, c2.position)
        }
    }


    /**
     * At the root, builds one entry per distinct group. Otherwise, builds one entry per video in
     * AppState.currentCategory. Position is the loop index in both cases.
     */
    fun buildEntries(): ArrayList<ContentItem> {
        val newEntries = ArrayList<ContentItem>()

        if (AppState.isRootLevel) {
            // For the "bg" group the original video order is kept. distinctBy keeps the first
            // video of each group.
            val categories = if (AppState.currentGroup != "bg") {
                AppState.videos.sortedWith(NameComparator())
            } else {
                AppState.videos
            }.distinctBy { it.group }

            categories.forEachIndexed { index, video ->
                try {
                    // Groups shaped "stamp.name" are split on dots. For example, "x:7. Lions"
                    // shows "Lions" and stores LATEST = "7". Only the text before the second dot
                    // is used as the name.
                    var displayName = video.group

                    val attrs = HashMap<String, String>()
                    if (video.group.contains(".")) {
                        displayName = video.group.split(".")[1].trim()
                        val stamp = video.group.split(".")[0].trim()
                        if (stamp.contains(":")) {
                            attrs["LATEST"] = stamp.split(":")[1].trim()
                        }
                    }

                    val cleanName = displayName.trim()

                    // The icon comes from the full group string, stamp included.
                    val iconRes = getYearIcon(video.group)

                    // id keeps the full group string, and ".txt" is appended to the first video's
                    // file name to form the url.
                    val item = ContentItem(
                        position = index,
                        name = cleanName,
                        level = iconRes,
                        page = AppState.page,
                        id = video.group,
                        subLevel = R.string.four,
                        keywords = ArrayList(),
                        attributes = attrs,
                        ip = basePath,
                        url = video.file + ".txt"
                    )
                    // If building one item throws, the catch below skips just that group.
                    newEntries.add(item)
                } catch (_: Exception) {
                }

            }
        } else {
            // Positions restart at 0 within the category, so a card's index reflects its order in
            // AppState.videos.
            val videos = AppState.videos.filter { it.group == AppState.currentCategory }

            videos.forEachIndexed { index, video ->
                try {
                    // A non-empty subGroup becomes the entry's only keyword. Otherwise the keyword
                    // list stays empty.
                    val item = if (video.subGroup.isEmpty()) {
                        ContentItem(
                            position = index,
                            name = video.title,
                            level = getYearIcon(video.title),
                            page = AppState.page,
                            id = video.title,
                            subLevel = R.string.four,
                            keywords = ArrayList(),
                            attributes = HashMap(),
                            ip = basePath,
                            url = video.file
                        )
                    } else {
                        ContentItem(
                            position = index,
                            name = video.title,
                            level = getYearIcon(video.title),
                            page = AppState.page,
                            id = video.title,
                            subLevel = R.string.four,
                            keywords = arrayListOf(video.subGroup),
                            attributes = HashMap(),
                            ip = basePath,
                            url = video.file
                        )
                    }
                    newEntries.add(item)
                } catch (_: Exception) {
                }
            }


        }

        return newEntries
    }

    /**
     * The videos of the shown category, the ones the search dialog looks through.
     */
    fun getSearchItems(): ArrayList<Video> {
        // Returns a new list, so changing it does not change AppState.videos.
        return ArrayList(AppState.videos.filter { it.group == AppState.currentCategory })
    }

    /**
     * Card click behaviour
     */
    fun handleCardClick(entry: ContentItem) {
        // The selected title is set before either branch runs.
        AppState.selectedTitle = entry.name
        if (AppState.currentGroup == "bg") {
            // For example, an entry url "lion" gives media_url + "lion.webp".
            val imageUrl = getString(R.string.media_url) + entry.url + ".webp"

            // The coroutine starts on IO but switches straight to Main, where the dialog is built
            // and shown.
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    val apply = getString(R.string.apply)
                    val preview = getString(R.string.preview)
                    val updateBG = getString(R.string.apply_bg_prompt)

                    // Apply and Preview pass indexes 1 and 2 to their listeners.
                    AlertDialog.Builder(this@PlaylistsActivity)
                        .setTitle(entry.name)
                        .setMessage(updateBG)
                        .setPositiveButton(
                            apply,
                            ApplyBackgroundListener(
                                url = imageUrl,
                                activity = this@PlaylistsActivity,
                                defaultIndex = 1
                            )
                        )
                        .setNegativeButton(
                            preview,
                            PreviewBackgroundListener(
                                activity = this@PlaylistsActivity,
                                url = imageUrl,
                                defaultIndex = 2
                            )
                        )
                        .show()
                }
            }

        } else {
            // When loaded is set, the channel opens directly and no dialog is shown.
            if (loaded) {
                loadChannel(entry, false)
            } else {
                val url = entry.url

                // Absolute http or https urls are kept as they are, and other urls get basePath in
                // front. ".txt" is then added if it is missing, so "lions" becomes basePath +
                // "lions.txt".
                val fullIp =
                    if (url.startsWith("http:") || entry.url.startsWith("https:")) url else basePath + url

                val fullUrl = if (fullIp.endsWith(".txt")) {
                    fullIp
                } else {
                    "$fullIp.txt"
                }
                // The saved playlists are read on IO. The dialog is then built on Main using the
                // playlists field.
                lifecycleScope.launch(Dispatchers.IO) {
                    // load the saved playlists
                    val cached = newPreferences(this@PlaylistsActivity).loadPlaylists()

                    // The preferences are read a second time for the assignment. A null or empty
                    // result leaves the earlier list in place.
                    if (!cached.isNullOrEmpty()) playlists =
                        newPreferences(this@PlaylistsActivity).loadPlaylists()!!

                    withContext(Dispatchers.Main) {
                        val names = ArrayList<String>()
                        for (playList in playlists) names.add(playList.name.lowercase())

                        var decision = getString(R.string.add)
                        var question = getString(R.string.add_prompt)
                        val added = "added"

                        // An entry already in the playlists is offered for removal instead of
                        // addition.
                        if (names.contains(entry.name.lowercase())) {
                            decision = getString(R.string.remove)
                            question = getString(R.string.remove_prompt)
                        }
                        val closed = resources.getString(R.string.close)

                        // The listener receives the localized decision text and the literal
                        // "added" string, along with the entry and the full url.
                        AlertDialog.Builder(this@PlaylistsActivity)
                            .setTitle(entry.name)
                            .setMessage(question)
                            .setPositiveButton(
                                decision,
                                PlaylistEditDialogListener(
                                    entry,
                                    fullUrl,
                                    this@PlaylistsActivity,
                                    decision,
                                    added
                                )
                            )
                            .setNegativeButton(
                                closed,
                                DismissDialogListener.INSTANCE
                            )
                            .show()
                    }
                }

            }
        }

    }


}
