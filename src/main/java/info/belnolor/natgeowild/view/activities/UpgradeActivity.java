/*
 * Shows an upgrade screen, a vertical list of feature rows with a button, and handles in-app
 * purchase callbacks for the "full_edition" product. onCreate inflates the layout and checks that
 * each required child view exists. It then fills the list adapter with one of two feature lists,
 * chosen by loaded, and registers the activity as the billing connector's purchase listener. The
 * purchase and restore callbacks write the edition to AppPreferences and set the shared static
 * AppState.isProPurchased flag. onResume reads that flag and the stored edition to hide or show
 * the upgrade button, and onDestroy removes the listener that onCreate added.
 */
package info.belnolor.natgeowild.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.clicks.ClickHandler;
import app.databinding.UpgradeBinding;
import app.factory.StoreFactory;
import app.listeners.ActivationDoneHandler;
import app.listeners.BindingNoOpLambda;
import app.listeners.UpgradeItemBinder;
import app.listeners.UpgradeItemBinder2;
import app.listeners.UpgradeItemSelector;
import app.listeners.UpgradeModelInflater;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.recycler.ViewTypeAdapter;
import app.recycler.ViewTypeRegistry;
import app.text.ResourceText;
import app.video.BaseActivity;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;
import app.notify.ProgressTracker;
import com.limerse.iap.DataWrappers;
import com.limerse.iap.IapConnector;
import com.limerse.iap.PurchaseServiceListener;

import info.belnolor.natgeowild.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The {@link UpgradeActivity} class represents an activity in the app that
 * allows the user to upgrade the edition of the app to a paid version and view
 * the changes in for each edition. It extends the {@link BaseActivity}
 * class and implements the {@link BillingListener} interface to handle billing
 * manager callbacks.
 */
public final class UpgradeActivity extends BaseActivity implements PurchaseServiceListener {

    // Declare constants and variables
    public static final int DEFAULT_MODE = 0;
    /**
     * Both constants hold 0, so code that compares against either gets the same result.
     */
    public static final int NONE = 0;
    /**
     * Assigned in onCreate only after all six required child views are found; otherwise onCreate
     * throws before this is set.
     */
    public UpgradeBinding b;
    /**
     * Stays null until onCreate reaches createBillingManager, which is why onDestroy checks it
     * before removing the listener.
     */
    public IapConnector subscription;
    /**
     * Palette read from R.array.common_colors during onCreate; it is null before the layout and
     * binding are set up.
     */
    public int[] colors;

    /**
     * This method is called when the purchase is successful and adjusts the UI
     * accordingly.
     *
     * @param p The Purchase object representing the purchase that was made.
     */
    @Override
    public void onProductPurchased(final DataWrappers.PurchaseInfo p) {
        // Callbacks for any other SKU are ignored, so the screen and stored edition change only
        // for the full edition product.
        if (Intrinsics.areEqual(p.sku, "full_edition")) {
            final AppPreferences prefs = new AppPreferences(this);
            // The setValue(owner, property, value) call has the shape of a Kotlin property
            // delegate; properties[67] is the descriptor for the stored edition, and the same slot
            // is written in onProductRestored.
            prefs.editionPref.setValue(prefs, AppPreferences.properties[67], "full_edition");
            // The static flag is the first thing onResume checks, so the button stays hidden on
            // later resumes without another preference read.
            AppState.isProPurchased = true;
            b.headerTV.setText(getString(R.string.full_version_activated));
            // The returned message object gets an ActivationDoneHandler as its dismiss listener,
            // so closing the message runs that handler with this activity.
            ProgressTracker.makeText(this, getString(R.string.congrats_full_version), 2).dismissListener =
                    new ActivationDoneHandler(this, 0);
            // The button stays visible until the next onResume, so its label is switched here
            // instead of hiding it.
            b.upgradeBtn.setText(getString(R.string.go_back));
        }
    }

