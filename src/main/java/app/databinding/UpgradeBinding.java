/*
 * Holds the upgrade screen's views as typed fields: a header, a top card, a RecyclerView list, a
 * search image and the upgrade button over a bottom layout. The screen fills them through the
 * public constructor; this class does no lookup.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

/**
 * View binding for the upgrade layout; UpgradeActivity looks the views up and passes them in.
 */
public final class UpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SuperShapeTextView headerTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final SuperShapeLinearLayout topCard;

  @NonNull
  public final SuperShapeTextView upgradeBtn;

  /**
   * rootView and bg are both ConstraintLayout, and headerTV and upgradeBtn are both
   * SuperShapeTextView, so a caller can swap either pair without a compile error; getRoot returns
   * whatever rootView receives.
   */
  public UpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull LinearLayout bottomLayout, @NonNull SuperShapeTextView headerTV,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchImg,
      @NonNull SuperShapeLinearLayout topCard, @NonNull SuperShapeTextView upgradeBtn) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomLayout = bottomLayout;
    this.headerTV = headerTV;
    this.recyclerView = recyclerView;
    this.searchImg = searchImg;
    this.topCard = topCard;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
