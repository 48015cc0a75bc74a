/*
 * Holds the message screen's views inside a RelativeLayout: an image, a header, a message text and
 * OK and cancel labels. The screen finds them itself and passes them to the public constructor;
 * this class has no lookup or inflate code.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeTextView;

/**
 * View binding for the message layout; MessageActivity looks the views up and passes them in.
 */
public final class MessageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from its own argument, separate from rootView; the caller decides whether both refer to
   * the same view.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final SuperShapeTextView cancelTV;

  @NonNull
  public final SuperShapeTextView headerTV;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ShapedImageView mImg;

  @NonNull
  public final TextView msgTV;

  @NonNull
  public final SuperShapeTextView okTV;

  /**
   * cancelTV, headerTV and okTV share a type, so they must be passed in this parameter order or
   * the labels get mixed up with no compile error.
   */
  public MessageActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull SuperShapeTextView cancelTV, @NonNull SuperShapeTextView headerTV,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ShapedImageView mImg,
      @NonNull TextView msgTV, @NonNull SuperShapeTextView okTV) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancelTV = cancelTV;
    this.headerTV = headerTV;
    this.linearLayout = linearLayout;
    this.mImg = mImg;
    this.msgTV = msgTV;
    this.okTV = okTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
