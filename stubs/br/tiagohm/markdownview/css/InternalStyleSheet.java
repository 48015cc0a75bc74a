// Stand-in for the unserved MarkdownView library (br.tiagohm.markdownview): a style sheet built
// from CSS rules and written inline as a <style> element.
package br.tiagohm.markdownview.css;

public class InternalStyleSheet extends StyleSheet {
    private final StringBuilder css = new StringBuilder();

    /** Adds "selector { declaration; ... }", e.g. addRule("body", "margin: 0", "color: #333"). */
    public void addRule(String selector, String... declarations) {
        css.append(selector).append('{');
        for (String declaration : declarations) {
            css.append(declaration).append(';');
        }
        css.append("}\n");
    }

    @Override
    public String toHTML() {
        return "<style>\n" + css + "</style>\n";
    }
}
