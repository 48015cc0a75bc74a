/*
 * Routes a button click to one of several screens by the integer kind, casting the stored target
 * to the activity class that kind expects. Kind 0 pages the channel cards forward and 1 leaves the
 * intro for the front screen. Kind 2 opens the lesson at the current page, 3 reacts to the listing
 * type, 4 handles the code font setting, and any other kind closes the test screen. A kind paired
 * with a target of another activity class fails with a ClassCastException at the cast.
 */
package app.listeners;

import android.graphics.Typeface;
import android.app.Activity;
import android.view.View;

import com.kingja.supershapeview.view.SuperShapeTextView;

import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.VideoUtils;
import app.video.BaseActivity;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.FrontChannelActivity;
import info.belnolor.natgeowild.view.activities.IntroActivity;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.TestActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick and must agree with the runtime class of target.
     */
    public final int kind;
    /**
     * Held as Object so that one listener class can act on several different screens.
     */
    public final Object target;

    public NavigationClickListener(BaseActivity o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FrontChannelActivity activity = (FrontChannelActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every card is hidden before binding, and cards beyond the items of the new page
                // are not touched again below.
                for (BaseActivity.ViewHolder c : activity.cardHolders) {
                    c.container.setVisibility(View.GONE);
                }
                // With pageSize 4 and currentPage becoming 2, drop skips 8 items and take keeps at
                // most the next 4 (items 8 to 11), fewer if the list ends sooner.
                activity.currentPage = activity.currentPage + 1;
                int i = 0;
                // Fill the cards with the channels of the next page
                for (Object item : CollectionsKt.take(
                        CollectionsKt.drop(activity.cardItems, activity.currentPage * activity.pageSize),
                        activity.pageSize
                )) {
                    // The counter indexes cardHolders, so it needs at least as many entries as
                    // items taken; the negative check can only fire if the int counter overflows.
                    int index = i++;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BaseActivity.ContentItem content = (BaseActivity.ContentItem) item;
                    BaseActivity.ViewHolder viewHolder = activity.cardHolders.get(index);
                    Intrinsics.checkNotNullExpressionValue(viewHolder, "cards[i]");
                    activity.bindCard(viewHolder, content);
                }
                // The next button hides exactly on the last page and reappears while pages remain;
                // past the last page it stays hidden.
                if (activity.currentPage >= activity.pageCount - 1) {
                    // If b was never set, the access throws instead of continuing with null; each
                    // later use repeats this check.
                    if (activity.b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    activity.b.nextButton.setVisibility(View.GONE);
                } else if (activity.currentPage < activity.pageCount) {
                    if (activity.b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    activity.b.nextButton.setVisibility(View.VISIBLE);
                }
                if (activity.b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // After any forward step a previous page exists, so the back button is shown
                // without a condition.
                activity.b.prevButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                IntroActivity introActivity = (IntroActivity) target;
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                VideoUtils.launchWithClass(introActivity, FrontActivity.class);
                // Finishing after the launch takes the intro off the back stack, so Back from the
                // front screen does not return to it.
                introActivity.finish();
                break;
            case 2:
                LessonActivity lessonActivity = (LessonActivity) target;
                Intrinsics.checkNotNullParameter(lessonActivity, "this$0");
                Collection items = lessonActivity.lessonItems;
                if (items != null) {
                    items.isEmpty();
                }
                // pageIndex must be a valid position in AppState.selectedLessons, which case 3 may
                // have replaced with a listing's items.
                lessonActivity.openLesson(AppState.selectedLessons.get(lessonActivity.pageIndex).path);
                break;
            case 3:
                ListingActivity listingActivity = (ListingActivity) target;
                Intrinsics.checkNotNullParameter(listingActivity, "this$0");
                String listingType = listingActivity.listingType;
                // areEqual compares by value and accepts null, so a null listingType falls through
                // to the last branch.
                if (Intrinsics.areEqual(listingType, "NOTE")) {
                    listingActivity.handleNoteClick();
                } else if (Intrinsics.areEqual(listingType, "FAQ")) {
                    // The same header string serves as both the dialog title and the positive
                    // button label, while the negative button reads no.
                    String title = listingActivity.getString(R.string.contact_us_header);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.contact_us_header)");
                    String message = listingActivity.getString(R.string.contact_us);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.contact_us)");
                    String positive = listingActivity.getString(R.string.contact_us_header);
                    Intrinsics.checkNotNullExpressionValue(positive, "getString(R.string.contact_us_header)");
                    String negative = listingActivity.getString(R.string.no);
                    Intrinsics.checkNotNullExpressionValue(negative, "getString(R.string.no)");
                    listingActivity.showMessage(
                            "SUCCESS",
                            "BACK",
                            title,
                            message,
                            positive,
                            negative,
                            AppState.emptyList,
                            R.drawable.add_email_128
                    );
                } else {
                    // The shared selectedLessons is replaced before onItemClicked runs with a null
                    // argument, so later readers such as case 2 see this listing's items.
                    AppState.selectedLessons = listingActivity.items;
                    listingActivity.onItemClicked(null);
                }
                break;
            case 4:
                SettingsActivity activity2 = (SettingsActivity) target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (activity2.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // The setting's text turns bold italic to mark the tap, whichever branch follows.
                SuperShapeTextView b = activity2.binding.codeFontStyleSetting;
                b.setTypeface(b.getTypeface(), Typeface.BOLD_ITALIC);
                // Preferences are read fresh on each click. Only the exact value full_edition
                // shows the explanation dialog; any other value, null included, opens the upgrade
                // screen with an empty list.
                if (Intrinsics.areEqual(new AppPreferences(activity2).getEdition(), "full_edition")) {
                    String header = activity2.getString(R.string.code_font_style);
                    Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.code_font_style)");

                    String description = activity2.getString(R.string.code_font_style_msg);
                    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.code_font_style_msg)");

                    String pos = activity2.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(pos, "getString(R.string.ok)");

                    // Unlike the FAQ dialog, this one passes an empty negative label, leaving only
                    // the ok choice.
                    activity2.showMessage(
                            "SUCCESS",
                            "BACK",
                            header,
                            description,
                            pos,
                            "",
                            AppState.emptyList,
                            R.drawable.syntax_highlight_128
                    );
                } else {
                    ArrayList data = new ArrayList();
                    activity2.startActivityWithList(data, UpgradeActivity.class);
                }
                break;
            default:
                // Every kind outside 0 to 4 lands here and closes the target as a TestActivity.
                Activity testActivity = (TestActivity) target;
                Intrinsics.checkNotNullParameter(testActivity, "this$0");
                testActivity.finish();
                break;
        }
    }
}
