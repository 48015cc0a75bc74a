/*
 * Routes a choice from a search dialog sheet either to a TopicActivity topic or to an action keyed
 * by the chosen ContentItem's page string. In the content path the sheet is dismissed and the item
 * saved in AppState.currentItem first. The page key then picks one of three outcomes: launch a
 * screen through startActivityWithList, run a direct action and return, or fill in a title,
 * message, two button texts, an image URL and an icon for one shared showMessage call at the end.
 * Keys that match no branch are treated as channel pages and recorded in AppState before
 * prepareChannel runs.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import info.belnolor.natgeowild.view.activities.CompilerActivity;
import info.belnolor.natgeowild.view.activities.FrontChannelActivity;
import info.belnolor.natgeowild.view.activities.LatestActivity;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.TopicActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

import java.util.List;

import app.model.LessonItem;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.video.BaseActivity;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles taps on bottom-sheet menu rows. The variant chosen at construction picks the branch: 0
 * treats the target as a TopicActivity and the item as a TopicItem; any other value treats them as
 * BaseActivity and ContentItem.
 */
public final class MenuClickHandler implements SearchResultListener {
   /**
    * Fixed at construction; onSelected tests only whether it equals 0.
    */
   public final int variant;
   /**
    * Held as Object so one class can serve both targets. The cast in onSelected must match the
    * variant, or it throws ClassCastException.
    */
   public final Object target;

   public MenuClickHandler(BaseActivity activity, int variant) {
      this.variant = variant;
      this.target = activity;
   }

