/*
 * Refreshes an intro pager's page each time one is selected. It points the activity's rootView at
 * the selected page and looks up that page's views. If the index equals the size of the items
 * list, it hides the text block, shows the start button and writes the app name into the header of
 * the activity's binding, adding " (PRO)" when the pro flag in AppState is set. Otherwise it fills
 * the page with the caption and image at the same index of titles and images. items is read
 * through its Ref on every call, so the list it holds at that moment decides which page counts as
 * last.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.devs.readmoreoption.ReadMoreOption;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.IntroActivity;

import java.util.List;

import app.databinding.IntroLayout;
import app.parse.AppState;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
   public final IntroActivity activity;
   public final ViewPagerItemAdapter pages;
   /**
    * A shared Ref: if its element is replaced after construction, the next selection uses the new
    * list's size.
    */
   public final Ref.ObjectRef<List<BaseActivity.ContentItem>> items;
   /**
    * For every position below the items size, titles and images must have an entry at that index
    * or the lookup throws ArrayIndexOutOfBoundsException.
    */
   public final String[] titles;
   public final Integer[] images;

   public IntroPageChangeListener(IntroActivity activity, ViewPagerItemAdapter pages, Ref.ObjectRef<List<BaseActivity.ContentItem>> items, String[] titles, Integer[] images) {
      this.activity = activity;
      this.pages = pages;
      this.items = items;
      this.titles = titles;
      this.images = images;
   }

   /**
    * Only onPageSelected does work; the two scroll callbacks are left empty.
    */
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageSelected(int position) {
      // rootView is replaced before any lookup so that the views found below belong to the newly
      // selected page.
      activity.rootView = pages.getPage(position);
      TextView topView = null;
      TextView descriptionView = null;
      ImageView imageView = null;
      TextView startView = null;
      ViewGroup linearLayout = null;
      // Views that cannot be looked up stay null and are skipped below
      try {
         // A null root fails this check inside the try and is swallowed, leaving all five views
         // null; a failed cast keeps the views assigned before it and leaves the later ones null.
         View root = activity.rootView;
         Intrinsics.checkNotNull(root);
         topView = (TextView) root.findViewById(R.id.tvTop);
         descriptionView = (TextView) root.findViewById(R.id.tvOne);
         imageView = (ShapedImageView) root.findViewById(R.id.img);
         startView = (SuperShapeTextView) root.findViewById(R.id.startTV);
         linearLayout = (LinearLayoutCompat) root.findViewById(R.id.linearLayout);
      } catch (Exception e) {
      }

      // Example: with 3 items, positions 0 to 2 show captions and position 3 is the start page,
      // which never indexes titles or images.
      if (position == items.element.size()) {
         // Last page: hide the text block and show the start button
         if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
         }

         if (startView != null) {
            startView.setVisibility(View.VISIBLE);
         }

         TextView titleView;
         String title;
         // Both branches target the same header view of the activity's binding, not the page; only
         // the text differs, e.g. an app name "X" becomes "X (PRO)" for a pro user.
         if (AppState.isProPurchased) {
            IntroActivity intro = activity;
            IntroLayout binding = intro.binding;
            // An unset binding raises Kotlin's uninitialized-property exception rather than a
            // plain null dereference.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }
            titleView = binding.headerTV;
            title = Intrinsics.stringPlus(intro.getResources().getString(R.string.app_name), " (PRO)");
         } else {
            IntroActivity intro = activity;
            IntroLayout binding = intro.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("b");
               throw null;
            }
            titleView = binding.headerTV;
            title = String.valueOf(intro.getResources().getString(R.string.app_name));
         }
         titleView.setText(title);
      } else {
         if (topView != null) {
            // The top line is cleared on every caption page; this listener never writes text into
            // it.
            topView.setText("");
         }

         if (descriptionView != null) {
            descriptionView.setText(titles[position]);
         }

         if (imageView != null) {
            imageView.setImageResource(images[position]);
         }

         if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
         }

         if (startView != null) {
            startView.setVisibility(View.GONE);
         }

         if (descriptionView != null) {
            // The read-more helper is rebuilt on each selection, given more/less labels and colors
            // from the activity's resources, and attached to the description view with the full
            // caption again.
            ReadMoreOption.Builder builder = new ReadMoreOption.Builder(activity);
            builder.textLength = 5;
            builder.textLengthType = 1;
            builder.moreLabel = activity.getString(R.string.more);
            builder.lessLabel = activity.getString(R.string.less);
            builder.moreLabelColor = ContextCompat.getColor(activity, R.color.colorAccent);
            builder.lessLabelColor = ContextCompat.getColor(activity, R.color.pink_200);
            builder.labelUnderLine = true;
            builder.expandAnimation = true;
            new ReadMoreOption(builder, null).addReadMoreTo(descriptionView, titles[position]);
         }
      }

      if (startView != null) {
         // Attached on every selection, including caption pages where the button was just hidden;
         // setOnClickListener replaces any listener set earlier on the same view.
         startView.setOnClickListener(new NavigationClickListener(activity, 1));
      }
   }
}
