/*
 * Shows lessons from AppState.selectedLessons as styled markdown in a web view with a header and
 * paging buttons. onCreate reads the first selected lesson synchronously, then on an IO coroutine
 * reads the edition and lesson items from AppPreferences and fills AppState's theme fields. It
 * then switches to the main thread to style the view, load the lesson and record the external base
 * url. AppState is shared state that every method here reads or writes, and the lifecycle methods
 * keep the header and the light indicator in step with it.
 */
package info.belnolor.natgeowild.view.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import app.databinding.MarkdownDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.ActivityClickListener
import app.listeners.LessonWebViewClient
import app.listeners.MultiActionClickListener
import app.listeners.NavigationClickListener
import app.listeners.PageNavClickListener
import app.model.LessonContent
import app.model.LessonItem
import app.parse.AppPreferences
import app.parse.AppState
import app.parse.MarkdownStyleSheet
import app.video.BaseActivity
import kotlin.math.ceil

class LessonActivity : BaseActivity() {
    lateinit var binding: MarkdownDetailBinding
    @JvmField
    var pageIndex = 0
    @JvmField
    var pageCount = 1
    @JvmField
    val pageSize = 1
    @JvmField
    var markdownTheme: MarkdownStyleSheet? = null
    @JvmField var lessonItems: MutableList<LessonItem> = mutableListOf()

