/*
 * Two independent strings, name and title, with a no-argument constructor and a getter and setter
 * for each; nothing links or checks them.
 */
package app.model;

/** A numbered topic of the sub-topic screen. */
public class TopicGroup {
    public String name;
    public String title;

    public TopicGroup() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
