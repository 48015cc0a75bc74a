package app.model;

import java.util.Objects;

/** A note written in the notes editor. Two notes with the same title and content are the same note. */
public class Note {
    public String title;
    public String content;

    public Note() {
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

    @Override
    public boolean equals(Object o) {
        // Two notes whose title and content are both null compare equal.
        return o instanceof Note && Objects.equals(title, ((Note) o).title) && Objects.equals(content, ((Note) o).content);
    }

    /**
     * The fields are public and mutable, so editing a note held in a hash set loses it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title, content);
    }
}
