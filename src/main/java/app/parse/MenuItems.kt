/*
 * Builds the front screen's card list in one fixed order, one ContentItem per page key, each
 * numbered by its place in the list. The twenty video channel cards share BASE_PATH and the year
 * list, so each one's index file is BASE_PATH plus its id plus .txt. Each card looks its
 * description up by page key. The lesson cards appear only when the video_edition resource is
 * false, which moves every later card down by two. Each call to buildMenu returns a new list.
 */
package app.parse

import android.content.Context
import app.video.BaseActivity.ContentItem
import info.belnolor.natgeowild.R

/**
 * The menu of the app: the cards of the front screen, the pages that open without the full edition
 * and the codes accepted by the manual activation (none ship with the app).
 */
object MenuItems {

    /**
     * Prefix of the channel cards' index files: "videos/" + "videos_one" + ".txt" names the Big
     * Cats file.
     */
    private const val BASE_PATH = "videos/"

    // A link under this address inside a lesson opens the lesson named by its last path segment.
    private const val LESSONS_URL = "https://app.example/lessons/"

    // The year cards a video channel offers; "2023-2024" reads the 2023 file.
    private val YEARS = listOf("2021", "2022", "2023-2024")

    // A line about each video channel, by page; its menu entry holds it as the DESCRIPTION extra.
    private val DESCRIPTIONS = mapOf(
        "VIDEOS_ONE" to "Lions, tigers, leopards and cheetahs in the wild.",
        "VIDEOS_TWO" to "Life under the waves, from the reefs to the deep sea.",
        "VIDEOS_THREE" to "Birds of prey, songbirds and the great migrations.",
        "VIDEOS_FOUR" to "Snakes, lizards, crocodiles and turtles.",
        "VIDEOS_FIVE" to "Ants, bees, beetles and butterflies up close.",
        "VIDEOS_SIX" to "Apes, monkeys and lemurs and how they live.",
        "VIDEOS_SEVEN" to "Grizzlies, polar bears and pandas through the seasons.",
        "VIDEOS_EIGHT" to "Wolf packs and how they hunt, travel and raise their pups.",
        "VIDEOS_NINE" to "African and Asian elephants and their herds.",
        "VIDEOS_TEN" to "Great whites, hammerheads and the sharks of the reef.",
        "VIDEOS_ELEVEN" to "Whales and dolphins across the oceans.",
        "VIDEOS_TWELVE" to "The great plains of Africa and their animals.",
        "VIDEOS_THIRTEEN" to "Life in the tropical rainforests.",
        "VIDEOS_FOURTEEN" to "Animals of the ice and the polar night.",
        "VIDEOS_FIFTEEN" to "How animals live through heat and drought.",
        "VIDEOS_SIXTEEN" to "Goats, snow leopards and eagles of the high peaks.",
        "VIDEOS_SEVENTEEN" to "Otters, hippos and the fish of rivers and lakes.",
        "VIDEOS_EIGHTEEN" to "Owls, bats and big cats that hunt after dark.",
        "VIDEOS_NINETEEN" to "The first weeks and months of young animals.",
        "VIDEOS_TWENTY" to "Full-length films about the natural world."
    )

    /**
     * Empty, so a contains check on it fails for every code.
     */
    val ids: Collection<String> = emptyList()

    /**
     * "LIBS_ONE" is the page key of the Lessons card. The nullable element type lets a String? key
     * be checked without conversion.
     */
    val oneList: Collection<String?> = listOf("LIBS_ONE", "ONE")

