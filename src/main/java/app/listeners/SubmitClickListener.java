/*
 * Click handler shared by two unrelated actions, chosen by kind. Kind 0 cycles the saved video
 * layout mode and re-renders the video list in a VideosActivity. Any other kind checks a note
 * title and, if it holds non-blank text, shows a progress indicator and launches SaveNoteJob on
 * the IO dispatcher in the activity's lifecycle scope.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.supershapeview.view.SuperShapeEditText;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import info.belnolor.natgeowild.view.activities.VideosActivity;

import java.util.List;

import app.model.Note;
import app.parse.AppPreferences;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.video.BaseActivity;
import app.video.SaveNoteJob;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SubmitClickListener implements View.OnClickListener {
   /**
    * The four Object fields change meaning with kind. onClick casts each of them, so callers must
    * pass them in the arrangement their branch expects.
    */
   public final Object host;
   public final Object scrollView;
   public final Object data;
   public final Object listView;
   public final int kind;

   /**
    * The parameter order puts data before scrollView, which differs from the field order.
    */
   public SubmitClickListener(Object host, Object data, Object scrollView, View listView, int kind) {
      this.kind = kind;
      this.host = host;
      this.scrollView = scrollView;
      this.data = data;
      this.listView = listView;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0: {
            VideosActivity activity = (VideosActivity) this.host;
            List result = (List) this.data;
            DiscreteScrollView scrollView = (DiscreteScrollView) this.scrollView;
            RecyclerView recyclerView = (RecyclerView) this.listView;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(result, "$result");
            // Cycle the layout mode 0 -> 1 -> 2 -> 0.
            switch (new AppPreferences(activity).getLayoutMode()) {
               case 0:
                  (new AppPreferences(activity)).setLayoutMode(1);
                  break;
               case 1:
                  (new AppPreferences(activity)).setLayoutMode(2);
                  break;
               case 2:
                  (new AppPreferences(activity)).setLayoutMode(0);
                  break;
            }

            // Rendering runs after the preference is saved, so renderVideos sees the new mode. A
            // stored mode outside 0 to 2 is left unchanged and the list is still re-rendered.
            activity.renderVideos(result, scrollView, recyclerView);
            return;
         }

         // In this branch host is the title field, data the activity, scrollView the note and
         // listView the content field.
         default: {
            SuperShapeEditText title = (SuperShapeEditText) host;
            BaseActivity activity = (BaseActivity) this.data;
            Note note = (Note) scrollView;
            SuperShapeEditText content = (SuperShapeEditText) listView;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            CharSequence text = title.getText();
            if (text != null && text.length() != 0) {
               Editable etext = title.getText();
               // This second check rejects whitespace: a title of three spaces has length 3 but is
               // blank, so it falls through to the error.
               if (etext != null && !StringsKt.isBlank(etext)) {
                  KProgressHUD tracker = KProgressHUD.create(activity);
                  tracker.setLabel("Loading Notes..");
                  tracker.toString();

                  tracker.show();
                  // The job runs off the main thread and is cancelled with the activity's
                  // lifecycle. The tracker is passed to it along with the note and both fields.
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(),
                          CoroutineStart.DEFAULT, new SaveNoteJob(activity, tracker, note, title, content, null));
                  return;
               }
            }

            // Null, empty or blank titles all end here, with an error on the title field and
            // nothing saved.
            title.setError("Title Needed");
            return;
         }
      }

   }
}
