/*
 * Adapts one wrapped object to three unrelated callbacks, and each callback casts the shared
 * target to the type it needs when it is called. Content committed by an input method is turned
 * into a clip and offered to a View. A dialog's bound view gets a Markdown asset matched to the
 * device language. A reader-type menu pick updates a settings label and, in one edition, also
 * stores the chosen page type. A target of the wrong type for the callback being invoked fails
 * with a ClassCastException at that cast.
 */
package app.ui.callbacks;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import br.tiagohm.markdownview.MarkdownView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.CustomDialog;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.SettingsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import app.databinding.SettingsBinding;

import app.parse.AppPreferences;
import app.parse.AppState;

import app.video.BaseActivity;
import app.video.ExternalLinkWebViewClient;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Serves several unrelated callbacks; the wrapped target's type depends on the callback in use.
public final class MultiCallbackHandler implements InputConnectionCompat.OnCommitContentListener, OnMenuItemClickListener, CustomDialog.OnBindView {

    /**
     * Held for the handler's whole life and read by every callback, so one instance should be
     * registered only with the callback whose cast matches what was passed here.
     */
    public final Object target;

    public MultiCallbackHandler(Object target) {
        this.target = target;
    }

    /**
     * Returns true only when ViewCompat.performReceiveContent gives back null for the built payload.
     * On API 25 and up, a failed requestPermission() call returns false before any payload is built.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        View view = (View) target;
        // Bit 1 of flags is only acted on from API 25. Below that, the content goes ahead without
        // the requestPermission() step and without the extra.
        if (Build.VERSION.SDK_INT >= 25) {
            int lacksPermission = flags & 1;
            if (lacksPermission != 0) {
                try {
                    inputContentInfoCompat.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
                // The caller's bundle is copied rather than changed, and a null bundle becomes an
                // empty one so the content info can always be attached as an extra.
                opts = opts == null ? new Bundle() : new Bundle(opts);
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        // The clip holds exactly one item, the content URI, under the description the input method
        // supplied.
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));

        // Source value 2 is the input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);

        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(opts);

        // performReceiveContent hands back whatever part the view did not consume, so null means
        // the view took all of it.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public void onBind(CustomDialog dialog, View view) {
        BaseActivity owner = (BaseActivity) target;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        MarkdownView markdownView = view.findViewById(R.id.markdownView);
        if (markdownView != null) {
            markdownView.addStyleSheet(new br.tiagohm.markdownview.css.styles.Github());
        }

        markdownView.setWebViewClient(new ExternalLinkWebViewClient(owner));

        // Only the language part of the locale is used, so pt-BR and pt-PT both become "pt" and
        // share one asset.
        String md_language = Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT);
        String finalText;

        // For example, a German device gives "de" and loads activate/de.md, while "sv" is not in
        // the list and falls back to activate/en.md.
        if (CollectionsKt.arrayListOf(new String[]{"en", "ar", "de", "es", "fr", "hi", "id", "it", "ja", "ko", "ms", "nl",
                "pl", "pt", "ro", "ru", "th", "tr", "uk", "vi", "zh"}).contains(md_language)) {
            finalText = readAssetText(owner, "activate/" + md_language + ".md");
        } else {
            finalText = readAssetText(owner, "activate/en.md");
        }

        markdownView.loadMarkdown(finalText);
    }

    // Reads a text asset line by line; on a read error the text read so far is returned.
    private static String readAssetText(BaseActivity owner, String fileName) {
        // Every line gets a '\n' appended, so any line endings in the asset become '\n' and the
        // text always ends with a newline unless it is empty.
        StringBuffer buffer = new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(owner.getAssets().open(fileName), "UTF-8"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                buffer.append(line);
                buffer.append('\n');
            }
            reader.close();
        } catch (IOException e) {
            // A missing asset throws here before anything is read, so the dialog gets an empty
            // string to render.
            e.printStackTrace();
        }
        return buffer.toString();
    }

    @Override
    public void onClick(String type, int index) {
        SettingsActivity activity = (SettingsActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the "full_edition" value stores the index and shows a confirmation; every other
        // edition updates the label alone, so the choice does not persist.
        if (Intrinsics.areEqual(new AppPreferences(activity).getEdition(), "full_edition")) {
            SettingsBinding binding = activity.binding;
            // throwUninitializedPropertyAccessException is followed by throw null, so an unset
            // binding never lets the method return normally.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            binding.readerTypeSetting.setText(type);
            AppPreferences preferences = new AppPreferences(activity);
            // The list index is what gets saved, while the label shows the item's text.
            preferences.setPageType(index);
            AppState.showMessage(activity, "Page Type set to: " + type);
        } else {
            SettingsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            binding.readerTypeSetting.setText(type);
        }
    }
}