    /**
     * One card per page, positioned from 1 in list order. A channel's index file is path + id + ".txt".
     */
    fun buildMenu(context: Context): List<ContentItem> {
        // Positions come from this list's size at each add, so the order of the add calls below is
        // the numbering.
        val menu = ArrayList<ContentItem>()

        // Cards without an index file leave id and path empty. Years is copied into a new
        // ArrayList, so no card shares or changes YEARS. A page missing from DESCRIPTIONS, such as
        // LATEST, gets an empty DESCRIPTION.
        fun add(name: String, image: Int, page: String, id: String = "", path: String = "", years: List<String> = emptyList(), url: String = "") {
            // menu.size + 1 numbers from 1: Big Cats is added to an empty list and gets 1, and
            // Latest videos gets 21.
            val item = ContentItem(menu.size + 1, name, image, page, id, R.string.four, ArrayList(years), hashMapOf("DESCRIPTION" to DESCRIPTIONS[page].orEmpty()), path, url)
            // The type field mirrors the page key, so code reading type sees the same string, for
            // example "VIDEOS_ONE".
            item.type = page
            menu.add(item)
        }

        // The twenty channel cards, each with its description key, an id under BASE_PATH and the
        // three year cards.
        add("Big Cats", R.drawable.planet, "VIDEOS_ONE", "videos_one", BASE_PATH, YEARS)
        add("Ocean Life", R.drawable.earth_folder_128, "VIDEOS_TWO", "videos_two", BASE_PATH, YEARS)
        add("Birds", R.drawable.rocket_128, "VIDEOS_THREE", "videos_three", BASE_PATH, YEARS)
        add("Reptiles", R.drawable.zoom_128, "VIDEOS_FOUR", "videos_four", BASE_PATH, YEARS)
        add("Insects", R.drawable.folder_circle_128, "VIDEOS_FIVE", "videos_five", BASE_PATH, YEARS)
        add("Primates", R.drawable.y_2022, "VIDEOS_SIX", "videos_six", BASE_PATH, YEARS)
        add("Bears", R.drawable.planet, "VIDEOS_SEVEN", "videos_seven", BASE_PATH, YEARS)
        add("Wolves", R.drawable.earth_folder_128, "VIDEOS_EIGHT", "videos_eight", BASE_PATH, YEARS)
        add("Elephants", R.drawable.rocket_128, "VIDEOS_NINE", "videos_nine", BASE_PATH, YEARS)
        add("Sharks", R.drawable.zoom_128, "VIDEOS_TEN", "videos_ten", BASE_PATH, YEARS)
        add("Whales", R.drawable.folder_circle_128, "VIDEOS_ELEVEN", "videos_eleven", BASE_PATH, YEARS)
        add("Safari", R.drawable.y_2022, "VIDEOS_TWELVE", "videos_twelve", BASE_PATH, YEARS)
        add("Rainforest", R.drawable.planet, "VIDEOS_THIRTEEN", "videos_thirteen", BASE_PATH, YEARS)
        add("Arctic", R.drawable.earth_folder_128, "VIDEOS_FOURTEEN", "videos_fourteen", BASE_PATH, YEARS)
        add("Desert", R.drawable.rocket_128, "VIDEOS_FIFTEEN", "videos_fifteen", BASE_PATH, YEARS)
        add("Mountains", R.drawable.zoom_128, "VIDEOS_SIXTEEN", "videos_sixteen", BASE_PATH, YEARS)
        add("Rivers", R.drawable.folder_circle_128, "VIDEOS_SEVENTEEN", "videos_seventeen", BASE_PATH, YEARS)
        add("Night Hunters", R.drawable.y_2022, "VIDEOS_EIGHTEEN", "videos_eighteen", BASE_PATH, YEARS)
        add("Baby Animals", R.drawable.planet, "VIDEOS_NINETEEN", "videos_nineteen", BASE_PATH, YEARS)
        add("Documentaries", R.drawable.earth_folder_128, "VIDEOS_TWENTY", "videos_twenty", BASE_PATH, YEARS)
        // Latest videos reuses the Big Cats id but passes no path or years, so it carries only
        // that id.
        add("Latest videos", R.drawable.tv_play_118, "LATEST", "videos_one")
        add(context.getString(R.string.must_watch), R.drawable.folder_circle_white_128, "CATEGORY", "playlists", BASE_PATH)
        add(context.getString(R.string.app_backgrounds), R.drawable.bg_128, "DOC", "bg", BASE_PATH)
        // the video edition lists videos, not lessons: it has no lesson cards, and its BOOKMARK is My playlist
        val videoEdition = context.resources.getBoolean(R.bool.video_edition)
        // With video_edition false the two lesson cards take positions 24 and 25 and the reading
        // list becomes 26; with it true the reading list is 24.
        if (!videoEdition) {
            add("Lessons", R.drawable.shrink_128, "LIBS_ONE", "libs_one", "lessons/", url = LESSONS_URL)
            add("More lessons", R.drawable.copy_128, "TWO", "libs_two", "lessons/", url = LESSONS_URL)
        }
        // the reading list's lessons are read from lessons/, and link to each other, as the lesson cards' do
        add(context.getString(if (videoEdition) R.string.my_playlist else R.string.my_reading_list), R.drawable.bookmark_folder, "BOOKMARK", path = "lessons/", url = LESSONS_URL)
        // From here on the cards carry only a name, image and page key, with no id, path, years or
        // link.
        add(context.getString(R.string.my_notes), R.drawable.edit2_48, "NOTE")
        add("Settings", R.drawable.dark_mode_mobile_round_128, "SETTINGS")
        add("Shortcuts", R.drawable.shortcut_128, "SHORTCUT")
        add(context.getString(R.string.transition_animations), R.drawable.split_128, "ANIMATIONS")
        add(context.getString(R.string.change_app_theme), R.drawable.colors_square_64, "APP_THEME")
        add("Compiler", R.drawable.syntax_highlight_128, "COMPILER")
        add(context.getString(R.string.frequently_asked), R.drawable.flip_page, "FAQ")
        add(context.getString(R.string.upgrade), R.drawable.lifetime_128, "UPGRADE")
        add("Edition", R.drawable.free_128, "EDITION")
        add(context.getString(R.string.activate_manually), R.drawable.unlock_keys_72, "ACTIVATE")
        add(context.getString(R.string.about_us_header), R.drawable.man_ski_128, "ABOUT")
        add(context.getString(R.string.privacy), R.drawable.privacy_read_128, "PRIVACY")
        add(context.getString(R.string.rate_us), R.drawable.star_gradient_orange, "RATE")
        add(context.getString(R.string.update), R.drawable.update_128, "UPDATE")
        add(context.getString(R.string.contact_us_header), R.drawable.add_email_128, "CONTACT")
        add(context.getString(R.string.app_request_header), R.drawable.request_128, "REQUEST_APP")
        add(context.getString(R.string.install_youtube), R.drawable.tv_play_118, "YOUTUBE_APP")
        add("Our apps", R.drawable.app_icon1, "OUR_APPS")
        add(context.getString(R.string.restart), R.drawable.restart_128, "RESTART")
        add(context.getString(R.string.close_app), R.drawable.close_48, "EXIT")
        return menu
    }
}