   /**
    * Called when an entry is picked in the sheet. position is never read; only the variant and the
    * item decide what happens.
    */
   @Override
   public final void onSelected(BaseSearchDialogCompat sheet, Object item, int position) {
      // The constructor only accepts a BaseActivity, so variant 0 with that
      // constructor would fail the TopicActivity cast below.
      if (variant != 0) {
         BaseActivity activity = (BaseActivity) target;
         BaseActivity.ContentItem content = (BaseActivity.ContentItem) item;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Dismissed before any key is examined, so even keys that do nothing, such as "CHANNELS",
         // still close the sheet.
         sheet.dismiss();
         // Stored before dispatch, so every key, including those that only return, leaves the
         // chosen item in shared state.
         AppState.currentItem = content;
         // These four strings and imageUrl start unassigned: each branch that falls through to
         // showMessage must assign all of them or compilation fails, while branches that return
         // early need not.
         String title;
         String message;
         String positiveText;
         String negativeText;
         String imageUrl;
         // Defaults kept by branches that do not override them, such as RATE and the
         // empty-bookmarks dialog.
         int icon = R.drawable.star_gradient_orange;
         String action = "BACK";
         // Keys are compared with areEqual, so a null page matches no key here and ends in the
         // channel fallback.
         if (Intrinsics.areEqual(content.page, "SETTINGS")) {
            activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page}), SettingsActivity.class);
            return;
         } else if (Intrinsics.areEqual(content.page, "SHORTCUT")) {
            activity.showQuickShortcuts();
            return;
         } else if (Intrinsics.areEqual(content.page, "ANIMATIONS")) {
            activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page}), AnimationsActivity.class);
            return;
         } else if (Intrinsics.areEqual(content.page, "EDITION")) {
            // Two dialogs depending on the pro flag: free users get go-back and upgrade labels
            // with the free icon, pro users get an OK label, the thumbs icon and an empty second
            // text.
            if (!AppState.isProPurchased) {
               title = activity.getString(R.string.free_edition);
               Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.free_edition)");
               message = activity.getString(R.string.free_edition_message);
               Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.free_edition_message)");
               positiveText = activity.getString(R.string.go_back);
               Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.go_back)");
               negativeText = activity.getString(R.string.upgrade);
               Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.upgrade)");
               imageUrl = AppState.imageUrl;
               icon = R.drawable.free_128;
            } else {
               title = activity.getString(R.string.full_edition);
               Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.full_edition)");
               message = activity.getString(R.string.full_edition_message);
               Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.full_edition_message)");
               positiveText = activity.getString(R.string.ok);
               Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.ok)");
               imageUrl = AppState.imageUrl;
               icon = R.drawable.ok_thumbs_128;
               negativeText = "";
            }
         } else if (Intrinsics.areEqual(content.page, "ACTIVATE")) {
            // Shows go-back and activate labels with the unlock icon under the default "BACK"
            // action.
            title = activity.getString(R.string.activate_manually);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.activate_manually)");
            message = activity.getString(R.string.activate_manually_msg);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.activate_manually_msg)");
            positiveText = activity.getString(R.string.go_back);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.go_back)");
            negativeText = activity.getString(R.string.activate);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.activate)");
            imageUrl = AppState.imageUrl;
            icon = R.drawable.unlock_keys_72;
         } else if (Intrinsics.areEqual(content.page, "BOOKMARK")) {
            // Bookmarks are read from AppPreferences on each selection; a null result is handled
            // like an empty list and falls through to the dialog.
            List<LessonItem> bookmarks = new AppPreferences(activity).getBookmarks();
            if (bookmarks != null && !bookmarks.isEmpty()) {
               // The list is stored in AppState.selectedLessons before the listing screen is
               // started; NOTE and FAQ open the same screen without setting it.
               AppState.selectedLessons = bookmarks;
               activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page}), ListingActivity.class);
               return;
            }
            // No bookmarks yet: tell the user instead of opening an empty list
            title = activity.getString(R.string.favorites_header);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.favorites_header)");
            message = activity.getString(R.string.favorites_message_article);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.favorites_message_article)");
            positiveText = activity.getString(R.string.go_back);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.go_back)");
            imageUrl = AppState.imageUrl;
            negativeText = "";
         } else if (Intrinsics.areEqual(content.page, "NOTE")) {
            activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page}), ListingActivity.class);
            return;
         } else if (Intrinsics.areEqual(content.page, "COMPILER")) {
            activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page}), CompilerActivity.class);
            return;
         } else if (Intrinsics.areEqual(content.page, "LATEST")) {
            activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page}), LatestActivity.class);
            return;
         } else if (Intrinsics.areEqual(content.page, "FAQ")) {
            activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page}), ListingActivity.class);
            return;
         } else if (Intrinsics.areEqual(content.page, "UPGRADE")) {
            activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page}), UpgradeActivity.class);
            return;
         } else if (CollectionsKt.arrayListOf(new String[]{"VIDEOS_TWO", "VIDEOS_THREE", "VIDEOS_FOUR", "VIDEOS_FIVE", "VIDEOS_SIX", "VIDEOS_SEVEN", "VIDEOS_EIGHT", "VIDEOS_NINE", "VIDEOS_TEN", "VIDEOS_ELEVEN", "VIDEOS_TWELVE", "VIDEOS_THIRTEEN", "VIDEOS_FOURTEEN", "VIDEOS_FIFTEEN", "VIDEOS_SIXTEEN", "VIDEOS_SEVENTEEN", "VIDEOS_EIGHTEEN", "VIDEOS_NINETEEN", "VIDEOS_TWENTY"}).contains(content.page)) {
            // Video sections pass the page key twice to the channel screen
            activity.startActivityWithList(CollectionsKt.arrayListOf(new String[]{content.page, content.page}), FrontChannelActivity.class);
            // Example: "VIDEOS_FIVE" opens FrontChannelActivity with ["VIDEOS_FIVE",
            // "VIDEOS_FIVE"]; "VIDEOS_ONE" is not among the 19 listed keys and reaches the channel
            // fallback.
            return;
         } else if (Intrinsics.areEqual(content.page, "CHANNELS")) {
            // CHANNELS does nothing beyond the dismissal and the currentItem update above.
            return;
         } else if (Intrinsics.areEqual(content.page, "RATE")) {
            // Keeps the default star icon; UPDATE uses the same two labels and differs only in
            // title, message and icon.
            title = activity.getString(R.string.rate_us);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.rate_us)");
            message = activity.getString(R.string.rate_us_choose);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.rate_us_choose)");
            positiveText = activity.getString(R.string.here);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.here)");
            negativeText = activity.getString(R.string.at_gplay);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.at_gplay)");
            imageUrl = AppState.imageUrl;
         } else if (Intrinsics.areEqual(content.page, "UPDATE")) {
            title = activity.getString(R.string.update);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.update)");
            message = activity.getString(R.string.update_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.update_message)");
            positiveText = activity.getString(R.string.here);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.here)");
            negativeText = activity.getString(R.string.at_gplay);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.at_gplay)");
            imageUrl = AppState.imageUrl;
            icon = R.drawable.update_128;
         } else if (Intrinsics.areEqual(content.page, "ABOUT")) {
            title = activity.getResources().getString(R.string.about_us_header);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.about_us_header)");
            message = activity.getResources().getString(R.string.about_us);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.about_us)");
            positiveText = activity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.ok)");
            imageUrl = AppState.imageUrl;
            icon = R.drawable.man_ski_128;
            negativeText = "";
         } else if (Intrinsics.areEqual(content.page, "CONTACT")) {
            // The first label reuses the contact header string.
            title = activity.getString(R.string.contact_us_header);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.contact_us_header)");
            message = activity.getString(R.string.contact_us);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.contact_us)");
            positiveText = activity.getString(R.string.contact_us_header);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.contact_us_header)");
            negativeText = activity.getString(R.string.no);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
            imageUrl = AppState.imageUrl;
            icon = R.drawable.add_email_128;
         } else if (Intrinsics.areEqual(content.page, "REQUEST_APP")) {
            title = activity.getString(R.string.app_request_header);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_request_header)");
            message = activity.getString(R.string.app_request_msg);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.app_request_msg)");
            positiveText = activity.getString(R.string.request_app);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.request_app)");
            negativeText = activity.getString(R.string.no);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
            imageUrl = AppState.imageUrl;
            icon = R.drawable.request_128;
         } else if (Intrinsics.areEqual(content.page, "PRIVACY")) {
            title = activity.getResources().getString(R.string.privacy);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.privacy)");
            message = activity.getString(R.string.privacy_policy);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.privacy_policy)");
            positiveText = activity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.ok)");
            imageUrl = AppState.imageUrl;
            icon = R.drawable.privacy_read_128;
            negativeText = "";
         } else if (Intrinsics.areEqual(content.page, "OUR_APPS")) {
            // Open the publisher page in the Play Store app, falling back to the web store
            try {
               // Both URIs carry the same publisher query; only the scheme and host differ.
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://search?q=pub:", "Example Developer"))));
            } catch (ActivityNotFoundException e) {
               // If no app handles the web URL either, the ActivityNotFoundException from this
               // second call is not caught here.
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/search?q=pub:", "Example Developer"))));
            }
            return;
         } else if (Intrinsics.areEqual(content.page, "YOUTUBE_APP")) {
            title = activity.getString(R.string.optimize_loading);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.optimize_loading)");
            message = activity.getString(R.string.install_youtube_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.install_youtube_message)");
            positiveText = activity.getString(R.string.install_youtube);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.install_youtube)");
            negativeText = activity.getString(R.string.no);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
            imageUrl = AppState.imageUrl;
            icon = R.drawable.tv_play_118;
         } else if (Intrinsics.areEqual(content.page, "RESTART")) {
            // The only dialog that changes the action, so the shared call below passes "RESTART"
            // instead of "BACK".
            title = activity.getResources().getString(R.string.restart);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.restart)");
            message = activity.getString(R.string.are_you_sure_restart);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_you_sure_restart)");
            positiveText = activity.getString(R.string.yes);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.yes)");
            negativeText = activity.getString(R.string.no);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
            imageUrl = AppState.imageUrl;
            icon = R.drawable.restart_128;
            action = "RESTART";
         } else {
            // EXIT is tested inside the last else so it is handled before the catch-all channel
            // path.
            if (Intrinsics.areEqual(content.page, "EXIT")) {
               activity.finish();
               return;
            }

            // Any other key is treated as a channel page
            AppState.lastPage = AppState.currentPage = content.page;
            activity.prepareChannel(content);
            return;
         }

         // Reached only by dialog keys. The second text is empty for ABOUT, PRIVACY, the pro
         // EDITION dialog and the empty-bookmarks dialog.
         activity.showMessage("SUCCESS", action, title, message, positiveText, negativeText, imageUrl, icon);
      } else {
         // Variant 0 path: the item must be a TopicItem, and AppState is not touched here.
         TopicActivity activity = (TopicActivity) target;
         TopicActivity.TopicItem topic = (TopicActivity.TopicItem) item;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         sheet.dismiss();
         // A null item fails this check and throws before openTopic is called, after the sheet has
         // already been dismissed.
         Intrinsics.checkNotNullExpressionValue(topic, "topic");
         activity.openTopic(topic);
      }
   }
}
