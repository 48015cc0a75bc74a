/*
 * Singleton key function that returns a Video's year field as an Object; any argument that is not
 * a Video throws ClassCastException.
 */
package info.belnolor.natgeowild.view.activities;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.Video;

public final class VideoGridYearKey extends Lambda implements Function1 {
   public static final VideoGridYearKey INSTANCE = new VideoGridYearKey();

   public VideoGridYearKey() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      Video it = (Video) o;
      return it.year;
   }
}
