/*
 * Gives typed access to the channel_activity layout: a ScrollView root holding a title text, a
 * description text and a logo image. Callers get an instance only from inflate, which inflates the
 * layout detached and finds each child by id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import info.belnolor.natgeowild.R;

/**
 * View binding for the channel_activity layout.
 */
public final class ChannelActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ImageView mLogo;

  @NonNull
  public final TextView titleTxt;

  private ChannelActivityBinding(@NonNull ScrollView rootView, @NonNull TextView descTV,
      @NonNull ImageView mLogo, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.descTV = descTV;
    this.mLogo = mLogo;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.channel_activity, null, false);
    // The cast assumes the layout's root element is a ScrollView; the three children are found
    // under the ids descTV, mLogo and titleTxt, in the constructor's parameter order.
    return new ChannelActivityBinding((ScrollView) root,
        (TextView) ViewBindings.findChildViewById(root, R.id.descTV),
        (ImageView) ViewBindings.findChildViewById(root, R.id.mLogo),
        (TextView) ViewBindings.findChildViewById(root, R.id.titleTxt));
  }
}
