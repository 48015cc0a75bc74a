// Stand-in for the unserved Kongzue DialogV3 menu builder (com.kongzue.dialog.v3.BottomMenu), under
// the name SettingsViewerClickListener uses: it keeps the listener, type (2 = dark), title and
// entries, and hands them to the BottomMenu stand-in when shown (setStyle).
package app.dialogs;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.List;

public class OptionsDialogBuilder {
    private final AppCompatActivity activity;
    public OnMenuItemClickListener listener;
    public boolean hasCustomTitle;
    public int type;
    public CharSequence title;
    public List<String> items;

    private OptionsDialogBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static OptionsDialogBuilder create(AppCompatActivity activity) {
        return new OptionsDialogBuilder(activity);
    }

    public void apply() {
    }

    public void setStyle(int style) {
        BottomMenu.build(activity)
                .setOnMenuItemClickListener(listener)
                .setTheme(type == 2 ? DialogSettings.THEME.DARK : DialogSettings.THEME.LIGHT)
                .setTitle(title)
                .setMenuTextList(items)
                .show();
    }
}
