package app.parse

import info.belnolor.natgeowild.R

/**
 * Placeholder images shown while a video thumbnail loads.
 */
object ThemeIcons {

    @JvmField
    val iconIds: IntArray = intArrayOf(
        R.drawable.planet,
        R.drawable.earth_folder_128,
        R.drawable.rocket_128,
        R.drawable.zoom_128,
        R.drawable.tv_play_118,
        R.drawable.folder_circle_128
    )
}
