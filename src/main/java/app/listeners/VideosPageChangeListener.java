/*
 * Reconfigures the newly selected ViewPager page in VideosActivity. It marks the page as changed,
 * sets the toolbar title from a shared reference and looks up the page's views by id. It then uses
 * AppState.currentItem, AppState.pageType and the page index to choose between two layouts. One
 * shows the page's list, loaded in the background by VideosLoader. The other shows a message and a
 * button for the latest videos. Only onPageSelected does any work; the scroll callbacks are empty.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bitvale.lightprogress.LightProgress;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.parse.AppState;

public final class VideosPageChangeListener implements ViewPager.OnPageChangeListener {
    public final VideosActivity activity;
    /**
     * The title is read from element on each selection, so it reflects whatever was last stored in
     * the shared holder.
     */
    public final Ref.ObjectRef<String> titleRef;
    /**
     * Supplies the view for each page index; the code treats a null page as one that has none of
     * the looked-up views.
     */
    public final ViewPagerItemAdapter pagerState;

    public VideosPageChangeListener(VideosActivity activity, Ref.ObjectRef<String> titleRef, ViewPagerItemAdapter pagerState) {
        this.activity = activity;
        this.titleRef = titleRef;
        this.pagerState = pagerState;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int index) {

        // Declared before the try so that any views found before an exception can still be used by
        // the branches below.
        RecyclerView mRv = null;
        RelativeLayout mSectionLayout = null;
        TextView mHeaderTV = null;
        LightProgress mLight = null;
        TextView mMsgTV = null;
        SuperShapeTextView mViewLatestBtn = null;
        DiscreteScrollView mDiscView = null;


        activity.pageChanged = true;
        activity.b.toolbar.setTitle((String) titleRef.element);

        View pagerView = pagerState.getPage(index);


        try {
            // findViewById returns null when the page has no view with that id, so every view is
            // null-checked before use.
            mDiscView = (pagerView == null) ? null : pagerView.findViewById(R.id.mDiscView);
            mRv = (pagerView == null) ? null : pagerView.findViewById(R.id.mRv);
            mHeaderTV = (pagerView == null) ? null : pagerView.findViewById(R.id.mHeaderTV);
            mMsgTV = (pagerView == null) ? null : pagerView.findViewById(R.id.mMsgTV);
            mViewLatestBtn = (pagerView == null) ? null : pagerView.findViewById(R.id.mViewLatestBtn);
            mSectionLayout = (pagerView == null) ? null : pagerView.findViewById(R.id.mSectionLayout);



            if (AppState.isProPurchased) {
                if (mSectionLayout != null) {
                    activity.setBackground(AppState.background, mSectionLayout);
                }
            }

            mLight = (pagerView == null) ? null : pagerView.findViewById(R.id.mLight);

            if (mLight != null) {
                // Switched on for every page here; the message branch below switches it off and
                // hides it again.
                mLight.on();
            }

            String itemId = AppState.currentItem == null ? null : AppState.currentItem.id;
            // A missing current item or an empty id counts as the latest listing.
            boolean isLatest = (itemId == null || itemId.length() == 0);

            if (!isLatest && !Intrinsics.areEqual(AppState.pageType, "CATEGORY")) {
                if (mViewLatestBtn != null) {
                    mViewLatestBtn.setVisibility(View.GONE);
                }
            }

            if (mViewLatestBtn != null) {
                mViewLatestBtn.setOnClickListener(new PagingClickListener(activity, 1));
            }

        } catch (Exception e) {
            // Views that could not be set up stay null
        }

        String id = AppState.currentItem == null ? null : AppState.currentItem.id;
        // Computed again outside the try, so this decision still holds even if the lookups above
        // threw.
        boolean isLatest = (id == null || id.length() == 0);

        // Example: with item id "x" and a pageType other than "CATEGORY", page 0 takes the else
        // branch and shows the message, while page 2 loads its list. With no item, every page
        // loads its list.
        if (isLatest || Intrinsics.areEqual(AppState.pageType, "CATEGORY") || index != 0) {

            // getOrNull returns null when titles has no entry at this index, so the title text is
            // cleared instead of an exception being thrown.
            activity.currentTitle = (String) CollectionsKt.getOrNull(activity.titles, index);

            if (mHeaderTV != null) {
                mHeaderTV.setVisibility(View.GONE);
            }

            activity.b.titleText.setText(activity.currentTitle);

            if (mMsgTV != null) {
                mMsgTV.setVisibility(View.GONE);
            }

            if (mViewLatestBtn != null) {
                mViewLatestBtn.setVisibility(View.GONE);
            }

            // Load the videos of the selected page in the background
            com.silencedut.taskscheduler.TaskScheduler.execute(new VideosLoader(activity, mDiscView, mRv, mLight));
        } else {

            if (mMsgTV != null) {
                mMsgTV.setVisibility(View.VISIBLE);
            }

            if (mViewLatestBtn != null) {
                mViewLatestBtn.setVisibility(View.VISIBLE);
            }

            // Pro users get grab_message; everyone else gets grab_update_message.
            if (AppState.isProPurchased) {

                if (mMsgTV != null) {
                    mMsgTV.setText(activity.getResources().getString(R.string.grab_message));
                }

            } else {

                if (mMsgTV != null) {
                    mMsgTV.setText(activity.getResources().getString(R.string.grab_update_message));
                }
            }

            // Switching the light off and hiding it keeps the light turned on above from staying
            // on or visible on a page that shows the message instead of the list.
            boolean lightRunning = (mLight == null ? false : mLight.isOn());
            if (lightRunning) {

                if (mLight != null) {
                    mLight.off();
                }
            }

            boolean lightVisible = (mLight == null ? false : (mLight.getVisibility() == View.VISIBLE));
            if (lightVisible) {

                if (mLight != null) {
                    mLight.setVisibility(View.GONE);
                }
            }
        }

    }

}
