/*
 * Provides a shared one-argument function that maps a ListingActivity.InfoItem to its kind field,
 * for use as a key selector.
 */
package app.listeners;

import info.belnolor.natgeowild.view.activities.ListingActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListingItemSelector extends Lambda implements Function1 {
   public static final ListingItemSelector INSTANCE = new ListingItemSelector();

   public ListingItemSelector() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      ListingActivity.InfoItem item = (ListingActivity.InfoItem) it;
      // A null item throws here before the field is read.
      Intrinsics.checkNotNullParameter(item, "it");
      return item.kind;
   }
}
