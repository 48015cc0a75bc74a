package app.video

import app.parse.AppPreferences
import app.parse.AppState
import app.util.DialogHelper
import com.silencedut.taskscheduler.c_2
import info.belnolor.natgeowild.view.activities.TopicActivity
import ui.ProgressTracker

/**
 * Loads the lesson list of the chosen topic, from the cached copy in the preferences when it is
 * there and from the bundled source file otherwise, then opens [TopicActivity].
 */
class TopicLoadTask(private val item: BaseActivity.ContentItem, private val activity: BaseActivity, private val progress: ProgressTracker) : c_2<Boolean>() {

    /**
     * Runs off the main thread. Each topic page keeps its own cached list and status flag, and
     * AppState.lessons ends up holding the lessons the opened activity will show. A page matching
     * none of the branches leaves AppState.lessons as it was.
     */
    override fun a(): Boolean {
        if (item.page == "LIBS_ONE") {
            val s = SettingsProvider.of(activity, activity)
            // As for the other pages, the file is reread when the flag is unset or the cached
            // list reads back null or empty.
            if (s.libsOneStatus != 1 || s.libsOneList.isNullOrEmpty()) {
                // The file name is the item id, so every page reads "sources/<id>.txt"; the result
                // is cached and the flag is set so later opens skip the read.
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                s.libsOneList = AppState.lessons
                s.libsOneStatus = 1
            } else {
                val list = s.libsOneList
                if (list != null && list.isNotEmpty()) {
                    AppState.lessons = list
                }
            }
        } else if (item.page == "ONE") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.oneList
            // ONE marks its cache as valid with 2 rather than 1, so a stored 1 here still forces a
            // reread. Any change to this value must be matched in the write below.
            if (s.oneStatus != 2 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.oneList = AppState.lessons
                s.oneStatus = 2
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TWO") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.twoList
            // From TWO on, the file is reread when the flag is unset or the cached list is missing
            // or empty, so an empty cache never hides the source.
            if (s.twoStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.twoList = AppState.lessons
                s.twoStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "THREE") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.threeList
            if (s.threeStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.threeList = AppState.lessons
                s.threeStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FOUR") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.fourList
            if (s.fourStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.fourList = AppState.lessons
                s.fourStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FIVE") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.fiveList
            if (s.fiveStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.fiveList = AppState.lessons
                s.fiveStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "SIX") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.sixList
            if (s.sixStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.sixList = AppState.lessons
                s.sixStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "SEVEN") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.sevenList
            if (s.sevenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.sevenList = AppState.lessons
                s.sevenStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "EIGHT") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.eightList
            if (s.eightStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.eightList = AppState.lessons
                s.eightStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "NINE") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.nineList
            if (s.nineStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.nineList = AppState.lessons
                s.nineStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TEN") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.tenList
            if (s.tenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                s.tenList = AppState.lessons
                // TEN writes its flag through AppPreferences instead of the settings object, while
                // the check above reads s.tenStatus; the two must refer to the same stored value,
                // or this branch rereads the file on every open.
                AppPreferences(activity).saveTenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "ELEVEN") {
            val s = SettingsProvider.of(activity, activity)
            val list = s.elevenList
            if (s.elevenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                // ELEVEN reads its cache through the settings object but writes it through the
                // navigator, so both must point to the same storage for the cache to be found next
                // time.
                activity.createNavigator().saveElevenLessons(AppState.lessons)
                activity.createNavigator().saveElevenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TWELVE") {
            // TWELVE to FOURTEEN read and write their cache only through the navigator, and each
            // call creates a new navigator.
            val list = activity.createNavigator().loadTwelveLessons()
            if (activity.createNavigator().loadTwelveStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                activity.createNavigator().saveTwelveLessons(AppState.lessons)
                activity.createNavigator().saveTwelveStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "THIRTEEN") {
            val list = activity.createNavigator().loadThirteenLessons()
            if (activity.createNavigator().loadThirteenStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                activity.createNavigator().saveThirteenLessons(AppState.lessons)
                activity.createNavigator().saveThirteenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FOURTEEN") {
            val list = activity.createNavigator().loadFourteenLessons()
            if (activity.createNavigator().loadFourteenStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                activity.createNavigator().saveFourteenLessons(AppState.lessons)
                activity.createNavigator().saveFourteenStatus(1)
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
    override fun b(throwable: Throwable) {
        if (progress.isRunning) {
            progress.stop()
        }
        DialogHelper.reportError(activity, "ERROR", throwable.message, null, null, null)
    }

    /**
     * Checks isRunning first, so the indicator is only stopped if it is still running.
     */
    override fun c(result: Boolean) {
        if (progress.isRunning) {
            progress.stop()
        }
        // An empty page opens nothing. The page is passed twice as the two list entries that
        // TopicActivity receives.
        if (item.page.length > 0) {
            activity.startActivityWithList(java.util.ArrayList<String>().also { it.add(item.page); it.add(item.page) }, TopicActivity::class.java)
        }
    }
}

/** Where the loader keeps its lesson lists and status flags: the app's preferences. */
private object SettingsProvider {
    fun of(context: BaseActivity, owner: BaseActivity) = AppPreferences(context)
}
