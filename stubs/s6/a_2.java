// Stand-in for the unserved Kongzue DialogV3 menu builder (com.kongzue.dialog.v3.BottomMenu), under
// the obfuscated name ActivityClickListener uses: it keeps the listener (x), style (i, 2 = dark),
// title (u) and entries (t), and hands them to the BottomMenu stand-in when shown (j).
package s6;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.List;

import p6.DialogClickListener;

public class a_2 {
    private final AppCompatActivity activity;
    public DialogClickListener x;
    public boolean g;
    public int i;
    public CharSequence u;
    public List<String> t;

    private a_2(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static a_2 n(AppCompatActivity activity) {
        return new a_2(activity);
    }

    public void o() {
    }

    public void j(int theme) {
        BottomMenu.build(activity)
                .setOnMenuItemClickListener(x::onOptionSelected)
                .setTheme(i == 2 ? DialogSettings.THEME.DARK : DialogSettings.THEME.LIGHT)
                .setTitle(u)
                .setMenuTextList(t)
                .show();
    }
}
