/*
 * Fills an expandable drawer entry for one year with one child per month that has videos, and
 * wires each child to a video page through VideoPageInitializer. It also records the month labels
 * in the activity's titles list. The entry's key is year text, compared against each video's
 * parsed year; the values are the candidate videos.
 */
package app.listeners

import app.model.Video
import app.parse.AppState
import app.parse.VideoUtils
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import info.belnolor.natgeowild.R
import info.belnolor.natgeowild.view.activities.VideosActivity

class CategoryExpandableItem(
    private val category: Map.Entry<String, List<Video>>,
    private val activity: VideosActivity
) : (ExpandableDrawerItem) -> Unit {

    override fun invoke(expandableItem: ExpandableDrawerItem) {
        with(expandableItem) {
            withTextColorRes(R.color.white)
            withArrowColorRes(R.color.white)
            withSelectedColorRes(R.color.colorAccent)

            val videos = category.value
            val year = category.key

            // Step 1: Filter videos by year
            val filtered = videos.filter { video ->
                VideoUtils.getYear(VideoUtils.parseDate(video.date)).toString() == year
            }

            // Step 2: Keep only the first video for each unique MonthYear
            val seenMonthYears = HashSet<String>()
            val uniqueByMonthYear = mutableListOf<Video>()

            for (video in filtered) {
                val monthYear = VideoUtils.formatMonthYear(video.date, activity)
                // HashSet.add returns false for a label already seen, so a later video with the
                // same month label is skipped and each month yields one child.
                if (seenMonthYears.add(monthYear)) {
                    uniqueByMonthYear.add(video)
                }
            }

            // Step 3: Sort
            val sorted = uniqueByMonthYear.sortedWith(DescendingRankComparator<Video>())

            // "Latest" is placed first in titles, and only when the list is still empty, the
            // current item has an id and the page type is not CATEGORY.
            if (!AppState.currentItem?.id.isNullOrEmpty() && AppState.pageType != "CATEGORY" && activity.titles.isEmpty()) {
                activity.titles.add(activity.getString(R.string.latest))
            }

            for (video in sorted) {
                val monthYear = VideoUtils.formatMonthYear(video.date, activity)
                activity.titles.add(monthYear)
                // Child names keep only the text before the first comma of the label; a label
                // without a comma is used whole.
                val shortTitle = monthYear.split(",")[0]
                val subItem = PrimaryDrawerItem().withName(shortTitle).withParent(this)
                VideoPageInitializer(activity, monthYear).invoke(subItem)
                subItems.add(subItem)
            }
        }
    }
}
