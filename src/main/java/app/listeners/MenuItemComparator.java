/*
 * Orders BaseActivity.ContentItem entries by position, smallest first; each argument must be a
 * ContentItem or the cast throws.
 */
package app.listeners;

import java.util.Comparator;

import app.video.BaseActivity;
import kotlin.comparisons.ComparisonsKt;

public final class MenuItemComparator<T> implements Comparator {
   // Sorts in ascending order of position
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((BaseActivity.ContentItem) first).position, ((BaseActivity.ContentItem) second).position);
   }
}