    /**
     * This method is called when the billing manager has access to the purchase.
     *
     * @param p The Purchase object representing the purchase that was made.
     */
    @Override
    public void onProductRestored(final DataWrappers.PurchaseInfo p) {
        // Restores of other SKUs only downgrade the stored edition when wasFullVersionPref is
        // false; if that flag is true, control falls through and the full edition is stored
        // anyway.
        if (!Intrinsics.areEqual(p.sku, "full_edition")) {
            final AppPreferences prefs = new AppPreferences(this);
            // The flag is read through the property delegate stored at properties[66] and unboxed
            // from Boolean; a null value there would throw on unboxing.
            if (!(Boolean) prefs.wasFullVersionPref.getValue(prefs, AppPreferences.properties[66])) {
                final AppPreferences freePrefs = new AppPreferences(this);
                // Writing "free_edition" and returning skips the AppState update, so
                // isProPurchased keeps whatever value it already had.
                freePrefs.editionPref.setValue(freePrefs, AppPreferences.properties[67], "free_edition");
                return;
            }
        }
        // Reached when the SKU is "full_edition", or for any other SKU when wasFullVersionPref is
        // true.
        final AppPreferences prefs = new AppPreferences(this);
        prefs.editionPref.setValue(prefs, AppPreferences.properties[67], "full_edition");
        // Unlike onProductPurchased, the header and button are not touched here; the next onResume
        // reflects the new state.
        AppState.isProPurchased = true;
    }

