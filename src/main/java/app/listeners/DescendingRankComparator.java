package app.listeners;

import java.util.Comparator;

import app.models.Video;

/**
 * Orders videos by rank from highest to lowest by swapping the arguments.
 */
public final class DescendingRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return g5.s_2.g(((Video) second).rank, ((Video) first).rank);
    }
}
