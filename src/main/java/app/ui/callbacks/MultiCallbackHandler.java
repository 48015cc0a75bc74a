package app.ui.callbacks;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.k_2;

import br.tiagohm.markdownview.MarkdownView;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.SettingsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import app.databinding.SettingsBinding;

import app.parse.AppPreferences;
import app.parse.AppState;

import app.video.AbstractVideoListFragment;
import app.video.Constants;

import app.ui.callbacks.e_2;
import app.ui.callbacks.f_2;

import xb.c0_2;

// Serves several unrelated callbacks; the wrapped target's type depends on the callback in use.
public final class MultiCallbackHandler implements e_2, t3.f_2, p6.b_2, s6.c_2.g_2 {

    public final Object target;

    public MultiCallbackHandler(Object target) {
        this.target = target;
    }

    /**
     * Returns true only when i0.c0_2.x gives back null for the built payload. On API 25 and up, a
     * failed a.a() call returns false before any payload is built.
     */
    public boolean b(f_2 inputContentInfoCompat, int flags, Bundle opts) {
        View view = (View) target;
        // Bit 1 of flags is only acted on from API 25. Below that, the content goes ahead without
        // the a.a() step and without the extra.
        if (Build.VERSION.SDK_INT >= 25) {
            int lacksPermission = flags & 1;
            if (lacksPermission != 0) {
                try {
                    inputContentInfoCompat.a.a();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.a.d();
                // Copies the caller's Bundle rather than adding to it, so the extra never shows up
                // in the caller's object. A null opts becomes a fresh Bundle.
                opts = opts == null ? new Bundle() : new Bundle(opts);
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        ClipData clip = new ClipData(inputContentInfoCompat.a.c(), new ClipData.Item(inputContentInfoCompat.a.e()));

        // Both branches get the same clip and source value 2. Only the builder type follows the
        // API level.
        i0.c_2.b_2 builder = Build.VERSION.SDK_INT >= 31
                ? new i0.c_2.a_2(clip, 2)
                : new i0.c_2.c_3(clip, 2);

        builder.c(inputContentInfoCompat.a.b());
        builder.b(opts);

        return i0.c0_2.x(view, builder.a()) == null;
    }

    @Override
    public void a(s6.c_2 dialog, View view) {
        AbstractVideoListFragment owner = (AbstractVideoListFragment) target;
        c0_2.i(owner, "this$0");
        MarkdownView markdownView = view.findViewById(R.id.markdownView);
        if (markdownView != null) {
            markdownView.a(new n1.b_2());
        }

        markdownView.setWebViewClient(new Constants(owner));

        // Lowercased with Locale.ROOT so the default locale's own case rules cannot change the
        // code. A language outside the list, e.g. "sv", falls back to activate/en.md.
        String md_language = Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT);
        String finalText;

        if (k_2.d(new String[]{"en", "ar", "de", "es", "fr", "hi", "id", "it", "ja", "ko", "ms", "nl",
                "pl", "pt", "ro", "ru", "th", "tr", "uk", "vi", "zh"}).contains(md_language)) {
            finalText = readAssetText(owner, "activate/" + md_language + ".md");
        } else {
            finalText = readAssetText(owner, "activate/en.md");
        }

        markdownView.b(finalText);
    }

    // Reads a text asset line by line; on a read error the text read so far is returned.
    private static String readAssetText(AbstractVideoListFragment owner, String fileName) {
        StringBuffer buffer = new StringBuffer();
        try {
            // Each line gets '\n' appended, so "\r\n" endings come out as "\n". Non-empty text
            // always ends with a newline.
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
            e.printStackTrace();
        }
        return buffer.toString();
    }

    @Override
    public void c(String type, int index) {
        SettingsActivity activity = (SettingsActivity) target;
        c0_2.i(activity, "this$0");
        // Only the full edition stores the index and shows the confirmation. Other editions still
        // change the displayed text but persist nothing.
        if (c0_2.c(new AppPreferences(activity).getEdition(), "full_edition")) {
            SettingsBinding binding = activity.binding;
            // c0_2.r is followed by throw null, so an unset binding never lets the method return
            // normally.
            if (binding == null) {
                c0_2.r("b");
                throw null;
            }
            binding.pageTypeText.setText(type);
            AppPreferences preferences = new AppPreferences(activity);
            preferences.pageTypeDelegate.b(preferences, AppPreferences.delegatedProperties[37], index);
            AppState.showMessage(activity, "Page Type set to: " + type);
        } else {
            SettingsBinding binding = activity.binding;
            if (binding == null) {
                c0_2.r("b");
                throw null;
            }
            binding.pageTypeText.setText(type);
        }
    }
}
