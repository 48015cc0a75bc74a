/*
 * Robolectric tests for the home screen's menu cards: each test builds FrontActivity, taps one
 * card and follows what it starts, often by building the MessageActivity from the started intent
 * and clicking its okTV or cancelTV view. `tap` binds the wanted card into the first card slot
 * before clicking, so any page can be reached without scrolling. Some results come from work off
 * the main thread, so `front` and `waitForStart` poll, sleeping and then idling the main looper
 * between checks. Edition, grid colours and watch list are set through AppPreferences before the
 * screen is built, and the static AppState is reset before each test.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.cyanea.Cyanea;
import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Video;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.video.BaseActivity.ContentItem;
import app.video.BaseActivity.ViewHolder;
import info.belnolor.natgeowild.R;

/** Home cards J14-J21: the card tapped on the front screen, then the message screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class FrontMenuTest {

    /**
     * The test application context, used to write preferences before a screen is built and to read
     * them back after it acts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * AppState keeps its values in static fields, which outlive a single test, so each test starts
     * from the free edition, grid colours off and empty channel and item lists.
     */
    @Before
    public void resetState() {
        AppState.isProPurchased = false;
        AppState.gridColorsEnabled = false;
        AppState.channelList = new ArrayList<>();
        AppState.listItems = new ArrayList<>();
    }

    /**
     * With the shadow's default of not checking activities, the start is recorded even though no
     * installed app handles the market URI.
     */
    @Test
    public void ourAppsOpensThePublisherInTheStore() throws Exception {
        FrontActivity front = front(false);
        tap(front, "OUR_APPS");

        Intent store = shadowOf(front).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Example Publisher", store.getData().toString());
    }

    @Test
    public void ourAppsFallsBackToTheWebStoreWithoutAStoreApp() throws Exception {
        FrontActivity front = front(false);
        // With activity checks on, an intent that nothing resolves makes the start fail, so the
        // market intent fails and the screen has to use its web address instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // The registered intent has to match the fallback's action and data, so this Uri must
        // equal the one the screen builds; otherwise the fallback fails as well.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);

        tap(front, "OUR_APPS");

        assertEquals(web, shadowOf(front).getNextStartedActivity().getData());
    }

    @Test
    public void restartCardRestartsFromTheIntro() throws Exception {
        FrontActivity front = front(false);
        tap(front, "RESTART");
        Intent ask = shadowOf(front).getNextStartedActivity();
        assertEquals("RESTART", ask.getStringExtra("_ACTION"));

        MessageActivity message = message(ask);
        // okTV is the yes answer; it must start the intro and close the message screen.
        message.findViewById(R.id.okTV).performClick();

        Intent intro = shadowOf(message).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(message.isFinishing());
    }

    @Test
    public void restartAnsweredNoOnlyClosesTheMessage() throws Exception {
        FrontActivity front = front(false);
        tap(front, "RESTART");
        MessageActivity message = message(shadowOf(front).getNextStartedActivity());

        message.findViewById(R.id.cancelTV).performClick();

        // getNextStartedActivity returns null when nothing was started, so this proves the no
        // answer only finishes.
        assertNull(shadowOf(message).getNextStartedActivity());
        assertTrue(message.isFinishing());
    }

    @Test
    public void exitCardClosesTheApp() throws Exception {
        FrontActivity front = front(false);
        tap(front, "EXIT");
        assertTrue(front.isFinishing());
    }

    @Test
    public void backOnTheFirstPageClosesTheAppAfterYes() throws Exception {
        FrontActivity front = front(false);
        front.onBackPressed();
        // The confirmation is read as the latest shown dialog; the screen must still be open until
        // it is answered.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(front.isFinishing());

        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertTrue(front.isFinishing());
    }

    @Test
    public void backOnTheFirstPageStaysAfterNo() throws Exception {
        FrontActivity front = front(false);
        front.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        press(dialog, DialogInterface.BUTTON_NEGATIVE);

        assertFalse(dialog.isShowing());
        assertFalse(front.isFinishing());
    }

    @Test
    public void shortcutCardShowsTheQuickShortcuts() throws Exception {
        FrontActivity front = front(false);
        tap(front, "SHORTCUT");
        // The typed text filters the shortcut list, and position 0 is expected to be the Settings
        // entry afterwards.
        android.app.Dialog shortcuts = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(shortcuts.getWindow().getDecorView(), EditText.class).setText("Settings");
        android.widget.ListView results = find(shortcuts.getWindow().getDecorView(), android.widget.ListView.class);
        // Measuring and laying out the list gives it rows before the click; the item click is
        // still sent with a null view.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        results.performItemClick(null, 0, 0);

        // The shortcut's start comes from background work, so it is waited for and not just read.
        assertEquals(SettingsActivity.class.getName(), waitForStart(front).getComponent().getClassName());
        assertFalse(shortcuts.isShowing());

        // a video section opens its channel screen, the ninth as the others
        tap(front, "SHORTCUT");
        shortcuts = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(shortcuts.getWindow().getDecorView(), EditText.class).setText("Elephants");
        find(shortcuts.getWindow().getDecorView(), android.widget.ListView.class).performItemClick(null, 0, 0);
        Intent channel = waitForStart(front);
        assertEquals(FrontChannelActivity.class.getName(), channel.getComponent().getClassName());
        // readStringList reads the two page values from the started intent; both must be the ninth
        // video section.
        assertEquals(java.util.Arrays.asList("VIDEOS_NINE", "VIDEOS_NINE"), front.readStringList(channel));
    }

    @Test
    public void bookmarkCardWithNothingSavedTellsSoInPro() throws Exception {
        FrontActivity front = front(true);
        tap(front, "BOOKMARK");

        // In the full edition with nothing saved, the message screen starts from background work,
        // so it is waited for.
        Intent message = waitForStart(front);
        assertEquals(front.getString(R.string.favorites_header), message.getStringExtra("_TITLE"));
        assertEquals(front.getString(R.string.favorites_message_article), message.getStringExtra("_MESSAGE"));
    }

    @Test
    public void bookmarkCardInTheFreeEditionOnlyExplainsFavourites() throws Exception {
        // Even with one saved video, the free edition only shows the favourites explanation; that
        // start is immediate, so no wait is needed.
        new AppPreferences(context).setWatchList(new ArrayList<>(Collections.singletonList(new Video())));
        FrontActivity front = front(false);
        tap(front, "BOOKMARK");

        Intent message = shadowOf(front).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(front.getString(R.string.favorites_header), message.getStringExtra("_TITLE"));
    }

    @Test
    public void appThemeInProOpensTheThemeSettings() throws Exception {
        FrontActivity front = front(true);
        tap(front, "APP_THEME");
        MessageActivity message = message(shadowOf(front).getNextStartedActivity());
        assertEquals(front.getString(R.string.change_app_theme), text(message, R.id.okTV));

        message.findViewById(R.id.okTV).performClick();

        Intent next = shadowOf(message).getNextStartedActivity();
        assertEquals(CyaneaSettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void appThemeRestoreResetsTheColoursAndRestarts() throws Exception {
        FrontActivity front = front(true);
        // A non-default primary colour is set first, so the null check after restore proves the
        // value was cleared.
        Cyanea.getInstance().edit().primary(0xFF00FF00).apply();
        tap(front, "APP_THEME");
        MessageActivity message = message(shadowOf(front).getNextStartedActivity());
        assertEquals(front.getString(R.string.restore_default_theme), text(message, R.id.cancelTV));

        message.findViewById(R.id.cancelTV).performClick();

        assertNull(Cyanea.getInstance().getPrimary());
        // Restoring asks about a restart; the yes answer starts the intro from the message screen.
        AlertDialog restored = (AlertDialog) ShadowDialog.getLatestDialog();
        press(restored, DialogInterface.BUTTON_POSITIVE);
        Intent intro = shadowOf(message).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
    }

    @Test
    public void appThemeInTheFreeEditionLeadsToUpgrade() throws Exception {
        FrontActivity front = front(false);
        tap(front, "APP_THEME");
        MessageActivity message = message(shadowOf(front).getNextStartedActivity());

        message.findViewById(R.id.cancelTV).performClick();

        Intent next = shadowOf(message).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gridColoursTapTurnsThemOnAndTheReloadShowsThem() throws Exception {
        FrontActivity front = front(false);
        // With grid colours off, the first card's divider starts invisible; after the reload it
        // must be visible.
        assertEquals(View.INVISIBLE, front.cardHolders.get(0).divider.getVisibility());
        // A click on the root layout is what asks about turning grid colours on or off.
        front.binding.rootLayout.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(front.getString(R.string.enable_grid_colors), text(ask, android.R.id.message));

        press(ask, DialogInterface.BUTTON_POSITIVE);

        assertTrue(AppState.gridColorsEnabled);
        assertTrue(new AppPreferences(context).isGridColorsEnabled());
        Intent ok = shadowOf(front).getNextStartedActivity();
        assertEquals("RELOAD", ok.getStringExtra("_ACTION"));
        // The message is the two strings joined with ". ", for example "Grid colors enabled.
        // Reload?" if those were the string values.
        assertEquals(front.getString(R.string.grid_colors_enabled) + ". " + front.getString(R.string.reload_prompt_msg),
                ok.getStringExtra("_MESSAGE"));
        MessageActivity message = message(ok);
        message.findViewById(R.id.okTV).performClick();
        Intent reload = shadowOf(message).getNextStartedActivity();
        assertEquals(FrontActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue(reload.getBooleanExtra("RELOAD", false));
        // The flags are tested as a bitmask because other flags may be set alongside CLEAR_TOP.
        assertTrue((reload.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A new FrontActivity is built from the reload intent; AppState.gridColorsEnabled is
        // already true from the answer, so its first divider must now show.
        FrontActivity reloaded = Robolectric.buildActivity(FrontActivity.class, reload).setup().get();
        assertEquals(View.VISIBLE, reloaded.cardHolders.get(0).divider.getVisibility());
    }

    @Test
    public void gridColoursTapWhenOnOffersToTurnThemOff() throws Exception {
        // The preference is written before the screen is built, so the screen starts with colours
        // on and offers the disable question.
        new AppPreferences(context).setGridColorsEnabled(true);
        FrontActivity front = front(false);
        front.binding.rootLayout.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(front.getString(R.string.disable_grid_colors), text(ask, android.R.id.message));

        press(ask, DialogInterface.BUTTON_POSITIVE);

        assertFalse(new AppPreferences(context).isGridColorsEnabled());
        assertFalse(AppState.gridColorsEnabled);
    }

    @Test
    public void activateCardRefusesATypedCode() throws Exception {
        FrontActivity front = front(false);
        tap(front, "ACTIVATE");
        MessageActivity message = message(shadowOf(front).getNextStartedActivity());
        assertEquals(front.getString(R.string.activate), text(message, R.id.cancelTV));

        message.findViewById(R.id.cancelTV).performClick();
        AlertDialog activation = (AlertDialog) ShadowDialog.getLatestDialog();
        // Any typed code here must be refused: a tip with the invalid-code text shows, the edition
        // stays free_edition and nothing is started.
        find(activation.getWindow().getDecorView(), EditText.class).setText("NGW-2024-FULL");
        press(activation, DialogInterface.BUTTON_POSITIVE);

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tip is searched by text through its whole view tree, because its layout ids are not
        // used here.
        assertTrue(hasText(tip.getWindow().getDecorView(), message.getString(R.string.invalid_code)));
        assertEquals("free_edition", new AppPreferences(context).getEdition());
        assertFalse(AppState.isProPurchased);
        assertNull(shadowOf(message).getNextStartedActivity());
    }

    // --- helpers

    /** The home screen, once its start-up work has set the title (with "(PRO)" for the full edition). */
    private FrontActivity front(boolean pro) throws InterruptedException {
        // The edition is written before the activity is built, so its start-up reads the full
        // edition.
        if (pro) new AppPreferences(context).setEdition("full_edition");
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        String title = front.getString(R.string.app_name) + (pro ? " (PRO)" : "");
        // Polls at most 200 times, 25 ms apart (about 5 s), until the pro flag matches `pro` and
        // the title reads, for example, the app name plus " (PRO)". After that it returns anyway,
        // so the test's own asserts report the failure.
        for (int i = 0; i < 200 && !(AppState.isProPurchased == pro && title.contentEquals(text(front, R.id.titleTV))); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return front;
    }

    /** Shows the menu card of that page in the first card slot and taps it. */
    static void tap(FrontActivity front, String page) {
        // If several cards share the page, the last one wins; if none matches, `card` stays null
        // and bindCard gets null.
        ContentItem card = null;
        for (ContentItem item : front.cards) if (page.equals(item.page)) card = item;
        ViewHolder holder = front.cardHolders.get(0);
        // Binding into slot 0 replaces what the slot showed, so any page is tapped from the same
        // holder.
        front.bindCard(holder, card);
        holder.container.performClick();
    }

    private static MessageActivity message(Intent intent) {
        // Checks the target before building MessageActivity from the intent, so its title, message
        // and action extras drive it.
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    /** The next screen started by background work, waited for up to 10 s. */
    static Intent waitForStart(FrontActivity front) throws InterruptedException {
        // peekNextStartedActivity does not consume the intent, so the loop only looks; 200 tries
        // of 50 ms give the 10 s limit, and getNextStartedActivity then takes it.
        for (int i = 0; i < 200 && shadowOf(front).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(front).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static CharSequence text(android.app.Activity activity, int id) {
        // The cast throws if the id names a view that is not a TextView; a missing id gives a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText();
    }

    private static CharSequence text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    /** Presses a dialog button; the dialog hands the press to its listener on the main looper. */
    static void press(AlertDialog dialog, int which) {
        // Clicking the button only posts the listener call, so the main looper is idled before the
        // caller checks the result.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in pre-order: the root itself if it matches, else the first match among
     * the children in order, else null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same depth-first walk, true on the first TextView whose text equals `text` exactly;
     * contentEquals compares a String with any CharSequence.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
