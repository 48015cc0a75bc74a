/*
 * Handles clicks for seven different actions in one listener, choosing the action by the integer
 * type given at construction: the upgrade screen from the animations screen, next and previous
 * paging of front cards, the next lesson page, the listing screen's add or search button, the
 * grid-colors toggle in settings, and the video sort-mode cycle. The activity is kept as an Object
 * and cast inside the matching branch, so a listener only works when its type and its activity
 * agree. The paging branches follow one pattern: hide every card holder, move the page counter,
 * bind that page's slice of items to holders starting at index 0, then set the navigation buttons
 * from the new page number.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;

import com.bitvale.lightprogress.LightProgress;
import com.kingja.supershapeview.view.SuperShapeTextView;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.FrontChannelActivity;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import info.belnolor.natgeowild.view.custom.MyMarkdownView;

import app.databinding.FrontLayoutBinding;
import app.databinding.MarkdownDetailBinding;
import app.databinding.SettingsBinding;
import app.model.LessonItem;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.search.SearchCallbackHandler;
import app.video.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

// The type selects which screen's action this listener performs.
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 5 each have their own case, and every other value
     * falls through to the sort-mode branch.
     */
    public final int type;
    /**
     * Holds the BaseActivity passed to the constructor, typed as Object; each branch casts it to
     * the one activity class that branch needs.
     */
    public final Object target;

    public MultiActionClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each type expects a target of one specific activity; the cast in that type's branch
        // fails if they don't match.
        // sortMode starts at 0 so the sort-mode 2 branch below resets the mode back to 0.
        int sortMode = 0;
        switch (type) {
            case 0:
                {
                    // Case 0 only opens the upgrade screen, passing a new empty list.
                    BaseActivity animationsActivity = (AnimationsActivity) target;
                    Intrinsics.checkNotNullParameter(animationsActivity, "this$0");
                    animationsActivity.openActivity(new ArrayList<>(), UpgradeActivity.class);
                    return;
                }
            case 1:
                {
                    FrontActivity frontActivity = (FrontActivity) target;
                    Intrinsics.checkNotNullParameter(frontActivity, "this$0");
                    // Every holder is hidden first, so a holder with no item on the new page stays
                    // hidden after the binding loop.
                    Iterator<BaseActivity.ViewHolder> cardIterator = frontActivity.cardHolders.iterator();
                    while (cardIterator.hasNext()) {
                        cardIterator.next().container.setVisibility(View.GONE);
                    }
                    // The counter is advanced before the slice is taken: with cardsPerPage 6,
                    // moving from page 0 to page 1 drops 6 cards and takes cards 6 to 11.
                    int page = ++frontActivity.currentPage;
                    Iterator pageIterator = CollectionsKt.take(CollectionsKt.drop(frontActivity.cards,
                            page * frontActivity.cardsPerPage), frontActivity.cardsPerPage).iterator();
                    // index is the item's position within the page and picks its holder, so
                    // cardHolders needs an entry for every item on a page.
                    int index = 0;
                    while (pageIterator.hasNext()) {
                        Object next = pageIterator.next();
                        int nextIndex = index + 1;
                        // index only turns negative if the int counter wraps past its maximum;
                        // throwIndexOverflow always throws, so the throw null after it is never
                        // reached.
                        if (index < 0) {
                            // index overflow
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        BaseActivity.ContentItem item = (BaseActivity.ContentItem) next;
                        Object card = frontActivity.cardHolders.get(index);
                        Intrinsics.checkNotNullExpressionValue(card, "cards[i]");
                        frontActivity.bindCard((BaseActivity.ViewHolder) card, item);
                        index = nextIndex;
                    }
                    // Example with pageCount 3: page 2 hides Next and page 1 shows it; a page at
                    // or beyond pageCount also meets the first test and hides it.
                    int currentPage = frontActivity.currentPage;
                    int pageCount = frontActivity.pageCount;
                    // Next is hidden on the last page.
                    if (currentPage >= pageCount - 1) {
                        FrontLayoutBinding bindingX = frontActivity.binding;
                        if (bindingX == null) {
                            // binding is a late-initialized property, so a click before it is set
                            // throws UninitializedPropertyAccessException; the throw null after
                            // each such check is unreachable.
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        bindingX.nextButton.setVisibility(View.GONE);
                    } else if (currentPage < pageCount) {
                        FrontLayoutBinding bindingX = frontActivity.binding;
                        if (bindingX == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        bindingX.nextButton.setVisibility(View.VISIBLE);
                    }
                    FrontLayoutBinding bindingX = frontActivity.binding;
                    if (bindingX == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Previous is made visible after every forward move.
                    bindingX.prevButton.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                {
                    // Case 2 is the previous-page counterpart on the channel front screen, using
                    // cardItems, pageSize and the binding field b.
                    FrontChannelActivity frontChannelActivity = (FrontChannelActivity) target;
                    Intrinsics.checkNotNullParameter(frontChannelActivity, "this$0");
                    Iterator<BaseActivity.ViewHolder> cardIterator = frontChannelActivity.cardHolders.iterator();
                    while (cardIterator.hasNext()) {
                        cardIterator.next().container.setVisibility(View.GONE);
                    }
                    // Decremented before slicing: going from page 2 with pageSize 4 gives page 1,
                    // which binds cardItems 4 to 7.
                    int page = --frontChannelActivity.currentPage;
                    Iterator pageIterator = CollectionsKt.take(CollectionsKt.drop(frontChannelActivity.cardItems,
                            page * frontChannelActivity.pageSize), frontChannelActivity.pageSize).iterator();
                    int index = 0;
                    while (pageIterator.hasNext()) {
                        Object next = pageIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            // index overflow
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        BaseActivity.ContentItem item = (BaseActivity.ContentItem) next;
                        Object card = frontChannelActivity.cardHolders.get(index);
                        Intrinsics.checkNotNullExpressionValue(card, "cards[i]");
                        frontChannelActivity.bindCard((BaseActivity.ViewHolder) card, item);
                        index = nextIndex;
                    }
                    int currentPage = frontChannelActivity.currentPage;
                    FrontLayoutBinding bindingX;
                    // Page 0 hides Previous. That path and any page below pageCount then show
                    // Next, while a page at or above pageCount returns without touching Next.
                    if (currentPage == 0) {
                        FrontLayoutBinding firstPageBinding = frontChannelActivity.b;
                        if (firstPageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        firstPageBinding.prevButton.setVisibility(View.GONE);
                        bindingX = frontChannelActivity.b;
                        if (bindingX == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else {
                        if (currentPage >= frontChannelActivity.pageCount) {
                            return;
                        }
                        bindingX = frontChannelActivity.b;
                        if (bindingX == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    }
                    bindingX.nextButton.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                {
                    LessonActivity lessonActivity = (LessonActivity) target;
                    Intrinsics.checkNotNullParameter(lessonActivity, "this$0");
                    // Lessons are paged from AppState.selectedLessons, and each item on the page is
                    // opened into the same title and content views.
                    int page = ++lessonActivity.pageIndex;
                    Iterator pageIterator = CollectionsKt.take(CollectionsKt.drop(AppState.selectedLessons,
                            page * lessonActivity.pageSize), lessonActivity.pageSize).iterator();
                    int index = 0;
                    while (pageIterator.hasNext()) {
                        Object next = pageIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            // index overflow
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        LessonItem lessonItem = (LessonItem) next;
                        // The binding is read again for each view it touches, and each read has
                        // the same late-initialization check.
                        MarkdownDetailBinding markdownDetailBinding = lessonActivity.binding;
                        if (markdownDetailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        markdownDetailBinding.title.setText(lessonItem.title);
                        MarkdownDetailBinding markdownDetailBinding2 = lessonActivity.binding;
                        if (markdownDetailBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        MyMarkdownView myMarkdownView = markdownDetailBinding2.content;
                        LightProgress lightProgress = markdownDetailBinding2.light;
                        Intrinsics.checkNotNullExpressionValue(lightProgress, "b.light");
                        // openItem gets the content view and the light progress view together with
                        // the lesson; later items on the same page overwrite what earlier ones put
                        // in these views.
                        lessonActivity.openItem(myMarkdownView, lightProgress, lessonItem);
                        index = nextIndex;
                    }
                    // Example with pageCount 4: index 3 hides the primary button, indexes 0 to 2
                    // show it, and an index of 4 or more leaves it unchanged.
                    int pageIndex = lessonActivity.pageIndex;
                    int pageCount = lessonActivity.pageCount;
                    // The primary button acts as next here and is hidden on the last page.
                    if (pageIndex == pageCount - 1) {
                        MarkdownDetailBinding markdownDetailBinding = lessonActivity.binding;
                        if (markdownDetailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        markdownDetailBinding.primaryButton.setVisibility(View.GONE);
                    } else if (pageIndex < pageCount) {
                        MarkdownDetailBinding markdownDetailBinding = lessonActivity.binding;
                        if (markdownDetailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        markdownDetailBinding.primaryButton.setVisibility(View.VISIBLE);
                    }
                    MarkdownDetailBinding markdownDetailBinding = lessonActivity.binding;
                    if (markdownDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // The secondary button is made visible after every forward move.
                    markdownDetailBinding.secondaryButton.setVisibility(View.VISIBLE);
                    return;
                }
            case 4:
                {
                    ListingActivity listingActivity = (ListingActivity) target;
                    Intrinsics.checkNotNullParameter(listingActivity, "this$0");
                    // Every listing action needs the pro purchase; without it, the click opens the
                    // upgrade screen instead.
                    if (AppState.isProPurchased) {
                        String listingType = listingActivity.listingType;
                        // areEqual compares null-safely, so a null listingType falls through to
                        // the search dialog.
                        if (Intrinsics.areEqual(listingType, "NOTE")) {
                            listingActivity.showNotesEditor(null);
                        } else if (Intrinsics.areEqual(listingType, "FAQ")) {
                            String string = listingActivity.getString(R.string.contact_us_header);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.contact_us_header)");
                            String string2 = listingActivity.getString(R.string.contact_us);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.contact_us)");
                            String string3 = listingActivity.getString(R.string.contact_us_header);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.contact_us_header)");
                            String string4 = listingActivity.getString(R.string.no);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.no)");
                            // The FAQ branch shows a contact message tagged SUCCESS and BACK that
                            // carries AppState.supportEmail and the email icon.
                            listingActivity.showMessage("SUCCESS", "BACK", string, string2, string3, string4,
                                    AppState.supportEmail, R.drawable.ic_email);
                        } else {
                            Dialog dialog;
                            // Outside full screen, the dialog searches the activity's own items
                            // with ListingStatsDialogHandler. In full screen, it searches every
                            // video in AppState.allVideos with SearchCallbackHandler type 1.
                            if (!listingActivity.isFullScreen) {
                                // A new ArrayList is built so the dialog holds its own list rather
                                // than the activity's collection.
                                ArrayList list = new ArrayList<>(listingActivity.items);
                                dialog = new SimpleSearchDialogCompat<>(listingActivity, listingActivity.getString(R.string.search_by_title),
                                        listingActivity.getString(R.string.search), null, list,
                                        new ListingStatsDialogHandler(listingActivity));
                            } else {
                                ArrayList list = new ArrayList<>(AppState.allVideos);
                                dialog = new SimpleSearchDialogCompat<>(listingActivity, listingActivity.getString(R.string.search_by_title),
                                        listingActivity.getString(R.string.search), null, list,
                                        new SearchCallbackHandler(listingActivity, 1));
                            }
                            dialog.show();
                        }
                    } else {
                        listingActivity.openActivity(new ArrayList<>(), UpgradeActivity.class);
                    }
                    return;
                }
            case 5:
                {
                    SettingsActivity settingsActivity = (SettingsActivity) target;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    SettingsBinding settingsBinding = settingsActivity.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    SuperShapeTextView gridColorsButton = settingsBinding.gridColors;
                    // The toggle's text is set to bold italic on every click, whatever the new
                    // state.
                    gridColorsButton.setTypeface(gridColorsButton.getTypeface(), Typeface.BOLD_ITALIC);
                    // The stored flag is inverted by reading it through one AppPreferences
                    // instance and writing it through another.
                    new AppPreferences(settingsActivity)
                            .setGridColorsEnabled(!new AppPreferences(settingsActivity).isGridColorsEnabled());
                    String message;
                    String messageExpression;
                    // The flag is read back after the write, and the button label,
                    // AppState.gridColorsEnabled and the message all follow the value read.
                    if (new AppPreferences(settingsActivity).isGridColorsEnabled()) {
                        SettingsBinding binding = settingsActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        // Once colors are enabled the button offers to disable them; the else
                        // branch does the reverse.
                        binding.gridColors.setText(settingsActivity.getString(R.string.disable_grid_colors));
                        AppState.gridColorsEnabled = true;
                        message = settingsActivity.getString(R.string.grid_colors_enabled);
                        messageExpression = "getString(R.string.grid_colors_enabled)";
                    } else {
                        SettingsBinding binding = settingsActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        binding.gridColors.setText(settingsActivity.getString(R.string.enable_grid_colors));
                        AppState.gridColorsEnabled = false;
                        message = settingsActivity.getString(R.string.grid_colors_disabled);
                        messageExpression = "getString(R.string.grid_colors_disabled)";
                    }
                    // messageExpression only names the chosen string for the error text of the
                    // null check.
                    Intrinsics.checkNotNullExpressionValue(message, messageExpression);
                    String title = settingsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    // The body is the state message, then ". ", then the reload prompt text.
                    String body = message + ". " + settingsActivity.getString(R.string.reload_prompt_msg);
                    String yes = settingsActivity.getString(R.string.yes);
                    Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.yes)");
                    String no = settingsActivity.getString(R.string.no);
                    Intrinsics.checkNotNullExpressionValue(no, "getString(R.string.no)");
                    // The dialog is tagged SUCCESS and RELOAD and offers yes and no; the support
                    // email is passed along as well.
                    settingsActivity.showMessage("SUCCESS", "RELOAD", title, body, yes, no, AppState.supportEmail,
                            R.drawable.ok_red_64);
                    return;
                }
            default:
                {
                    VideosActivity videosActivity = (VideosActivity) target;
                    Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                    // Cycles the sort mode 0 -> 1 -> 2 -> 0.
                    int currentSortMode = new AppPreferences(videosActivity).getSortMode();
                    AppPreferences preferences;
                    // A stored mode other than 0, 1 or 2 matches no branch and is left unchanged.
                    if (currentSortMode != 0) {
                        if (currentSortMode == 1) {
                            new AppPreferences(videosActivity).setSortMode(2);
                        } else if (currentSortMode == 2) {
                            preferences = new AppPreferences(videosActivity);
                            preferences.setSortMode(sortMode);
                        }
                    } else {
                        preferences = new AppPreferences(videosActivity);
                        // Mode 0 becomes 1 through the shared local, which the mode-2 branch would
                        // otherwise leave at 0.
                        sortMode = 1;
                        preferences.setSortMode(sortMode);
                    }
                    // The pages are loaded again, so the shown videos take the new sort mode.
                    if (!videosActivity.titles.isEmpty()) {
                        // With an empty titles list, the new mode is saved but nothing is
                        // reloaded.
                        videosActivity.loadPages();
                    }
                    return;
                }
        }
    }
}
