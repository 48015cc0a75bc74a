// Stand-in for the unserved Kongzue DialogV3 menu builder (com.kongzue.dialog.v3.BottomMenu), under
// the name VideoUtils uses: it keeps the listener, selection mode (2 = dark), title, entries and
// theme, and hands them to the BottomMenu stand-in when the theme is set.
package app.options;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.List;

import app.dialog.DialogClickListener;

public class OptionsDialogBuilder {
    private final AppCompatActivity activity;
    public DialogClickListener listener;
    public boolean locked;
    public int selectionMode;
    public CharSequence title;
    public List<String> items;
    private int theme;

    private OptionsDialogBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static OptionsDialogBuilder create(AppCompatActivity activity) {
        return new OptionsDialogBuilder(activity);
    }

    public void update() {
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
        BottomMenu.build(activity)
                .setOnMenuItemClickListener(listener::onOptionSelected)
                .setTheme(selectionMode == 2 ? DialogSettings.THEME.DARK : DialogSettings.THEME.LIGHT)
                .setTitle(title)
                .setMenuTextList(items)
                .show();
    }
}
