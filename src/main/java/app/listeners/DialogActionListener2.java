/*
 * Handles a dialog button press in one of two ways, chosen by the kind passed at construction.
 * Kind 0 treats the target as a list of lessons and the owner as a LessonActivity, then opens the
 * first lesson as the only selected one. Any other kind treats the target as an EditText and the
 * owner as a BaseActivity, then checks the typed code against the ids from MenuItems to switch on
 * the full edition.
 */
package app.listeners;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bitvale.lightprogress.LightProgress;
import app.toast.ToastHandler;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.custom.MyMarkdownView;

import java.util.ArrayList;
import java.util.List;

import app.model.LessonItem;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MenuItems;
import app.video.BaseActivity;
import kotlin.collections.CollectionsKt;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens a lesson and every other value checks an activation
     * code. The target and owner must have the types that branch casts to, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    public DialogActionListener2(Object target, BaseActivity owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (kind) {
            case 0:

                List found = (List) target;
                LessonActivity activity = (LessonActivity) owner;

                dialogInterface.dismiss();
                // CollectionsKt.first throws NoSuchElementException on an empty list, so kind 0
                // needs at least one lesson; any lessons after the first are ignored.
                LessonItem lesson = (LessonItem) CollectionsKt.first(found);
                List<LessonItem> allItems = new ArrayList<>();
                allItems.add(lesson);
                // Replaces the shared selection with a one-element list, so paging over AppState's
                // selected lessons in PageNavClickListener then sees only this lesson.
                AppState.INSTANCE.setSelectedLessons(allItems);
                MyMarkdownView mContent = activity.binding.content;
                LightProgress mProgress = activity.binding.progress;
                TextView mTitle = activity.binding.title;
                mTitle.setText(lesson.title);
                activity.openItem(mContent, mProgress, lesson);
                break;

            default:
                EditText inputEditTextField = (EditText) target ;
                BaseActivity fragment = (BaseActivity) owner;

                String code = inputEditTextField.getText().toString();
                // An empty entry is rejected before the lookup, and a match must equal a whole id
                // because contains compares with equals.
                if (TextUtils.isEmpty(code) == false && MenuItems.INSTANCE.getIds().contains(code)) {

                    AppPreferences preferences = new AppPreferences(fragment);


                    // Both the stored code and the in-memory flag are set, because some settings
                    // entries read the preference while others read AppState's pro flag.
                    preferences.setActivationCode("full_edition");
                    AppState.INSTANCE.setProPurchased(true);
                    ToastHandler.ToastHandler(fragment, fragment.getString(R.string.congrats_full_version), 2
                    ).setListener(new ActivationDoneHandler(fragment,1));

                } else {
                    ToastHandler.ToastHandler(fragment, fragment.getString(R.string.invalid_code), 3);
                }
                break;

        }

    }
}
