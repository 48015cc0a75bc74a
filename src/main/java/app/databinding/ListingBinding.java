/*
 * Typed access to the listing layout: a RelativeLayout root with a header text, a read-all button,
 * a search image and a RecyclerView. The constructor is private, so inflate is the only way in,
 * and it finds each child by id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import info.belnolor.natgeowild.R;

/**
 * View binding for the listing layout.
 */
public final class ListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as the root, because inflate passes root for both the rootView and bg
   * parameters; changing bg's properties changes the root.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final TextView readAllBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchImg;

  private ListingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull TextView headerTV, @NonNull TextView readAllBtn, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.bg = bg;
    this.headerTV = headerTV;
    this.readAllBtn = readAllBtn;
    this.recyclerView = recyclerView;
    this.searchImg = searchImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.listing, null, false);
    // The root is cast to RelativeLayout twice, once as the root and once as bg. The remaining
    // lookups must stay in the order headerTV, readAllBtn, recyclerView, searchImg to match the
    // constructor, or the two TextViews would swap without any error.
    return new ListingBinding((RelativeLayout) root,
        (RelativeLayout) root,
        (TextView) ViewBindings.findChildViewById(root, R.id.headerTV),
        (TextView) ViewBindings.findChildViewById(root, R.id.readAllBtn),
        (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView),
        (ImageView) ViewBindings.findChildViewById(root, R.id.searchImg));
  }
}