    /**
     * This method is called when the UpgradeActivity is created.
     *
     * @param bundle The Bundle that contains the data supplied in onSaveInstanceState(Bundle)
     */
    @Override
    public void onCreate(final Bundle bundle) {
        // Runs before the base class's onCreate, so it acts before BaseActivity does its own
        // setup.
        setFullScreen();
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false; the root view is attached only by
        // setContentView further down.
        final View view = getLayoutInflater().inflate(R.layout.upgrade, null, false);
        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        final ConstraintLayout root = (ConstraintLayout) view;
        // Tracks which required view is being looked up, for the error message below
        int missingId = R.id.bottomLayout;
        final LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomLayout);
        if (bottomLayout != null) {
            missingId = R.id.headerTV;
            final SuperShapeTextView headerTV = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.headerTV);
            if (headerTV != null) {
                missingId = R.id.recyclerView;
                final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.searchImg;
                    final ImageView searchImg = (ImageView) ViewBindings.findChildViewById(view, R.id.searchImg);
                    if (searchImg != null) {
                        missingId = R.id.topCard;
                        final SuperShapeLinearLayout topCard =
                                (SuperShapeLinearLayout) ViewBindings.findChildViewById(view, R.id.topCard);
                        if (topCard != null) {
                            missingId = R.id.upgradeBtn;
                            final SuperShapeTextView upgradeBtn =
                                    (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.upgradeBtn);
                            if (upgradeBtn != null) {
                                // The root layout fills two slots of the binding; onResume later
                                // reads b.bg as a ConstraintLayout to paint the background.
                                this.b = new UpgradeBinding(root, root, bottomLayout, headerTV, recyclerView,
                                        searchImg, topCard, upgradeBtn);
                                // The content view is set only after every required child has been
                                // found, so a broken layout fails before anything is shown.
                                setContentView(root);
                                this.colors = getResources().getIntArray(R.array.common_colors);
                                // The adapter is assembled in three steps: a registry from
                                // StoreFactory, a builder keyed on the Kotlin class of
                                // UpgradeItem, and build after registering the row inflater and
                                // binders.
                                final ViewTypeRegistry registry = StoreFactory.create(false, 1);
                                final ViewTypeRegistry.Builder builder =
                                        registry.new Builder<>(Reflection.getOrCreateKotlinClass(UpgradeActivity.UpgradeItem.class));
                                // UpgradeItemSelector becomes the builder's id provider for
                                // UpgradeItem rows.
                                builder.idProvider = UpgradeItemSelector.INSTANCE;
                                // Registers one row type made from the inflater, the two binders
                                // that receive this activity, and a no-op lambda; build turns the
                                // builder into the adapter that receives the list below.
                                final ViewTypeAdapter store = builder.registerItem(UpgradeModelInflater.INSTANCE,
                                        new UpgradeItemBinder(this), BindingNoOpLambda.INSTANCE,
                                        new UpgradeItemBinder2(this), 1).build();
                                ArrayList localUpgradeActivityArrayList;
                                String title;
                                // The loaded flag is not set in this class; when it is true the
                                // 11-item list is used, otherwise the 14-item list.
                                if (loaded) {
                                    // In each item, title is assigned inside the argument list.
                                    // Java evaluates arguments left to right, so resolveText
                                    // receives the string that getString just returned. For item 1
                                    // that is the R.string.unlock_all_videos text, and the
                                    // description comes from R.string.unlock_all_videos_msg.
                                    localUpgradeActivityArrayList = CollectionsKt.arrayListOf(new UpgradeActivity.UpgradeItem[]{
                                            new UpgradeActivity.UpgradeItem(1, title = getString(R.string.unlock_all_videos), ResourceText.resolveText(title, "getString(R.string.unlock_all_videos)", this,
                                                    R.string.unlock_all_videos_msg, "getString(R.string.unlock_all_videos_msg)"), R.drawable.unlock_keys_72, "unlock"),
                                            new UpgradeActivity.UpgradeItem(2, title = getString(R.string.fetch_latest_videos), ResourceText.resolveText(title, "getString(R.string.fetch_latest_videos)", this,
                                                    R.string.fetch_latest_videos_msg, "getString(R.string.fetch_latest_videos_msg)"), R.drawable.tv_play_118, "latest"),
                                            new UpgradeActivity.UpgradeItem(3, title = getString(R.string.search_content), ResourceText.resolveText(title, "getString(R.string.search_content)", this,
                                                    R.string.search_content_msg, "getString(R.string.search_content_msg)"), R.drawable.search_icon_round_128, "search"),
                                            new UpgradeActivity.UpgradeItem(4, title = getString(R.string.create_playlist), ResourceText.resolveText(title, "getString(R.string.create_playlist)", this,
                                                    R.string.create_playlist_msg, "getString(R.string.create_playlist_msg)"), R.drawable.bookmark_folder, "bookmarks"),
                                            new UpgradeActivity.UpgradeItem(5, title = getString(R.string.unlimitted_themes), ResourceText.resolveText(title, "getString(R.string.unlimitted_themes)", this,
                                                    R.string.unlimited_themes_msg, "getString(R.string.unlimited_themes_msg)"), R.drawable.colors_square_64, "themes"),
                                            new UpgradeActivity.UpgradeItem(6, title = getString(R.string.app_backgrounds), ResourceText.resolveText(title, "getString(R.string.app_backgrounds)", this,
                                                    R.string.app_backgrounds, "getString(R.string.app_backgrounds)"), R.drawable.bg_128, "background"),
                                            new UpgradeActivity.UpgradeItem(7, title = getString(R.string.no_ads), ResourceText.resolveText(title, "getString(R.string.no_ads)", this,
                                                    R.string.no_ad_msg, "getString(R.string.no_ad_msg)"), R.drawable.ads_round_128, "ads"),
                                            new UpgradeActivity.UpgradeItem(8, title = getString(R.string.transition_animations), ResourceText.resolveText(title, "getString(R.string.transition_animations)", this,
                                                    R.string.transition_animation_msg, "getString(R.string.transition_animation_msg)"), R.drawable.flip_page, "animation"),
                                            new UpgradeActivity.UpgradeItem(9, title = getString(R.string.fullscreens), ResourceText.resolveText(title, "getString(R.string.fullscreens)", this,
                                                    R.string.fullscreen_msg, "getString(R.string.fullscreen_msg)"), R.drawable.fullscreen_128, "fullscreen"),
                                            new UpgradeActivity.UpgradeItem(10, title = getString(R.string.take_notes), ResourceText.resolveText(title, "getString(R.string.take_notes)", this,
                                                    R.string.take_notes_msg, "getString(R.string.take_notes_msg)"), R.drawable.edit2_48, "take_notes"),
                                            new UpgradeActivity.UpgradeItem(11, title = getString(R.string.lifetime_pro), ResourceText.resolveText(title, "getString(R.string.lifetime_pro)", this,
                                                    R.string.lifetime_msg, "getString(R.string.lifetime_msg)"), R.drawable.lifetime_128, "lifetime")
                                    });
                                } else {
                                    // Positions run 1 to 14 in display order, and tags are short
                                    // keys. Some rows pass the same string resource for both title
                                    // and description, such as unlock_all_content and
                                    // app_backgrounds.
                                    localUpgradeActivityArrayList = CollectionsKt.arrayListOf(new UpgradeActivity.UpgradeItem[]{
                                            new UpgradeActivity.UpgradeItem(1, title = getString(R.string.unlock_all_content), ResourceText.resolveText(title, "getString(R.string.unlock_all_content)", this,
                                                    R.string.unlock_all_content, "getString(R.string.unlock_all_content)"), R.drawable.unlock_keys_72, "unlock"),
                                            new UpgradeActivity.UpgradeItem(2, title = getString(R.string.search_content), ResourceText.resolveText(title, "getString(R.string.search_content)", this,
                                                    R.string.search_content_msg, "getString(R.string.search_content_msg)"), R.drawable.search_icon_round_128, "search"),
                                            new UpgradeActivity.UpgradeItem(3, title = getString(R.string.create_reading_lists), ResourceText.resolveText(title, "getString(R.string.create_reading_lists)", this,
                                                    R.string.create_reading_lists_msg, "getString(R.string.create_reading_lists_msg)"), R.drawable.bookmark_folder, "bookmarks"),
                                            new UpgradeActivity.UpgradeItem(4, title = getString(R.string.unlimitted_themes), ResourceText.resolveText(title, "getString(R.string.unlimitted_themes)", this,
                                                    R.string.unlimited_themes_msg, "getString(R.string.unlimited_themes_msg)"), R.drawable.colors_square_64, "themes"),
                                            new UpgradeActivity.UpgradeItem(5, title = getString(R.string.app_backgrounds), ResourceText.resolveText(title, "getString(R.string.app_backgrounds)", this,
                                                    R.string.app_backgrounds, "getString(R.string.app_backgrounds)"), R.drawable.bg_128, "background"),
                                            new UpgradeActivity.UpgradeItem(6, title = getString(R.string.no_ads), ResourceText.resolveText(title, "getString(R.string.no_ads)", this, R.string.no_ad_msg, "getString(R.string.no_ad_msg)"), R.drawable.ads_round_128, "ads"),
                                            new UpgradeActivity.UpgradeItem(7, title = getString(R.string.transition_animations), ResourceText.resolveText(title, "getString(R.string.transition_animations)", this,
                                                    R.string.transition_animation_msg, "getString(R.string.transition_animation_msg)"), R.drawable.flip_page, "animation"),
                                            new UpgradeActivity.UpgradeItem(8, title = getString(R.string.unlock_syntax_highlighter), ResourceText.resolveText(title, "getString(R.string.unlock_syntax_highlighter)", this,
                                                    R.string.unlock_syntax_highlighter_msg, "getString(R.string.unlock_syntax_highlighter_msg)"),
                                                    R.drawable.syntax_highlight_128, "syntax"),
                                            new UpgradeActivity.UpgradeItem(9, title = getString(R.string.copy_code), ResourceText.resolveText(title, "getString(R.string.copy_code)", this,
                                                    R.string.copy_code_description, "getString(R.string.copy_code_description)"), R.drawable.copy_128, "copy"),
                                            new UpgradeActivity.UpgradeItem(10, title = getString(R.string.create_reading_lists), ResourceText.resolveText(title, "getString(R.string.create_reading_lists)", this,
                                                    R.string.create_reading_lists_msg, "getString(R.string.create_reading_lists_msg)"), R.drawable.bookmark_folder, "bookmarks"),
                                            new UpgradeActivity.UpgradeItem(11, title = getString(R.string.dark_mode), ResourceText.resolveText(title, "getString(R.string.dark_mode)", this,
                                                    R.string.dark_mode_msg, "getString(R.string.dark_mode_msg)"), R.drawable.dark_mode_mobile_round_128, "dark"),
                                            new UpgradeActivity.UpgradeItem(12, title = getString(R.string.new_content), ResourceText.resolveText(title, "getString(R.string.new_content)", this,
                                                    R.string.new_content_msg, "getString(R.string.new_content_msg)"), R.drawable.update_128, "latest"),
                                            new UpgradeActivity.UpgradeItem(13, title = getString(R.string.take_notes), ResourceText.resolveText(title, "getString(R.string.take_notes)", this,
                                                    R.string.take_notes_msg, "getString(R.string.take_notes_msg)"), R.drawable.edit2_48, "take_notes"),
                                            new UpgradeActivity.UpgradeItem(14, title = getString(R.string.lifetime_pro), ResourceText.resolveText(title, "getString(R.string.lifetime_pro)", this, R.string.lifetime_msg, "getString(R.string.lifetime_msg)"), R.drawable.lifetime_128, "lifetime")
                                    });
                                }

                                // The list is handed to the adapter before the adapter is attached
                                // to the RecyclerView on the next lines.
                                store.submitList(localUpgradeActivityArrayList);
                                // Rows stack top to bottom (RecyclerView.VERTICAL) and are not
                                // reversed (the final argument is false).
                                b.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                b.recyclerView.setAdapter(store);
                                // The layout's search icon has no use on this screen, so it is
                                // removed from layout with GONE instead of INVISIBLE.
                                b.searchImg.setVisibility(View.GONE);
                                // The connector is kept in a field so that onDestroy can
                                // unregister this same listener.
                                this.subscription = createBillingManager();
                                this.subscription.addPurchaseListener(this);
                                // ClickHandler takes this activity and 1; the upgrade button's
                                // behaviour lives in that handler.
                                this.b.upgradeBtn.setOnClickListener(new ClickHandler(this, 1));
                                // Returning here is the only successful exit; any path that falls
                                // out of the nested checks reaches the throw.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name of the id, so the message
        // names the exact view that is missing.
        final String resourceName = view.getResources().getResourceName(missingId);
        // Thrown as a NullPointerException, so the activity fails at creation instead of running
        // with a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called after onCreate, this method is called when the user returns to the UpgradeActivity.
     */
    @Override
    public void onResume() {
        // Runs after every onCreate and each time the activity returns to the foreground, so this
        // block also picks up purchases made while the screen was open.
        super.onResume();

        // Get the current background setting from the AppState object
        final String background = AppState.background;

        // Apply that background to the root ConstraintLayout
        final ConstraintLayout bg = b.bg;
        // setBackground takes the current AppState.background value, so a background changed on
        // another screen shows here on resume.
        setBackground(background, bg);

        // Check if the full version of the app has been purchased,
        // or if the edition of the app is set to full version.
        if (AppState.isProPurchased || Intrinsics.areEqual(new AppPreferences(this).getEdition(), "full_edition")) {
            // If the full version has been purchased,
            // hide the upgradeBtn and set the headerTV's text to the app features title.
            b.upgradeBtn.setVisibility(View.GONE);
            // Either source is enough to count as full: the static flag from a purchase or restore
            // in this process, or the "full_edition" value read from stored preferences.
            b.headerTV.setText(getString(R.string.app_features));
        } else {
            // If the full version has not been purchased,
            // show the upgradeBtn.
            b.upgradeBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Price updates are accepted and ignored; no price is shown on this screen.
     */
    @Override
    public void onPricesUpdated(final Map<String, String> p) {
    }

    /**
     * Pairs with addPurchaseListener in onCreate so the connector no longer calls back into this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate threw before the connector was created.
        if (this.subscription != null) {
            this.subscription.removePurchaseListener(this);
        }

    }

    /**
     * Plain data holder for one feature row; the adapter built in onCreate receives lists of
     * these.
     */
    public static final class UpgradeItem {
        /**
         * Numbering in each list starts at 1 and increases by one per row in display order.
         */
        public int position;
        public String title;
        public String description;
        /**
         * Drawable resource id for the row's icon, for example R.drawable.unlock_keys_72 in the
         * first row of both lists.
         */
        public int iconRes;
        /**
         * Short key naming the feature, such as "unlock", "search" or "lifetime".
         */
        public String tag;

        /**
         * Stores all five values as given, without checks, so a null title or description is kept
         * as null.
         */
        public UpgradeItem(int position, String title, String description, int iconRes, String tag) {
            this.position = position;
            this.title = title;
            this.description = description;
            this.iconRes = iconRes;
            this.tag = tag;
        }
    }
}
