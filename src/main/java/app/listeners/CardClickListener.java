/*
 * Handles taps on content cards for two screens, picked by which constructor built the listener:
 * the front screen (kind 0) and the playlists screen (kind 1). On the front screen it records the
 * tapped item in the shared AppState and restyles the card. It then switches on the item's page
 * string to open another activity, show a dialog, start a background load behind a progress
 * overlay, or load the channel. On the playlists screen it either consumes the
 * AppState.openingPlaylist flag that the front-screen path sets, opening a further playlists
 * screen, or passes the item to handleCardClick.
 */
package app.listeners;

import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.parse.AppState;
import kotlin.text.StringsKt;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.AnimationsActivity;
import info.belnolor.natgeowild.view.activities.CompilerActivity;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.FrontChannelActivity;
import info.belnolor.natgeowild.view.activities.LatestActivity;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import info.belnolor.natgeowild.view.activities.PlaylistsActivity;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

import java.util.ArrayList;

/** Opens / activates a specific card's view. */
public final class CardClickListener implements android.view.View.OnClickListener {
   /**
    * Selects the onClick branch: 0 from the front-screen constructor, 1 from the playlists
    * constructor; any value other than 0 takes the playlists branch.
    */
   public final int kind; 
   /**
    * Held as Object so one field serves both screens; onClick casts it to FrontActivity for kind 0
    * and to PlaylistsActivity otherwise, so its runtime type must match the kind.
    */
   public final java.lang.Object activity;
    /**
     * The tapped card's views: a ViewHolder for kind 0 or a LetterCardViews for kind 1, cast back
     * in onClick by the same rule as activity.
     */
    public final java.lang.Object card; 
    
  /**
   * The item behind the card; its page string drives the front-screen dispatch, and its id and
   * extras feed the playlists branch.
   */
  public final BaseActivity.ContentItem channel;


   /**
    * Front-screen form: sets kind 0, so onClick treats activity as FrontActivity and card as
    * ViewHolder.
    */
   public CardClickListener(   BaseActivity.ContentItem channel, BaseActivity.ViewHolder  card, FrontActivity activity)
   {
       this.kind = 0;
      this.channel =  channel;
     this.card = card ;
     this.activity = activity;
       
   } 
   
   /**
    * Playlists form: sets kind 1; its arguments come card first, then channel, the reverse of the
    * other constructor.
    */
   public CardClickListener(    BaseActivity.LetterCardViews card, BaseActivity.ContentItem channel, PlaylistsActivity activity)
   {
      this.kind = 1;
     this.card = card;
     this.channel = channel;
     this.activity = activity;
       
   } 
   
   
     
