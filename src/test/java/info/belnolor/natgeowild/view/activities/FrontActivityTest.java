/*
 * Covers the home screen's pages of six cards, moving between them with next, previous and back,
 * and what a card tap starts. reset returns the static AppState fields the screen reads to their
 * defaults. The front helper fills channelList with chosen menu cards so that cardOne is known.
 * Work that finishes in the background is awaited with waitFor, which sleeps and idles the main
 * looper until a condition holds. Started activities are read from Robolectric's recorded intents.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MenuItems;
import app.video.BaseActivity.ContentItem;
import app.video.BaseActivity.ViewHolder;
import info.belnolor.natgeowild.R;

/** The home screen: its cards, paging through them and what a card opens. */
@RunWith(RobolectricTestRunner.class)
public class FrontActivityTest {

    @Before
    public void reset() {
        AppState.channelList = new ArrayList<>();
        AppState.isProPurchased = false;
        AppState.openingPlaylist = false;
        AppState.videoColumns = 0;
    }

    @Test
    public void showsTheFirstSixCardsOfTheMenu() {
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        // Idling the looper lets posted work run before the titles and AppState.defaultPage are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // With channelList empty, the first six menu cards are shown, cardSeven is gone, and the
        // next button appears because more cards follow.
        assertEquals(Arrays.asList("Big Cats", "Ocean Life", "Birds", "Reptiles", "Insects", "Primates"), shownTitles(front));
        assertEquals(View.GONE, front.binding.cardSeven.getVisibility());
        assertEquals(View.VISIBLE, front.binding.nextButton.getVisibility());
        assertEquals(View.GONE, front.binding.prevButton.getVisibility());
        assertEquals("NatGeo Wild", front.binding.titleText.getText().toString());
        assertEquals("VIDEOS_ONE", AppState.defaultPage);
    }

    @Test
    public void storedFullEditionShowsProTitle() {
        // full_edition is stored before the activity is built. The title gains "(PRO)" only later,
        // so the test waits for it.
        new AppPreferences(RuntimeEnvironment.getApplication()).setEdition("full_edition");
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();

        waitFor(() -> front.binding.titleText.getText().toString().endsWith("(PRO)"));
        assertEquals("NatGeo Wild (PRO)", front.binding.titleText.getText().toString());
    }

    @Test
    public void nextAndBackPageThroughTheCards() {
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();

        front.binding.nextButton.performClick();
        assertEquals(Arrays.asList("Bears", "Wolves", "Elephants", "Sharks", "Whales", "Safari"), shownTitles(front));
        assertEquals(View.VISIBLE, front.binding.prevButton.getVisibility());

        // On a later page, back returns to the previous page instead of closing the screen, and
        // currentPage goes back to 0.
        front.onBackPressed();
        assertEquals("Big Cats", front.binding.textOne.getText().toString());
        assertEquals(View.GONE, front.binding.prevButton.getVisibility());
        assertEquals(0, front.currentPage);
    }

    @Test
    public void nextIsHiddenOnTheLastPage() {
        // twelve cards make two full pages
        FrontActivity front = front("VIDEOS_ONE", "VIDEOS_TWO", "VIDEOS_THREE", "VIDEOS_FOUR", "VIDEOS_FIVE", "VIDEOS_SIX",
                "VIDEOS_SEVEN", "VIDEOS_EIGHT", "VIDEOS_NINE", "VIDEOS_TEN", "VIDEOS_ELEVEN", "VIDEOS_TWELVE");

        // The second page ends with Safari in slot six. No thirteenth card exists, so next is
        // hidden.
        front.binding.nextButton.performClick();

        assertEquals("Safari", front.binding.textSix.getText().toString());
        assertEquals(View.GONE, front.binding.nextButton.getVisibility());
    }

    @Test
    public void backOnTheFirstPageAsksBeforeClosing() {
        // A single card gives a single page, so back on it shows a confirmation dialog and the
        // activity keeps running.
        FrontActivity front = front("SETTINGS");

        front.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(front.isFinishing());
    }

    @Test
    public void videosCardOpensItsChannel() {
        FrontActivity front = front("VIDEOS_TWO");

        front.binding.cardOne.performClick();

        // A tap on a videos card also sets AppState.videoColumns to 1, stores the tapped card in
        // AppState.currentItem and sets the card's text to bold italic.
        Intent next = shadowOf(front).getNextStartedActivity();
        assertEquals(FrontChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("VIDEOS_TWO", "VIDEOS_TWO"), front.readStringList(next));
        assertEquals(1, AppState.videoColumns);
        assertSame(front.cards.get(0), AppState.currentItem);
        assertEquals(Typeface.BOLD_ITALIC, front.binding.textOne.getTypeface().getStyle());
    }

    @Test
    public void eachSectionCardOpensItsScreen() {
        // Each row pairs a page key with the activity its card must start. The page key is also
        // used as the assertion message, so a failure names its row. The first _LIST entry must be
        // the page key.
        String[][] table = {
                {"SETTINGS", SettingsActivity.class.getName()},
                {"ANIMATIONS", AnimationsActivity.class.getName()},
                {"NOTE", ListingActivity.class.getName()},
                {"FAQ", ListingActivity.class.getName()},
                {"COMPILER", CompilerActivity.class.getName()},
                {"UPGRADE", UpgradeActivity.class.getName()},
                {"VIDEOS_NINE", FrontChannelActivity.class.getName()},
        };
        for (String[] row : table) {
            // A new home screen is built for every row, so each time cardOne is that row's card.
            FrontActivity front = front(row[0]);
            front.binding.cardOne.performClick();

            Intent next = shadowOf(front).getNextStartedActivity();
            assertEquals(row[0], row[1], next.getComponent().getClassName());
            assertEquals(row[0], row[0], front.readStringList(next).get(0));
        }
    }

    @Test
    public void categoryCardStartsTheIndexDownload() {
        FrontActivity front = front("CATEGORY");

        // A category card starts no activity. It sets openingPlaylist, records the item and shows
        // a progress dialog with the loading text.
        front.binding.cardOne.performClick();

        assertTrue(AppState.openingPlaylist);
        assertEquals("CATEGORY", AppState.currentItem.page);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(hasText(progress.getWindow().getDecorView(), front.getString(R.string.loading)));
        // the request ends one way or the other (no index server yet) and closes the progress
        waitFor(() -> !progress.isShowing());
    }

    /** A home screen whose channel list holds only the menu cards of these pages. */
    static FrontActivity front(String... pages) {
        // Keeps the menu's order and skips any page not in the menu. channelList is filled before
        // the activity is built so that setup reads it.
        ArrayList<ContentItem> cards = new ArrayList<>();
        for (ContentItem item : MenuItems.INSTANCE.buildMenu(RuntimeEnvironment.getApplication())) {
            if (Arrays.asList(pages).contains(item.page)) cards.add(item);
        }
        AppState.channelList = cards;
        return Robolectric.buildActivity(FrontActivity.class).setup().get();
    }

    /**
     * Collects, in holder order, the titles of the cards whose container is visible.
     */
    private static ArrayList<String> shownTitles(FrontActivity front) {
        ArrayList<String> titles = new ArrayList<>();
        for (ViewHolder holder : front.cardHolders) {
            if (holder.container.getVisibility() == View.VISIBLE) titles.add(holder.title.getText().toString());
        }
        return titles;
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the string exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lets background coroutines finish: idles the main looper until the condition holds, up to 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // Runs up to 200 rounds of 50 ms, about 10 s. An interrupt is rethrown unchecked because
        // callers pass a BooleanSupplier. The final idle runs work posted in the last round, and
        // the assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
