/*
 * Resolves the lesson list for a topic page in the background and stores it in the shared
 * AppState.lessons, then opens TopicActivity. Each page name picks a cached list and a status flag
 * in AppPreferences. When the flag holds the expected value and the list is non-empty, the cached
 * list is used. Otherwise sources/<id>.txt is read and both the list and the flag are written
 * back. A page that matches no branch leaves AppState.lessons as it was. Both callbacks dismiss
 * the progress HUD; onSuccess then navigates, and onFail shows an error dialog.
 */
package app.video

import app.parse.AppPreferences
import app.parse.AppState
import app.util.DialogHelper
import com.silencedut.taskscheduler.Task
import info.belnolor.natgeowild.view.activities.TopicActivity
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Loads the lesson list of the chosen topic, from the cached copy in the preferences when it is
 * there and from the bundled source file otherwise, then opens [TopicActivity].
 */
class TopicLoadTask(private val item: BaseActivity.ContentItem, private val activity: BaseActivity, private val progress: KProgressHUD) : Task<Boolean>() {

    /**
     * Every path returns true, so the result says nothing about which source was used. Branches
     * are chosen by exact string equality on item.page, and only the first match runs.
     */
    override fun doInBackground(): Boolean {
        if (item.page == "LIBS_ONE") {
            // SettingsProvider.of builds a new AppPreferences from the activity; its second
            // argument is not used.
            val preferences = SettingsProvider.of(activity, activity)
            // As for the other pages, the file is reread when the flag is unset or the cached
            // list reads back null or empty.
            if (preferences.libsOneStatus != 1 || preferences.libsOneList.isNullOrEmpty()) {
                // For an item whose id is "5", this reads sources/5.txt through the activity.
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                // The list is written first and the flag second. The next open of this page then
                // sees status 1 and a non-empty list, and takes the cached branch instead of
                // reading the file.
                preferences.libsOneList = AppState.lessons
                preferences.libsOneStatus = 1
            } else {
                // The cached list is fetched a second time rather than reusing the first read. If
                // this read comes back null or empty, AppState.lessons keeps whatever it held
                // before.
                val list = preferences.libsOneList
                if (list != null && list.isNotEmpty()) {
                    AppState.lessons = list
                }
            }
        } else if (item.page == "ONE") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.oneList
            // ONE is the only page whose flag must equal 2. A stored oneStatus of 1, which is
            // valid for the other pages, still makes this branch reread the file.
            if (preferences.oneStatus != 2 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.oneList = AppState.lessons
                preferences.oneStatus = 2
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TWO") {
            val preferences = SettingsProvider.of(activity, activity)
            // TWO through NINE repeat the ONE steps with their own list and flag properties, and
            // each expects the flag value 1.
            val list = preferences.twoList
            if (preferences.twoStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.twoList = AppState.lessons
                // Setting the flag to 1 is what lets later opens use twoList. If readFileItems
                // throws first, neither the list nor the flag is updated.
                preferences.twoStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "THREE") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.threeList
            if (preferences.threeStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.threeList = AppState.lessons
                preferences.threeStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FOUR") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.fourList
            if (preferences.fourStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.fourList = AppState.lessons
                preferences.fourStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FIVE") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.fiveList
            if (preferences.fiveStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.fiveList = AppState.lessons
                preferences.fiveStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "SIX") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.sixList
            if (preferences.sixStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.sixList = AppState.lessons
                preferences.sixStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "SEVEN") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.sevenList
            if (preferences.sevenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.sevenList = AppState.lessons
                preferences.sevenStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "EIGHT") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.eightList
            if (preferences.eightStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.eightList = AppState.lessons
                preferences.eightStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "NINE") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.nineList
            if (preferences.nineStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                preferences.nineList = AppState.lessons
                preferences.nineStatus = 1
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TEN") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.tenList
            if (preferences.tenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                AppState.lessons = activity.readFileItems(
                    "sources/" + item.id + ".txt"
                )
                // Up to here, TEN follows the same steps as TWO and stores the read list through
                // the settings object.
                preferences.tenList = AppState.lessons
                // TEN writes its flag through AppPreferences instead of the settings object, while
                // the check above reads preferences.tenStatus; the two must refer to the same stored value,
                // or this branch rereads the file on every open.
                AppPreferences(activity).saveTenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "ELEVEN") {
            val preferences = SettingsProvider.of(activity, activity)
            val list = preferences.elevenList
            if (preferences.elevenStatus != 1 || list == null
                || list.isEmpty()
            ) {
                // Unlike the earlier pages, the list is saved through a separate createPreferences
                // call rather than through the preferences object read above.
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                // ELEVEN reads its cache through the settings object but writes it through the
                // createPreferences, so both must point to the same storage for the cache to be found next
                // time.
                activity.createPreferences().saveElevenLessons(AppState.lessons)
                // A second createPreferences instance writes the flag. Because the flag follows
                // the list, a failure while saving the list leaves the flag unset, and the file is
                // read again next time.
                activity.createPreferences().saveElevenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "TWELVE") {
            // TWELVE to FOURTEEN read and write their cache only through createPreferences, and each
            // call creates a new AppPreferences.
            val list = activity.createPreferences().loadTwelveLessons()
            // The cached list is loaded before the flag is checked. A stored list is therefore
            // read even when a flag other than 1 then forces the file to be reread.
            if (activity.createPreferences().loadTwelveStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                activity.createPreferences().saveTwelveLessons(AppState.lessons)
                activity.createPreferences().saveTwelveStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "THIRTEEN") {
            val list = activity.createPreferences().loadThirteenLessons()
            if (activity.createPreferences().loadThirteenStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                activity.createPreferences().saveThirteenLessons(AppState.lessons)
                activity.createPreferences().saveThirteenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        } else if (item.page == "FOURTEEN") {
            // Same check as TWELVE, using the FOURTEEN list and flag, each through its own
            // createPreferences call.
            val list = activity.createPreferences().loadFourteenLessons()
            if (activity.createPreferences().loadFourteenStatus() != 1 || list == null || list.isEmpty()) {
                AppState.lessons = activity.readFileItems("sources/" + item.id + ".txt")
                activity.createPreferences().saveFourteenLessons(AppState.lessons)
                activity.createPreferences().saveFourteenStatus(1)
            } else if (list != null && list.isNotEmpty()) {
                AppState.lessons = list
            }
        }
        // This line is also reached when item.page matches no branch, for example an empty page
        // name; in that case nothing was loaded or cached.
        return true
    }

    override fun onFail(throwable: Throwable) {
        // The HUD is dismissed only if it is still showing, so a HUD that was already closed is
        // left alone.
        if (progress.isShowing) {
            progress.dismiss()
        }
        // The dialog title is the fixed text "ERROR", and the message is the throwable's message,
        // which is null when the exception carries none.
        DialogHelper.reportError(activity, "ERROR", throwable.message, null, null, null)
    }

    override fun onSuccess(result: Boolean) {
        if (progress.isShowing) {
            progress.dismiss()
        }
        // An empty page name opens nothing. The HUD is still dismissed above, and doInBackground
        // matched no branch for that name either.
        if (item.page.length > 0) {
            // The list holds the page name twice; for example, page "TWO" gives ["TWO", "TWO"]. It
            // is passed with the TopicActivity class to startActivityWithList.
            activity.startActivityWithList(java.util.ArrayList<String>().also { it.add(item.page); it.add(item.page) }, TopicActivity::class.java)
        }
    }
}

/** Where the loader keeps its lesson lists and status flags: the app's preferences. */
private object SettingsProvider {
    /**
     * Returns a fresh AppPreferences for context on every call. The owner argument is ignored, so
     * the task can pass the same activity for both.
     */
    fun of(context: BaseActivity, owner: BaseActivity) = AppPreferences(context)
}