  /**
   * Dispatches on kind; the casts inside each branch throw ClassCastException if a field's runtime
   * type does not match the kind its constructor set.
   */
  @Override 
  public final void onClick(android.view.View view) {

    switch(kind)
    {
      case 0: {
          FrontActivity activity = (FrontActivity) this.activity;
         BaseActivity.ViewHolder viewer = (BaseActivity.ViewHolder) card;
         // These Kotlin checks throw a NullPointerException naming the parameter if the item, the
         // card or the activity is null, before any shared state is touched.
         Intrinsics.checkNotNullParameter(this.channel, "$channel");
         Intrinsics.checkNotNullParameter(viewer, "$card");
         Intrinsics.checkNotNullParameter(activity, "this$0");
        
         // Before dispatch the tapped item becomes the current item and the search filter is
         // emptied, so every page, including those that only show a dialog, starts from the same
         // state.
         AppState.currentItem = this.channel;
        // Replaced with a fresh list rather than cleared, so code still holding the old list keeps
        // its contents.
        AppState.selectedCards = new ArrayList<>(); 
         AppState.searchFilter = "";
           
        // Paints the card's container transparent and makes its title bold italic, keeping the
        // current font family from getTypeface(); this runs for every page, even those that return
        // early.
        viewer.container.getSuperManager().applySolidColor(androidx.core.content.ContextCompat.getColor(activity, R.color.transparent));
          viewer.title.setTypeface(viewer.title.getTypeface(), android.graphics.Typeface.BOLD | android.graphics.Typeface.ITALIC);
           
       // Only branches that open an activity set these two; each such branch sets both, and every
       // other branch returns before the startActivityWithList call at the end, so neither is null
       // there.
       java.lang.Class<?> targetClass = null;
        ArrayList arrayList = null;

        // Intrinsics.areEqual is a null-safe equals, so a null page matches none of these strings
        // and none of the list lookups below, and ends in the final fallback. Example: page
        // "ANIMATIONS" sets the list to ["ANIMATIONS"] and the class to AnimationsActivity.
        if (Intrinsics.areEqual(this.channel.page, "SETTINGS")) {
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page});
            targetClass = SettingsActivity.class;
        } else if (Intrinsics.areEqual(this.channel.page, "SHORTCUT")) {
            // Delegates to the activity and returns without starting another screen.
            activity.showQuickShortcuts();
            return;
        } else if (Intrinsics.areEqual(this.channel.page, "ANIMATIONS")) {
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page});
            targetClass = AnimationsActivity.class;
        } else if (Intrinsics.areEqual(this.channel.page, "EDITION")) {
            String title;
            String description;
            String okMessage;
            String cancelMessage = "";
            String footerText;
            // The dialog depends on AppState.isProPurchased: without it, go-back and upgrade
            // labels with the free icon; with it, only an OK label, the cancel label left empty,
            // and the thumbs icon.
            int imageRes = info.belnolor.natgeowild.R.drawable.star_gradient_orange;
            if (!AppState.isProPurchased) {
                title = activity.getString(info.belnolor.natgeowild.R.string.free_edition);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.free_edition)");
                 
    description = activity.getString(info.belnolor.natgeowild.R.string.free_edition_message);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.free_edition_message)");
                okMessage = activity.getString(info.belnolor.natgeowild.R.string.go_back);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.go_back)");
                cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.upgrade);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.upgrade)");
                footerText = AppState.footer;
                imageRes = info.belnolor.natgeowild.R.drawable.free_128;
              } else {
                title = activity.getString(info.belnolor.natgeowild.R.string.full_edition);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.full_edition)");
                 
    description = activity.getString(info.belnolor.natgeowild.R.string.full_edition_message);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.full_edition_message)");
                okMessage = activity.getString(info.belnolor.natgeowild.R.string.ok);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.ok)");
                footerText = AppState.footer;
                imageRes = info.belnolor.natgeowild.R.drawable.ok_thumbs_128;
              }
            // Every dialog in this method passes "SUCCESS" and "BACK" as its first two arguments,
            // except RESTART, which passes "RESTART" second.
            activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
            return;
        } else if (Intrinsics.areEqual(this.channel.page, "ACTIVATE")) {
            // Shows the manual activation dialog with go-back and activate labels; nothing else
            // changes.
            String title = activity.getString(info.belnolor.natgeowild.R.string.activate_manually);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.activate_manually)");
             
    String description = activity.getString(info.belnolor.natgeowild.R.string.activate_manually_msg);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.activate_manually_msg)");
            String okMessage = activity.getString(info.belnolor.natgeowild.R.string.go_back);
            Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.go_back)");
            String cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.activate);
            Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.activate)");
            String footerText = AppState.footer;
            int imageRes = info.belnolor.natgeowild.R.drawable.unlock_keys_72;
            activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
            return;
        } else if (Intrinsics.areEqual(this.channel.page, "BOOKMARK")) {
            // Three outcomes: if the activity reports loaded, this item's playlist is loaded;
            // otherwise a pro purchase loads the front cards; otherwise a favorites dialog is
            // shown. Both loads run in the activity's lifecycle scope, so they are cancelled when
            // the activity is destroyed.
            if (activity.loaded) {
                // The overlay cannot be cancelled by the user and is shown before the coroutine
                // starts; it is handed to the loader along with the activity and the item.
                KProgressHUD progress = KProgressHUD.create(activity);
                progress.setCancellable(false);
                progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progress.setLabel(activity.getString(info.belnolor.natgeowild.R.string.loading));

                ObjectRef cardSetsRef = new ObjectRef<>();
                cardSetsRef.element = new ArrayList<>();
                 
    progress.show();
                // launch returns at once, so onClick does not wait for the load, which runs on the
                // IO dispatcher.
                BuildersKt.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                        kotlinx.coroutines.Dispatchers.getIO(),
                         
    kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> PlaylistLoaderKt.loadPlaylist(activity, progress, this.channel, continuation)
                );
            } else if (AppState.isProPurchased) {
                // Same overlay and launch as above, but with the preparing label and the front
                // cards loader in place of the playlist loader.
                KProgressHUD progress = KProgressHUD.create(activity);
                progress.setCancellable(false);
                progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progress.setLabel(activity.getString(info.belnolor.natgeowild.R.string.preparing_tutorials));
                ObjectRef cardSetsRef = new ObjectRef<>();
                cardSetsRef.element = new ArrayList<>();
                 
    progress.show();
                BuildersKt.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                        kotlinx.coroutines.Dispatchers.getIO(),
                         
    kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new FrontCardsLoader(activity, progress, this.channel).load(continuation)
                );
            } else {
                // Without a loaded activity or a pro purchase, only a dialog about favorites is
                // shown, with an empty cancel label.
                String title = activity.getString(info.belnolor.natgeowild.R.string.favorites_header);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.favorites_header)");
                 
    String description = activity.getString(info.belnolor.natgeowild.R.string.favorites_message_article);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.favorites_message_article)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.go_back);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.go_back)");
                String cancelMessage = "";
                String footerText = AppState.footer;
                activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, info.belnolor.natgeowild.R.drawable.star_gradient_orange);
            }
            return;
        } else if (Intrinsics.areEqual(this.channel.page, "NOTE")) {
            // NOTE and FAQ both open ListingActivity; only the page string in the one-element list
            // tells that screen which was tapped.
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page});
            targetClass = ListingActivity.class;
        } else if (Intrinsics.areEqual(this.channel.page, "APP_THEME")) {
            String title = "";
            String okMessage = "";
            String cancelMessage = "";
            String footerText = "";
            String description;
            // Pro users get change-theme and restore-default labels; others get go-back and
            // upgrade. Title, description and icon are the same in both cases.
            if (AppState.isProPurchased) {
                title = activity.getString(info.belnolor.natgeowild.R.string.change_app_theme);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.change_app_theme)");
                 
    description = activity.getString(info.belnolor.natgeowild.R.string.favorite_colors_msg);
                Intrinsics.checkNotNullExpressionValue(description, "getString(\n             \u2026                        )");
                okMessage = activity.getString(info.belnolor.natgeowild.R.string.change_app_theme);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.change_app_theme)");
                cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.restore_default_theme);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(\n             \u2026                        )");
                footerText = AppState.footer;
            } else {
                title = activity.getString(info.belnolor.natgeowild.R.string.change_app_theme);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.change_app_theme)");
                 
    description = activity.getString(info.belnolor.natgeowild.R.string.favorite_colors_msg);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.favorite_colors_msg)");
                okMessage = activity.getString(info.belnolor.natgeowild.R.string.go_back);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.go_back)");
                cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.upgrade);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.upgrade)");
                footerText = AppState.footer;
            }
            activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, info.belnolor.natgeowild.R.drawable.colors_square_64);
            return;
        } else if (Intrinsics.areEqual(this.channel.page, "NOTE")) {
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page});
            targetClass = ListingActivity.class;
        } else if (Intrinsics.areEqual(this.channel.page, "COMPILER")) {
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page});
            targetClass = CompilerActivity.class;
        } else if (Intrinsics.areEqual(this.channel.page, "LATEST")) {
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page});
            targetClass = LatestActivity.class;
        } else if (Intrinsics.areEqual(this.channel.page, "FAQ")) {
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page});
            targetClass = ListingActivity.class;
            
           
         } else if (Intrinsics.areEqual(this.channel.page, "UPGRADE")) {
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page});
            targetClass = UpgradeActivity.class;
        } else if (CollectionsKt.arrayListOf(new String[]{
                    "VIDEOS_TWO", "VIDEOS_THREE", "VIDEOS_FOUR", "VIDEOS_FIVE", "VIDEOS_SIX",
                    "VIDEOS_SEVEN", "VIDEOS_EIGHT", "VIDEOS_NINE", "VIDEOS_TEN", "VIDEOS_ELEVEN", "VIDEOS_TWELVE",
                    "VIDEOS_THIRTEEN", "VIDEOS_FOURTEEN", "VIDEOS_FIFTEEN", "VIDEOS_SIXTEEN",
                    "VIDEOS_SEVENTEEN", "VIDEOS_EIGHTEEN", "VIDEOS_NINETEEN", "VIDEOS_TWENTY"
                }).contains(this.channel.page)) {
            // Pages VIDEOS_TWO through VIDEOS_TWENTY open FrontChannelActivity with one column and
            // a list holding the page twice, e.g. ["VIDEOS_SEVEN", "VIDEOS_SEVEN"]. VIDEOS_ONE is
            // not in the list, so it reaches the final fallback.
            AppState.videoColumns = 1;
            arrayList = CollectionsKt.arrayListOf(new String[]{this.channel.page, this.channel.page});
            targetClass = FrontChannelActivity.class;
             
    } else {
            // Every branch from here on returns, so only the earlier branches reach
            // startActivityWithList.
            if (Intrinsics.areEqual(this.channel.page, "RATE")) {
                // RATE and UPDATE offer the same two choices, here or at the store; they differ
                // only in title, text and icon.
                String title = activity.getString(info.belnolor.natgeowild.R.string.rate_us);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.rate_us)");
                String description = activity.getString(info.belnolor.natgeowild.R.string.rate_us_choose);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.rate_us_choose)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.here);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.here)");
                String cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.at_gplay);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.at_gplay)");
                String footerText = AppState.footer;
                int imageRes = info.belnolor.natgeowild.R.drawable.star_gradient_orange;
                activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
                return;
            } else if (Intrinsics.areEqual(this.channel.page, "UPDATE")) {
                String title = activity.getString(info.belnolor.natgeowild.R.string.update);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.update)");
                 
    String description = activity.getString(info.belnolor.natgeowild.R.string.update_message);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.update_message)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.here);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.here)");
                String cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.at_gplay);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.at_gplay)");
                String footerText = AppState.footer;
                int imageRes = info.belnolor.natgeowild.R.drawable.update_128;
                activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
                return;
            } else if (Intrinsics.areEqual(this.channel.page, "ABOUT")) {
                // ABOUT and PRIVACY read some strings through getResources(), which gives the same
                // result as activity.getString; both leave the cancel label empty, so only OK is
                // given.
                String title = activity.getResources().getString(info.belnolor.natgeowild.R.string.about_us_header);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.about_us_header)");
                String description = activity.getResources().getString(info.belnolor.natgeowild.R.string.about_us);
                Intrinsics.checkNotNullExpressionValue(description, "resources.getString(R.string.about_us)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.ok);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.ok)");
                String cancelMessage = "";
                String footerText = AppState.footer;
                int imageRes = info.belnolor.natgeowild.R.drawable.man_ski_128;
                activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
                return;
            } else if (Intrinsics.areEqual(this.channel.page, "CONTACT")) {
                // The confirm label reuses the header string; the cancel label is the plain no.
                String title = activity.getString(info.belnolor.natgeowild.R.string.contact_us_header);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.contact_us_header)");
                String description = activity.getString(info.belnolor.natgeowild.R.string.contact_us);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.contact_us)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.contact_us_header);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.contact_us_header)");
                String cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.no);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.no)");
                String footerText = AppState.footer;
                int imageRes = info.belnolor.natgeowild.R.drawable.add_email_128;
                activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
                return;
            } else if (Intrinsics.areEqual(this.channel.page, "REQUEST_APP")) {
                String title = activity.getString(info.belnolor.natgeowild.R.string.app_request_header);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_request_header)");
                String description = activity.getString(info.belnolor.natgeowild.R.string.app_request_msg);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.app_request_msg)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.request_app);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.request_app)");
                String cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.no);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.no)");
                String footerText = AppState.footer;
                int imageRes = info.belnolor.natgeowild.R.drawable.syntax_highlight_128;
                activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
                return;
            } else if (Intrinsics.areEqual(this.channel.page, "PRIVACY")) {
                String title = activity.getResources().getString(info.belnolor.natgeowild.R.string.privacy);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.privacy)");
                String description = activity.getString(info.belnolor.natgeowild.R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.privacy_policy)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.ok);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.ok)");
                String cancelMessage = "";
                String footerText = AppState.footer;
                int imageRes = info.belnolor.natgeowild.R.drawable.privacy_read_128;
                activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
                return;
            } else if (Intrinsics.areEqual(this.channel.page, "OUR_APPS")) {
                try {
                    // Opens the store's publisher search through a market: URI; if no app handles
                    // that scheme, startActivity throws ActivityNotFoundException and the same
                    // search is opened over HTTP. An exception from the second startActivity
                    // propagates out of onClick.
                    android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW",
                            android.net.Uri.parse(Intrinsics.stringPlus("market://search?q=pub:",
                                    "Example Publisher")));
                    activity.startActivity(intent);
                    return;
                } catch (android.content.ActivityNotFoundException e) {
                    android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW",
                            android.net.Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/search?q=pub:",
                                    "Example Publisher")));
                    activity.startActivity(intent);
                    return;
                }
            } else if (Intrinsics.areEqual(this.channel.page, "YOUTUBE_APP")) {
                String title = activity.getString(info.belnolor.natgeowild.R.string.optimize_loading);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.optimize_loading)");
                String description = activity.getString(info.belnolor.natgeowild.R.string.install_youtube_message);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.install_youtube_message)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.install_youtube);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.install_youtube)");
                String cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.no);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.no)");
                String footerText = AppState.footer;
                int imageRes = info.belnolor.natgeowild.R.drawable.tv_play_118;
                activity.showMessage("SUCCESS", "BACK", title, description, okMessage, cancelMessage, footerText, imageRes);
                return;
            } else if (Intrinsics.areEqual(this.channel.page, "RESTART")) {
                String title = activity.getResources().getString(info.belnolor.natgeowild.R.string.restart);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.restart)");
                 
    String description = activity.getString(info.belnolor.natgeowild.R.string.are_you_sure_restart);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.are_you_sure_restart)");
                String okMessage = activity.getString(info.belnolor.natgeowild.R.string.yes);
                Intrinsics.checkNotNullExpressionValue(okMessage, "getString(R.string.yes)");
                String cancelMessage = activity.getString(info.belnolor.natgeowild.R.string.no);
                Intrinsics.checkNotNullExpressionValue(cancelMessage, "getString(R.string.no)");
                String footerText = AppState.footer;
                int imageRes = info.belnolor.natgeowild.R.drawable.restart_128;
                activity.showMessage("SUCCESS", "RESTART", title, description, okMessage, cancelMessage, footerText, imageRes);
                return;
            } else if (Intrinsics.areEqual(this.channel.page, "EXIT")) {
                // finishAffinity closes this activity and all activities below it in the same task
                // that share its affinity.
                activity.finishAffinity();
                return;
            } else if (CollectionsKt.arrayListOf(new String[]{"LIBS_ONE", "ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN",
                    "EIGHT", "NINE", "TEN", "ELEVEN", "TWELVE", "THIRTEEN", "FOURTEEN"}).contains(this.channel.page)) {
                // Topic pages read their lessons from the bundled source file and open the topics.
                KProgressHUD progress = KProgressHUD.create(activity);
                // This overlay is not cancellable and keeps the default style; TopicLoadTask
                // receives it with the item and the activity and runs through TaskScheduler rather
                // than a coroutine.
                progress.setCancellable(false).setLabel(activity.getString(R.string.loading)).show();
                com.silencedut.taskscheduler.TaskScheduler.execute(new app.video.TopicLoadTask(this.channel, activity, progress));
                return;
            } else if (CollectionsKt.arrayListOf(new String[]{"CATEGORY", "DOC"}).contains(this.channel.page)) {
                // CATEGORY and DOC pages clear the recent items, record the item's id as the
                // current group and set openingPlaylist, which the playlists branch of this
                // listener reads and clears on the next tap there.
                AppState.recentItems.clear();
                AppState.openingPlaylist = true;
                AppState.currentGroup = this.channel.id;
                activity.loadChannel(this.channel, false);
                return;
            } else {
                // Any other page, including null and VIDEOS_ONE: a loaded activity resets
                // startVideoKey to "VIDEOS_ONE" and loads the channel; otherwise recent items are
                // cleared, openingPlaylist is set and the channel is only prepared. The settings
                // tutorials button checks startVideoKey against this same value.
                if (activity.loaded) {
                    AppState.startVideoKey = "VIDEOS_ONE";
                    activity.loadChannel(this.channel, false);
                } else {
                    AppState.recentItems.clear();
                    AppState.openingPlaylist = true;
                    activity.prepareChannel(this.channel);
                }
                return;
            }
        }
        // Reached only by branches that set both the list and the target class; the list carries
        // the page string to the new screen.
        activity.startActivityWithList(arrayList, targetClass);
        return;
      }
 
    default: {
       // Kind 1, or any other non-zero kind: these casts assume the playlists constructor built
       // this listener.
       PlaylistsActivity playlistsActivity = (PlaylistsActivity) this.activity;
       TextView textView;

             BaseActivity.LetterCardViews letterCards = (BaseActivity.LetterCardViews) card;
       Intrinsics.checkNotNullParameter(letterCards, "$card");
       Intrinsics.checkNotNullParameter(this.channel, "$channel");
       Intrinsics.checkNotNullParameter(playlistsActivity, "this$0");
    // Marks the tapped title bold italic, keeping its current font family.
    android.graphics.Typeface typeface = letterCards.title.getTypeface();
            textView = letterCards.title;
            textView.setTypeface(typeface, android.graphics.Typeface.BOLD|android.graphics.Typeface.ITALIC);
            
        if (StringsKt.contains(this.channel.name, "(", false)) {
            java.util.List split = StringsKt.split(this.channel.name, new String[]{"("}, false, 0);
            StringsKt.trim((String) split.get(0)).toString();
        }
          
            
           
            // openingPlaylist is set by the front branch before loading a CATEGORY, DOC or
            // not-yet-loaded channel; clearing it first means only the first tap after that opens
            // a new playlists screen, and later taps go to handleCardClick.
            if (AppState.openingPlaylist) {
                 AppState.openingPlaylist = false;
                 AppState.playlistId = this.channel.id;
                 AppState.currentCategory = this.channel.id;
                 AppState.isRootLevel = false;
                 // latestId is the string form of extras["LATEST"] when that key is present, else
                 // an empty string. Example: extras {"LATEST": 42} gives "42"; a key mapped to
                 // null gives "null".
                 AppState.latestId = !channel.extras.isEmpty() && channel.extras.containsKey("LATEST")
                                 ? String.valueOf(channel.extras.get("LATEST"))
                               : "";
                 
                // Opens another PlaylistsActivity with a two-element list of the current start and
                // end video keys, after the playlist and category ids are set to this item's id
                // and isRootLevel is cleared.
                playlistsActivity.startActivityWithList( CollectionsKt.arrayListOf(new String[]{AppState.startVideoKey, AppState.endVideoKey}), PlaylistsActivity.class  );
            } else {
                
                // With no pending open, the playlists activity handles the tap itself.
                playlistsActivity.handleCardClick(this.channel);
            }
  
      return;}
           
  }
}
}
