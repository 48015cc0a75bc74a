/*
 * A holder of four independent strings with a no-argument constructor and a getter and setter for
 * each. Every field starts as null, and nothing here checks the values or links one field to
 * another.
 */
package app.model;

/** The lesson shown on the lesson screen. */
public class LessonContent {
    public String category;
    public String title;
    public String content;
    public String url;

    public LessonContent() {
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
