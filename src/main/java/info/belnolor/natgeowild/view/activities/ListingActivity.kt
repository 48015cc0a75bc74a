/*
 * Shows one vertical list in one of three modes, chosen by the first string passed in the intent:
 * a fixed FAQ list, the user's saved notes, or lessons or videos taken from AppState. onCreate
 * picks the mode, sets the header text and the two header buttons, then builds a RecyclerView
 * adapter through the ViewTypeRegistry builder extensions at the end of the file. Notes are read
 * on an IO coroutine and handed to the adapter on the main thread. Lesson clicks write the chosen
 * lessons into AppState.selectedLessons before starting LessonActivity or UpgradeActivity.
 * listingType must be set before any setup method runs, because each of them branches on it.
 */
package info.belnolor.natgeowild.view.activities

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.video.BaseActivity
import com.bumptech.glide.Glide
import app.parse.AppPreferences
import app.parse.AppState
import app.parse.MenuItems
import app.parse.ThemeIcons
import info.belnolor.natgeowild.R
import app.databinding.ListModelBinding
import app.databinding.ListingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.RemoveOrOpenVideoClickListener
import app.listeners.ActivityDialogClickListener
import app.listeners.DismissDialogListener
import app.listeners.EmptyBindingAction
import app.listeners.ListingItemClickAction
import app.listeners.ListingItemBinder
import app.listeners.ListingItemSelector
import app.listeners.ListModelInflater
import app.listeners.MultiActionClickListener
import app.listeners.NavigationClickListener
import app.model.LessonItem
import app.model.Note
import app.model.Video
import app.recycler.ViewTypeRegistry
import com.kaopiz.kprogresshud.KProgressHUD
import app.factory.StoreFactory
import java.util.Random

class ListingActivity : BaseActivity() {

    /**
     * Holds the first received string; "FAQ", "NOTE" and "BOOKMARK" are tested for, and an empty
     * value falls through to the lesson list.
     */
    @JvmField var listingType: String = ""
    /**
     * Copied from AppState.selectedLessons by setupLessonsAdapter; onItemClicked filters this
     * list, not the adapter's, to build the new selection.
     */
    @JvmField var items: List<@JvmSuppressWildcards LessonItem> = emptyList()
    /**
     * Nullable because it takes whatever getNotes returns; null and empty are treated alike and
     * both trigger the create-a-note prompt.
     */
    private var notes: List<Note>? = emptyList()
    /**
     * Filled in onCreate before any adapter is built, because every row binder picks a random
     * color from it.
     */
    lateinit var mColors: IntArray
    private lateinit var b: ListingBinding

    // One entry of the FAQ list: its position, question and answer.
    data class InfoItem(@JvmField val kind: Int, @JvmField val title: String, @JvmField val message: String)

    companion object {
        const val DEFAULT_POSITION = 0

        /** A new AppPreferences, the store of the listed videos. */
        fun newPreferences(activity: ListingActivity) = AppPreferences(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen()
        super.onCreate(savedInstanceState)
        b = ListingBinding.inflate(layoutInflater)
        setContentView(b.root)
        // Colors
        mColors = resources.getIntArray(R.array.common_colors)
        /*Get the key*/
        val receivedParams = readStringList(intent)
        if (receivedParams.isNotEmpty()) {
            listingType = receivedParams[0]
        }
        // Any value other than FAQ or NOTE, including BOOKMARK and the empty default, builds the
        // lesson or video list.
        when (listingType) {
            "FAQ" -> {
                b.readAllBtn.text = getString(R.string.ask_question)
                b.searchImg.setImageResource(R.drawable.ic_email)
                b.headerTV.text = getString(R.string.frequently_asked)
                // Four fixed entries with kinds 0 to 3; entries 1 and 3 switch their wording on
                // isFullScreen, so the video mode and the reading mode get different questions.
                val list = arrayListOf<InfoItem>()

                list.add(
                    InfoItem(
                        0,
                        getString(R.string.what_is_this_app),
                        getString(R.string.about_us)
                    )
                )

                list.add(
                    if (!isFullScreen)
                        InfoItem(
                            1,
                            getString(R.string.why_use_app_to_learn),
                            getString(R.string.why_use_app_to_learn_msg))
                    else
                        InfoItem(
                            1,
                            getString(R.string.why_use_an_app_to_watch),
                            getString(R.string.why_use_app_to_watch_msg))
                )

                list.add(
                    InfoItem(
                        2,
                        getString(R.string.difference_free_full),
                        getString(R.string.difference_full_free_msg))
                )

                list.add(
                    if (!isFullScreen)
                        InfoItem(
                            3,
                            getString(R.string.article_empty),
                            getString(R.string.article_empty_msg))
                    else
                        InfoItem(
                            3,
                            getString(R.string.video_folder_empty),
                            getString(R.string.video_folder_empty_msg))
                )
                val store = StoreFactory.create()

                val viewType = store.viewType<InfoItem>()
                // Row ids come from ListingItemSelector, so the adapter can track rows by key
                // rather than by position.
                viewType.keyedBy(ListingItemSelector.INSTANCE)
                // Takes the listener-object overload at the end of the file, which casts the
                // binder to a ListModelBinding receiver.
                val listAdapter = viewType.binding(
                    ListModelInflater.INSTANCE,
                    ListingItemClickAction(this),
                    EmptyBindingAction.INSTANCE,
                    ListingItemBinder(this)
                ).build()

                listAdapter.submit(list)
                b.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                b.recyclerView.adapter = listAdapter

                b.searchImg.visibility = View.GONE
            }
            "NOTE" -> {
                b.readAllBtn.text = getString(R.string.refresh)
                b.searchImg.setImageResource(R.drawable.ic_add_24dp)
                setupNotesAdapter()
            }
            else -> {
                setupLessonsAdapter()
                if (AppState.isProPurchased) {
                    b.readAllBtn.visibility = View.GONE
                }
            }
        }

        // The same two listener classes serve all three modes; each gets this activity and a fixed
        // code, and the mode-specific text and icons were set above.
        b.readAllBtn.setOnClickListener(NavigationClickListener(this@ListingActivity, 3))
        b.searchImg.setOnClickListener(
            MultiActionClickListener(
                this@ListingActivity,
                4
            )
        )
    }

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on each resume, so a background changed in another screen shows on return.
        setBackground(AppState.background, b.bg)
    }

