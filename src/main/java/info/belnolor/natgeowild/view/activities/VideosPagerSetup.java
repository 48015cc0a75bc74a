/*
 * Runs on the activity once the grouped videos are loaded. With videos it builds the navigation
 * drawer, the channel pager with its tab strip and theme colours, and then posts delayed scroll
 * tasks to the activity's handler. With a null or empty map it drops the pending download entry
 * and asks whether to force a reload. The videos holder, host activity and saved Bundle are shared
 * by every copy that create makes, and invoke runs create and then invokeSuspend with Unit; the
 * body has no suspension point. On both paths the progress view is switched off and hidden.
 */
package info.belnolor.natgeowild.view.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.parse.AppPreferences;
import app.parse.AppState;

import app.listeners.DelayedVideosRunnable;
import app.listeners.VideosDrawerSetup;
import app.listeners.PagerResetTask;
import app.listeners.ScrollToEdgeRunnable;
import app.listeners.ScrollToThirdPageRunnable;
import app.listeners.VideoDialogClickListener;
import app.listeners.VideosDismissDialogListener;
import app.listeners.VideosPageChangeListener;

import app.gallery.DrawerScope;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItem;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import info.belnolor.natgeowild.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.model.DownloadEntry;
import app.model.Video;

import transformers.DepthPageTransformer;

@DebugMetadata(
    c = "info.belnolor.natgeowild.view.activities.VideosActivity$onCreate$3$2",
    f = "VideosActivity.kt",
    l = {},
    m = "invokeSuspend")
public final class VideosPagerSetup extends SuspendLambda implements Function2<Object, Object, Object> {
  // Mutable holder for the grouped videos; a null or empty map sends invokeSuspend to the reload
  // dialog.
  public final Ref.ObjectRef<Map<String, List<Video>>> videos;
  public final VideosActivity hostActivity;
  // Saved instance state, handed on to the drawer setup.
  public final Bundle state;

