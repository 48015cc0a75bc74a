/*
 * Builds the navigation drawer of the videos screen as a block run against a DrawerScope. It
 * restores saved drawer state, attaches the activity's toolbar and panel colour, then assembles
 * the account header step by step: views are looked up, sized from screen and toolbar dimensions,
 * coloured, filled with up to four profiles and, when the builder already has a drawer, placed at
 * its top. The finished header is set on the drawer builder and stored on the activity. Last come
 * a Home item, a divider, one item per title or one expandable item per section, and a closing
 * divider.
 */
package app.listeners;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import app.databinding.VideosBinding;
import app.gallery.DrawerScope;
import app.gallery.AccountHeaderScope;
import app.model.Video;
import app.parse.AppState;
import app.video.BaseActivity;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemList;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSizeRes;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.ColorHolderKt;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;
import com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem;
import com.mikepenz.materialdrawer.model.ContainerDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.view.BezelImageView;
import com.mikepenz.materialize.util.UIUtils;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument function object (arity 1 is passed to Lambda); invoke expects a DrawerScope and
 * returns Unit.INSTANCE.
 */
public final class VideosDrawerSetup extends Lambda implements Function1 {
    public final VideosActivity activity;
    /**
     * Section name mapped to its videos; the map's key order sets the order of the drawer entries
     * built from it.
     */
    public final Map<String, List<Video>> sections;
    /**
     * Saved instance state, or null on a fresh start; it is shared by the drawer builder and the
     * account header block.
     */
    public final Bundle bundle;

    public VideosDrawerSetup(Bundle bundle, VideosActivity activity, Map<String, ? extends List<Video>> sections) {
        super(1);
        this.bundle = bundle;
        this.activity = activity;
        // The unchecked cast only changes the static wildcard type; the same map object is kept.
        this.sections = (Map<String, List<Video>>) (Map) sections;
    }