    /**
     * Reloads the notes list.
     */
    fun handleNoteClick() {
        setupNotesAdapter()
    }

    private fun setupNotesAdapter() {
        if (listingType == "NOTE") {
            b.headerTV.text = getString(R.string.my_notes)
        }

        val store = StoreFactory.create()

        // A click opens the editor for that note, the init step does nothing, and the binder fills
        // the title and letter icon.
        val listAdapter = store.viewType<Note>().binding(
            ListModelBinding::inflate,
            {
                openNotesEditor(it)
            },
            {}
        ) {
            titleText.text = it.title
            letterIcon.setLetter(it.title)
            // set color random to the background of the letter icon
            letterIcon.setShapeColor(mColors.random())
        }.build()

        // Shown before the coroutine starts and dismissed only on the main thread once the read
        // completes.
        val loadingDialog = KProgressHUD.create(this)
        loadingDialog.setLabel(getString(R.string.loading)).show()

        // Notes are read off the main thread and shown on it.
        lifecycleScope.launch(Dispatchers.IO) {
            notes = AppPreferences(this@ListingActivity).getNotes()
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                // With no notes the adapter stays empty and a dialog offers to create one; Yes
                // goes to ActivityDialogClickListener and No just closes the dialog.
                if (notes.isNullOrEmpty()) {
                    AlertDialog.Builder(this@ListingActivity)
                        .setTitle(getString(R.string.no_notes_yet))
                        .setMessage(getString(R.string.wanna_create_notes))
                        .setPositiveButton(
                            resources.getString(R.string.yes),
                            ActivityDialogClickListener(this@ListingActivity, 0)
                        )
                        .setNegativeButton(resources.getString(R.string.no), DismissDialogListener.INSTANCE)
                        .show()
                } else {
                    // The isNullOrEmpty test just above guarantees a non-null list here.
                    listAdapter.submit(notes!!)
                }
            }
        }
        // Attached at once, so the list shows empty until the background read submits the notes.
        b.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        b.recyclerView.adapter = listAdapter
    }


    /**
     * In full-screen mode the rows are videos from AppState.listItems; otherwise they are lessons
     * from AppState.selectedLessons. In both cases the header reads as a playlist or reading list
     * for BOOKMARK and as AppState.title otherwise.
     */
    fun setupLessonsAdapter() {
        if (isFullScreen) {
            b.headerTV.text =
                if (listingType == "BOOKMARK") getString(R.string.my_playlist) else AppState.title
            items = AppState.selectedLessons
            // a video list has no lessons to read, so it offers no Read all
            b.readAllBtn.visibility = View.GONE
            val store = StoreFactory.create()

            val viewType = store.viewType<Video>()
            viewType.keyedBy { it.id }
            val listAdapter = viewType.binding(
                ListModelBinding::inflate,
                {
                    // Italicizing the title marks the row as opened before the player starts.
                    titleText.setTypeface(titleText.typeface, Typeface.ITALIC)
                    openPlayer(it)
                },
                {}
            ) {
                titleText.text = it.title
                letterIcon.setLetter(it.title)
                // set color random to the background of the letter icon
                letterIcon.setShapeColor(mColors.random())
                // Video rows show a thumbnail in place of the letter icon.
                letterIcon.visibility = View.GONE
                image.visibility = View.VISIBLE
                // icon images
                val iconImages = ThemeIcons.iconIds
                // The index is drawn from 0 to size minus 1, so with five icons it is 0 to 4;
                // iconIds must not be empty, because nextInt(0) throws.
                val placeholderIcon = iconImages[Random().nextInt(iconImages.size)]
                // The thumbnail address is built from the video's videoId; Glide shows the random
                // placeholder until it loads, then center-crops it into image.
                val thumbnailUrl =
                    "https://i.ytimg.com/vi/" + it.videoId + "/mqdefault.jpg"
                Glide
                    .with(this@ListingActivity)
                    .load(thumbnailUrl)
                    .placeholder(placeholderIcon)
                    .centerCrop()
                    .into(image)
                optionsImage.setImageResource(R.drawable.icon_menu)
                // The menu icon hands the bound video to RemoveOrOpenVideoClickListener.
                optionsImage.setOnClickListener(
                    RemoveOrOpenVideoClickListener(
                        this@ListingActivity,
                        it,
                        0
                    )
                )
            }.build()

            listAdapter.submit(AppState.listItems)
            // the list's search (MultiActionClickListener) offers these videos
            AppState.allVideos = ArrayList(AppState.listItems)
            b.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            b.recyclerView.adapter = listAdapter
        } else {
            b.headerTV.text =
                if (listingType == "BOOKMARK") getString(R.string.my_reading_list) else AppState.title

            items = AppState.selectedLessons
            val store = StoreFactory.create()

            val viewType = store.viewType<LessonItem>()
            // Keyed by lesson id, so two lessons sharing a name still get distinct rows.
            viewType.keyedBy { it.id }
            val listAdapter = viewType.binding(
                ListModelBinding::inflate,
                {
                    titleText.setTypeface(titleText.typeface, Typeface.ITALIC)
                    onItemClicked(it)
                },
                {}
            ) {
                titleText.text = it.name
                letterIcon.setLetter(it.name)
                // set color random to the background of the letter icon
                letterIcon.setShapeColor(mColors.random())
            }.build()
            listAdapter.submit(items)
            b.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            b.recyclerView.adapter = listAdapter
        }
    }

    /**
     * BOOKMARK lists always open the lesson. Without a purchase, the current item is locked unless
     * its id equals category, its page is in MenuItems.oneList, or its url ends in "free" or
     * "free.txt". For a locked item, page LIBS_ONE still opens the lesson; any other page goes to
     * UpgradeActivity, LIBS_TWO included, since the outer test already requires no purchase.
     * Everything else opens the lesson.
     */
    fun onItemClicked(item: LessonItem?) {
        // Passed on empty; the selection reaches the next screen through AppState.selectedLessons.
        val intentData = arrayListOf<String>()
        if (listingType == "BOOKMARK") {
            if (item != null) {
                // Every lesson with a matching name is selected: with items A, B and A2, where A2
                // has A's name, clicking A selects A and A2.
                AppState.selectedLessons = items.filter { it.name == item.name }
            }
        } else if (!AppState.isProPurchased &&
            AppState.currentItem?.id != category &&
            !MenuItems.oneList.contains(AppState.currentItem?.page) &&
            !AppState.currentItem?.url!!.endsWith("free") &&
            !AppState.currentItem?.url!!.endsWith("free.txt")
        ) {
            if (AppState.currentItem?.page == "LIBS_TWO") {
                if (AppState.isProPurchased) {
                    if (item != null) {
                        AppState.selectedLessons = items.filter { it.name == item.name }
                    }
                    // Open lessons
                    startActivityWithList(intentData, LessonActivity::class.java)
                    return
                } else {
                    startActivityWithList(intentData, UpgradeActivity::class.java)
                    return
                }
            } else if (AppState.currentItem?.page == "LIBS_ONE") {
                if (item != null) {
                    AppState.selectedLessons = items.filter { it.name == item.name }
                }
                // Open lessons
                startActivityWithList(intentData, LessonActivity::class.java)
                return
            } else {
                startActivityWithList(intentData, UpgradeActivity::class.java)
                return
            }
        }
        // A null item leaves the previous selection in AppState unchanged.
        if (item != null) {
            AppState.selectedLessons = items.filter { it.name == item.name }
        }
        startActivityWithList(intentData, LessonActivity::class.java)
    }
}

/**
 * The reified type gives the Builder the row class without it being passed explicitly.
 */
private inline fun <reified T : Any> ViewTypeRegistry.viewType() = Builder(T::class)

/**
 * Supplies the per-row key that the adapter uses to tell items apart.
 */
private fun <T> ViewTypeRegistry.Builder<T>.keyedBy(idProvider: (T) -> Any?) = setIdProvider(idProvider)

/**
 * Overload for lambda listeners; each row type is registered as view type 0.
 */
private fun <T, B : ViewBinding> ViewTypeRegistry.Builder<T>.binding(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    onClick: B.(T) -> Unit,
    init: B.() -> Unit,
    bind: B.(T) -> Unit
) = register(inflate, onClick, init, bind, 0)

/**
 * Overload for the listener objects; onClick and init are passed on as they are, and bind is cast
 * to a ListModelBinding receiver so that register accepts it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> ViewTypeRegistry.Builder<T>.binding(
    inflate: ListModelInflater,
    onClick: Function2<*, *, *>,
    init: Function1<*, *>,
    bind: Function2<*, *, *>
) = register(inflate, onClick, init, bind as ListModelBinding.(T) -> Unit, 0)
