/*
 * Singleton key function that returns a Video's year field as an Object; a non-Video argument
 * throws ClassCastException.
 */
package info.belnolor.natgeowild.view.activities;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.Video;

public final class VideoRowYearKey extends Lambda implements Function1 {
  public static final VideoRowYearKey INSTANCE = new VideoRowYearKey();

  public VideoRowYearKey() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    Video it = (Video) o;
    return it.year;
  }
}
