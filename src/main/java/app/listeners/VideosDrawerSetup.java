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
import app.model.Video;
import app.parse.AppState;
import app.video.AbstractVideoListFragment;

import com.mikepenz.materialdrawer.view.BezelImageView;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Builds the videos screen's navigation drawer: toolbar hookup, account header, a Home item, then
 * either numbered title entries or one expandable item per section, with a white divider before
 * and after that list. The sections map is only cast, not copied, so later changes to the caller's
 * map show up here.
 */
public final class VideosDrawerSetup extends ob.i_2 implements nb.l_2 {
    public final VideosActivity activity;
    public final Map<String, List<Video>> sections;
    public final Bundle bundle;

    public VideosDrawerSetup(Bundle bundle, VideosActivity activity, Map<String, ? extends List<Video>> sections) {
        super(1);
        this.bundle = bundle;
        this.activity = activity;
        this.sections = (Map<String, List<Video>>) (Map) sections;
    }

    @Override
    public Object k(Object o) {
        j2.c_2 drawer = (j2.c_2) o;
        xb.c0_2.i(drawer, "$this$drawer");
        if (this.bundle != null) {
            drawer.a.R = this.bundle;
        }
        VideosActivity videosActivity = this.activity;
        VideosBinding videosBinding = videosActivity.b;
        // The activity binding must already be set when the drawer is built. A null binding ends
        // here with a throw.
        if (videosBinding == null) {
            xb.c0_2.r("b");
            throw null;
        }
        videosBinding.toolbar.setTitle(videosActivity.getHeaderTitle());
        VideosBinding videosBinding2 = this.activity.b;
        if (videosBinding2 == null) {
            xb.c0_2.r("b");
            throw null;
        }
        Toolbar toolbar = videosBinding2.toolbar;
        xb.c0_2.h(toolbar, "b.toolbar");
        l7.e_2 drawerBuilder = drawer.a;
        drawerBuilder.i = toolbar;
        drawer.a.m = R.color.transparent;
        VideosActivity videosActivity3 = this.activity;
        // The header block must run before any header field is read. It has to set header.o to an
        // activity, or the RuntimeException below is thrown.
        AccountHeaderLambda accountHeaderBlock = new AccountHeaderLambda(this.bundle);
        j2.a_2 headerBuilder = new j2.a_2(drawer.c);
        accountHeaderBlock.k(headerBuilder);
        l7.b_2 header = headerBuilder.a;
        final Activity activity = header.o;
        if (activity == null) {
            throw new RuntimeException("please pass an activity first to use this call");
        }
        // A container supplied by the header block is kept. The default layout is inflated only
        // when none was given.
        if (header.r == null) {
            View inflate = activity.getLayoutInflater().inflate(R.layout.material_drawer_header, null, false);
            xb.c0_2.d(inflate, "it.layoutInflater.inflat\u2026awer_header, null, false)");
            header.r = inflate;
        }
        View view = header.r;
        if (view == null) {
            xb.c0_2.r("accountHeaderContainer");
            throw null;
        }
        View view2 = view.findViewById(R.id.material_drawer_account_header);
        xb.c0_2.d(view2, "accountHeaderContainer.f\u2026al_drawer_account_header)");
        header.b = view2;
        View view3 = header.r;
        if (view3 == null) {
            xb.c0_2.r("accountHeaderContainer");
            throw null;
        }
        View view4 = view3.findViewById(R.id.material_drawer_statusbar_guideline);
        xb.c0_2.d(view4, "accountHeaderContainer.f\u2026awer_statusbar_guideline)");
        header.a = (Guideline) view4;
        // Minimum header height. Both the API 19 and API 21 adjustments below compare against it.
        final int accountHeaderHeight2 = activity.getResources().getDimensionPixelSize(R.dimen.material_drawer_account_header_height);
        final int statusBarHeight = u7.a_2.b(activity, true);
        final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        final int[] attrs = {R.attr.actionBarSize};
        TypedArray array = null;
        int toolbarHeight;
        // The TypedArray is recycled on both paths. If reading fails, it is recycled first and the
        // error is rethrown.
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
        // 0 means the theme gave no action bar size, so the library's default height is used
        // instead.
        if (toolbarHeight == 0) {
            toolbarHeight = activity.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        }
        // The header is 9:16 of the drawer width. Example: screen 1080, toolbar 168, drawer width
        // 840 gives min(912, 840) = 840, and 840 * 0.5625 = 472.
        double accountHeaderWidth = Math.min(screenWidth - toolbarHeight, activity.getResources().getDimensionPixelSize(R.dimen.material_drawer_width));
        int accountHeaderHeight = (int) (accountHeaderWidth * 0.5625);
        // Below API 19 the status bar height comes off the header. This only happens if the result
        // still exceeds the minimum height less u7.a_2.a(8.0f, activity).
        if (Build.VERSION.SDK_INT < 19) {
            int calculateHeight = accountHeaderHeight - statusBarHeight;
            if (calculateHeight > accountHeaderHeight2 - u7.a_2.a(8.0f, activity)) {
                accountHeaderHeight = calculateHeight;
            }
        }
        // From API 21 the content starts below the status bar guideline. The height grows so the
        // part under the status bar is at least the minimum. Example: minimum 300, status bar 75,
        // height 360 gives 285 ≤ 300, so the height becomes 375.
        if (Build.VERSION.SDK_INT >= 21) {
            final Guideline statusBarGuideline = header.a;
            if (statusBarGuideline == null) {
                xb.c0_2.r("statusBarGuideline");
                throw null;
            }
            statusBarGuideline.setGuidelineBegin(statusBarHeight);
            if (accountHeaderHeight - statusBarHeight <= accountHeaderHeight2) {
                accountHeaderHeight = accountHeaderHeight2 + statusBarHeight;
            }
        }
        final View accountHeaderContainer = header.r;
        if (accountHeaderContainer == null) {
            xb.c0_2.r("accountHeaderContainer");
            throw null;
        }
        final ViewGroup.LayoutParams layoutParams = accountHeaderContainer.getLayoutParams();
        // The container is resized only when it already has layout params. The inner header and
        // the background get the same height.
        if (layoutParams != null) {
            layoutParams.height = accountHeaderHeight;
            final View accountHeaderContainer2 = header.r;
            if (accountHeaderContainer2 == null) {
                xb.c0_2.r("accountHeaderContainer");
                throw null;
            }
            accountHeaderContainer2.setLayoutParams(layoutParams);
        }
        final View accountHeaderContainer3 = header.r;
        if (accountHeaderContainer3 == null) {
            xb.c0_2.r("accountHeaderContainer");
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
        final View accountHeaderContainer4 = header.r;
        if (accountHeaderContainer4 == null) {
            xb.c0_2.r("accountHeaderContainer");
            throw null;
        }
        final View viewById2 = accountHeaderContainer4.findViewById(R.id.material_drawer_account_header_background);
        if (viewById2 != null) {
            final ViewGroup.LayoutParams layoutParams3 = viewById2.getLayoutParams();
            // Unlike the two views above, the background's layout params are used without a null
            // check.
            layoutParams3.height = accountHeaderHeight;
            viewById2.setLayoutParams(layoutParams3);
        }
        final View accountHeaderContainer5 = header.r;
        if (accountHeaderContainer5 == null) {
            xb.c0_2.r("accountHeaderContainer");
            throw null;
        }
        final View viewById3 = accountHeaderContainer5.findViewById(R.id.material_drawer_account_header_background);
        xb.c0_2.d(viewById3, "accountHeaderContainer.f\u2026ccount_header_background)");
        final ImageView accountHeaderBackground = (ImageView) viewById3;
        final m7.d_2 headerImage = header.p;
        if (headerImage != null) {
            headerImage.a(accountHeaderBackground, "ACCOUNT_HEADER");
        }
        final int accountHeaderTextSelectionColor = h5.z0_2.f(null, activity, R.attr.material_drawer_header_selection_text, R.color.material_drawer_header_selection_text);
        final int accountSelectionColor = h5.z0_2.f(null, activity, R.attr.material_drawer_header_selection_subtext, R.color.material_drawer_header_selection_subtext);
        final TypedValue typedValue7 = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue7, true);
        header.n = typedValue7.resourceId;
        header.c(header.j, true);
        final View accountHeaderContainer6 = header.r;
        if (accountHeaderContainer6 == null) {
            xb.c0_2.r("accountHeaderContainer");
            throw null;
        }
        final View viewById4 = accountHeaderContainer6.findViewById(R.id.material_drawer_account_header_text_switcher);
        xb.c0_2.d(viewById4, "accountHeaderContainer.f\u2026unt_header_text_switcher)");
        final ImageView accountSwitcherArrow = header.d = (ImageView) viewById4;
        final h7.c_2 mdDrawable = new h7.c_2(activity, n7.a_2.a_3.mdf_arrow_drop_down);
        final h7.d_2 sizeType = h7.d_2.c;
        final h7.f_2 d = new h7.f_2(R.dimen.material_drawer_account_header_dropdown);
        mdDrawable.c(d);
        final h7.f_2 padding = new h7.f_2(R.dimen.material_drawer_account_header_dropdown_padding);
        mdDrawable.b(padding);
        final h7.b_2 iconState = mdDrawable.a;
        xb.c0_2.j(mdDrawable.t, "context");
        // The drop-down arrow uses the same subtext colour as the email line below. The name uses
        // the selection text colour.
        iconState.b = ColorStateList.valueOf(accountSelectionColor);
        if (mdDrawable.a.a(mdDrawable.getState())) {
            mdDrawable.invalidateSelf();
        }
        accountSwitcherArrow.setImageDrawable(mdDrawable);
        final View accountHeader2 = header.b;
        if (accountHeader2 == null) {
            xb.c0_2.r("accountHeader");
            throw null;
        }
        final View viewById5 = accountHeader2.findViewById(R.id.material_drawer_account_header_current);
        xb.c0_2.d(viewById5, "accountHeader.findViewBy\u2026r_account_header_current)");
        header.c = (BezelImageView) viewById5;
        final View accountHeader3 = header.b;
        if (accountHeader3 == null) {
            xb.c0_2.r("accountHeader");
            throw null;
        }
        final View viewById6 = accountHeader3.findViewById(R.id.material_drawer_account_header_name);
        xb.c0_2.d(viewById6, "accountHeader.findViewBy\u2026awer_account_header_name)");
        header.e_4 = (TextView) viewById6;
        final View accountHeader4 = header.b;
        if (accountHeader4 == null) {
            xb.c0_2.r("accountHeader");
            throw null;
        }
        final View viewById7 = accountHeader4.findViewById(R.id.material_drawer_account_header_email);
        xb.c0_2.d(viewById7, "accountHeader.findViewBy\u2026wer_account_header_email)");
        header.f = (TextView) viewById7;
        final TextView currentProfileName = header.e_4;
        if (currentProfileName == null) {
            xb.c0_2.r("currentProfileName");
            throw null;
        }
        currentProfileName.setTextColor(accountHeaderTextSelectionColor);
        final TextView currentProfileEmail = header.f;
        if (currentProfileEmail == null) {
            xb.c0_2.r("currentProfileEmail");
            throw null;
        }
        currentProfileEmail.setTextColor(accountSelectionColor);
        final View accountHeader5 = header.b;
        if (accountHeader5 == null) {
            xb.c0_2.r("accountHeader");
            throw null;
        }
        final View viewById8 = accountHeader5.findViewById(R.id.material_drawer_account_header_small_first);
        xb.c0_2.d(viewById8, "accountHeader.findViewBy\u2026count_header_small_first)");
        header.g = (BezelImageView) viewById8;
        final View accountHeader6 = header.b;
        if (accountHeader6 == null) {
            xb.c0_2.r("accountHeader");
            throw null;
        }
        final View viewById9 = accountHeader6.findViewById(R.id.material_drawer_account_header_small_second);
        xb.c0_2.d(viewById9, "accountHeader.findViewBy\u2026ount_header_small_second)");
        header.h = (BezelImageView) viewById9;
        final View accountHeader7 = header.b;
        if (accountHeader7 == null) {
            xb.c0_2.r("accountHeader");
            throw null;
        }
        final View viewById10 = accountHeader7.findViewById(R.id.material_drawer_account_header_small_third);
        xb.c0_2.d(viewById10, "accountHeader.findViewBy\u2026count_header_small_third)");
        header.i = (BezelImageView) viewById10;
        if (header.s == null) {
            // An empty list lets the slot code run with no profiles. In the branch that has a
            // current profile, all four slots then become null.
            header.s = new ArrayList<>();
        }
        List profiles = header.s;
        if (profiles != null) {
            p7.b_2 currentProfile = header.j;
            if (currentProfile == null) {
                // Fill the four profile slots with the first selectable profiles
                int size = profiles.size();
                int slot = 0;
                for (int i = 0; i < size; i++) {
                    if (profiles.size() > i && ((p7.b_2) profiles.get(i)).a()) {
                        if (slot == 0 && header.j == null) {
                            header.j = (p7.b_2) profiles.get(i);
                        } else if (slot == 1 && header.k == null) {
                            header.k = (p7.b_2) profiles.get(i);
                        } else if (slot == 2 && header.l == null) {
                            header.l = (p7.b_2) profiles.get(i);
                        } else if (slot == 3 && header.m == null) {
                            header.m = (p7.b_2) profiles.get(i);
                        }
                        slot++;
                    }
                }
            } else {
                // Keep shown profiles in their slots and fill free slots with the remaining ones
                final p7.b_2[] toDisplay = {currentProfile, header.k, header.l, header.m};
                final p7.b_2[] newToDisplay = new p7.b_2[4];
                final Stack<Object> removeFromList = new Stack<>();
                int size = profiles.size();
                for (int i = 0; i < size; i++) {
                    final p7.b_2 profile = (p7.b_2) profiles.get(i);
                    if (profile.a()) {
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
                // A slot with nothing left to fill it is closed up, so later entries move forward.
                // Example: shown {A, -, C, -} with D, E remaining gives j = A, k = E, l = C, m =
                // D.
                final Stack<Object> arrangedDisplay = new Stack<>();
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
                // Reversing the stack makes the pops below come out in slot order. Slots beyond
                // the available profiles end up null.
                final Stack<Object> polishedDisplay = new Stack<>();
                while (!arrangedDisplay.empty()) {
                    polishedDisplay.push(arrangedDisplay.pop());
                }
                if (polishedDisplay.isEmpty()) {
                    header.j = null;
                } else {
                    header.j = (p7.b_2) polishedDisplay.pop();
                }
                if (polishedDisplay.isEmpty()) {
                    header.k = null;
                } else {
                    header.k = (p7.b_2) polishedDisplay.pop();
                }
                if (polishedDisplay.isEmpty()) {
                    header.l = null;
                } else {
                    header.l = (p7.b_2) polishedDisplay.pop();
                }
                if (polishedDisplay.isEmpty()) {
                    header.m = null;
                } else {
                    header.m = (p7.b_2) polishedDisplay.pop();
                }
            }
        }
        header.b();
        final Bundle bundle3 = header.u;
        if (bundle3 != null) {
            // -1 means no saved selection. A saved index is applied only when it lies inside the
            // current profile list.
            final int int1 = bundle3.getInt("bundle_selection_header", -1);
            if (int1 != -1) {
                final List profiles2 = header.s;
                if (profiles2 != null && int1 > -1 && int1 < profiles2.size()) {
                    header.f((p7.b_2) profiles2.get(int1));
                }
            }
        }
        // When a drawer is attached, the header container is added to it as a single header item.
        // The drawer view's top padding is set to 0 and its other padding is kept.
        final l7.d_2 accountHeaderDrawer = header.t;
        if (accountHeaderDrawer != null) {
            final View it2 = header.r;
            if (it2 == null) {
                xb.c0_2.r("accountHeaderContainer");
                throw null;
            }
            b7.c_2 drawerAdapter = accountHeaderDrawer.e.F;
            a7.n_2 headerAdapter = drawerAdapter.f;
            a7.b_2 itemAdapter = drawerAdapter.a;
            headerAdapter.e(itemAdapter != null ? itemAdapter.t(drawerAdapter.b) : 0);
            b7.c_2 drawerAdapter2 = accountHeaderDrawer.e.F;
            p7.a_2[] headerItems = new p7.a_2[1];
            o7.f_2 containerItem = new o7.f_2();
            containerItem.n = it2;
            containerItem.p_3 = true;
            containerItem.m_2 = null;
            containerItem.D(1);
            headerItems[0] = containerItem;
            drawerAdapter2.h(headerItems);
            accountHeaderDrawer.e.f().setPadding(accountHeaderDrawer.e.f().getPaddingLeft(), 0, accountHeaderDrawer.e.f().getPaddingRight(), accountHeaderDrawer.e.f().getPaddingBottom());
        }
        // Dropping the activity means running the header setup again on this builder needs a new
        // activity, or it throws.
        header.o = null;
        l7.a_2 accountHeader = new l7.a_2(header);
        l7.e_2 drawerBuilder2 = drawer.a;
        drawerBuilder2.p = accountHeader;
        drawerBuilder2.q = false;
        videosActivity3.accountHeader = accountHeader;
        e7.f_2.g(drawer, "Home", "", new PrimaryItemConfigLambda(this.activity));
        m2.a_2 divider = new k2.a_2();
        divider.d(R.color.white);
        drawer.a((o7.g_2) divider.a);
        // This reduces to: the page type is "CATEGORY" and neither wb.f_2.A check of the header
        // title against "202" or "201" holds. Otherwise one expandable item is built per section.
        if (xb.c0_2.c(AppState.pageType, "CATEGORY") && (!xb.c0_2.c(AppState.pageType, "CATEGORY")
                || !wb.f_2.A(this.activity.getHeaderTitle(), "202", false, 2) && !wb.f_2.A(this.activity.getHeaderTitle(), "201", false, 2))) {
            final AbstractVideoListFragment.ContentItem contentItem = AppState.selectedChannel;
            String id;
            if (contentItem == null) {
                id = null;
            } else {
                id = contentItem.id;
            }
            final boolean b = id == null || id.length() == 0;
            if (!b && !xb.c0_2.c(AppState.pageType, "CATEGORY")) {
                final VideosActivity videosActivity4 = this.activity;
                videosActivity4.drawerTitles.add(videosActivity4.getString(R.string.latest));
            }
            // Section names are appended after whatever drawerTitles already holds, in the map's
            // key order.
            final Set<String> keys = this.sections.keySet();
            xb.c0_2.e(keys);
            for (String key : keys) {
                this.activity.drawerTitles.add(key);
            }
            for (String title : this.activity.drawerTitles) {
                // Position of the first entry equal to this title, or -1
                Iterator<String> iterator = this.activity.drawerTitles.iterator();
                int index = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        String next = iterator.next();
                        if (index < 0) {
                            androidx.activity.k_2.u();
                            throw null;
                        }
                        if (!xb.c0_2.c(next, title)) {
                            index++;
                            continue;
                        }
                    } else {
                        index = -1;
                    }
                    e7.f_2.h(drawer,
                            index + ". " + title,
                            null,
                            new VideoPagerItemInit(
                                    this.activity,
                                    index,
                                    title
                            ),
                            2);
                    break;
                }
            }
        } else {
            // One expandable category item per section, in map iteration order, each built from
            // that section's entry.
            for (Map.Entry<String, List<Video>> entry : this.sections.entrySet()) {
                String name = entry.getKey().toString();
                CategoryExpandableItem block = new CategoryExpandableItem(entry, this.activity);
                xb.c0_2.j(
                        name,
                        "name"
                );
                o7.h_2 item = (o7.h_2) g5.s_2.h(
                        drawer,
                        new n2.a_2(),
                        name,
                        null,
                        block
                );
            }
        }
        // Closing divider, matching the one placed before the list.
        m2.a_2 divider2 = new k2.a_2();
        divider2.d(R.color.white);
        drawer.a((o7.g_2) divider2.a);
        return eb.i_2.a;
    }
}
