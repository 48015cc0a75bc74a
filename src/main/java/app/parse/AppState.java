/*
 * Keeps the shared screen state in public static fields that any class reads and writes directly;
 * nothing is held per instance. The static accessors are plain wrappers over those same fields, so
 * a getter and the field give the same value. The setters replace a field's reference rather than
 * copying into the old list. Most strings start as "" and most lists start empty, so readers can
 * call isEmpty or iterate without a null check; currentItem and currentEntry start null.
 */
package app.parse;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.DownloadEntry;
import app.model.LessonItem;
import app.model.PlaylistEntry;
import app.model.Video;
import app.video.BaseActivity.ContentItem;

/**
 * State shared between the screens for the life of the process. Java code reads the static fields
 * directly or goes through INSTANCE; Kotlin code reads the fields as AppState.x.
 */
public final class AppState {
    /**
     * Every field is static, so INSTANCE carries nothing of its own, and AppState.INSTANCE.x
     * reaches the same value as AppState.x.
     */
    public static final AppState INSTANCE = new AppState();

    // edition
    public static boolean isProPurchased;
    public static String releaseVersion = "";

    // sections and lessons
    public static String activeSection = "";
    public static ArrayList<LessonItem> lessons = new ArrayList<>();
    public static List<LessonItem> selectedLessons = new ArrayList<>();
    public static String selectedTopic = "";
    public static String title = "";
    /**
     * Starts at "BOOKMARK", the page key that MenuItems gives the reading-list or My playlist
     * card.
     */
    public static String listingKey = "BOOKMARK";

    // videos
    public static List<Video> listItems = new ArrayList<>();
    public static ArrayList<Video> allVideos = new ArrayList<>();
    public static ArrayList<Video> playlistVideos = new ArrayList<>();
    public static List<Video> videos = new ArrayList<>();
    public static ArrayList<Video> cachedVideos = new ArrayList<>();
    public static ArrayList<DownloadEntry> downloadEntries = new ArrayList<>();
    public static String currentVideos = "";
    public static String startVideoKey = "";
    public static String endVideoKey = "";
    public static String defaultPage = "";
    public static String currentTag = "";
    public static String currentFilter = "";
    public static int videoColumns;
    public static HashMap<String, String> categoryAliases = new HashMap<>();

    // channels and cards
    public static ContentItem currentItem;
    public static ContentItem currentEntry;
    public static String currentChannelId = "";
    public static String currentCategory = "";
    public static String selectedCategory = "";
    public static String parentCategory = "";
    public static String currentTitle = "";
    public static int channelDepth;
    public static String pageType = "";
    public static ArrayList<ContentItem> recentItems = new ArrayList<>();
    public static boolean openingPlaylist;
    public static String playlistId = "";
    public static String latestId = "";
    public static ArrayList<ContentItem> selectedCards = new ArrayList<>();
    public static String searchFilter = "";
    public static ArrayList<ContentItem> channelList = new ArrayList<>();
    public static ArrayList<ContentItem> playlistCards = new ArrayList<>();
    public static String type = "";
    public static int mode;
    public static String sortKey = "";
    public static String lastPage = "";
    public static String currentPage = "";

    // playlists screen
    public static String listType = "";
    public static boolean isRootLevel = true;
    public static String currentGroup = "";
    public static String page = "";
    public static String selectedTitle = "";
    public static List<PlaylistEntry> cachedPlaylists = new ArrayList<>();

    // the key passed along with message dialogs and transitions
    public static String footer = "";
    public static String ACTION_KEY = "";
    public static String defaultAction = "";
    public static String dialogStyle = "";
    public static String backTarget = "";
    public static String lastAnimationKey = "";
    public static String imageUrl = "";
    public static String supportEmail = "";
    public static String emptyList = "";

    // background and theme
    public static String background = "";
    public static String themeName = "normal";
    /**
     * When true, MarkdownStyleSheet uses its dark text and code colours even for a key ending in
     * LIGHT.
     */
    public static boolean isDark;
    public static boolean isAutoTheme;
    public static String primaryColor = "";
    public static String accentColor = "";
    /**
     * MarkdownStyleSheet writes this straight into the body's background-color rule, whether or
     * not the dark colours are chosen.
     */
    public static String backgroundColor = "#FAFAFA";
    /**
     * Left empty, the lesson page's font falls back to sans-serif in MarkdownStyleSheet.
     */
    public static String fontFamily = "";
    public static boolean useDarkTheme;
    public static String highlighterTheme = "default.min.css";
    public static String currentTheme = "default.min.css";
    /**
     * Becomes the CSS font-style of code and pre blocks in MarkdownStyleSheet, so it must be a
     * font-style value such as normal or italic.
     */
    public static String codeFontStyle = "normal";
    public static boolean copyEnabled;

    // misc
    public static boolean gridColorsEnabled;
    public static boolean showDividers;
    public static String cachedValue = "";
    /**
     * Through the wildcard value type, values can only be read as Object and nothing but null can
     * be put. A different map is therefore set by assigning the field.
     */
    public static Map<String, ?> settings = new HashMap<>();
    public static boolean firstLaunch;
    public static String userEmail = "";
    public static String referId = "";
    public static boolean quickBoot;
    public static String errorMarkdown = "";
    public static String externalUrl = "";
    public static String feedbackText = "";
    public static int orientation = -1;
    public static boolean overScrolled;

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private AppState() {
    }

    public static boolean isProPurchased() {
        return isProPurchased;
    }

    public static void setProPurchased(boolean value) {
        isProPurchased = value;
    }

    /** The applied transition (the animations screen's key), which the screens play when they go back. */
    public static String getBackAction() {
        // Returns lastAnimationKey, not backTarget or defaultAction.
        return lastAnimationKey;
    }

    /**
     * Null until a screen assigns currentItem.
     */
    public static ContentItem getCurrentItem() {
        return currentItem;
    }

    public static List<LessonItem> getSelectedLessons() {
        return selectedLessons;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here too.
     */
    public static void setSelectedLessons(List<LessonItem> value) {
        selectedLessons = value;
    }

    /**
     * Hands out the live list, so adding to or clearing the result changes the shared state.
     */
    public static ArrayList<DownloadEntry> getDownloadEntries() {
        return downloadEntries;
    }

    /** The index file of the current item, named as loadChannel names its download. */
    public static String getPendingEntryName() {
        // For a card with path "videos/" and id "videos_one" this gives "videos/videos_one.txt".
        // With no current item it gives "" rather than throwing.
        return currentItem == null ? "" : currentItem.path + currentItem.id + ".txt";
    }

    /**
     * Replaces the reference; a list fetched earlier through playlistCards keeps pointing at the
     * old cards.
     */
    public static void setPlaylistCards(ArrayList<ContentItem> cards) {
        playlistCards = cards;
    }

    public static void showMessage(Context context, String message) {
        // Toast needs a thread with a Looper, normally the main thread, so this belongs in UI
        // code.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
