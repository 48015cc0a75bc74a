package app.listeners;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

import info.belnolor.natgeowild.view.activities.LessonActivity;

import java.util.Locale;

import app.parse.AppState;

/**
 * Highlighter picker item listener for pro users: makes the picked highlighter the current one and
 * renders the lesson again.
 */
public final class ChangeSyntaxListener implements OnMenuItemClickListener {
    public final LessonActivity activity;

    public ChangeSyntaxListener(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String text, int index) {
        // Items read "3. Atom One Dark" or "-> 3. Atom One Dark"; the name maps to the style file
        // "atom-one-dark.min.css", as in the picker.
        String name = text.substring(text.indexOf(". ") + 2);
        // Without ". " in text, indexOf is -1, so name is text minus its first character.
        AppState.currentTheme = name.replace(" ", "-").toLowerCase(Locale.ROOT) + ".min.css";
        AppState.highlighterTheme = AppState.currentTheme;
        // selectedLessons must have an entry at pageIndex; that lesson is rendered again with the
        // new sheet.
        activity.openItem(activity.binding.markdownView, activity.binding.light, AppState.selectedLessons.get(activity.pageIndex));
    }
}
