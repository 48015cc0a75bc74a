/*
 * Typed access to the videos screen: a LinearLayout root with a toolbar, a title text, sort and
 * layout images, a progress indicator and a tab strip over a ViewPager. Only the static inflate
 * builds it, inflating the layout detached and finding each child by id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bitvale.lightprogress.LightProgress;
import com.ogaclejapan.smarttablayout.SmartTabLayout;


import info.belnolor.natgeowild.R;

/**
 * View binding for the videos layout.
 */
public final class VideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LightProgress progressView;

  @NonNull
  public final ImageView layoutImg;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order differs from the field order, with sortImg and layoutImg last. The
   * assignments are made by name, so only the positions in the inflate call must match this list.
   */
  private VideosBinding(@NonNull LinearLayout rootView, @NonNull LightProgress progressView,
      @NonNull SmartTabLayout tabLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager, @NonNull ImageView sortImg, @NonNull ImageView layoutImg) {
    this.rootView = rootView;
    this.sortImg = sortImg;
    this.layoutImg = layoutImg;
    this.progressView = progressView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.videos, null, false);
    // Lookups follow the constructor parameters position by position. sortImg and layoutImg are
    // both ImageView, so exchanging those two lines would still compile but bind each field to the
    // other view.
    return new VideosBinding((LinearLayout) root,
        (LightProgress) ViewBindings.findChildViewById(root, R.id.progressView),
        (SmartTabLayout) ViewBindings.findChildViewById(root, R.id.tabLayout),
        (TextView) ViewBindings.findChildViewById(root, R.id.titleText),
        (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar),
        (ViewPager) ViewBindings.findChildViewById(root, R.id.viewPager),
        (ImageView) ViewBindings.findChildViewById(root, R.id.sortImg),
        (ImageView) ViewBindings.findChildViewById(root, R.id.layoutImg));
  }
}
