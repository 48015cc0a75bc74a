/*
 * Checks the screen of cards reached from a channel, year or category card. open starts it with
 * the page key twice in the _LIST extra. store writes Gson JSON straight into the app_preferences
 * SharedPreferences so the screen reads prepared year or group lists. reset clears the static
 * AppState fields the screen reads and writes, so every test starts at the top level. Tests cover
 * year titles, category paging six at a time with back, group cards that lead to a deeper level
 * and then to videos, and the background colour.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.Video;
import app.parse.AppPreferences;
import app.parse.AppState;

/** J22-J24: the channel / year / category cards, their paging and a tap on a card; J90 background. */
@RunWith(RobolectricTestRunner.class)
public class FrontChannelActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AppState.mode = 0;
        AppState.channelDepth = 0;
        AppState.videos = new ArrayList<>();
        AppState.sortKey = "";
    }

    private FrontChannelActivity open(String page) {
        Intent intent = new Intent(context, FrontChannelActivity.class);
        intent.putStringArrayListExtra("_LIST", new ArrayList<>(Arrays.asList(page, page)));
        return Robolectric.buildActivity(FrontChannelActivity.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * commit writes synchronously, so the values are stored before the activity built next reads
     * them.
     */
    private void store(String key, Object value) {
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(value)).commit();
    }

    @Test
    public void showsTheYearCardsOfTheChannel() {
        FrontChannelActivity activity = open("VIDEOS_ONE");

        // Opening a channel sets AppState.type to its page. Its three year cards are titled 2021,
        // 2022 and 2023-2024, the third pointing at 2023.txt, and with three cards there is no
        // next page.
        assertEquals("VIDEOS_ONE", AppState.type);
        assertEquals("2021", text(activity.b.textOne));
        assertEquals("2022", text(activity.b.textTwo));
        assertEquals("2023-2024", text(activity.b.textThree));
        assertEquals("2023.txt", activity.cardItems.get(2).url);
        assertEquals(View.GONE, activity.b.nextButton.getVisibility());
    }

    @Test
    public void categoryCardsSkipYearsAndPageSixAtATime() {
        // From these ten stored entries the screen makes eight cards. Page one starts with A and
        // page two holds only F and G, so cardThree is gone there.
        store("years", Arrays.asList("A", "2021", "B", "C", "1999", "D", "E", "F", "G", "201x"));
        FrontChannelActivity activity = open("CATEGORY");

        assertEquals(8, activity.cardItems.size());
        assertEquals("A", text(activity.b.textOne));
        assertEquals(View.VISIBLE, activity.b.nextButton.getVisibility());

        activity.b.nextButton.performClick();
        assertEquals("F", text(activity.b.textOne));
        assertEquals("G", text(activity.b.textTwo));
        assertEquals(View.GONE, activity.b.cardThree.getVisibility());
        // the last page has no next page
        assertEquals(View.GONE, activity.b.nextButton.getVisibility());
        assertEquals(View.VISIBLE, activity.b.prevButton.getVisibility());

        // The first back returns to page one. A second back on page one sets AppState.mode to 1
        // and finishes the activity.
        activity.onBackPressed();
        assertEquals("A", text(activity.b.textOne));
        assertEquals(View.GONE, activity.b.prevButton.getVisibility());
        assertEquals(View.VISIBLE, activity.b.nextButton.getVisibility());

        activity.onBackPressed();
        assertEquals(1, AppState.mode);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupCardsOpenTheNextLevelThenTheGroupsVideos() {
        Video lion = video("lion", "Cats");
        Video wolf = video("wolf", "Dogs");
        // Mode 2 with sortKey "Wild" and a stored "wild [1]" list entry produce group cards. The
        // videos saved through setVideosOne give the titles Cats and Dogs from their group fields.
        AppState.mode = 2;
        AppState.sortKey = "Wild";
        store("list", Arrays.asList("wild [1]"));
        new AppPreferences(context).setVideosOne(new ArrayList<>(Arrays.asList(lion, wolf)));
        FrontChannelActivity activity = open("CATEGORY");
        assertEquals("Cats", text(activity.b.textOne));
        assertEquals("Dogs", text(activity.b.textTwo));

        // At the first level, tapping Dogs opens another FrontChannelActivity for the same page
        // and raises channelDepth to 2. Tapping the same card again with that depth set opens
        // VideosActivity with only the Dogs video.
        activity.b.cardTwo.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrontChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("CATEGORY", "CATEGORY"), next.getStringArrayListExtra("_LIST"));
        assertEquals(2, AppState.channelDepth);

        activity.b.cardTwo.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, AppState.videos.size());
        assertEquals("wolf", AppState.videos.get(0).id);
        assertEquals("CATEGORY", AppState.pageType);
    }

    @Test
    public void showsTheChosenBackgroundOnResume() {
        // The background is cleared right after setup so later tests don't inherit it. The colour
        // has already been applied on resume during setup.
        AppState.background = "#123456";
        FrontChannelActivity activity = open("VIDEOS_ONE");
        AppState.background = "";

        // "#123456" has no alpha part, so the drawable's colour is that value with full alpha,
        // 0xFF123456.
        assertEquals(0xFF123456, ((ColorDrawable) activity.b.rootLayout.getBackground()).getColor());
    }

    /**
     * Builds a Video whose id, videoId and title all equal the given id, with the given group and
     * category General.
     */
    private static Video video(String id, String group) {
        Video video = new Video();
        video.id = id;
        video.videoId = id;
        video.title = id;
        video.group = group;
        video.category = "General";
        return video;
    }
}
