/*
 * Handles two kinds of click. Kind 0 opens the reader-type options dialog on the settings screen,
 * and any other kind shows an array of image URLs in a photo viewer dialog. owner and payload
 * change meaning with the kind, so callers must pass them in the order the matching branch casts
 * them; a mismatch fails with a ClassCastException.
 */
package app.listeners;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.kingja.supershapeview.view.SuperShapeTextView;
import com.sha.photoviewer.PhotoViewer;
import com.sha.photoviewer.PhotoViewerBuilder;
import com.sha.photoviewer.PhotosDialog;

import app.databinding.SettingsBinding;
import app.dialogs.OptionsDialogBuilder;
import app.ui.callbacks.MultiCallbackHandler;
import app.video.BaseActivity;
import app.viewer.ImageViewerCallback;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SettingsViewerClickListener implements View.OnClickListener {

    /**
     * Selects the branch; 0 means the settings dialog, and any other value means the image viewer.
     */
    public final int kind;
    /**
     * The settings activity for kind 0; otherwise an ObjectRef whose element must be a String
     * array.
     */
    public final Object owner;
    /**
     * The reader-type list for kind 0; otherwise the activity that hosts the viewer.
     */
    public final Object payload;

    public SettingsViewerClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingsActivity activity = (SettingsActivity) owner;
                ArrayList readerTypes = (ArrayList) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(readerTypes, "$readerTypes");
                SettingsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                SuperShapeTextView customize = binding.readerTypeSetting;
                // Bold italic marks the tapped entry.
                customize.setTypeface(customize.getTypeface(), Typeface.BOLD_ITALIC);
                OptionsDialogBuilder customize2 = OptionsDialogBuilder.create(activity);
                // Subscribed users get dialog type 2, unless a custom title was already set on the
                // builder.
                if (activity.getSubscriptionState().isSubscribed() && !customize2.hasCustomTitle) {
                    customize2.type = 2;
                    customize2.apply();
                }
                // Each field assignment is followed by apply, and setStyle comes last, once title,
                // listener and items are in place.
                customize2.title = activity.getString(R.string.customize_screens);
                customize2.apply();
                customize2.listener = new MultiCallbackHandler(activity);
                customize2.apply();
                customize2.items = readerTypes;
                customize2.apply();
                customize2.setStyle(R.style.BaseDialog);
                return;
            default:
                Ref.ObjectRef images = (Ref.ObjectRef) owner;
                BaseActivity category = (BaseActivity) payload;
                Intrinsics.checkNotNullParameter(images, "$images");
                Intrinsics.checkNotNullParameter(category, "this$0");
                // An empty array returns without showing anything, and a non-String array makes
                // the cast on the next line fail.
                if (((Object[]) images.element).length != 0) {
                    String[] strArr = (String[]) images.element;
                    ImageViewerCallback imageViewerCallback = new ImageViewerCallback(category);
                    // The builder carries the context, the URL list and the image loader into
                    // PhotosDialog; for example, two URLs open a dialog with two images.
                    List asList = Arrays.asList(strArr);
                    PhotoViewerBuilder imageViewerBuilder = new PhotoViewerBuilder();
                    imageViewerBuilder.context = category;
                    imageViewerBuilder.urls = asList;
                    imageViewerBuilder.imageLoader = imageViewerCallback;
                    if (asList != null) {
                        if (!asList.isEmpty()) {
                            new PhotosDialog(imageViewerBuilder).show();
                            return;
                        }
                    }
                    Log.w(PhotoViewer.class.getSimpleName(), "urls can't be empty or null! Viewer ignored.");
                    return;
                }
                return;
        }
    }
}
