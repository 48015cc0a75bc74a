/*
 * Handles two buttons of the settings screen, picked by mode: 0 for the tutorials button and any
 * other value for the search button. Each branch restyles its button bold italic through the
 * screen's binding, then starts a background load, shows a dialog through showMessage, or opens
 * the upgrade screen. The tutorials branch depends on AppState.startVideoKey, which
 * CardClickListener sets to "VIDEOS_ONE" when a loaded front screen opens a generic channel. The
 * search branch depends on the edition saved in AppPreferences.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.kingja.supershapeview.view.SuperShapeTextView;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.databinding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;

import java.util.ArrayList;

public final class TutorialsOrSearchClickListener implements View.OnClickListener {
    /**
     * 0 selects the tutorials button handling; every other value selects search.
     */
    public final int mode;
    /**
     * Screen whose binding, strings and dialogs both branches use; its binding must be set before
     * a click arrives.
     */
    public final SettingsActivity settings;

    public TutorialsOrSearchClickListener(SettingsActivity settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SettingsActivity settings = this.settings;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                SettingsBinding binding = settings.binding;
                // If the screen's binding is still null, Kotlin's uninitialized-property exception
                // is thrown; the throw null after it is never reached and only satisfies Java's
                // flow rules.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                SuperShapeTextView tutorialsButton = binding.bookmarkSetting;
                tutorialsButton.setTypeface(tutorialsButton.getTypeface(), Typeface.BOLD | Typeface.ITALIC);
                // Tutorials load only while startVideoKey equals "VIDEOS_ONE"; any other value,
                // including null, shows the reading-list dialog instead.
                if (Intrinsics.areEqual(AppState.startVideoKey, "VIDEOS_ONE")) {
                     
    // The spinner cannot be cancelled and is shown before the launch; the loader gets it and the
    // screen, and runs on the IO dispatcher in the screen's lifecycle scope, so onClick returns at
    // once.
    KProgressHUD progress = KProgressHUD.create(settings);
                    progress.setCancellable(false);
                    progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    progress.setLabel(settings.getString(R.string.preparing_tutorials));
                    ObjectRef catalogs = new ObjectRef<>();
                    catalogs.element = new ArrayList<>();
                     
    progress.show();
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(settings),
                            Dispatchers.getIO(),
                             
    CoroutineStart.DEFAULT,
                            (scope, continuation) -> new SettingsFavoritesLoader(settings, progress).load(continuation)
                    );
                } else {
                     
    String title = settings.getString(R.string.create_reading_list);
                     
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.create_reading_list)");
                     
    String description = settings.getString(R.string.create_reading_lists_msg);
                     
    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.create_reading_lists_msg)");
                    String okLabel = settings.getString(R.string.ok);
                     
    Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.ok)");
                    String note = "";
                    String footer = AppState.footer;
                     
    int icon = R.drawable.syntax_highlight_128;
                     
    // Only an OK label is given; the second button label is empty.
    settings.showMessage("SUCCESS", "BACK", title, description, okLabel, note, footer, icon);
                }
                return;
            } 
            
            default: {
                SettingsActivity settings = this.settings;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                SettingsBinding binding = settings.binding;
                // Same binding check as the tutorials branch, thrown before the search button is
                // touched.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                SuperShapeTextView searchButton = binding.searchSetting;
                searchButton.setTypeface(searchButton.getTypeface(), Typeface.BOLD | Typeface.ITALIC);
                 
    // A new AppPreferences reads the saved edition on every click; only the exact string
    // "full_edition" shows the search dialog, and any other value, including null, opens
    // UpgradeActivity with an empty list.
    String edition = new AppPreferences(settings).getEdition();
                if (Intrinsics.areEqual(edition, "full_edition")) {
                    String title = settings.getString(R.string.search_content);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.search_content)");
                    String description = settings.getString(R.string.search_content_msg);
                    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.search_content_msg)");
                    String okLabel = settings.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.ok)");
                    String emptyNote = "";
                    settings.showMessage("SUCCESS", "BACK", title, description, okLabel, emptyNote, AppState.footer, R.drawable.search_icon_round_128);
                } else {
                    ArrayList<String> emptyList = new ArrayList<>();
                    settings.startActivityWithList(emptyList, UpgradeActivity.class);
                }
                return;
            }
        }
    }
}
