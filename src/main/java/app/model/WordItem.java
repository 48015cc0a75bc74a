/*
 * A saved word as four independent strings with getters and setters, kept as a JSON list under the
 * words key. There is no equals override, so two items holding the same text are still distinct
 * objects in a list.
 */
package app.model;

/** A saved word shown as an extra card on the intro screen. */
public class WordItem {
    public String word;
    public String description;
    public String source;
    public String category;

    public WordItem() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
