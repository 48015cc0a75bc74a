/*
 * Wraps one private SharedPreferences file behind a typed getter and setter per key, with list
 * values turned into JSON strings by readList and writeList. Many keys come in numbered families:
 * ten latest-video sets each with a date string, and fifteen cached lesson lists each with an int
 * status. Many public methods are second names that call the main accessor for the same key. Every
 * write goes through apply, so the in-memory value changes at once and the disk write follows
 * later. The Kotlin property delegates at the end forward to the same accessors and ignore the
 * property they are given.
 */
package app.parse;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlin.properties.ReadOnlyProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.model.DownloadEntry;
import app.model.LessonItem;
import app.model.Note;
import app.model.PlaylistEntry;
import app.model.Video;
import app.model.WordItem;

/**
 * The app's stored settings and lists. Every instance reads and writes the same preference file,
 * so a value saved through one instance is seen by the next. Lists are stored as JSON.
 */
public class AppPreferences {
    /**
     * One fixed file name opened in private mode, so the keys stay within this app.
     */
    private static final String FILE_NAME = "app_preferences";

    /**
     * Android returns one shared preferences object per file name within a process, so a write
     * applied through one instance is read by the others right away, before it reaches disk.
     */
    private final SharedPreferences prefs;
    /**
     * Gson fills the model objects field by field from JSON keys named after their fields, so
     * renaming a model field stops older stored data from filling it.
     */
    private final Gson gson = new Gson();

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private <T> ArrayList<T> readList(String key, Class<T> type) {
        // A missing key gives null, and so does a key last written with a null list, since
        // writeList removes it.
        String json = prefs.getString(key, null);
        if (json == null) return null;
        // getParameterized builds the ArrayList of T type at runtime; with the raw ArrayList type
        // Gson would fill the list with generic maps instead of T objects. Example: [{"word":"a"}]
        // read with WordItem gives a list of one WordItem whose word is "a" and whose other fields
        // stay null. JSON that does not parse makes Gson throw, and nothing here catches it.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private void writeList(String key, List<?> list) {
        // A null list is handed to putString as null, which Android treats as removing the key, so
        // the next readList for that key returns null. Each call is its own edit.
        prefs.edit().putString(key, list == null ? null : gson.toJson(list)).apply();
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value even before it is saved.
        prefs.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    // edition
    public String getEdition() {
        // Unset reads as "free_edition".
        return prefs.getString("edition", "free_edition");
    }

    public void setEdition(String value) {
        putString("edition", value);
    }

    /** True while the stored edition is the full one, e.g. after a manual activation. */
    public boolean getWasFullVersion() {
        // The match is exact and case-sensitive: the default, an empty string or any other
        // spelling gives false.
        return "full_edition".equals(getEdition());
    }

    public boolean getHasProAccess() {
        // Pro access has no key of its own and follows the edition, so within this class only
        // setEdition or its second names change it.
        return getWasFullVersion();
    }

    // intro screen
    public boolean isIntroSliderEnabled() {
        // Defaults to true, so the intro counts as enabled until false is stored.
        return prefs.getBoolean("introSliderEnabled", true);
    }

    public void setIntroSliderEnabled(boolean value) {
        putBoolean("introSliderEnabled", value);
    }

    /**
     * Defaults to true and has no setter in this class, so it stays true until something writes
     * the "firstLaunch" key.
     */
    public boolean getFirstLaunch() {
        return prefs.getBoolean("firstLaunch", true);
    }

    public String getUserEmail() {
        return prefs.getString("userEmail", "");
    }

    public String getReferId() {
        return prefs.getString("referId", "");
    }

    public boolean getQuickBoot() {
        return prefs.getBoolean("quickBoot", false);
    }

    /**
     * Null, not an empty list, when nothing was stored; this holds for every list getter here
     * except the reading-list ones, so callers must check before iterating.
     */
    public ArrayList<WordItem> getWords() {
        return readList("words", WordItem.class);
    }

    public ArrayList<String> getCustomLists() {
        return readList("customLists", String.class);
    }

    // front screen
    public String getSavedValue() {
        return prefs.getString("savedValue", "");
    }

    public boolean isDividerEnabled() {
        return prefs.getBoolean("dividerEnabled", false);
    }

    public Map<String, ?> readSettings() {
        // Returns every key in the file as one map, with list values as their raw JSON strings
        // rather than parsed objects.
        return prefs.getAll();
    }

    public boolean isGridColorsEnabled() {
        return prefs.getBoolean("gridColorsEnabled", false);
    }

    public void setGridColorsEnabled(boolean value) {
        putBoolean("gridColorsEnabled", value);
    }

    public String getBackground() {
        return prefs.getString("background", "");
    }

    public void setBackground(String value) {
        // Holds only the name part of the image address, as ApplyBackgroundListener stores it;
        // empty when unset.
        putString("background", value);
    }

    public String getAnimation() {
        return prefs.getString("animation", "");
    }

    public void setAnimation(String value) {
        putString("animation", value);
    }

    // videos screen
    public int getSortMode() {
        // 0 when unset; VideosLoader leaves the order unchanged for 0 and for any value other than
        // 1 or 2.
        return prefs.getInt("sortMode", 0);
    }

    public void setSortMode(int value) {
        putInt("sortMode", value);
    }

    public int getLayoutMode() {
        return prefs.getInt("layoutMode", 0);
    }

    public void setLayoutMode(int value) {
        putInt("layoutMode", value);
    }

    public int getPageType() {
        return prefs.getInt("pageType", 0);
    }

    public void setPageType(int value) {
        putInt("pageType", value);
    }

    public String getLastChannel() {
        return prefs.getString("lastChannel", "");
    }

    public ArrayList<DownloadEntry> getDownloadEntries() {
        // Null when unset. DownloadEntry compares by url alone, so contains, indexOf and remove on
        // this list match an entry by its url whatever its time.
        return readList("downloadEntries", DownloadEntry.class);
    }

    public void setDownloadEntries(ArrayList<DownloadEntry> value) {
        writeList("downloadEntries", value);
    }

    public ArrayList<String> getRuleList() {
        return readList("ruleList", String.class);
    }

    public void setRuleList(ArrayList<String> value) {
        writeList("ruleList", value);
    }

    public ArrayList<Video> getNewVideos() {
        return readList("newVideos", Video.class);
    }

    /** The fetched videos the app keeps are the latest-video sets: each set and its date are set too. */
    public void setNewVideos(ArrayList<Video> value) {
        // Example: one list of three videos ends up under eleven list keys, newVideos and the ten
        // sets, and all ten date keys become empty, which is also what their getters return when
        // unset; this call makes 21 separate applied edits. A null value removes the newVideos key
        // and all ten set keys.
        writeList("newVideos", value);
        for (String set : new String[]{"videosOne", "videosTwo", "videosThree", "videosFour", "videosFive",
                "videosSix", "videosSeven", "videosEight", "videosNine", "videosTen"}) {
            writeList(set, value);
            putString(set + "Date", "");
        }
    }

    public ArrayList<String> getYears() {
        return readList("years", String.class);
    }

    public ArrayList<String> getList() {
        return readList("list", String.class);
    }

    // latest videos, one list and one date per set
    public ArrayList<Video> getVideosOne() {
        // Null until written, either here or by setNewVideos, which fills all ten sets at once.
        return readList("videosOne", Video.class);
    }

    public void setVideosOne(ArrayList<Video> value) {
        writeList("videosOne", value);
    }

    public String getVideosOneDate() {
        // Empty when unset, the same value setNewVideos writes, so an empty date reads alike
        // whether the set was never dated or was just refilled.
        return prefs.getString("videosOneDate", "");
    }

    public void setVideosOneDate(String value) {
        putString("videosOneDate", value);
    }

    public ArrayList<Video> getVideosTwo() {
        return readList("videosTwo", Video.class);
    }

    public void setVideosTwo(ArrayList<Video> value) {
        writeList("videosTwo", value);
    }

    public String getVideosTwoDate() {
        return prefs.getString("videosTwoDate", "");
    }

    public void setVideosTwoDate(String value) {
        putString("videosTwoDate", value);
    }

    public ArrayList<Video> getVideosThree() {
        return readList("videosThree", Video.class);
    }

    public void setVideosThree(ArrayList<Video> value) {
        writeList("videosThree", value);
    }

    public String getVideosThreeDate() {
        return prefs.getString("videosThreeDate", "");
    }

    public void setVideosThreeDate(String value) {
        putString("videosThreeDate", value);
    }

    public ArrayList<Video> getVideosFour() {
        return readList("videosFour", Video.class);
    }

    public void setVideosFour(ArrayList<Video> value) {
        writeList("videosFour", value);
    }

    public String getVideosFourDate() {
        return prefs.getString("videosFourDate", "");
    }

    public void setVideosFourDate(String value) {
        putString("videosFourDate", value);
    }

    public ArrayList<Video> getVideosFive() {
        return readList("videosFive", Video.class);
    }

    public void setVideosFive(ArrayList<Video> value) {
        writeList("videosFive", value);
    }

    public String getVideosFiveDate() {
        return prefs.getString("videosFiveDate", "");
    }

    public void setVideosFiveDate(String value) {
        putString("videosFiveDate", value);
    }

    public ArrayList<Video> getVideosSix() {
        return readList("videosSix", Video.class);
    }

    public void setVideosSix(ArrayList<Video> value) {
        writeList("videosSix", value);
    }

    public String getVideosSixDate() {
        return prefs.getString("videosSixDate", "");
    }

    public void setVideosSixDate(String value) {
        putString("videosSixDate", value);
    }

    public ArrayList<Video> getVideosSeven() {
        return readList("videosSeven", Video.class);
    }

    public void setVideosSeven(ArrayList<Video> value) {
        writeList("videosSeven", value);
    }

    public String getVideosSevenDate() {
        return prefs.getString("videosSevenDate", "");
    }

    public void setVideosSevenDate(String value) {
        putString("videosSevenDate", value);
    }

    public ArrayList<Video> getVideosEight() {
        return readList("videosEight", Video.class);
    }

    public void setVideosEight(ArrayList<Video> value) {
        writeList("videosEight", value);
    }

    public String getVideosEightDate() {
        return prefs.getString("videosEightDate", "");
    }

    public void setVideosEightDate(String value) {
        putString("videosEightDate", value);
    }

    public ArrayList<Video> getVideosNine() {
        return readList("videosNine", Video.class);
    }

    public void setVideosNine(ArrayList<Video> value) {
        writeList("videosNine", value);
    }

    public String getVideosNineDate() {
        return prefs.getString("videosNineDate", "");
    }

    public void setVideosNineDate(String value) {
        putString("videosNineDate", value);
    }

    public ArrayList<Video> getVideosTen() {
        return readList("videosTen", Video.class);
    }

    public void setVideosTen(ArrayList<Video> value) {
        writeList("videosTen", value);
    }

    public String getVideosTenDate() {
        // Like the other nine dates, this is a plain string written as given; nothing here parses
        // or checks it.
        return prefs.getString("videosTenDate", "");
    }

    public void setVideosTenDate(String value) {
        putString("videosTenDate", value);
    }

    // Older names kept by some screens for the accessors above.
    public String loadEdition() { return getEdition(); }
    public void saveEdition(String value) { setEdition(value); }
    public String getActivationCode() { return getEdition(); }
    public void setActivationCode(String value) { setEdition(value); }
    public boolean isIntroScreenEnabled() { return isIntroSliderEnabled(); }
    public boolean getIntroEnabled() { return isIntroSliderEnabled(); }
    public void saveGridColors(boolean value) { setGridColorsEnabled(value); }
    /**
     * Both return the reading list, so they share its rule of never returning null.
     */
    public ArrayList<LessonItem> loadLessonItems() { return getReadingList(); }
    public ArrayList<LessonItem> loadReadingList() { return getReadingList(); }
    public void saveEntries(ArrayList<DownloadEntry> value) { setDownloadEntries(value); }
    /**
     * getItems and setItems use the watch list key, the same one getFavorites reads.
     */
    public ArrayList<Video> getItems() { return getWatchList(); }
    public void setItems(ArrayList<Video> value) { setWatchList(value); }

    // Older names for the latest-videos accessors, used by the latest videos screen.
    public ArrayList<Video> loadVideosOne() { return getVideosOne(); }
    /**
     * Each setDate method writes only the date of its set and leaves the videos; loadVideos,
     * getUpdatedVideos and getVideos for one set all read the same key.
     */
    public void setDateOne(String value) { setVideosOneDate(value); }
    public ArrayList<Video> getUpdatedVideosOne() { return getVideosOne(); }
    public void setUpdatedVideosOne(ArrayList<Video> value) { setVideosOne(value); }
    public ArrayList<Video> loadVideosTwo() { return getVideosTwo(); }
    public void setDateTwo(String value) { setVideosTwoDate(value); }
    public ArrayList<Video> getUpdatedVideosTwo() { return getVideosTwo(); }
    public void setUpdatedVideosTwo(ArrayList<Video> value) { setVideosTwo(value); }
    public ArrayList<Video> loadVideosThree() { return getVideosThree(); }
    public void setDateThree(String value) { setVideosThreeDate(value); }
    public ArrayList<Video> getUpdatedVideosThree() { return getVideosThree(); }
    public void setUpdatedVideosThree(ArrayList<Video> value) { setVideosThree(value); }
    public ArrayList<Video> loadVideosFour() { return getVideosFour(); }
    public void setDateFour(String value) { setVideosFourDate(value); }
    public ArrayList<Video> getUpdatedVideosFour() { return getVideosFour(); }
    public void setUpdatedVideosFour(ArrayList<Video> value) { setVideosFour(value); }
    public ArrayList<Video> loadVideosFive() { return getVideosFive(); }
    public void setDateFive(String value) { setVideosFiveDate(value); }
    public ArrayList<Video> getUpdatedVideosFive() { return getVideosFive(); }
    public void setUpdatedVideosFive(ArrayList<Video> value) { setVideosFive(value); }
    public ArrayList<Video> loadVideosSix() { return getVideosSix(); }
    public void setDateSix(String value) { setVideosSixDate(value); }
    public ArrayList<Video> getUpdatedVideosSix() { return getVideosSix(); }
    public void setUpdatedVideosSix(ArrayList<Video> value) { setVideosSix(value); }
    public ArrayList<Video> loadVideosSeven() { return getVideosSeven(); }
    public void setDateSeven(String value) { setVideosSevenDate(value); }
    public ArrayList<Video> getUpdatedVideosSeven() { return getVideosSeven(); }
    public void setUpdatedVideosSeven(ArrayList<Video> value) { setVideosSeven(value); }
    public ArrayList<Video> loadVideosEight() { return getVideosEight(); }
    public void setDateEight(String value) { setVideosEightDate(value); }
    public ArrayList<Video> getUpdatedVideosEight() { return getVideosEight(); }
    public void setUpdatedVideosEight(ArrayList<Video> value) { setVideosEight(value); }
    public ArrayList<Video> loadVideosNine() { return getVideosNine(); }
    public void setDateNine(String value) { setVideosNineDate(value); }
    public ArrayList<Video> getUpdatedVideosNine() { return getVideosNine(); }
    public void setUpdatedVideosNine(ArrayList<Video> value) { setVideosNine(value); }
    public ArrayList<Video> loadVideosTen() { return getVideosTen(); }
    public void setDateTen(String value) { setVideosTenDate(value); }
    public ArrayList<Video> getUpdatedVideosTen() { return getVideosTen(); }
    public void setUpdatedVideosTen(ArrayList<Video> value) { setVideosTen(value); }

    // saved lists
    public ArrayList<Video> getWatchList() {
        // Null when unset, unlike the reading list.
        return readList("watchList", Video.class);
    }

    public void setWatchList(ArrayList<Video> value) {
        writeList("watchList", value);
    }

    /** The favourite videos are the ones on the watch list. */
    public ArrayList<Video> getFavorites() {
        // No separate copy is kept, so a list saved with setWatchList shows up here on the next
        // read.
        return getWatchList();
    }

    /** The cards of the favourites screen of the reading edition: the lessons on the reading list. */
    public ArrayList<LessonItem> getCards() {
        // Goes through getBookmarks to getReadingList, so it never returns null.
        return getBookmarks();
    }

    /** The playlists added to My playlists. */
    public ArrayList<PlaylistEntry> loadPlaylists() {
        return readList("playlists", PlaylistEntry.class);
    }

    public ArrayList<PlaylistEntry> loadCachedPlaylists() {
        // Reads the same "playlists" key; there is no separate cached copy.
        return loadPlaylists();
    }

    public void setPlaylists(ArrayList<PlaylistEntry> value) {
        writeList("playlists", value);
    }

    public ArrayList<Note> getNotes() {
        // Null when unset. Note compares by title and content, so contains or remove on this list
        // matches any note with the same two values.
        return readList("notes", Note.class);
    }

    public void setNotes(ArrayList<Note> value) {
        writeList("notes", value);
    }

    public ArrayList<LessonItem> getReadingList() {
        // Each call parses the stored JSON again and returns new objects; changes to the returned
        // list are not stored until it is passed to setReadingList.
        ArrayList<LessonItem> list = readList("readingList", LessonItem.class);
        // An unset key gives a new empty list, so callers can add to the result directly.
        return list == null ? new ArrayList<>() : list;
    }

    public void setReadingList(List<LessonItem> value) {
        // Takes any List; null removes the key, and the next getReadingList then returns an empty
        // list.
        writeList("readingList", value);
    }

    /** The bookmarked lessons are the ones on the reading list. */
    public ArrayList<LessonItem> getBookmarks() {
        return getReadingList();
    }

    // lesson screen
    public boolean getCopyEnabled() {
        return prefs.getBoolean("copyEnabled", false);
    }

    public void setCopyEnabled(boolean value) {
        putBoolean("copyEnabled", value);
    }

    public String getCodeFont() {
        // Code font and theme name both default to "normal" when unset.
        return prefs.getString("codeFont", "normal");
    }

    public void setCodeFont(String value) {
        putString("codeFont", value);
    }

    public String getThemeName() {
        // Has no setter in this class, so it reads "normal" until something writes the "themeName"
        // key.
        return prefs.getString("themeName", "normal");
    }

    public boolean getAutoThemeEnabled() {
        return prefs.getBoolean("autoThemeEnabled", false);
    }

    public String getFontName() {
        return prefs.getString("fontName", "");
    }

    public String getPrimaryColor() {
        // The three colour getters return an empty string when no colour was stored.
        return prefs.getString("primaryColor", "");
    }

    public void setPrimaryColor(String value) {
        putString("primaryColor", value);
    }

    public String getAccentColor() {
        return prefs.getString("accentColor", "");
    }

    public void setAccentColor(String value) {
        putString("accentColor", value);
    }

    public String getBackgroundColor() {
        return prefs.getString("backgroundColor", "");
    }

    public void setBackgroundColor(String value) {
        putString("backgroundColor", value);
    }

    // lesson list cached per topic page, with a status flag that marks the cache as filled
    public ArrayList<LessonItem> getLibsOneList() {
        // Null until written. Writing a list leaves its status unchanged, so filling a cache takes
        // both its list setter and its status setter.
        return readList("libsOneList", LessonItem.class);
    }

    public void setLibsOneList(ArrayList<LessonItem> value) {
        writeList("libsOneList", value);
    }

    public int getLibsOneStatus() {
        // 0 when unset; every status getter here uses the same default.
        return prefs.getInt("libsOneStatus", 0);
    }

    public void setLibsOneStatus(int value) {
        putInt("libsOneStatus", value);
    }

    public ArrayList<LessonItem> getOneList() {
        return readList("oneList", LessonItem.class);
    }

    public void setOneList(ArrayList<LessonItem> value) {
        writeList("oneList", value);
    }

    public int getOneStatus() {
        return prefs.getInt("oneStatus", 0);
    }

    public void setOneStatus(int value) {
        putInt("oneStatus", value);
    }

    public ArrayList<LessonItem> getTwoList() {
        return readList("twoList", LessonItem.class);
    }

    public void setTwoList(ArrayList<LessonItem> value) {
        writeList("twoList", value);
    }

    public int getTwoStatus() {
        return prefs.getInt("twoStatus", 0);
    }

    public void setTwoStatus(int value) {
        putInt("twoStatus", value);
    }

    public ArrayList<LessonItem> getThreeList() {
        return readList("threeList", LessonItem.class);
    }

    public void setThreeList(ArrayList<LessonItem> value) {
        writeList("threeList", value);
    }

    public int getThreeStatus() {
        return prefs.getInt("threeStatus", 0);
    }

    public void setThreeStatus(int value) {
        putInt("threeStatus", value);
    }

    public ArrayList<LessonItem> getFourList() {
        return readList("fourList", LessonItem.class);
    }

    public void setFourList(ArrayList<LessonItem> value) {
        writeList("fourList", value);
    }

    public int getFourStatus() {
        return prefs.getInt("fourStatus", 0);
    }

    public void setFourStatus(int value) {
        putInt("fourStatus", value);
    }

    public ArrayList<LessonItem> getFiveList() {
        return readList("fiveList", LessonItem.class);
    }

    public void setFiveList(ArrayList<LessonItem> value) {
        writeList("fiveList", value);
    }

    public int getFiveStatus() {
        return prefs.getInt("fiveStatus", 0);
    }

    public void setFiveStatus(int value) {
        putInt("fiveStatus", value);
    }

    public ArrayList<LessonItem> getSixList() {
        return readList("sixList", LessonItem.class);
    }

    public void setSixList(ArrayList<LessonItem> value) {
        writeList("sixList", value);
    }

    public int getSixStatus() {
        return prefs.getInt("sixStatus", 0);
    }

    public void setSixStatus(int value) {
        putInt("sixStatus", value);
    }

    public ArrayList<LessonItem> getSevenList() {
        return readList("sevenList", LessonItem.class);
    }

    public void setSevenList(ArrayList<LessonItem> value) {
        writeList("sevenList", value);
    }

    public int getSevenStatus() {
        return prefs.getInt("sevenStatus", 0);
    }

    public void setSevenStatus(int value) {
        putInt("sevenStatus", value);
    }

    public ArrayList<LessonItem> getEightList() {
        return readList("eightList", LessonItem.class);
    }

    public void setEightList(ArrayList<LessonItem> value) {
        writeList("eightList", value);
    }

    public int getEightStatus() {
        return prefs.getInt("eightStatus", 0);
    }

    public void setEightStatus(int value) {
        putInt("eightStatus", value);
    }

    public ArrayList<LessonItem> getNineList() {
        return readList("nineList", LessonItem.class);
    }

    public void setNineList(ArrayList<LessonItem> value) {
        writeList("nineList", value);
    }

    public int getNineStatus() {
        return prefs.getInt("nineStatus", 0);
    }

    public void setNineStatus(int value) {
        putInt("nineStatus", value);
    }

    public ArrayList<LessonItem> getTenList() {
        // Like each cache list, this holds whole LessonItem objects, content included, so the
        // stored JSON grows with the lesson text.
        return readList("tenList", LessonItem.class);
    }

    public void setTenList(ArrayList<LessonItem> value) {
        writeList("tenList", value);
    }

    public int getTenStatus() {
        return prefs.getInt("tenStatus", 0);
    }

    /**
     * From ten on the setters are named save, and from twelve the getters load, but the keys keep
     * the pattern of number plus List or Status; for example saveTwelveLessons writes "twelveList"
     * and loadTwelveStatus reads "twelveStatus".
     */
    public void saveTenStatus(int value) {
        putInt("tenStatus", value);
    }

    public ArrayList<LessonItem> getElevenList() {
        return readList("elevenList", LessonItem.class);
    }

    public void saveElevenLessons(ArrayList<LessonItem> value) {
        writeList("elevenList", value);
    }

    public int getElevenStatus() {
        return prefs.getInt("elevenStatus", 0);
    }

    public void saveElevenStatus(int value) {
        putInt("elevenStatus", value);
    }

    public ArrayList<LessonItem> loadTwelveLessons() {
        return readList("twelveList", LessonItem.class);
    }

    public void saveTwelveLessons(ArrayList<LessonItem> value) {
        writeList("twelveList", value);
    }

    public int loadTwelveStatus() {
        return prefs.getInt("twelveStatus", 0);
    }

    public void saveTwelveStatus(int value) {
        putInt("twelveStatus", value);
    }

    public ArrayList<LessonItem> loadThirteenLessons() {
        return readList("thirteenList", LessonItem.class);
    }

    public void saveThirteenLessons(ArrayList<LessonItem> value) {
        writeList("thirteenList", value);
    }

    public int loadThirteenStatus() {
        return prefs.getInt("thirteenStatus", 0);
    }

    public void saveThirteenStatus(int value) {
        putInt("thirteenStatus", value);
    }

    public ArrayList<LessonItem> loadFourteenLessons() {
        return readList("fourteenList", LessonItem.class);
    }

    public void saveFourteenLessons(ArrayList<LessonItem> value) {
        writeList("fourteenList", value);
    }

    public int loadFourteenStatus() {
        return prefs.getInt("fourteenStatus", 0);
    }

    public void saveFourteenStatus(int value) {
        putInt("fourteenStatus", value);
    }

    // Property delegates over the accessors above, for callers that go through
    // pref.getValue(prefs, property) / pref.setValue(prefs, property, value). They read and write
    // the same keys as the accessors and ignore the property, so the arrays below only have to be
    // long enough for the indexes those callers pass.
    public static final KProperty<?>[] properties = new KProperty<?>[458];
    /**
     * All three arrays hold only nulls; nothing in this class fills them.
     */
    public static final KProperty<?>[] PROPERTIES = new KProperty<?>[70];
    public static final KProperty<?>[] delegatedProperties = new KProperty<?>[1];

    /**
     * Each instance gets its own delegate objects, but every one forwards to an accessor, so
     * delegates of two instances give the same value.
     */
    public final ReadWriteProperty<AppPreferences, String> editionPref = delegate(AppPreferences::getEdition, AppPreferences::setEdition);
    /**
     * Read-only: the full-version flag has no setter and changes only through the edition.
     */
    public final ReadOnlyProperty<AppPreferences, Boolean> wasFullVersionPref = (thisRef, property) -> thisRef.getWasFullVersion();
    public final ReadWriteProperty<AppPreferences, String> animationPref = delegate(AppPreferences::getAnimation, AppPreferences::setAnimation);
    public final ReadWriteProperty<AppPreferences, String> background = delegate(AppPreferences::getBackground, AppPreferences::setBackground);
    public final ReadWriteProperty<AppPreferences, Boolean> copyEnabledPref = delegate(AppPreferences::getCopyEnabled, AppPreferences::setCopyEnabled);
    public final ReadWriteProperty<AppPreferences, String> codeFontPref = delegate(AppPreferences::getCodeFont, AppPreferences::setCodeFont);
    /**
     * Declared over List, so any List can be set; a read still returns the never-null ArrayList
     * from getReadingList.
     */
    public final ReadWriteProperty<AppPreferences, List<LessonItem>> readingListPref = delegate(AppPreferences::getReadingList, AppPreferences::setReadingList);
    public final ReadWriteProperty<AppPreferences, ArrayList<PlaylistEntry>> playlistsDelegate = delegate(AppPreferences::loadPlaylists, AppPreferences::setPlaylists);
    /**
     * Years and list are read-only here and give null when unset.
     */
    public final ReadOnlyProperty<AppPreferences, ArrayList<String>> yearsDelegate = (thisRef, property) -> thisRef.getYears();
    public final ReadOnlyProperty<AppPreferences, ArrayList<String>> listDelegate = (thisRef, property) -> thisRef.getList();
    /**
     * One read-only delegate per latest-video set, first to tenth; none of them writes, so the
     * sets change only through their setters or setNewVideos.
     */
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> firstDelegate = (thisRef, property) -> thisRef.getVideosOne();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> secondDelegate = (thisRef, property) -> thisRef.getVideosTwo();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> thirdDelegate = (thisRef, property) -> thisRef.getVideosThree();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> fourthDelegate = (thisRef, property) -> thisRef.getVideosFour();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> fifthDelegate = (thisRef, property) -> thisRef.getVideosFive();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> sixthDelegate = (thisRef, property) -> thisRef.getVideosSix();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> seventhDelegate = (thisRef, property) -> thisRef.getVideosSeven();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> eighthDelegate = (thisRef, property) -> thisRef.getVideosEight();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> ninthDelegate = (thisRef, property) -> thisRef.getVideosNine();
    public final ReadOnlyProperty<AppPreferences, ArrayList<Video>> tenthDelegate = (thisRef, property) -> thisRef.getVideosTen();

    /**
     * Calls go to the thisRef each caller passes, not to the instance that owns the delegate
     * field; the helper is static and keeps no instance, so one delegate works for any receiver.
     */
    private static <T> ReadWriteProperty<AppPreferences, T> delegate(Function<AppPreferences, T> getter, BiConsumer<AppPreferences, T> setter) {
        return new ReadWriteProperty<AppPreferences, T>() {
            @Override
            public T getValue(AppPreferences thisRef, KProperty<?> property) {
                // Only thisRef is used; a null property, as held in the arrays above, is never
                // read.
                return getter.apply(thisRef);
            }

            @Override
            public void setValue(AppPreferences thisRef, KProperty<?> property, T value) {
                // The setter writes through apply, so the new value is visible to readers at once.
                setter.accept(thisRef, value);
            }
        };
    }
}
