/*
 * Groups the intro screen's views behind typed fields: a view pager with its tab strip, a header,
 * a loading image, a skip label and an enable switch. Unlike the inflate-based bindings, it has a
 * public constructor and no lookup code. Whoever builds it must find each view first and pass it
 * in the matching position.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * View binding for the activity_intro layout; IntroActivity looks the views up and passes them in.
 */
public final class IntroLayout implements ViewBinding {
  /**
   * getRoot returns this field, not the public rootView field below; the two are set from separate
   * constructor arguments.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CompoundButton enableIntroSwitch;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView skipIntroTV;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final LinearLayout topCard;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores its arguments as given, with no checks. root and rootView are both ConstraintLayout,
   * and bottomLayout and topCard are both LinearLayout, so swapped arguments of the same type
   * compile without error.
   */
  public IntroLayout(@NonNull ConstraintLayout root, @NonNull LinearLayout bottomLayout,
      @NonNull CompoundButton enableIntroSwitch, @NonNull TextView headerTV,
      @NonNull ImageView loadingImg, @NonNull ConstraintLayout rootView,
      @NonNull TextView skipIntroTV, @NonNull SmartTabLayout tabs, @NonNull LinearLayout topCard,
      @NonNull ViewPager vp) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.enableIntroSwitch = enableIntroSwitch;
    this.headerTV = headerTV;
    this.loadingImg = loadingImg;
    this.rootView = rootView;
    this.skipIntroTV = skipIntroTV;
    this.tabs = tabs;
    this.topCard = topCard;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