    @Override
    public Object invoke(Object o) {
        DrawerScope gallery = (DrawerScope) o;
        // The argument must be a non-null DrawerScope; the cast and this check throw otherwise.
        Intrinsics.checkNotNullParameter(gallery, "$this$drawer");
        DrawerBuilder drawer = gallery.builder;
        // Saved drawer state is restored only when a bundle was given.
        if (this.bundle != null) {
            drawer.withSavedInstance(this.bundle);
        }
        VideosActivity videosActivity = this.activity;
        VideosBinding videosBinding = videosActivity.b;
        // The activity's view binding must be set before the drawer is built; otherwise this
        // throws UninitializedPropertyAccessException.
        if (videosBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // The toolbar title comes from the activity's header title and is set before the toolbar
        // is handed to the drawer.
        videosBinding.toolbar.setTitle(videosActivity.getHeaderTitle());
        VideosBinding videosBinding2 = this.activity.b;
        if (videosBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        Toolbar toolbar = videosBinding2.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "b.toolbar");
        drawer.withToolbar(toolbar);
        drawer.withSliderBackgroundColorRes(R.color.transparent);
        // the panel is solid, in the app's dark card colour, so the items' white text stays readable over the page
        drawer.withSliderBackgroundColorRes(R.color.cardBackground);
        VideosActivity videosActivity3 = this.activity;
        // The header block must run before any header field is read. The header builder needs an
        // activity, or the RuntimeException below is thrown.
        AccountHeaderLambda accountHeaderBlock = new AccountHeaderLambda(this.bundle);
        AccountHeaderScope headerBuilder = new AccountHeaderScope(gallery.activity);
        accountHeaderBlock.invoke(headerBuilder);
        // Everything below reads and writes fields of this one header builder, after the header
        // block has configured it.
        AccountHeaderBuilder header = headerBuilder.builder;
        final Activity activity = header.getActivity$materialdrawer();
        if (activity == null) {
            throw new RuntimeException("please pass an activity first to use this call");
        }
        // A container set during the header block is reused; only when none exists is the default
        // header layout inflated, with no parent, so it is not attached yet.
        if (header.accountHeaderContainer == null) {
            View inflate = activity.getLayoutInflater().inflate(R.layout.material_drawer_header, null, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "it.layoutInflater.inflat\u2026awer_header, null, false)");
            header.accountHeaderContainer = inflate;
        }
        View view = header.accountHeaderContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
            throw null;
        }
        // accountHeader is the inner header view; the profile views are later looked up in it,
        // while the background, switcher arrow and guideline come from the outer container.
        View view2 = view.findViewById(R.id.material_drawer_account_header);
        Intrinsics.checkNotNullExpressionValue(view2, "accountHeaderContainer.f\u2026al_drawer_account_header)");
        header.accountHeader = view2;
        View view3 = header.accountHeaderContainer;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
            throw null;
        }
        View view4 = view3.findViewById(R.id.material_drawer_statusbar_guideline);
        Intrinsics.checkNotNullExpressionValue(view4, "accountHeaderContainer.f\u2026awer_statusbar_guideline)");
        header.statusBarGuideline = (Guideline) view4;
        // Minimum header height from resources, used as the floor in the sizing below.
        final int accountHeaderHeight2 = activity.getResources().getDimensionPixelSize(R.dimen.material_drawer_account_header_height);
        final int statusBarHeight = UIUtils.getStatusBarHeight(activity, true);
        final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Reads the theme's action bar size as the toolbar height; the TypedArray is recycled on
        // both the normal and the throwing path, and the exception is rethrown.
        final int[] attrs = {R.attr.actionBarSize};
        TypedArray array = null;
        int toolbarHeight;
        try {
            array = activity.getTheme().obtainStyledAttributes(attrs);
            toolbarHeight = array.getDimensionPixelSize(0, 0);
        } catch (Throwable t) {
            if (array != null) {
                array.recycle();
            }
            throw t;
        }
        array.recycle();
        // A theme without an action bar size yields 0, so the default material action bar height
        // is used instead.
        if (toolbarHeight == 0) {
            toolbarHeight = activity.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        }
        // The header height is 9/16 of the smaller of screen width minus toolbar height and the
        // drawer width. For example a 1080 px screen with a 168 px toolbar gives 912; with a 900
        // px drawer width the smaller is 900 and the height is (int)(900 × 0.5625) = 506.
        double accountHeaderWidth = Math.min(screenWidth - toolbarHeight, activity.getResources().getDimensionPixelSize(R.dimen.material_drawer_width));
        int accountHeaderHeight = (int) (accountHeaderWidth * 0.5625);
        // Below API 19 the status bar height comes off the header. This only happens if the result
        // still exceeds the minimum height less UIUtils.convertDpToPixel(8.0f, activity).
        if (Build.VERSION.SDK_INT < 19) {
            int calculateHeight = accountHeaderHeight - statusBarHeight;
            if (calculateHeight > accountHeaderHeight2 - UIUtils.convertDpToPixel(8.0f, activity)) {
                accountHeaderHeight = calculateHeight;
            }
        }
        // From API 21 the status bar guideline starts at the status bar height, and the height is
        // raised so the part below the status bar is at least the minimum: with 506 px, a 63 px
        // status bar and a 480 px minimum, 443 ≤ 480 gives 480 + 63 = 543.
        if (Build.VERSION.SDK_INT >= 21) {
            final Guideline statusBarGuideline = header.statusBarGuideline;
            if (statusBarGuideline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusBarGuideline");
                throw null;
            }
            statusBarGuideline.setGuidelineBegin(statusBarHeight);
            if (accountHeaderHeight - statusBarHeight <= accountHeaderHeight2) {
                accountHeaderHeight = accountHeaderHeight2 + statusBarHeight;
            }
        }
        final View accountHeaderContainer = header.accountHeaderContainer;
        if (accountHeaderContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
            throw null;
        }
        // The same computed height goes to the container, the inner header and the background
        // image; the container and inner header are only resized when they already have layout
        // params.
        final ViewGroup.LayoutParams layoutParams = accountHeaderContainer.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = accountHeaderHeight;
            final View accountHeaderContainer2 = header.accountHeaderContainer;
            if (accountHeaderContainer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
                throw null;
            }
            accountHeaderContainer2.setLayoutParams(layoutParams);
        }
        final View accountHeaderContainer3 = header.accountHeaderContainer;
        if (accountHeaderContainer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
            throw null;
        }
        final View viewById = accountHeaderContainer3.findViewById(R.id.material_drawer_account_header);
        if (viewById != null) {
            final ViewGroup.LayoutParams layoutParams2 = viewById.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.height = accountHeaderHeight;
                viewById.setLayoutParams(layoutParams2);
            }
        }
        final View accountHeaderContainer4 = header.accountHeaderContainer;
        if (accountHeaderContainer4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
            throw null;
        }
        final View viewById2 = accountHeaderContainer4.findViewById(R.id.material_drawer_account_header_background);
        if (viewById2 != null) {
            final ViewGroup.LayoutParams layoutParams3 = viewById2.getLayoutParams();
            layoutParams3.height = accountHeaderHeight;
            viewById2.setLayoutParams(layoutParams3);
        }
        final View accountHeaderContainer5 = header.accountHeaderContainer;
        if (accountHeaderContainer5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
            throw null;
        }
        final View viewById3 = accountHeaderContainer5.findViewById(R.id.material_drawer_account_header_background);
        Intrinsics.checkNotNullExpressionValue(viewById3, "accountHeaderContainer.f\u2026ccount_header_background)");
        final ImageView accountHeaderBackground = (ImageView) viewById3;
        // A background image is applied only when the header builder holds one.
        final ImageHolder headerImage = header.getHeaderBackground$materialdrawer();
        if (headerImage != null) {
            headerImage.applyTo(accountHeaderBackground, "ACCOUNT_HEADER");
        }
        // The name text takes the selection-text colour, and the email and the dropdown arrow take
        // the subtext colour; both are resolved from the given theme attribute and colour
        // resource.
        final int accountHeaderTextSelectionColor = ColorHolderKt.applyColor(null, activity, R.attr.material_drawer_header_selection_text, R.color.material_drawer_header_selection_text);
        final int accountSelectionColor = ColorHolderKt.applyColor(null, activity, R.attr.material_drawer_header_selection_subtext, R.color.material_drawer_header_selection_subtext);
        final TypedValue typedValue7 = new TypedValue();
        // The theme's selectableItemBackground resource becomes the background of the header's
        // text section.
        activity.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue7, true);
        header.setAccountHeaderTextSectionBackgroundResource$materialdrawer(typedValue7.resourceId);
        final View accountHeaderContainer6 = header.accountHeaderContainer;
        if (accountHeaderContainer6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
            throw null;
        }
        final View viewById4 = accountHeaderContainer6.findViewById(R.id.material_drawer_account_header_text_switcher);
        Intrinsics.checkNotNullExpressionValue(viewById4, "accountHeaderContainer.f\u2026unt_header_text_switcher)");
        final ImageView accountSwitcherArrow = header.accountSwitcherArrow = (ImageView) viewById4;
        // The switcher arrow is drawn as a drop-down icon, sized and padded from dimension
        // resources and tinted with a single-colour state list.
        final IconicsDrawable mdDrawable = new IconicsDrawable(activity, MaterialDrawerFont.Icon.mdf_arrow_drop_down);
        final IconicsSizeRes d = new IconicsSizeRes(R.dimen.material_drawer_account_header_dropdown);
        mdDrawable.size(d);
        final IconicsSizeRes padding = new IconicsSizeRes(R.dimen.material_drawer_account_header_dropdown_padding);
        mdDrawable.padding(padding);
        mdDrawable.color(IconicsColor.colorList(ColorStateList.valueOf(accountSelectionColor)));
        accountSwitcherArrow.setImageDrawable(mdDrawable);
        final View accountHeader2 = header.accountHeader;
        if (accountHeader2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeader");
            throw null;
        }
        // These lookups use accountHeader, which is set above; each result is cast to the expected
        // view type, so a layout with a different view type at these ids throws
        // ClassCastException.
        final View viewById5 = accountHeader2.findViewById(R.id.material_drawer_account_header_current);
        Intrinsics.checkNotNullExpressionValue(viewById5, "accountHeader.findViewBy\u2026r_account_header_current)");
        header.currentProfileView = (BezelImageView) viewById5;
        final View accountHeader3 = header.accountHeader;
        if (accountHeader3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeader");
            throw null;
        }
        final View viewById6 = accountHeader3.findViewById(R.id.material_drawer_account_header_name);
        Intrinsics.checkNotNullExpressionValue(viewById6, "accountHeader.findViewBy\u2026awer_account_header_name)");
        header.currentProfileName = (TextView) viewById6;
        final View accountHeader4 = header.accountHeader;
        if (accountHeader4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeader");
            throw null;
        }
        final View viewById7 = accountHeader4.findViewById(R.id.material_drawer_account_header_email);
        Intrinsics.checkNotNullExpressionValue(viewById7, "accountHeader.findViewBy\u2026wer_account_header_email)");
        header.currentProfileEmail = (TextView) viewById7;
        final TextView currentProfileName = header.currentProfileName;
        if (currentProfileName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentProfileName");
            throw null;
        }
        currentProfileName.setTextColor(accountHeaderTextSelectionColor);
        final TextView currentProfileEmail = header.currentProfileEmail;
        if (currentProfileEmail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentProfileEmail");
            throw null;
        }
        currentProfileEmail.setTextColor(accountSelectionColor);
        final View accountHeader5 = header.accountHeader;
        if (accountHeader5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeader");
            throw null;
        }
        // Three small views for the non-current profiles, in first, second, third order, matching
        // the profile slots below.
        final View viewById8 = accountHeader5.findViewById(R.id.material_drawer_account_header_small_first);
        Intrinsics.checkNotNullExpressionValue(viewById8, "accountHeader.findViewBy\u2026count_header_small_first)");
        header.profileFirstView = (BezelImageView) viewById8;
        final View accountHeader6 = header.accountHeader;
        if (accountHeader6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeader");
            throw null;
        }
        final View viewById9 = accountHeader6.findViewById(R.id.material_drawer_account_header_small_second);
        Intrinsics.checkNotNullExpressionValue(viewById9, "accountHeader.findViewBy\u2026ount_header_small_second)");
        header.profileSecondView = (BezelImageView) viewById9;
        final View accountHeader7 = header.accountHeader;
        if (accountHeader7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHeader");
            throw null;
        }
        final View viewById10 = accountHeader7.findViewById(R.id.material_drawer_account_header_small_third);
        Intrinsics.checkNotNullExpressionValue(viewById10, "accountHeader.findViewBy\u2026count_header_small_third)");
        header.profileThirdView = (BezelImageView) viewById10;
        // With no profile list, an empty one is set, so the slot filling below runs over nothing.
        if (header.getProfiles$materialdrawer() == null) {
            header.setProfiles$materialdrawer(new ArrayList<>());
        }
        List profiles = header.getProfiles$materialdrawer();
        if (profiles != null) {
            IProfile currentProfile = header.getCurrentProfile$materialdrawer();
            if (currentProfile == null) {
                // Fill the four profile slots with the first selectable profiles
                int size = profiles.size();
                // slot counts selectable profiles only: non-selectable ones are skipped without
                // using a slot, and a slot is filled only if it is still empty. Profiles [A not
                // selectable, B, C] give current B and first C, and leave second and third as they
                // were.
                int slot = 0;
                for (int i = 0; i < size; i++) {
                    if (profiles.size() > i && ((IProfile) profiles.get(i)).isSelectable()) {
                        if (slot == 0 && header.getCurrentProfile$materialdrawer() == null) {
                            header.setCurrentProfile$materialdrawer((IProfile) profiles.get(i));
                        } else if (slot == 1 && header.getProfileFirst$materialdrawer() == null) {
                            header.setProfileFirst$materialdrawer((IProfile) profiles.get(i));
                        } else if (slot == 2 && header.getProfileSecond$materialdrawer() == null) {
                            header.setProfileSecond$materialdrawer((IProfile) profiles.get(i));
                        } else if (slot == 3 && header.getProfileThird$materialdrawer() == null) {
                            header.setProfileThird$materialdrawer((IProfile) profiles.get(i));
                        }
                        slot++;
                    }
                }
            } else {
                // Keep shown profiles in their slots and fill free slots with the remaining ones
                final IProfile[] toDisplay = {currentProfile, header.getProfileFirst$materialdrawer(), header.getProfileSecond$materialdrawer(), header.getProfileThird$materialdrawer()};
                // Slots are indexed 0 current, 1 first, 2 second, 3 third. A selectable profile
                // already in one of the four slots keeps its index; other selectable profiles are
                // stacked as candidates, so the last one in the list is offered first.
                final IProfile[] newToDisplay = new IProfile[4];
                final Stack<Object> removeFromList = new Stack<>();
                int size = profiles.size();
                for (int i = 0; i < size; i++) {
                    final IProfile profile = (IProfile) profiles.get(i);
                    if (profile.isSelectable()) {
                        boolean isDisplayed = false;
                        for (int n2 = 0; n2 <= 3; n2++) {
                            if (toDisplay[n2] == profile) {
                                newToDisplay[n2] = profile;
                                isDisplayed = true;
                                break;
                            }
                        }
                        if (!isDisplayed) {
                            removeFromList.push(profile);
                        }
                    }
                }
                final Stack<Object> arrangedDisplay = new Stack<>();
                // Empty slots take candidates from the stack; when the candidates run out the slot
                // is dropped, so later profiles move up.
                for (int n = 0; n <= 3; n++) {
                    if (newToDisplay[n] != null) {
                        arrangedDisplay.push(newToDisplay[n]);
                    } else {
                        if (removeFromList.isEmpty()) {
                            continue;
                        }
                        arrangedDisplay.push(removeFromList.pop());
                    }
                }
                // Reversing the stack makes pops come out in slot order. Example: shown [A, -, -,
                // -] and profiles [A, B, C] give candidates B then C, arranged A, C, B, so current
                // A, first C, second B, third null.
                final Stack<Object> polishedDisplay = new Stack<>();
                while (!arrangedDisplay.empty()) {
                    polishedDisplay.push(arrangedDisplay.pop());
                }
                // Each slot takes the next popped profile, or null once the stack is empty, so a
                // shown profile that is no longer in the list or no longer selectable is dropped.
                if (polishedDisplay.isEmpty()) {
                    header.setCurrentProfile$materialdrawer(null);
                } else {
                    header.setCurrentProfile$materialdrawer((IProfile) polishedDisplay.pop());
                }
                if (polishedDisplay.isEmpty()) {
                    header.setProfileFirst$materialdrawer(null);
                } else {
                    header.setProfileFirst$materialdrawer((IProfile) polishedDisplay.pop());
                }
                if (polishedDisplay.isEmpty()) {
                    header.setProfileSecond$materialdrawer(null);
                } else {
                    header.setProfileSecond$materialdrawer((IProfile) polishedDisplay.pop());
                }
                if (polishedDisplay.isEmpty()) {
                    header.setProfileThird$materialdrawer(null);
                } else {
                    header.setProfileThird$materialdrawer((IProfile) polishedDisplay.pop());
                }
            }
        }
        header.buildProfiles$materialdrawer();
        final Bundle savedInstance = header.getSavedInstance$materialdrawer();
        if (savedInstance != null) {
            // A saved header selection is an index into the profile list; -1 means none, and only
            // an index within the list's bounds switches the profile.
            final int savedSelection = savedInstance.getInt("bundle_selection_header", -1);
            if (savedSelection != -1) {
                final List profiles2 = header.getProfiles$materialdrawer();
                if (profiles2 != null && savedSelection > -1 && savedSelection < profiles2.size()) {
                    header.switchProfiles$materialdrawer((IProfile) profiles2.get(savedSelection));
                }
            }
        }
        // Only when the header builder already has a drawer is the header inserted here: header
        // items are cleared from the drawer's header adapter, the container is added as one top
        // item with a divider, and the list's top padding is set to 0.
        final Drawer accountHeaderDrawer = header.getDrawer$materialdrawer();
        if (accountHeaderDrawer != null) {
            final View headerView = header.accountHeaderContainer;
            if (headerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accountHeaderContainer");
                throw null;
            }
            ModelAdapter<IDrawerItem<?>, IDrawerItem<?>> drawerAdapter = accountHeaderDrawer.getHeaderAdapter();
            IItemList<IDrawerItem<?>> headerAdapter = drawerAdapter.getItemList();
            FastAdapter<IDrawerItem<?>> itemAdapter = drawerAdapter.getFastAdapter();
            // Clearing starts at the count of items before this adapter in its FastAdapter, or at
            // 0 when the adapter has none.
            headerAdapter.clear(itemAdapter != null ? itemAdapter.getPreItemCountByOrder(drawerAdapter.getOrder()) : 0);
            ModelAdapter<IDrawerItem<?>, IDrawerItem<?>> drawerAdapter2 = accountHeaderDrawer.getHeaderAdapter();
            IDrawerItem<?>[] headerItems = new IDrawerItem<?>[1];
            ContainerDrawerItem containerItem = new ContainerDrawerItem();
            containerItem.setView(headerView);
            containerItem.setDivider(true);
            containerItem.setHeight(null);
            containerItem.setViewPosition(ContainerDrawerItem.Position.TOP);
            headerItems[0] = containerItem;
            drawerAdapter2.add(headerItems);
            accountHeaderDrawer.getRecyclerView().setPadding(accountHeaderDrawer.getRecyclerView().getPaddingLeft(), 0, accountHeaderDrawer.getRecyclerView().getPaddingRight(), accountHeaderDrawer.getRecyclerView().getPaddingBottom());
        }
        // The builder's activity reference is cleared only after every theme read and view lookup
        // above has used it.
        header.setActivity$materialdrawer(null);
        // The built header wraps this builder; it is passed to the drawer builder and kept on the
        // activity.
        AccountHeader accountHeader = new AccountHeader(header);
        drawer.withAccountHeader(accountHeader, false);
        videosActivity3.accountHeader = accountHeader;
        // The Home item is the first item; its description is the empty string, which is not null,
        // so withDescription is still called. Its setup block is a PrimaryItemConfigLambda built
        // with the activity.
        addItem(drawer, new PrimaryDrawerItem(), "Home", "", new PrimaryItemConfigLambda(this.activity));
        DividerDrawerItem divider = new DividerDrawerItem();
        // Dividers use white text, matching the white item text on the dark panel.
        divider.withTextColorRes(R.color.white);
        gallery.addItem(divider);
        // This reduces to: the page type is "CATEGORY" and neither startsWith check of the header
        // title against "202" or "201" holds. Otherwise one expandable item is built per section.
        if (Intrinsics.areEqual(AppState.pageType, "CATEGORY") && (!Intrinsics.areEqual(AppState.pageType, "CATEGORY")
                || !this.activity.getHeaderTitle().startsWith("202") && !this.activity.getHeaderTitle().startsWith("201"))) {
            final BaseActivity.ContentItem contentItem = AppState.currentItem;
            String id;
            if (contentItem == null) {
                id = null;
            } else {
                id = contentItem.id;
            }
            // isLatest is true when there is no current item or its id is null or empty.
            final boolean isLatest = id == null || id.length() == 0;
            if (!isLatest && !Intrinsics.areEqual(AppState.pageType, "CATEGORY")) {
                final VideosActivity videosActivity4 = this.activity;
                videosActivity4.titles.add(videosActivity4.getString(R.string.latest));
            }
            // Section names are appended after whatever titles already holds, in the map's
            // key order.
            final Set<String> keys = this.sections.keySet();
            Intrinsics.checkNotNull(keys);
            for (String key : keys) {
                this.activity.titles.add(key);
            }
            // All titles are added before this loop, so the list does not change while it is
            // iterated.
            for (String title : this.activity.titles) {
                // Position of the first entry equal to this title, or -1
                Iterator<String> iterator = this.activity.titles.iterator();
                // Because title comes from the same list, a match is always found and -1 is not
                // reached here; a repeated title gets the index of its first copy. Titles
                // ["Latest", "Birds"] give items "0. Latest" and "1. Birds".
                int index = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        String next = iterator.next();
                        // A negative index could only come from int overflow, which this guard
                        // reports.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (!Intrinsics.areEqual(next, title)) {
                            index++;
                            continue;
                        }
                    } else {
                        index = -1;
                    }
                    // Numbered items carry no description; the setup block receives the activity,
                    // the index and the title.
                    addItem(drawer,
                            new PrimaryDrawerItem(),
                            index + ". " + title,
                            null,
                            new VideoPagerItemInit(
                                    this.activity,
                                    index,
                                    title
                            ));
                    // Leaves the search once the item has been added.
                    break;
                }
            }
        } else {
            // Entries are visited in the map's iteration order; each expandable item is named by
            // the section key and configured by a CategoryExpandableItem built from its entry and
            // the activity.
            for (Map.Entry<String, List<Video>> entry : this.sections.entrySet()) {
                String name = entry.getKey().toString();
                CategoryExpandableItem block = new CategoryExpandableItem(entry, this.activity);
                Intrinsics.checkParameterIsNotNull(
                        name,
                        "name"
                );
                ExpandableDrawerItem item = addItem(
                        drawer,
                        new ExpandableDrawerItem(),
                        name,
                        null,
                        block
                );
            }
        }
        // A closing divider follows the section items, and Unit.INSTANCE is returned as the
        // block's result.
        DividerDrawerItem divider2 = new DividerDrawerItem();
        divider2.withTextColorRes(R.color.white);
        gallery.addItem(divider2);
        return Unit.INSTANCE;
    }

    /**
     * Names the item, sets its description when one is given, runs the setup block on it and adds
     * it to the drawer.
     */
    private static <T extends BaseDescribeableDrawerItem<?, ?>> T addItem(DrawerBuilder drawer, T item, String name, String description, Function1 setup) {
        item.withName(name);
        if (description != null) {
            item.withDescription(description);
        }
        // The setup block runs before the item is added, so the drawer receives the item already
        // configured; the item is returned with the type it was passed in as.
        setup.invoke(item);
        drawer.addDrawerItems(item);
        return item;
    }
}
