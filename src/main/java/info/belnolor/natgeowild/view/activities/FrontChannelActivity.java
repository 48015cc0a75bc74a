/*
 * Builds a paged grid of channel cards for the type passed in the launching intent. onCreate
 * stores that type in the static AppState.type, then makes ContentItem cards from one of three
 * sources: stored years for a CATEGORY screen in mode 0 or 1, stored videos grouped by group name
 * for a CATEGORY screen in mode 2, or the items of the menu entry whose page matches the type. The
 * cards are sorted by position with CardOrderComparator, the first pageSize of them are bound to
 * card holders through bindCard, and pageCount is worked out from the card count. The next and
 * previous buttons get NavigationClickListener and MultiActionClickListener. onBackPressed goes
 * through the previous button while a later page is shown, and otherwise resets AppState.mode to 1
 * and leaves.
 */
package info.belnolor.natgeowild.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.video.BaseActivity;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;

import app.parse.AppPreferences;
import app.parse.AppState;

import app.databinding.FrontLayoutBinding;
import app.maps.MapGetOrPutHelper;

import info.belnolor.natgeowild.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.listeners.ChannelCardClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.NavigationClickListener;

import app.model.Video;

public final class FrontChannelActivity extends BaseActivity {
    /**
     * Starts at 0; onBackPressed only steps back a page while this is above 0 and pageCount is
     * above 1.
     */
    public int currentPage;
    /**
     * Recomputed in onCreate as the card count divided by pageSize, rounded up.
     */
    public int pageCount = 1;
    public static final int START_INDEX = 0;
    /**
     * Number of cards bound per page; it must not exceed the eight holders in cardHolders, since
     * cards are bound to holders by the same index.
     */
    public int pageSize = 6;
    public FrontLayoutBinding b;
    /**
     * Filled in onCreate with eight holders in layout order, so holder i shows the i-th card of
     * the page.
     */
    public ArrayList<ViewHolder> cardHolders = new ArrayList<>();
    /**
     * Cards for this screen, in position order once onCreate has sorted them.
     */
    public ArrayList<ContentItem> cardItems = new ArrayList<>();
    /**
     * Videos loaded from preferences in mode 2; loaded lists are appended, and the grouping below
     * reads all of it.
     */
    public ArrayList<Video> channelList = new ArrayList<>();

