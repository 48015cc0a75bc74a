/*
 * Wraps the inflated activity_test layout so callers reach its FrameLayout root and the cancelTV
 * text view as typed fields instead of looking them up by id. The constructor is private, so the
 * static inflate method is the only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import info.belnolor.natgeowild.R;

/**
 * View binding for the activity_test layout.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTV;

  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached and the
    // caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_test, null, false);
    return new ActivityTestBinding((FrameLayout) root,
        (TextView) ViewBindings.findChildViewById(root, R.id.cancelTV));
  }
}
