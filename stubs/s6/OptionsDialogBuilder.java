// Stand-in for the unserved Kongzue DialogV3 menu builder (com.kongzue.dialog.v3.BottomMenu), under
// the name LessonOptionsListener uses: it keeps the listener, style (2 = dark), title and entries,
// and hands them to the BottomMenu stand-in when shown (setTheme).
package s6;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.List;

public class OptionsDialogBuilder {
    private final AppCompatActivity activity;
    public OnMenuItemClickListener itemClickListener;
    public boolean customStyle;
    public int style;
    public CharSequence title;
    public List<String> items;

    private OptionsDialogBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static OptionsDialogBuilder create(AppCompatActivity activity) {
        return new OptionsDialogBuilder(activity);
    }

    public void refreshView() {
    }

    public void setTheme(int theme) {
        BottomMenu.build(activity)
                .setOnMenuItemClickListener(itemClickListener)
                .setTheme(style == 2 ? DialogSettings.THEME.DARK : DialogSettings.THEME.LIGHT)
                .setTitle(title)
                .setMenuTextList(items)
                .show();
    }
}