    /**
     * Every call sets visibility, typeface, fill colour and click listener, so a holder reused for
     * another item takes on that item's look and action in full.
     */
    public final void bindCard(ViewHolder holder, ContentItem content) {
        holder.container.setVisibility(View.VISIBLE);
        holder.title.setText(content.name);
        // content.level is used as a drawable resource id; the builders in onCreate fill it from
        // getYearIcon.
        holder.imageView.setImageResource(content.level);
        holder.title.setTypeface(null, Typeface.NORMAL);
        holder.container.getSuperManager().applySolidColor(ContextCompat.getColor(this, R.color.transparent_two));
        holder.container.setOnClickListener(new ChannelCardClickListener(holder, this, content));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        b = FrontLayoutBinding.inflate(getLayoutInflater());
        setContentView(b.rootView);
        Intent intent = getIntent();
        // The first string is the screen type; an empty list would throw IndexOutOfBoundsException
        // at get(0).
        ArrayList<String> receivedParams = readStringList(intent);
        AppState.type = receivedParams.get(0);
        // The replace is case-sensitive (ignoreCase false), so "Wild (PRO)" becomes "Wild " but
        // "(pro)" stays.
        b.titleText.setText(StringsKt.replace(buildTitle(), "(PRO)", "", false));
        // Stays empty unless a menu entry matches the type; only the non-CATEGORY branch copies
        // the entry's id into it.
        String contentId = "";
        ArrayList<ContentItem> channels = new ArrayList<>();

        ContentItem current = null;
        // Linear search with Intrinsics.areEqual, which also handles null pages; the first match
        // wins and current stays null when none matches.
        for (ContentItem item : getChannelList()) {
            if (Intrinsics.areEqual(item.page, AppState.type)) {
                current = item;
                break;
            }
        }

        // A tap on the title opens the channel's details: its name and the description its menu
        // entry holds.
        ContentItem channel = current;
        // channel is a separate local so the lambda can capture it, since current is reassigned in
        // the loop above and so is not effectively final.
        b.titleText.setOnClickListener(v -> startActivityWithList(
                CollectionsKt.arrayListOf(new String[]{channel.name, channel.extras.get("DESCRIPTION")}), ChannelActivity.class));
        AppState.selectedLessons.isEmpty();

        // A CATEGORY screen in mode 0 or 1 lists stored years, and in mode 2 it lists video
        // groups; any other mode leaves channels empty and shows no cards.
        if (Intrinsics.areEqual(AppState.type, "CATEGORY")) {
            if (AppState.mode == 1 || AppState.mode == 0) {
                AppPreferences prefs = new AppPreferences(this);
                ArrayList years = (ArrayList) prefs.yearsDelegate.getValue(prefs, AppPreferences.properties[72]);
                if (years != null && !years.isEmpty()) {
                    for (String s : (ArrayList<String>) years) {
                        // Entries whose trimmed text starts with "202" or "201" are dropped, so
                        // "2019" and " 2021" are skipped while "1998" is kept.
                        if (!StringsKt.startsWith(StringsKt.trim((CharSequence) s).toString(), "202", false)
                                && !StringsKt.startsWith(StringsKt.trim((CharSequence) s).toString(), "201", false)) {
                            // indexOf returns the first occurrence, so duplicate year strings all
                            // get the position of their first copy.
                            int index = years.indexOf(s);
                            int icon = getYearIcon(s);
                            // The id stays empty and the last argument is "playlist", not a file
                            // name as in the non-CATEGORY branch.
                            channels.add(new ContentItem(index, s, icon, AppState.type, "", R.string.four,
                                    new ArrayList<String>(), new HashMap<String, String>(), "", "playlist"));
                        }
                    }
                }
            } else if (AppState.mode == 2) {
                AppPreferences prefs = new AppPreferences(this);
                ArrayList lists = (ArrayList) prefs.listDelegate.getValue(prefs, AppPreferences.properties[447]);
                if (lists != null && !lists.isEmpty()) {
                    // Lower-casing with Locale.ROOT keeps the key the same whatever the device
                    // language, so the lookups in lists match on every device.
                    Locale locale = Locale.ROOT;
                    ArrayList videos;
                    // The lower-cased sortKey plus a suffix from " [1]" to " [10]" is checked
                    // against the stored lists, and the first suffix found picks the matching
                    // delegate. For example, if lists holds "birds [3]" and sortKey is "Birds",
                    // thirdDelegate is read. When nothing matches, channelList is left as it was.
                    if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [1]", lists)) {
                        AppPreferences preferences = new AppPreferences(this);
                        videos = (ArrayList) preferences.firstDelegate.getValue(preferences, AppPreferences.properties[448]);
                        if (videos != null) {
                            // A null stored value is skipped, so a missing list adds no videos.
                            channelList.addAll(videos);
                        }
                    } else if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [2]", lists)) {
                        AppPreferences preferences = new AppPreferences(this);
                        videos = (ArrayList) preferences.secondDelegate.getValue(preferences, AppPreferences.properties[449]);
                        if (videos != null) {
                            channelList.addAll(videos);
                        }
                    } else if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [3]", lists)) {
                        AppPreferences preferences = new AppPreferences(this);
                        videos = (ArrayList) preferences.thirdDelegate.getValue(preferences, AppPreferences.properties[450]);
                        if (videos != null) {
                            channelList.addAll(videos);
                        }
                    } else if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [4]", lists)) {
                        AppPreferences preferences = new AppPreferences(this);
                        videos = (ArrayList) preferences.fourthDelegate.getValue(preferences, AppPreferences.properties[451]);
                        if (videos != null) {
                            channelList.addAll(videos);
                        }
                    } else if (!StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [5]", lists)) {
                        if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [6]", lists)) {
                            AppPreferences preferences = new AppPreferences(this);
                            videos = (ArrayList) preferences.sixthDelegate.getValue(preferences, AppPreferences.properties[453]);
                            if (videos != null) {
                                channelList.addAll(videos);
                            }
                        } else if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [7]", lists)) {
                            AppPreferences preferences = new AppPreferences(this);
                            videos = (ArrayList) preferences.seventhDelegate.getValue(preferences, AppPreferences.properties[454]);
                            if (videos != null) {
                                channelList.addAll(videos);
                            }
                        } else if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [8]", lists)) {
                            AppPreferences preferences = new AppPreferences(this);
                            videos = (ArrayList) preferences.eighthDelegate.getValue(preferences, AppPreferences.properties[455]);
                            if (videos != null) {
                                channelList.addAll(videos);
                            }
                        } else if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [9]", lists)) {
                            AppPreferences preferences = new AppPreferences(this);
                            videos = (ArrayList) preferences.ninthDelegate.getValue(preferences, AppPreferences.properties[456]);
                            if (videos != null) {
                                channelList.addAll(videos);
                            }
                        } else if (StringMatcher.matches(AppState.sortKey, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", " [10]", lists)) {
                            AppPreferences preferences = new AppPreferences(this);
                            videos = (ArrayList) preferences.tenthDelegate.getValue(preferences, AppPreferences.properties[457]);
                            if (videos != null) {
                                channelList.addAll(videos);
                            }
                        }
                    } else {
                        AppPreferences preferences = new AppPreferences(this);
                        videos = (ArrayList) preferences.fifthDelegate.getValue(preferences, AppPreferences.properties[452]);
                        if (videos != null) {
                            channelList.addAll(videos);
                        }
                    }

                    // group the videos by their group name, keeping first-seen order
                    LinkedHashMap groups = new LinkedHashMap<>();
                    for (Video video : channelList) {
                        String group = video.group;
                        Object bucket = groups.get(group);
                        if (bucket == null) {
                            // The value putNewList returns is used as the new group's list, so the
                            // video added next lands in the map.
                            bucket = MapGetOrPutHelper.putNewList(groups, group);
                        }
                        ((List) bucket).add(video);
                    }

                    // Positions count groups in first-seen order. For videos grouped A, B, A, card
                    // A gets 0 and card B gets 1.
                    int index = 0;
                    for (String catName : (Set<String>) groups.keySet()) {
                        int icon = getYearIcon(catName);
                        channels.add(new ContentItem(index, catName, icon, AppState.type, "", R.string.four,
                                new ArrayList<String>(), new HashMap<String, String>(), "", "playlist"));
                        index++;
                    }
                }
            }
        } else {
            CollectionsKt.arrayListOf(new Integer[]{R.drawable.y_2022});
            ArrayList<String> items = new ArrayList<>();
            int duration;
            String path;
            // When no menu entry matched, items stays empty, so this branch adds no cards.
            // Duration then falls back to R.string.four and path to "".
            if (current != null) {
                items = current.items;
                contentId = current.id;
                duration = current.duration;
                path = current.path;
            } else {
                duration = R.string.four;
                path = "";
            }

            for (String y : items) {
                // season ranges share the file of their first year
                String fileName;
                // A switch on a String: hashCode picks a case, then equals confirms it. So
                // "2023-2024" and "2023/2024" become "2023.txt", and any other item such as "2021"
                // becomes "2021.txt".
                switch (y.hashCode()) {
                    case 505833742:
                        fileName = y.equals("2023-2024") ? "2023" : y;
                        break;
                    case 507680784:
                        fileName = y.equals("2023/2024") ? "2023" : y;
                        break;
                    default:
                        fileName = y;
                }

                // indexOf makes positions follow the order of current.items, and duplicates share
                // the first index.
                int index = items.indexOf(y);
                int icon = getYearIcon(y);
                channels.add(new ContentItem(index, y, icon, AppState.type, contentId, duration,
                        new ArrayList<String>(), new HashMap<String, String>(), path, fileName + ".txt"));
            }
        }

        // cardItems is replaced by a new list on every create, so cards from an earlier run never
        // carry over.
        cardItems = channels;

        // Eight card holders are added in layout order; bindCard fills them by index, so the page
        // size must stay at or below this count or cardHolders.get goes out of range.
        SuperShapeLinearLayout cardOne = b.cardOne;
        TextView textOne = b.textOne;
        ShapedImageView imageOne = b.imageOne;
        View viewOne = b.viewOne;
        // checkNotNull throws right here when the binding has no such view, so a layout without it
        // fails at once rather than on first use.
        Intrinsics.checkNotNull(viewOne);
        cardHolders.add(new ViewHolder(cardOne, textOne, imageOne, viewOne));

        SuperShapeLinearLayout cardTwo = b.cardTwo;
        TextView textTwo = b.textTwo;
        ShapedImageView imageTwo = b.imageTwo;
        View viewTwo = b.viewTwo;
        Intrinsics.checkNotNull(viewTwo);
        cardHolders.add(new ViewHolder(cardTwo, textTwo, imageTwo, viewTwo));

        SuperShapeLinearLayout cardThree = b.cardThree;
        TextView textThree = b.textThree;
        ShapedImageView imageThree = b.imageThree;
        View viewThree = b.viewThree;
        Intrinsics.checkNotNull(viewThree);
        cardHolders.add(new ViewHolder(cardThree, textThree, imageThree, viewThree));

        SuperShapeLinearLayout cardFour = b.cardFour;
        TextView textFour = b.textFour;
        ShapedImageView imageFour = b.imageFour;
        View viewFour = b.viewFour;
        Intrinsics.checkNotNull(viewFour);
        cardHolders.add(new ViewHolder(cardFour, textFour, imageFour, viewFour));

        SuperShapeLinearLayout cardFive = b.cardFive;
        TextView textFive = b.textFive;
        ShapedImageView imageFive = b.imageFive;
        View viewFive = b.viewFive;
        Intrinsics.checkNotNull(viewFive);
        cardHolders.add(new ViewHolder(cardFive, textFive, imageFive, viewFive));

        SuperShapeLinearLayout cardSix = b.cardSix;
        TextView textSix = b.textSix;
        ShapedImageView imageSix = b.imageSix;
        View viewSix = b.viewSix;
        Intrinsics.checkNotNull(viewSix);
        cardHolders.add(new ViewHolder(cardSix, textSix, imageSix, viewSix));

        SuperShapeLinearLayout cardSeven = b.cardSeven;
        TextView textSeven = b.textSeven;
        ShapedImageView imageSeven = b.imageSeven;
        View viewSeven = b.viewSeven;
        Intrinsics.checkNotNull(viewSeven);
        cardHolders.add(new ViewHolder(cardSeven, textSeven, imageSeven, viewSeven));

        SuperShapeLinearLayout cardEight = b.cardEight;
        TextView textEight = b.textEight;
        ShapedImageView imageEight = b.imageEight;
        View viewEight = b.viewEight;
        Intrinsics.checkNotNull(viewEight);
        cardHolders.add(new ViewHolder(cardEight, textEight, imageEight, viewEight));

        // Kotlin's sortWith on a list is stable, so cards with equal positions keep the order they
        // were built in.
        if (cardItems.size() > 1) {
            CollectionsKt.sortWith(cardItems, new CardOrderComparator<>());
        }

        int i = 0;
        // take returns at most pageSize cards. With 4 cards only holders 0 to 3 are bound, and
        // holders 4 to 7 keep the visibility set in the layout.
        for (ContentItem item : CollectionsKt.take(cardItems, pageSize)) {
            bindCard(cardHolders.get(i), item);
            i++;
        }

        // Casting to double stops integer division from dropping a partial page: 14 cards give
        // ceil(14 / 6.0) = 3, 6 give 1, and 0 give 0.
        this.pageCount = (int) Math.ceil((double) cardItems.size() / pageSize);
        // With one page or fewer, cardItems.size() is at most pageSize, so this inner branch hides
        // the next button. When there is more than one page, the button keeps its layout
        // visibility.
        if (this.pageCount <= 1) {
            if (cardItems.size() > pageSize) {
                b.nextButton.setVisibility(View.VISIBLE);
                this.pageCount = 2;
            } else {
                b.nextButton.setVisibility(View.GONE);
            }
        }

        // The previous button is hidden at first because the first page is shown and currentPage
        // starts at 0.
        b.prevButton.setVisibility(View.GONE);
        b.nextButton.setOnClickListener(new NavigationClickListener(this, 0));
        b.prevButton.setOnClickListener(new MultiActionClickListener(this, 2));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity; this
        // has to be set up here, before onCreate inflates the layout.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // While a later page is shown, back goes through the previous button's listener instead of
        // closing the screen.
        if (this.currentPage > 0 && this.pageCount > 1) {
            b.prevButton.performClick();
        } else {
            // AppState.mode is static, so the reset to 1 is seen by whatever runs next, including
            // a new instance of this screen.
            AppState.mode = 1;
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background is applied again on every resume, so a change made on another screen
        // shows when the user comes back.
        this.setBackground(AppState.background, b.rootLayout);
    }

    /** Whether the lists hold the key, lower-cased for the locale, followed by the suffix. */
    static final class StringMatcher {
        /**
         * The key is lower-cased, the suffix appended, and the result checked with List.contains,
         * so the match is exact: key "Birds" with suffix " [2]" matches only "birds [2]". The
         * expression argument plays no part in the result.
         */
        static boolean matches(String key, Locale locale, String expression, String suffix, List<?> lists) {
            return lists.contains(key.toLowerCase(locale) + suffix);
        }
    }
}
