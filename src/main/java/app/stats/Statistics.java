/*
 * Holds five nullable counts and gives them value semantics: equals, hashCode and toString each
 * take all five fields into account, in declaration order.
 */
package app.stats;

import kotlin.jvm.internal.Intrinsics;

public final class Statistics {
    public final Integer viewCount = null;
    public final Integer likeCount = null;
    public final Integer dislikeCount = null;
    public final Integer favoriteCount = null;
    public final Integer commentCount = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Statistics)) {
            return false;
        }
        Statistics other = (Statistics) o;
        // areEqual is null-safe, so two null counts are equal, while null and 0 are not.
        if (!Intrinsics.areEqual(viewCount, other.viewCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(likeCount, other.likeCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(dislikeCount, other.dislikeCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(favoriteCount, other.favoriteCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(commentCount, other.commentCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer viewCount = this.viewCount;
        // A null count contributes 0, and each step multiplies the running total by 31. With
        // viewCount 1 and the rest null, this gives 31, 961, 29791 and 923521. Integer overflow
        // wraps around without an error.
        int result = (viewCount == null ? 0 : viewCount.hashCode()) * 31;
        Integer likeCount = this.likeCount;
        result = (result + (likeCount == null ? 0 : likeCount.hashCode())) * 31;
        Integer dislikeCount = this.dislikeCount;
        result = (result + (dislikeCount == null ? 0 : dislikeCount.hashCode())) * 31;
        Integer favoriteCount = this.favoriteCount;
        result = (result + (favoriteCount == null ? 0 : favoriteCount.hashCode())) * 31;
        Integer commentCount = this.commentCount;
        return result + (commentCount != null ? commentCount.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null counts appear as the text "null", e.g. "Statistics(viewCount=null, likeCount=null,
        // ...)".
        return new StringBuilder().append("Statistics(viewCount=").append(viewCount).append(", likeCount=").append(likeCount).append(", dislikeCount=")
                .append(dislikeCount).append(", favoriteCount=").append(favoriteCount).append(", commentCount=").append(commentCount).append(')')
                .toString();
    }
}
