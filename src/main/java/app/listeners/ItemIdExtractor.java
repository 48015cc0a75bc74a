/*
 * A shared one-argument function object that casts its argument to a Video, throws if that
 * argument is null, and returns the video's id field.
 */
package app.listeners;

import app.model.Video;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdExtractor extends Lambda implements Function1 {
    public static final ItemIdExtractor INSTANCE = new ItemIdExtractor();

    @Override
    public Object invoke(Object o) {
        Video video = (Video) o;
        Intrinsics.checkNotNullParameter(video, "it");
        return video.id;
    }

    public ItemIdExtractor() {
        super(1);
    }
}
