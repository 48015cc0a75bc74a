// Stand-in for the unserved MarkdownView library (br.tiagohm.markdownview): a WebView that renders
// markdown to HTML with commonmark and applies the style sheets it was given.
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.ArrayList;
import java.util.List;

import br.tiagohm.markdownview.css.StyleSheet;

public class MarkdownView extends WebView {
    private final List<StyleSheet> styleSheets = new ArrayList<>();

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView addStyleSheet(StyleSheet styleSheet) {
        styleSheets.add(styleSheet);
        return this;
    }

    /** Relative links and images resolve against the app's assets. */
    public void loadMarkdown(String text) {
        // Only core CommonMark is parsed here, so tables and other extensions that MarkdownView
        // renders stay plain text.
        String body = HtmlRenderer.builder().build().render(Parser.builder().build().parse(text == null ? "" : text));
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n");
        for (StyleSheet styleSheet : styleSheets) {
            html.append(styleSheet.toHTML());
        }
        html.append("</head><body>\n").append(body).append("</body></html>");
        loadDataWithBaseURL("file:///android_asset/", html.toString(), "text/html", "UTF-8", null);
    }
}
