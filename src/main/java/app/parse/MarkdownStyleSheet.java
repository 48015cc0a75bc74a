package app.parse;

import android.content.Context;

import br.tiagohm.markdownview.css.InternalStyleSheet;

/**
 * The lesson page's style: the stored reading colours, font and code font style over a light or
 * dark base named by its key ("DEFAULT_LIGHT", "DEFAULT_DARK").
 */
public class MarkdownStyleSheet extends InternalStyleSheet {

    public MarkdownStyleSheet(Context context, String themeKey) {
        // A light key still gets the dark colours while AppState.isDark is set.
        boolean dark = themeKey.endsWith("DARK") || AppState.isDark;
        String text = dark ? "#EEEEEE" : "#212121";
        // An empty stored font falls back to sans-serif.
        addRule("body", "background-color: " + AppState.backgroundColor, "color: " + text,
                "font-family: " + (AppState.fontFamily.isEmpty() ? "sans-serif" : AppState.fontFamily));
        addRule("a", "color: " + AppState.accentColor);
        addRule("h1, h2, h3", "color: " + AppState.primaryColor);
        addRule("code, pre", "font-style: " + AppState.codeFontStyle, "background-color: " + (dark ? "#333333" : "#F0F0F0"));
    }
}
