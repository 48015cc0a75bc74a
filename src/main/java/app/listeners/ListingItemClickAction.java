/*
 * A Kotlin two-argument lambda run for a listing row: it makes the row's title text bold italic
 * and opens a success dialog with the clicked item's title and message, an OK label and the "BACK"
 * action. It always returns Unit.
 */
package app.listeners;

import android.graphics.Typeface;
import com.kingja.supershapeview.view.SuperShapeTextView;

import app.databinding.ListModelBinding;
import app.parse.AppState;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListingItemClickAction extends Lambda implements Function2 {
   public final ListingActivity activity;

   public ListingItemClickAction(ListingActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object binding, Object item) {
      // Arguments arrive untyped and must be a ListModelBinding and an InfoItem, or these casts
      // throw ClassCastException.
      ListModelBinding listBinding = (ListModelBinding) binding;
      ListingActivity.InfoItem info = (ListingActivity.InfoItem) item;
      Intrinsics.checkNotNullParameter(listBinding, "$this$binding");
      Intrinsics.checkNotNullParameter(info, "it");
      SuperShapeTextView view = listBinding.titleText;
      // Bold italic is applied on top of the view's current typeface.
      view.setTypeface(view.getTypeface(), Typeface.BOLD_ITALIC);
      ListingActivity activity = this.activity;
      String title = info.title;
      String message = info.message;
      String okText = activity.getString(R.string.ok);
      Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
      activity.showMessage("SUCCESS", "BACK", title, message, okText, "", AppState.imageUrl, R.drawable.ok_thumbs_128);
      return Unit.INSTANCE;
   }
}
