/*
 * Orders content items ascending by their position field; both arguments are cast to ContentItem,
 * so any other element type throws ClassCastException.
 */
package info.belnolor.natgeowild.view.activities;

import app.video.BaseActivity.ContentItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlaylistCardComparator<T> implements Comparator {
   public PlaylistCardComparator() {
   }

   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((ContentItem)a).position, ((ContentItem)b).position);
   }
}
