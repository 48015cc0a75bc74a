/*
 * Helpers that turn asset text into lesson items, parse and format dates, and open video screens.
 * readAssetLines supplies the raw lines, and parseLessonEntries groups them into LessonItem
 * objects, using getTodayDate when a line has no date. startVideoActivity puts a Video under the
 * "_KEY" extra, and getVideoFromIntent reads that same key back. showWatchListOptions builds a
 * bottom menu whose clicks go to WatchListOptionHandler, and both work on the watch list stored by
 * AppPreferences.
 */
package app.parse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.kongzue.dialog.v3.BottomMenu
import app.video.BaseActivity
import info.belnolor.natgeowild.R
import app.model.LessonItem
import app.model.Video
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

object VideoUtils {

    // "@@@" starts a new group, "##" a new section, other lines are "title=>info" or "title=>info===date"
    fun parseLessonEntries(lines: List<String>): ArrayList<LessonItem> {
        // Group and section carry over to each following item line until the next marker. A group
        // marker also clears the section, so items after "@@@Birds" and before any "##" get an
        // empty section.
        val items: ArrayList<LessonItem> = arrayListOf()
        var group = "General"
        var section = "Unknown"

        for (line in lines) {
            val item = LessonItem()

            when {
                line.isNullOrEmpty() -> continue
                // "@@@" is tested before "##", so a line holding both counts as a group marker;
                // the name is the text between the first and second "@@@".
                line.contains("@@@") -> {
                    val parts = line.split("@@@")
                    group = parts[1]
                    section = ""
                }
                line.contains("##") -> {
                    val parts = line.split("##")
                    section = parts[1]
                }
                else -> {
                    item.group = group.trim()
                    item.section = section.trim()
                    // For "Owls=>Night hunters===d", the title is "Owls", and the info "Night
                    // hunters" and date "d" are both trimmed. Without "===", the info is kept
                    // untrimmed and the date is today's. The title is never trimmed, and a line
                    // with no "=>" yields no item.
                    val parts = line.split("=>")
                    if (parts.size > 1) {
                        item.title = parts[0]
                        item.date = if (parts[1].contains("===")) {
                            item.info = parts[1].split("===")[0].trim()
                            parts[1].split("===")[1].trim()
                        } else {
                            item.info = parts[1]
                            VideoUtils.getTodayDate()
                        }
                        items.add(item)
                    }
                }
            }
        }
        return items
    }

    @JvmStatic
    fun startVideoActivity(context: Context, video: Video, key: Class<*>) {
        // The context must be an Activity, because it is cast to one to play the zoom transition
        // after the start.
        val intent = Intent(context, key)
        intent.putExtra("_KEY", video)
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(
            R.anim.animate_zoom_enter,
            R.anim.animate_zoom_exit
        )
    }

    fun parseDate(date: String): Date {
        // Any parse failure falls back to midnight of today, so callers always get a Date.
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!
        } catch (_: Exception) {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(VideoUtils.getTodayDate())!!
        }
    }

    @JvmStatic
    fun getTodayDate(): String {
        // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded, which the
        // "yyyy-MM-dd" parsers here still read.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        return "$year-$month-$day"
    }

    fun getMonth(date: Date?): Int {
        // Returns 1 to 12, or -1 for a null date.
        if (date == null) return -1
        val cal = Calendar.getInstance()
        cal.time = date
        return cal.get(Calendar.MONTH) + 1
    }

    fun formatMonthYear(date: String?, context: Context): String {
        // Builds "MonthName,year" from a "yyyy-MM-dd" string. A null or unparsable date leaves
        // this null, so R.string.more is returned instead.
        var formatMonthYear: String? = null
        try {

            if (date != null) {
                val month = getMonth(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date))
                val year = getYear(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)).toString()

                formatMonthYear = when (month) {
                    1 -> context.getString(R.string.january)
                    2 -> context.getString(R.string.february)
                    3 -> context.getString(R.string.march)
                    4 -> context.getString(R.string.april)
                    5 -> context.getString(R.string.may)
                    6 -> context.getString(R.string.june)
                    7 -> context.getString(R.string.july)
                    8 -> context.getString(R.string.august)
                    9 -> context.getString(R.string.september)
                    10 -> context.getString(R.string.october)
                    11 -> context.getString(R.string.november)
                    12 -> context.getString(R.string.december)
                    else -> context.getString(R.string.unknown)
                } + "," + year
            }
        } catch (e: java.lang.Exception) {
            // unparsable dates fall back to R.string.more
        }
        return formatMonthYear ?: context.getString(R.string.more)
    }

    fun getYear(date: Date?): Int {
        // Returns the calendar year, or -1 for a null date.
        if (date == null) return -1
        val cal =   Calendar.getInstance()
        cal.time = date
        return cal.get(Calendar.YEAR)
    }

    @JvmStatic
    fun launchWithClass(activity: BaseActivity, target: Class<*>) {
        // Opens target with an empty Video list through the activity's startActivityWithList.
        activity.startActivityWithList(ArrayList<Video>(), target)
    }

    fun readAssetLines(context: Context, filename: String): List<String> {
        // Lines are read as UTF-8 without line terminators. An IOException is only logged, so the
        // caller gets whatever lines were read before it, possibly none.
        val inputString: MutableList<String> = ArrayList()
        try {
            val reader = BufferedReader(InputStreamReader(context.assets.open(filename), "UTF-8"))
            var nextLine: String? = null
            while (reader.readLine()?.also { nextLine = it } != null) {
                inputString.add(nextLine!!)
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return inputString
    }

    @JvmStatic
    fun showWatchListOptions(screen: BaseActivity, video: Video) {
        BottomMenu.build(screen)
        val db = AppPreferences(screen)
        val playList = db.watchList
        var toggleLabel = "Add to Watch List"
        // The label depends on whether the stored watch list already holds an equal Video; a null
        // list counts as not holding it.
        if (playList?.contains(video) == true) toggleLabel = "Remove From Watch List"
        BottomMenu.build(screen).apply {
            onMenuItemClickListener = WatchListOptionHandler(db, video, screen)
            refreshView()
            // The theme is only set when the menu is not shown yet.
            if (!isAlreadyShown) {
                theme = 2
                refreshView()
            }
            title = "Options"
            refreshView()
            // Index 0 is the add/remove toggle that WatchListOptionHandler acts on; "Close" at
            // index 1 has no action there.
            menuTextList =
                listOf(toggleLabel, "Close")  //here we give option that will display in dialog
            refreshView()
            showDialog(R.style.BaseDialog)
        }
    }

    fun getVideoFromIntent(intent: Intent, c: Context): Video? {
        return try {
            // A missing extra, or one of another type, makes the cast throw; the error is shown as
            // a toast and null is returned.
            intent.getSerializableExtra("_KEY") as Video
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(c, "ERROR: ${e.message}")
            return null
        }
    }

    @JvmStatic
    fun showToast(c: Context, message: String) {
        Toast.makeText(c,message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same as showToast, a short toast.
     */
    @JvmStatic
    fun showMessage(c: Context, message: String) = showToast(c, message)
}