  public VideosPagerSetup(
      Ref.ObjectRef<Map<String, List<Video>>> objectRef,
      VideosActivity videosActivity,
      Bundle bundle,
      Continuation<? super VideosPagerSetup> continuation) {
    super(2, (Continuation) continuation);
    videos = objectRef;
    hostActivity = videosActivity;
    state = bundle;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    VideosPagerSetup lambda =
        new VideosPagerSetup(videos, hostActivity, state, (Continuation) completion);
    return (Continuation<Unit>) (Continuation) lambda;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((VideosPagerSetup) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultKt.throwOnFailure(result);
    if (!(videos.element == null || videos.element.isEmpty())) {
      VideosActivity videosActivity = hostActivity;

      // The assignment inside the argument stores the map on the activity as groupedVideos before
      // the drawer setup receives it.
      VideosDrawerSetup configurer =
          new VideosDrawerSetup(state, videosActivity, videosActivity.groupedVideos = videos.element);
      // The setup fills this scope's builder through invoke, so the drawer is built only after the
      // builder has been configured.
      DrawerScope drawerBuilder = new DrawerScope(videosActivity);
      configurer.invoke(drawerBuilder);
      videosActivity.drawer = drawerBuilder.builder.build();
      // each year shows expanded, with its months
      videosActivity.drawer.getExpandableExtension().expand();

      // Kept in a Ref holder because the same holder is passed to the page-change listeners below,
      // so they all share one title value.
      Ref.ObjectRef title = new Ref.ObjectRef();
      title.element = hostActivity.buildTitle();
      // Under the Latest filter the bracketed suffix is replaced with the filter text. With filter
      // F, "Nature (All)" is split at its first "(" and becomes "Nature (F)", while a title with
      // no "(" becomes just F.
      if (Intrinsics.areEqual(AppState.currentFilter, hostActivity.getString(R.string.latest))) {
        title.element =
            StringsKt.contains((CharSequence) title.element, "(", false)
                ? (StringsKt.split(
                                (CharSequence) title.element,
                                new String[] {"("},
                                false,
                                0)
                            .get(0)
                        + "("
                        + AppState.currentFilter)
                    + ")"
                : AppState.currentFilter;
      }

      // With null or empty titles no pager, tabs or scroll tasks are set up, but the progress view
      // below is still hidden.
      if (!(hostActivity.titles == null || hostActivity.titles.isEmpty())) {
        final ViewPagerItems viewPagerBuilder = new ViewPagerItems(hostActivity);

          // With no page but the Latest one the empty state is shown and the adapter gets no pages.
          if (hostActivity.titles.size() < 2 && hostActivity.titles.contains(hostActivity.getString(R.string.latest))) {
              hostActivity.showEmptyState();
          }else {
              for (String channel : hostActivity.titles) {
                  viewPagerBuilder.add(
                          ViewPagerItem.of(
                                  channel,
                                  R.layout._recycler));
              }
          }

          // Built on both paths, so under the empty state the pager gets an adapter with no pages.
          ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(viewPagerBuilder);

        // The true argument asks ViewPager to draw its pages in reverse order.
        hostActivity.b.viewPager.setPageTransformer(true, new DepthPageTransformer());

        hostActivity.b.viewPager.setAdapter(adapter);

        hostActivity.tabLayout = hostActivity.b.tabLayout;
        // Theme colours apply only to pro users with a custom theme; light themes also give the
        // toolbar title and the tab text the cardBackground colour.
        if (AppState.isProPurchased && hostActivity.themeManager().isCustomTheme()) {
          if (hostActivity.tabLayout != null) {
            hostActivity.tabLayout.setBackgroundColor(hostActivity.themeManager().getThemeColor());
          }
          hostActivity.b.toolbar.setBackgroundColor(hostActivity.themeManager().getThemeColor());
          if (hostActivity.themeManager().isLightTheme()) {
            hostActivity.b.toolbar.setTitleTextColor(
                ContextCompat.getColor(hostActivity, R.color.cardBackground));
            if (hostActivity.b.tabLayout != null) {
              hostActivity.b.tabLayout.setDefaultTabTextColor(
                  ContextCompat.getColor(hostActivity, R.color.cardBackground));
            }
          }
        }

        // Bound after setAdapter so the tab strip is built from the adapter's pages; every use of
        // tabLayout is null-checked because the binding field may be null.
        if (hostActivity.tabLayout != null) hostActivity.tabLayout.setViewPager(hostActivity.b.viewPager);
        if (hostActivity.tabLayout != null)
          hostActivity.tabLayout.setOnPageChangeListener(
              new VideosPageChangeListener(hostActivity, title, adapter));

        // Position of the last opened channel, or -1 when it is not in the list
        int lastChannelIndex = 0;
        // Linear search for the saved last channel, which reads preferences again on each step.
        // Titles A, B, C with last channel B give 1, and a channel that is not in the list gives
        // -1.
        Iterator<String> iterator = hostActivity.titles.iterator();
        String channel;
        while (true) {
          if (!iterator.hasNext()) {
            lastChannelIndex = -1;
            break;
          }

          Object item = iterator.next();
          // Only reachable if the counter overflows past Integer.MAX_VALUE.
          if (lastChannelIndex < 0) {
            CollectionsKt.throwIndexOverflow();
          }

          channel = (String) item;
          if (Intrinsics.areEqual(channel, new AppPreferences(hostActivity).getLastChannel())) {
            break;
          }

          ++lastChannelIndex;
        }

          hostActivity.selectedIndex = lastChannelIndex;
      // One to three titles: ScrollToEdgeRunnable with 0 is posted after 100 ms whatever
      // selectedIndex holds, and with no handler nothing is scheduled.
      if (hostActivity.titles.size() <= 3 && !hostActivity.titles.isEmpty()) {
          if (hostActivity.handler != null) {
              hostActivity.handler.postDelayed(new ScrollToEdgeRunnable(hostActivity, 0), 100L);
              // A single page is never scrolled to, so it is selected here to load its videos.
              if (adapter.getCount() == 1) hostActivity.handler.postDelayed(() -> new VideosPageChangeListener(hostActivity, title, adapter).onPageSelected(0), 100L);
          }

      } else {
          // More than three titles: an index of -1, 0 or 1 posts ScrollToThirdPageRunnable, and
          // any other index found posts PagerResetTask after 200 ms.
          if (hostActivity.selectedIndex <= 1) {
              if (hostActivity.handler != null) {
                  hostActivity.handler.postDelayed(new ScrollToThirdPageRunnable(hostActivity), 100L);
              }
          } else if (hostActivity.selectedIndex < hostActivity.titles.size()) {
              if (hostActivity.handler != null) {
                  hostActivity.handler.postDelayed(
                          new PagerResetTask(hostActivity, 1),
                          200L);
              }

          }
          else {
              if (hostActivity.handler != null) hostActivity.handler.postDelayed(new ScrollToEdgeRunnable(hostActivity, 2), 100L);

          }
          // Posted with the longest delay, 400 ms, so on the same handler it runs after the scroll
          // task posted above.
          if (hostActivity.handler != null) hostActivity.handler.postDelayed(new DelayedVideosRunnable(hostActivity), 400L);
      }

    }

    // Reached on every path that has videos, including the one with empty titles.
    if (hostActivity.b.progressView.isOn()) {
      hostActivity.b.progressView.off();
    }
    hostActivity.b.progressView.setVisibility(View.GONE);

    } else {

        // No videos: drop the pending entry and offer a reload
        DownloadEntry entry = new DownloadEntry();
        // Matched by equals against an entry that holds only the pending name, so whether the
        // stored entry is removed depends on how DownloadEntry compares.
        entry.setName(AppState.getPendingEntryName());
      // Preferences are rewritten only when an entry was actually removed.
      if (!(AppState.getDownloadEntries() == null || AppState.getDownloadEntries().isEmpty())
          && AppState.getDownloadEntries().contains(entry)) {
        AppState.getDownloadEntries().remove(entry);
          VideosActivity.newPreferences(hostActivity).saveEntries(AppState.getDownloadEntries());
      }

      if (hostActivity.b.progressView.isOn()) hostActivity.b.progressView.off();
      hostActivity.b.progressView.setVisibility(View.GONE);

      AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);

      dialog.setTitle(hostActivity.getString(R.string.force_reload));
      dialog.setMessage(hostActivity.getString(R.string.force_reload_msg));
      // Yes hands control to VideoDialogClickListener with 1; No uses the shared dismiss listener.
      dialog.setPositiveButton(
          hostActivity.getResources().getString(R.string.yes),
          new VideoDialogClickListener(hostActivity, 1));
      dialog.setNegativeButton(
          hostActivity.getResources().getString(R.string.no),
          VideosDismissDialogListener.THIRD);
      dialog.show();
    }

    return Unit.INSTANCE;
  }
}
