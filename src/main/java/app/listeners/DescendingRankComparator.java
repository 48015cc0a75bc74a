/*
 * Orders Video objects from highest to lowest rank by comparing the second argument's rank against
 * the first's.
 */
package app.listeners;

import java.util.Comparator;

import app.model.Video;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Video) second).rank, ((Video) first).rank);
    }
}
