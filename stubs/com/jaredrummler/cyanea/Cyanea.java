// Stand-in for the unserved Cyanea theme library (com.jaredrummler.cyanea): keeps the primary,
// accent and background colours in preferences; CyaneaAppCompatActivity applies them.
package com.jaredrummler.cyanea;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

public final class Cyanea {
    public static final Companion Companion = new Companion();

    private static Context appContext;

    public final SharedPreferences prefs;

    private Cyanea(Context context) {
        prefs = context.getSharedPreferences("cyanea", Context.MODE_PRIVATE);
    }

    /** Called by CyaneaAppCompatActivity before the first use. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** A view of the stored colours; every instance reads the same preferences. */
    public static Cyanea getInstance() {
        return new Cyanea(appContext);
    }

    public static Resources getRes() {
        return appContext.getResources();
    }

    public Editor edit() {
        return new Editor(this);
    }

    /** The colours are read from prefs on each use, so there is nothing to load again. */
    public void loadDefaults() {
    }

    /** The stored primary colour, or null when none is set. */
    public Integer getPrimary() {
        // Null when unset here; Cyanea itself falls back to a default primary colour.
        return prefs.contains("primary") ? prefs.getInt("primary", 0) : null;
    }

    /** The stored background colour, or null when none is set. */
    public Integer getBackgroundColor() {
        return prefs.contains("background") ? prefs.getInt("background", 0) : null;
    }

    public static final class Companion {
        public Resources getRes() {
            return Cyanea.getRes();
        }
    }

    public static final class Editor {
        private final SharedPreferences.Editor editor;

        public Editor(Cyanea cyanea) {
            editor = cyanea.prefs.edit();
        }

        public Editor primary(int color) {
            editor.putInt("primary", color);
            return this;
        }

        public Editor accent(int color) {
            editor.putInt("accent", color);
            return this;
        }

        public Editor background(int color) {
            editor.putInt("background", color);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
