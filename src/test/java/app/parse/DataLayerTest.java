/*
 * Runs the index parsers and the preferences store under Robolectric against the application
 * context. Each test feeds a few hand-written index lines and checks what RuleParser or VideoUtils
 * makes of them. The rule test also reads back the rule list that parsing stored in
 * AppPreferences, so parsing writes to the store as well as returning videos.
 */
package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.LessonItem;
import app.model.Video;

/** The index-file rules of RuleParser and VideoUtils, and the preferences store. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void parseEntriesReadsCategoriesAliasesAndContentLines() {
        List<Video> videos = RuleParser.parseEntries(Arrays.asList(
                "%%%cat:Cats;dog:Dogs",
                "@@@Wild",
                "",
                "lion1,Lion,King,Story,tags,2020-05-01T10:00",
                "short,line",
                "tiger1,Tiger--->[cat:Stripes;dog],t,2021-02-03",
                "bad1,Odd--->[nope:Nick;none],t,2021-02-03"), context);

        // Seven lines give three videos. The alias line, the group line, the empty line and
        // "short,line" produce none.
        assertEquals(3, videos.size());
        Video lion = videos.get(0);
        // The fields between the key and the last two fields are joined with spaces to form the
        // title.
        assertEquals("Lion King Story", lion.title);
        assertEquals("Wild", lion.category);
        // The time after T is dropped from the date, and the year and month are read from what
        // remains.
        assertEquals("2020-05-01", lion.date);
        assertEquals(2020, lion.year);
        assertEquals(5, lion.month);

        Video tiger = videos.get(1);
        assertEquals("Cats", tiger.category);
        assertEquals("Stripes", tiger.group);
        // In tiger's bracket, the alias cat picks the category Cats and the group Stripes, and the
        // bare dog gives Dogs as the second category.
        assertEquals("Dogs", tiger.secondCategory);

        // unknown aliases fall back to "General"
        Video bad = videos.get(2);
        assertEquals("General", bad.category);
        assertEquals("General", bad.secondCategory);
    }

    @Test
    public void parseEntriesMergesRepeatedKeysAndReplacesRules() {
        List<Video> videos = RuleParser.parseEntries(Arrays.asList(
                "@@@One", "k1,First,t,2020-01-01",
                "@@@Two", "k1,Second,t,2020-01-01",
                "[[rule;a]]", "[[rules;x]]", "[[rule;b]]"), context);

        // The repeated key k1 yields one video. Its title comes from the later line, and its
        // groups include both group headers.
        assertEquals(1, videos.size());
        assertEquals("Second", videos.get(0).title);
        assertTrue(videos.get(0).groups.containsAll(Arrays.asList("One", "Two")));
        // The later "rule;b" removes "rule;a" and is appended after "rules;x", which gives this
        // order.
        assertEquals(new ArrayList<>(Arrays.asList("rules;x", "rule;b")), new AppPreferences(context).getRuleList());
    }

    @Test
    public void parseLessonEntriesReadsGroupsSectionsAndDates() {
        List<LessonItem> items = VideoUtils.INSTANCE.parseLessonEntries(Arrays.asList(
                "@@@Birds", "##Raptors", "Eagle=>Big bird===2020-5-1", "", "no arrow", "Hawk=>Small"));

        assertEquals(2, items.size());
        assertEquals("Birds", items.get(0).group);
        assertEquals("Raptors", items.get(0).section);
        assertEquals("Big bird", items.get(0).info);
        assertEquals("2020-5-1", items.get(0).date);
        // Hawk has no === date part, so its date is today's date. The line "no arrow" and the
        // empty line are skipped, which leaves two items.
        assertEquals(VideoUtils.getTodayDate(), items.get(1).date);
    }

    @Test
    public void preferencesKeepAStoredListAcrossInstances() {
        Video video = new Video();
        video.videoId = "abc";
        video.title = "Kept";
        new AppPreferences(context).setWatchList(new ArrayList<>(Arrays.asList(video)));

        ArrayList<Video> read = new AppPreferences(context).getWatchList();
        assertEquals(1, read.size());
        assertEquals("Kept", read.get(0).title);
        // contains relies on Video.equals, so this passes only if the copy read back compares
        // equal to the original object.
        assertTrue(read.contains(video));
    }
}
