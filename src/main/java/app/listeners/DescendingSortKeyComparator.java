package app.listeners;

import java.util.Comparator;

import app.model.Video;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts Video objects, so both arguments must be Video. The comparison uses raw types, and the
 * type parameter T is not used.
 */
public final class DescendingSortKeyComparator<T> implements Comparator {
   // Sorts in descending order of the sort key
   @Override
   public final int compare(Object first, Object second) {
      // The arguments are swapped, second before first, which gives descending order.
      return ComparisonsKt.compareValues(((Video) second).sortKey, ((Video) first).sortKey);
   }
}
