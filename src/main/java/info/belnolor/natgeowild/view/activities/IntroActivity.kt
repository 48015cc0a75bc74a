/*
 * Startup screen that reads stored preferences into AppState off the main thread, merges saved
 * custom lists and stored words into the channel list, sorts it by position and publishes it. It
 * then returns to the main thread to either show an intro pager or go straight to FrontActivity.
 * onCreate builds the view binding, starts loadItems in lifecycleScope, and wires the skip button
 * and intro switch. loadItems ends by calling setupPager through withContext(Dispatchers.Main).
 * The intro-enabled flag passes between these steps in a shared Ref.BooleanRef, which loadItems
 * overwrites before setupPager reads it.
 */
package info.belnolor.natgeowild.view.activities

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ogaclejapan.smarttablayout.utils.ViewPagerItem
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems
import info.belnolor.natgeowild.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.jvm.internal.Ref
import transformers.ZoomOutPageTransformer
import app.parse.AppPreferences
import app.parse.AppState
import app.parse.MenuItems
import app.model.WordItem
import app.databinding.IntroLayout
import app.listeners.ActivityClickListener
import app.listeners.IntroPageChangeListener
import app.listeners.IntroPageScrollTask
import app.listeners.IntroSliderToggleListener
import app.listeners.MenuItemComparator
import app.listeners.PagerResetTask
import app.video.BaseActivity
import app.video.BaseActivity.ContentItem
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class IntroActivity : BaseActivity() {

    /**
     * Custom-list items parsed in loadItems are appended here as well as to the channel list; this
     * class only adds to it and never clears it.
     */
    val items = ArrayList<ContentItem>()
    lateinit var rootView: View
    /**
     * Assigned in onCreate before setContentView and before the loading coroutine starts, so
     * setupPager can rely on it being initialized.
     */
    lateinit var binding: IntroLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen()
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so this ConstraintLayout root is itself the view passed to
        // setContentView below.
        val layout = layoutInflater.inflate(R.layout.activity_intro, null, false) as ConstraintLayout
        // Each requireView lookup throws at startup if the layout lacks that ID, so a renamed or
        // removed view fails here rather than later in setupPager; the root layout fills two of
        // the slots.
        binding = IntroLayout(
            layout,
            requireView(layout, R.id.bottomLayout),
            requireView(layout, R.id.enableIntroSwitch),
            requireView(layout, R.id.headerTV),
            requireView(layout, R.id.loadingImg),
            layout,
            requireView(layout, R.id.skipIntroTV),
            requireView(layout, R.id.tabs),
            requireView(layout, R.id.topCard),
            requireView(layout, R.id.vp)
        )
        setContentView(layout)
        // A mutable holder lets the coroutine overwrite the flag and setupPager read the stored
        // value; it starts true, but loadItems replaces it from preferences before setupPager
        // runs.
        val introEnabled = Ref.BooleanRef()
        introEnabled.element = true

        // load the intro items in the background
        lifecycleScope.launch(Dispatchers.Default) {
            // Runs on Dispatchers.Default under lifecycleScope, so it is cancelled with the
            // activity; the UI work at its end is switched back to the main thread inside
            // loadItems.
            loadItems(introEnabled)
        }
        // skip intro button
        this.binding.skipIntroTV.setOnClickListener(
            ActivityClickListener(this, 1)
        )
        // intro toggle switch
        this.binding.enableIntroSwitch.setOnCheckedChangeListener(IntroSliderToggleListener(this))
    }

    // a required child view of the inflated layout; throws when it is missing
    private fun <T : View> requireView(root: View, id: Int): T {
        return root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump so views inflated by this activity pass through
        // ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Sorts channel items in loadItems by ascending position; words get positions from 6 upward,
     * so they follow items with lower positions.
     */
    class OrderComparator : Comparator<ContentItem> {

        override fun compare(p0: ContentItem?, p1: ContentItem?): Int {
            // Throws if either item is null; ordering is only by ascending position, so items
            // sharing a position keep no defined relative order.
            return compareValues(p0!!.position, p1!!.position)
        }

    }

    companion object {
        const val NONE: Int = 0

        /**
         * Each call builds a new AppPreferences for the activity; loadItems calls it once per
         * setting read rather than holding one instance.
         */
        fun getPresenter(activity: IntroActivity): AppPreferences {
            return AppPreferences(activity)
        }
    }


    /**
     * Writes shared AppState fields and this activity's items list from a background dispatcher;
     * AppState.channelList is assigned only after the merge and sort, so it never holds the partly
     * built list.
     */
    private suspend fun loadItems(introEnabled: Ref.BooleanRef) {
        // read whether the intro is enabled
        introEnabled.element = getPresenter(this@IntroActivity).introEnabled
        // Each setting read below goes through a fresh AppPreferences, and the values land in the
        // process-wide AppState fields.
        AppState.firstLaunch = getPresenter(this@IntroActivity).firstLaunch
        // Only the exact edition string full_edition sets the pro flag and copies the stored user
        // email and refer id; for any other edition these AppState fields are left as they were.
        if (AppPreferences(this).edition == "full_edition") {
            AppState.isProPurchased = true
            AppState.userEmail = getPresenter(this@IntroActivity).userEmail
            AppState.referId = getPresenter(this@IntroActivity).referId
        }
        AppState.quickBoot = getPresenter(this@IntroActivity).quickBoot
        AppState.lastAnimationKey = getPresenter(this@IntroActivity).animation
        AppState.background = getPresenter(this@IntroActivity).getBackground()
        var menuItemWords: Collection<WordItem> = arrayListOf()
        val words = getPresenter(this@IntroActivity).words
        // A null or empty stored word list leaves menuItemWords as the empty list, so the word
        // loop below adds nothing.
        if (words != null && words.isNotEmpty()) {
            menuItemWords = getPresenter(this@IntroActivity).words!!
        }
        // add the items of the saved custom lists
        val channelList = getChannelList()
        // When loaded is true, saved custom lists are added; otherwise no custom lists are read
        // and YouTube app items are removed instead.
        if (loaded) {
            val customLists = AppPreferences(this).customLists as java.util.ArrayList<String>?
            if (customLists != null && customLists.isNotEmpty()) {
                for (item in customLists) {
                    try {
                        // Entries are semicolon-separated key-->value segments, and an entry
                        // without a semicolon is skipped silently. The last segment's value is the
                        // menu id to match: an entry ending in type-->7 selects menu items whose
                        // id prints as 7.
                        if (item.contains(";")) {
                            val dataList = item.split(";")
                            if (dataList.isNotEmpty()) {
                                val list = dataList.last().split("-->")
                                // Throws when the last segment has no -->, and the catch below
                                // turns that into a skipped entry.
                                val type = list[1]
                                // buildMenu runs again for every entry, and the matched item from
                                // it is filled in and added.
                                val menu = MenuItems.buildMenu(this@IntroActivity)
                                val menuItemList =
                                    menu.filter { "${it.id}" == type }
                                if (menuItemList.isNotEmpty()) {
                                    val menuItem = menuItemList.last()
                                    // Fields are matched by substring on the uppercased key, so a
                                    // field is picked by any key containing NAME, ID, PATH or
                                    // YEARS, and the last matching field wins. A record missing
                                    // one of these makes last() throw, and only that entry is
                                    // skipped.
                                    val nameFields = dataList.filter { it.contains("-->") && it.substringBefore("-->").uppercase().contains("NAME") }
                                    val idFields = dataList.filter { it.contains("-->") && it.substringBefore("-->").uppercase().contains("ID") }
                                    val pathFields = dataList.filter { it.contains("-->") && it.substringBefore("-->").uppercase().contains("PATH") }
                                    val yearsFields = dataList.filter { it.contains("-->") && it.substringBefore("-->").uppercase().contains("YEARS") }
                                    // Only the text between the first and second --> is the value,
                                    // so anything after a second --> in a field is dropped.
                                    val id = idFields.last().split("-->")[1]
                                    val path = pathFields.last().split("-->")[1]
                                    val years = yearsFields.last().split("-->")[1]
                                    val yearsMutableList = mutableListOf<String>()
                                    // Years are underscore-separated: a value x_y becomes [x, y],
                                    // and a value with no underscore becomes a one-element list.
                                    if (years.contains("_")) {
                                        yearsMutableList.addAll(years.split("_"))
                                    } else {
                                        yearsMutableList.add(years)
                                    }
                                    menuItem.name = nameFields.last().split("-->")[1]
                                    menuItem.listId = id
                                    menuItem.path = path
                                    menuItem.years = yearsMutableList as ArrayList<String>
                                    // The same object goes into both channelList and items.
                                    channelList.add(menuItem)
                                    items.add(menuItem)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure in one entry, from a bad split index to a missing field, only
                        // prints the trace; the remaining entries are still processed.
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // drop the YouTube app items
            channelList.removeAll { it.isYoutubeAppList() }
        }
        // fallback icons for the words
        val systemIconSet = arrayListOf(
            R.drawable.app_icon1,
            R.drawable.shortcut_128,
            R.drawable.shrink_128,
            R.drawable.zoom_128,
            R.drawable.rocket_128,
            R.drawable.folder_circle_128,
            R.drawable.folder_circle_white_128
        )

        // Each stored word becomes a new ContentItem appended to channelList, in the stored order.
        menuItemWords.forEachIndexed { index, wordItem ->
            val number = index + 1
            // Word positions start at 6: index 0 gives 0 + 1 + 5 = 6. After the position sort, these
            // words come after any item with a lower position.
            val index = number + 5
            val name = wordItem.word
            val set = systemIconSet
            val icon = if (name.isNotBlank()) {
                // The first character of the trimmed, lowercased word selects the letter icon. A
                // word that is only whitespace takes a system icon, as an empty one does.
                val firstLetter = name.trim().lowercase(Locale.getDefault())[0].toString()
                // The map is rebuilt for each word, and only the 26 unaccented letters a to z have
                // a letter icon.
                val itemIconsSet = hashMapOf(
                    "a" to R.drawable.a,
                    "b" to R.drawable.b,
                    "c" to R.drawable.c,
                    "d" to R.drawable.d,
                    "e" to R.drawable.e,
                    "f" to R.drawable.f,
                    "g" to R.drawable.g,
                    "h" to R.drawable.h,
                    "i" to R.drawable.i,
                    "j" to R.drawable.j,
                    "k" to R.drawable.k,
                    "l" to R.drawable.l,
                    "m" to R.drawable.m,
                    "n" to R.drawable.n,
                    "o" to R.drawable.o,
                    "p" to R.drawable.p,
                    "q" to R.drawable.q,
                    "r" to R.drawable.r,
                    "s" to R.drawable.s,
                    "t" to R.drawable.t,
                    "u" to R.drawable.u,
                    "v" to R.drawable.v,
                    "w" to R.drawable.w,
                    "x" to R.drawable.x,
                    "y" to R.drawable.y,
                    "z" to R.drawable.z
                )
                if (itemIconsSet.containsKey(firstLetter)) {
                    itemIconsSet[firstLetter]!!
                } else {
                    // A first character outside a to z, such as a digit or an accented letter,
                    // gets a randomly chosen system icon, so its icon can differ between launches.
                    set.random()
                }
            } else {
                set.random()
            }
            // Word items carry an empty string, R.string.about_us, an empty list and an empty map
            // in fixed slots; only position, name, icon, description, source and category vary per
            // word.
            channelList.add(
                ContentItem(
                    index,
                    wordItem.word,
                    icon,
                    wordItem.description,
                    "",
                    R.string.about_us,
                    ArrayList<String>(),
                    HashMap<String, String>(),
                    wordItem.source,
                    wordItem.category
                )
            )
        }

        // sort items
        channelList.sortWith(OrderComparator())
        // Published only after sorting, so readers of AppState.channelList get the position order.
        AppState.channelList = channelList
        // set up the pager on the main thread
        withContext(Dispatchers.Main) {
            // setupPager touches views, so it must run on Dispatchers.Main; the coroutine resumes
            // on Default once it returns.
            setupPager(this@IntroActivity, introEnabled)
        }

    }

    private fun ContentItem.isYoutubeAppList(): Boolean {
        // Matches the exact type string YOUTUBE_APP, and is used only when loaded is false.
        return (this.type == "YOUTUBE_APP")
    }

    private fun setupPager(
        lifecycleActivity: IntroActivity,
        introEnabled: Ref.BooleanRef
    ) {
        // Reads the flag set in loadItems; when it is set, the header shows the app name followed
        // by (PRO).
        if (AppState.isProPurchased) {
            // set app title
            binding.headerTV.text = "${lifecycleActivity.resources.getString(R.string.app_name)} (PRO)"
        }
        // show the intro when it is enabled
        if (introEnabled.element) {
            // Reveals the pager area and hides the loading image only on the intro path; on the
            // other path the activity finishes instead.
            binding.topCard.visibility = View.VISIBLE
            binding.vp.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.loadingImg.visibility = View.GONE

            // set background
            binding.rootView?.setBackgroundColor(
                ContextCompat.getColor(
                    lifecycleActivity,
                    R.color.bgColor
                )
            )

            // Four images and five titles are handed to IntroPageChangeListener along with the
            // pages built below.
            val images = arrayOf(
                R.drawable.app_icon,
                R.drawable.shortcut_128,
                R.drawable.planet,
                R.drawable.earth_folder_128
            )

            val introTitles: Array<String> = arrayOf(
                lifecycleActivity.getString(R.string.one),
                lifecycleActivity.getString(R.string.two),
                lifecycleActivity.getString(R.string.three),
                lifecycleActivity.getString(
                    R.string.privacy_policy
                ), lifecycleActivity.getString(R.string.contact_us)
            )
            // setup adapter
            val introAdapter = ViewPagerItems(lifecycleActivity)

            // The pages come from a fresh getChannelList call reordered with MenuItemComparator; a
            // list of zero or one item skips the sort.
            val list = lifecycleActivity.getChannelList()
            if (list.size > 1) {
                list.sortWith(MenuItemComparator<ContentItem>())
            }

            // remove the bookmark item from the intro pages
            try {
                // Only the first BOOKMARK item is removed. With none, indexOf(null) gives -1 and
                // removeAt throws, which the empty catch absorbs, leaving the list unchanged.
                val excludeItem = list.firstOrNull { it.type == "BOOKMARK" }
                list.removeAt(list.indexOf(excludeItem))
            } catch (e: Exception) {

            }

            // At most three items become pages, and a shorter list yields fewer.
            val listSize = 3

            // Held in an ObjectRef so IntroPageChangeListener receives the holder rather than the
            // list itself.
            val sliceList = Ref.ObjectRef<List<ContentItem>>()
            sliceList.element = list.take(listSize)

            for (item in sliceList.element) {
                introAdapter.add(
                    ViewPagerItem.of(
                        item.name,
                        R.layout._intro
                    )
                )
            }

            // the home page comes after the sliced items
            val lastPage =
                ViewPagerItem.of(
                    "Home",
                    R.layout._intro
                )
            // Inserting at index sliceList.element.size places Home last: with three items the
            // pages are items 0 to 2, then Home at index 3.
            introAdapter.add(sliceList.element.size, lastPage)

            val pages = ViewPagerItemAdapter(introAdapter)
            this.binding.vp.adapter = pages
            // The true argument makes ViewPager draw pages in reverse order while the zoom-out
            // transformer animates them.
            this.binding.vp.setPageTransformer(true, ZoomOutPageTransformer())
            // The tab strip is bound to the pager after the adapter is set, so it builds one tab
            // per page.
            this.binding.tabs.setViewPager(this.binding.vp)

            // The listener is registered on the tab layout, which passes the pager's page changes
            // on to it.
            this.binding.tabs.setOnPageChangeListener(
                IntroPageChangeListener(
                    lifecycleActivity,
                    pages,
                    sliceList,
                    introTitles,
                    images
                )
            )

            // delayed tasks once the pager is set up
            Handler(Looper.getMainLooper())
                .postDelayed(
                    IntroPageScrollTask(
                        lifecycleActivity,
                        1
                    )
                    , 150L)

            // Both tasks are posted to the main looper after setup: the scroll task with 1 at 150
            // ms, then the reset task with 0 at 200 ms, so the reset runs after the scroll.
            Handler(Looper.getMainLooper()).postDelayed(
                PagerResetTask(
                    lifecycleActivity,
                    0
                )
                , 200L)
        } else {
            // With the intro disabled, FrontActivity opens with an empty string list, and this
            // activity finishes so it does not stay on the back stack.
            lifecycleActivity
                .startActivityWithList(
                    ArrayList<String>(),
                    FrontActivity::class.java
                )
            lifecycleActivity.finish()
        }

    }


}
