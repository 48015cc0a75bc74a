package app.video

import app.parse.AppPreferences
import app.parse.AppState
import app.util.AppLogger
import com.silencedut.taskscheduler.Task
import info.belnolor.natgeowild.view.activities.TopicActivity
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Loads the lesson list of the chosen topic, from the cached copy in the preferences when it is
 * there and from the bundled source file otherwise, then opens [TopicActivity].
 */
class TopicLoadTask(private val item: AbstractVideoListFragment.ContentItem, private val fragment: AbstractVideoListFragment, private val progress: KProgressHUD) : Task<Boolean>() {

    /**
     * Runs off the main thread. Each topic page keeps its own cached list and status flag, and
     * AppState.lessons ends up holding the lessons the opened activity will show. A page matching
     * none of the branches leaves AppState.lessons as it was.
     */
    override fun doInBackground(): Boolean {
        if (item.page == "LIBS_ONE") {
            val s = SettingsProvider.of(fragment, fragment)
            // As for the other pages, the file is reread when the flag is unset or the cached
            // list reads back null or empty.
            if (s.libsOneStatus != 1 || s.libsOneList.isNullOrEmpty()) {
                // The file name is the item id, so every page reads "sources/<id>.txt"; the result
                // is cached and the flag is set so later opens skip the read.
                AppState.lessons = fragment.readFileItems("sources/" + item.id + ".txt")
                s.libsOneList = AppState.lessons
                s.libsOneStatus = 1
            } else {
                val list = s.libsOneList
                if (list != null && list.isNotEmpty()) {
                    AppState.lessons = list
                }
            }
        } else if (item.page == "ONE") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.oneList
            // ONE marks its cache as valid with 2 rather than 1, so a stored 1 here still forces a
            // reread. Any change to this value must be matched in the write below.
            if (s.oneStatus != 2 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.oneList = AppState.lessons
                s.oneStatus = 2
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TWO") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.twoList
            // From TWO on, the file is reread when the flag is unset or the cached list is missing
            // or empty, so an empty cache never hides the source.
            if (s.twoStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.twoList = AppState.lessons
                s.twoStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "THREE") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.threeList
            if (s.threeStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.threeList = AppState.lessons
                s.threeStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FOUR") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.fourList
            if (s.fourStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.fourList = AppState.lessons
                s.fourStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FIVE") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.fiveList
            if (s.fiveStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.fiveList = AppState.lessons
                s.fiveStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "SIX") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.sixList
            if (s.sixStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.sixList = AppState.lessons
                s.sixStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "SEVEN") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.sevenList
            if (s.sevenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.sevenList = AppState.lessons
                s.sevenStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "EIGHT") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.eightList
            if (s.eightStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.eightList = AppState.lessons
                s.eightStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "NINE") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.nineList
            if (s.nineStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.nineList = AppState.lessons
                s.nineStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TEN") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.tenList
            if (s.tenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.tenList = AppState.lessons
                // TEN writes its flag through AppPreferences instead of the settings object, while
                // the check above reads s.tenStatus; the two must refer to the same stored value,
                // or this branch rereads the file on every open.
                AppPreferences(fragment).saveTenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "ELEVEN") {
            val s = SettingsProvider.of(fragment, fragment)
            val list = s.elevenList
            if (s.elevenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = fragment.readFileItems("sources/" + item.id + ".txt")
                // ELEVEN reads its cache through the settings object but writes it through the
                // navigator, so both must point to the same storage for the cache to be found next
                // time.
                fragment.createNavigator().saveElevenLessons(AppState.lessons)
                fragment.createNavigator().saveElevenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TWELVE") {
            // TWELVE to FOURTEEN read and write their cache only through the navigator, and each
            // call creates a new navigator.
            val list = fragment.createNavigator().loadTwelveLessons()
            if (fragment.createNavigator().loadTwelveStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = fragment.readFileItems("sources/" + item.id + ".txt")
                fragment.createNavigator().saveTwelveLessons(AppState.lessons)
                fragment.createNavigator().saveTwelveStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "THIRTEEN") {
            val list = fragment.createNavigator().loadThirteenLessons()
            if (fragment.createNavigator().loadThirteenStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = fragment.readFileItems("sources/" + item.id + ".txt")
                fragment.createNavigator().saveThirteenLessons(AppState.lessons)
                fragment.createNavigator().saveThirteenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FOURTEEN") {
            val list = fragment.createNavigator().loadFourteenLessons()
            if (fragment.createNavigator().loadFourteenStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = fragment.readFileItems("sources/" + item.id + ".txt")
                fragment.createNavigator().saveFourteenLessons(AppState.lessons)
                fragment.createNavigator().saveFourteenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        }
        // Any exception thrown above goes to b instead, so c never runs and the activity is not
        // opened.
        return true
    }

    /**
     * Stops the progress indicator before reporting, so a failed load does not leave it spinning.
     */
    override fun onFail(throwable: Throwable) {
        if (progress.isShowing) {
            progress.dismiss()
        }
        AppLogger.reportError(fragment, "ERROR", throwable.message, null, null, null)
    }

    /**
     * Checks isRunning first, so the indicator is only stopped if it is still running.
     */
    override fun onSuccess(result: Boolean) {
        if (progress.isShowing) {
            progress.dismiss()
        }
        // An empty page opens nothing. The page is passed twice as the two list entries that
        // TopicActivity receives.
        if (item.page.length > 0) {
            fragment.startActivityWithList(java.util.ArrayList<String>().also { it.add(item.page); it.add(item.page) }, TopicActivity::class.java)
        }
    }
}

/** Where the loader keeps its lesson lists and status flags: the app's preferences. */
private object SettingsProvider {
    fun of(context: AbstractVideoListFragment, owner: AbstractVideoListFragment) = AppPreferences(context)
}
