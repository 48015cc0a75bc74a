// Stand-in for the unserved MarkdownView library (br.tiagohm.markdownview): a style sheet that
// MarkdownView puts into the page head.
package br.tiagohm.markdownview.css;

public abstract class StyleSheet {

    /** The HTML that brings this style sheet into the page head. */
    public abstract String toHTML();
}