    companion object {
        const val DEFAULT_VALUE = 0
        const val START_INDEX = 0
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 0

        // Each call returns a new AppPreferences, so the coroutine below creates several instances
        // rather than sharing one.
        private fun createPresenter(activity: LessonActivity): AppPreferences {
            return AppPreferences(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen()
        super.onCreate(savedInstanceState)
        binding = MarkdownDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val currentItemContent = LessonContent()
        // AppState.selectedLessons must hold at least one entry, since index 0 throws on an empty
        // list, and title and content must be non-null.
        currentItemContent.category = AppState.selectedLessons[0].category
        currentItemContent.title = AppState.selectedLessons[0].title!!
        currentItemContent.content = AppState.selectedLessons[0].content!!
        // Fall back to the current item's url when the lesson has none
        currentItemContent.url = (if (AppState.selectedLessons[0].url.isNullOrEmpty()) {
            AppState.currentItem?.url
        } else {
            AppState.selectedLessons[0].url
        })!!
        binding.headerTV.text = currentItemContent.title

        lifecycleScope.launch(Dispatchers.IO) {

            // Only the exact string "full_edition" counts as purchased; any other value, null
            // included, selects the fixed theme below.
            AppState.isProPurchased =
                createPresenter(this@LessonActivity).getEdition() == "full_edition"
            lessonItems = createPresenter(this@LessonActivity).loadLessonItems()

            // Without the full edition, the theme is forced to normal and light, and the colors
            // are also written back to preferences; the full-edition branch only reads
            // preferences, and only that branch sets fontFamily.
            if (!AppState.isProPurchased) {
                createPresenter(this@LessonActivity).let {
                    AppState.themeName = "normal"
                    AppState.isDark = false
                    AppState.isAutoTheme = false

                    // Masking with 0xFFFFFF drops the alpha byte, so 0xFF3F51B5 becomes "#3F51B5".
                    AppState.primaryColor = String.format(
                        "#%06X",
                        0xFFFFFF and themeOptions().primaryColor()
                    )

                    it.primaryColor = AppState.primaryColor
                    AppState.accentColor = String.format(
                        "#%06X",
                        0xFFFFFF and themeOptions().accentColor()
                    )

                    it.accentColor = AppState.accentColor
                    AppState.backgroundColor = "#FAFAFA"

                    it.backgroundColor = AppState.backgroundColor
                }
            } else {
                createPresenter(this@LessonActivity).let {
                    AppState.themeName = it.themeName
                    AppState.isDark = themeOptions().isDark()
                    AppState.isAutoTheme = it.autoThemeEnabled

                    AppState.primaryColor = String.format(
                        "#%06X",
                        0xFFFFFF and themeOptions().primaryColor()
                    )

                    AppState.accentColor = String.format(
                        "#%06X",
                        0xFFFFFF and themeOptions().accentColor()
                    )

                    AppState.backgroundColor = String.format(
                        "#%06X",
                        0xFFFFFF and themeOptions().backgroundColor()
                    )

                    AppState.fontFamily = it.fontName
                }
            }
            // View setup and loading must run on the main thread, after the theme fields above are
            // filled in.
            withContext(Dispatchers.Main) {
                if (markdownTheme == null) {
                    markdownTheme = MarkdownStyleSheet(
                        this@LessonActivity,
                        "DEFAULT_LIGHT"
                    )
                }

                binding.markdownView.setStyleSheet(markdownTheme)
                // Both branches store the background as "#RRGGBB", which is the form
                // Color.parseColor expects; any other form throws IllegalArgumentException.
                binding.markdownView.setBackgroundColor(Color.parseColor(AppState.backgroundColor))
                binding.markdownView.fitWidth = false
                binding.markdownView.settings.javaScriptEnabled = true
                binding.markdownView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                binding.markdownView.webViewClient = LessonWebViewClient(this@LessonActivity)
                openItem(binding.markdownView, binding.light, AppState.selectedLessons[0])

                // A trailing slash is dropped before the url is stored, so "a/b/" is saved as
                // "a/b".
                if (currentItemContent.url.endsWith("/")) {

                    currentItemContent.url = currentItemContent.url.removeSuffix("/")
                }
                // Links leaving this address are confirmed before they open.
                AppState.externalUrl = currentItemContent.url
            }
        }

        // The division is done on Ints before ceil. With pageSize 1 and 3 lessons, pageCount is 3;
        // with 0 or 1 lesson, pageCount is at most 1 and the block below runs.
        pageCount = ceil((AppState.selectedLessons.size / pageSize).toDouble()).toInt()
        if (pageCount <= 1) {
            if (AppState.selectedLessons.size > pageSize) {
                binding.nextBtn.visibility = View.VISIBLE
                pageCount = 2
            } else {
                // A single lesson means there is no next page, so the button is removed from
                // layout.
                binding.nextBtn.visibility = View.GONE
            }
        }

        // The previous button starts hidden because pageIndex starts at 0.
        binding.prevBtn.visibility = View.GONE
        binding.moreBtn.setOnClickListener(NavigationClickListener(this, 2))
        binding.nextBtn.setOnClickListener(MultiActionClickListener(this, 3))
        binding.prevBtn.setOnClickListener(PageNavClickListener(this, 1))
        binding.menuImg.setOnClickListener(ActivityClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Restores the header to the current page's title when returning to the activity. This
        // throws if pageIndex is outside selectedLessons.
        binding.headerTV.text = AppState.selectedLessons[pageIndex].title
        setBackground(AppState.background, binding.bg)

    }

    /**
     * Opens the lesson of AppState.selectedLessons that has the given path.
     */
    fun openLesson(path: String) {
        // On duplicate paths the first match wins; an unknown path leaves the view unchanged.
        val lesson = AppState.selectedLessons.firstOrNull { it.path == path } ?: return
        binding.headerTV.text = lesson.title
        openItem(binding.markdownView, binding.light, lesson)
    }

    override fun onBackPressed() {
        // Back walks the web view's history first, and the header is blanked rather than restored
        // to an earlier title; the activity only closes once no history is left.
        if (binding.markdownView.canGoBack()) {
            binding.markdownView.goBack()
            binding.headerTV.text = ""
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Stops the light progress if it is running and hides it.
     */
    override fun onPause() {
        if (binding.light.isOn()) {
            binding.light.off()
        }
        if (binding.light.visibility == View.VISIBLE) {
            binding.light.visibility = View.GONE
        }
        super.onPause()
    }

    /**
     * Stops the light progress if it is running and hides it.
     */
    override fun onStop() {
        // Same steps as onPause; the isOn and visibility checks let both run in sequence without
        // repeating work.
        if (binding.light.isOn())
            binding.light.off()
        if (binding.light.visibility == View.VISIBLE) {
            binding.light.visibility = View.GONE
        }
        super.onStop()


    }
}
