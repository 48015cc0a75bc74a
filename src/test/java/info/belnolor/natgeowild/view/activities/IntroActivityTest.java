/*
 * Robolectric tests for IntroActivity's start-up and its slides. `boot` builds the activity and
 * polls, idling the main looper, until its top card shows or the activity finishes, that is, until
 * the background load ends in the intro pager or in a jump to home. The load fills the static
 * AppState.channelList, which the tests read through `names` and `item`. Settings are written
 * beforehand through AppPreferences, or straight into the "app_preferences" shared preferences for
 * raw JSON, so the load reads them. `assertFront` checks each path that leaves for home:
 * FrontActivity started and the intro finishing.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.parse.AppPreferences;
import app.parse.AppState;
import app.video.BaseActivity.ContentItem;
import info.belnolor.natgeowild.R;

/** The intro: boot (menu, intro or home), the slides, leaving for home and the intro toggle. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built once per test instance on the test application, so each test reads and writes the same
     * preferences the activity uses.
     */
    private final AppPreferences prefs = new AppPreferences(context);

    /**
     * AppState fields are static and outlive a single test; the pro flag and channel list are
     * cleared so each boot builds its menu afresh.
     */
    @Before
    public void reset() {
        AppState.isProPurchased = false;
        AppState.channelList = new ArrayList<>();
    }

    // J1: the menu is built and the intro pager shows the first three items and Home
    @Test
    public void bootShowsIntroPagerOfFirstMenuItems() throws Exception {
        IntroActivity intro = boot();

        // Once the load is done, the pager is shown and the loading image is removed from layout.
        assertEquals(View.VISIBLE, intro.binding.vp.getVisibility());
        assertEquals(View.GONE, intro.binding.loadingImg.getVisibility());
        List<String> tabs = new ArrayList<>();
        // Page titles come from the pager's adapter: the first three menu items, then Home.
        for (int i = 0; i < intro.binding.vp.getAdapter().getCount(); i++) {
            tabs.add(String.valueOf(intro.binding.vp.getAdapter().getPageTitle(i)));
        }
        assertEquals(Arrays.asList("Big Cats", "Ocean Life", "Birds", "Home"), tabs);
        assertTrue(names().contains("Birds"));
        // without loaded lists the YouTube-app item is dropped
        assertFalse(names().contains(context.getString(R.string.install_youtube)));
        assertFalse(intro.isFinishing());
    }

    // J1: intro disabled -> straight to home
    @Test
    public void bootWithIntroDisabledOpensHomeAndFinishes() throws Exception {
        prefs.setIntroSliderEnabled(false);
        IntroActivity intro = boot();

        assertFront(intro);
        assertEquals(View.INVISIBLE, intro.binding.vp.getVisibility());
    }

    // J1: stored words become letter-icon items, the list sorted by position
    @Test
    public void wordsBecomeLetterIconItemsInPositionOrder() throws Exception {
        // Three words are stored: two real ones with different case and one made only of a space.
        putJson("words", "[{\"word\":\"Zebra\",\"description\":\"d\",\"source\":\"s\",\"category\":\"c\"},"
                + "{\"word\":\"ant\",\"description\":\"d\",\"source\":\"s\",\"category\":\"c\"},"
                + "{\"word\":\" \",\"description\":\"d\",\"source\":\"s\",\"category\":\"c\"}]");
        boot();

        ContentItem zebra = item("Zebra");
        ContentItem ant = item("ant");
        // `level` holds the letter icon: uppercase "Zebra" gets the z drawable and lowercase "ant"
        // the a drawable.
        assertEquals(R.drawable.z, zebra.level);
        assertEquals(R.drawable.a, ant.level);
        // Positions follow the stored order (6, 7, then 8 for the blank word), not alphabetical
        // order.
        assertEquals(6, zebra.position);
        assertEquals(7, ant.position);
        // a word of blanks takes a system icon
        assertEquals(8, item(" ").position);
        // Checks each neighbouring pair, so the whole list must be in ascending position order;
        // equal positions are allowed.
        for (int i = 1; i < AppState.channelList.size(); i++) {
            assertTrue(AppState.channelList.get(i - 1).position <= AppState.channelList.get(i).position);
        }
    }

    // J2: slides show the intro texts, the Home slide hides them and shows the start button
    @Test
    public void browseSlidesThenHomeSlideShowsStart() throws Exception {
        IntroActivity intro = boot();
        // Advances the main looper clock by 250 ms so delayed posts run before the first slide is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertEquals(0, intro.binding.vp.getCurrentItem());
        assertEquals(context.getString(R.string.one), text(intro.rootView, R.id.tvOne));
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(intro.rootView.findViewById(R.id.startTV).isShown());

        View home = homeSlide(intro);
        // On the Home slide the intro texts' container is removed from layout and the start button
        // shows.
        assertEquals(View.GONE, home.findViewById(R.id.linearLayout).getVisibility());
        assertTrue(home.findViewById(R.id.startTV).isShown());
        // In the free edition the header is the bare app name.
        assertEquals(context.getString(R.string.app_name), intro.binding.headerTV.getText().toString());
    }

    // J2: the full edition shows "(PRO)" in the title
    @Test
    public void fullEditionTitleOnHomeSlide() throws Exception {
        // The edition is set before boot, so the load sets the pro flag and the header gets "
        // (PRO)".
        prefs.setEdition("full_edition");
        IntroActivity intro = boot();
        homeSlide(intro);

        assertTrue(AppState.isProPurchased);
        assertEquals(context.getString(R.string.app_name) + " (PRO)", intro.binding.headerTV.getText().toString());
    }

    // J3: start on the Home slide
    @Test
    public void startOnHomeSlideOpensHome() throws Exception {
        IntroActivity intro = boot();
        homeSlide(intro).findViewById(R.id.startTV).performClick();

        assertFront(intro);
    }

    // J3: skip
    @Test
    public void skipOpensHome() throws Exception {
        IntroActivity intro = boot();
        intro.binding.skipIntroTV.performClick();

        assertFront(intro);
    }

    // J4: the intro switch turns the slider off, OK goes home
    @Test
    public void introSwitchDisablesSliderAndGoesHome() throws Exception {
        IntroActivity intro = boot();
        // The switch writes the preference right away, before the dialog is answered.
        intro.binding.enableIntroSwitch.performClick();

        assertFalse(prefs.isIntroSliderEnabled());
        AlertDialog dialog = latestDialog();
        assertEquals(context.getString(R.string.intro_slider_disabled), text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button only posts its listener, so the looper is idled before the toast and start
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.just_a_second), ShadowToast.getTextOfLatestToast());
        assertFront(intro);
    }

    // J4: Settings' introScreenSetting flips the setting and its label
    @Test
    public void settingsTogglesIntroSlider() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView toggle = settings.binding.introScreenSetting;
        assertEquals(context.getString(R.string.disable_intro_screen), toggle.getText().toString());

        toggle.performClick();
        // Idled after the first click so the confirmation dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.isIntroSliderEnabled());
        assertEquals(context.getString(R.string.enable_intro_screen), toggle.getText().toString());
        assertEquals(context.getString(R.string.intro_slider_disabled),
                text(latestDialog().getWindow().getDecorView(), android.R.id.message));

        // A second click flips the preference and label back; no dialog is checked for this
        // direction.
        toggle.performClick();
        assertTrue(prefs.isIntroSliderEnabled());
        assertEquals(context.getString(R.string.disable_intro_screen), toggle.getText().toString());
    }

    /** Starts the intro and waits for its background load: pager shown or intro finished. */
    static IntroActivity boot() throws InterruptedException {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Stops on either outcome, pager shown or intro finished; 200 tries of 50 ms bound the
        // wait at 10 s, then it returns anyway.
        for (int i = 0; i < 200 && intro.binding.topCard.getVisibility() != View.VISIBLE && !intro.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return intro;
    }

    /** Taps the Home tab and returns the Home slide. */
    private static View homeSlide(IntroActivity intro) {
        // The tab layout's first child is the strip of tab views; its last child is the Home tab.
        ViewGroup strip = (ViewGroup) intro.binding.tabs.getChildAt(0);
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's current page must be the last one, which is Home.
        assertEquals(strip.getChildCount() - 1, intro.binding.vp.getCurrentItem());
        return intro.rootView;
    }

    private static void assertFront(IntroActivity intro) {
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(FrontActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserts the dialog is showing before the cast, so a dialog dismissed earlier fails here.
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void putJson(String key, String json) {
        // commit writes synchronously, so the key is stored before a following boot reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString(key, json).commit();
    }

    static List<String> names() {
        List<String> names = new ArrayList<>();
        for (ContentItem item : AppState.channelList) names.add(item.name);
        return names;
    }

    static ContentItem item(String name) {
        for (ContentItem item : AppState.channelList) if (name.equals(item.name)) return item;
        // Fails the test naming the missing item instead of returning null.
        throw new AssertionError("no menu item " + name);
    }
}
