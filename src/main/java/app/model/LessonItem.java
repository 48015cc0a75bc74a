/*
 * One lesson held as thirteen string fields, each with a getter and setter; lists of these are
 * written to and read from the preferences as JSON. Its identity is title, group and section taken
 * together, so id, slug, content, url and the rest may differ between items that count as equal.
 * getTitle also serves the Searchable interface of the search dialog, and getName and setName are
 * a second name for the title.
 */
package app.model;

import java.io.Serializable;
import java.util.Objects;

import ir.mirrajabi.searchdialog.core.Searchable;

/**
 * One lesson of a topic's source file; also stored in the reading list and the lesson caches.
 */
public class LessonItem implements Serializable, Searchable {
    public String id;
    public String slug;
    public String title;
    public String topic;
    public String subTopic;
    public String group;
    public String section;
    public String info;
    public String date;
    public String category;
    public String content;
    public String url;
    public String path;

    public LessonItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSubTopic() {
        return subTopic;
    }

    public void setSubTopic(String subTopic) {
        this.subTopic = subTopic;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Name and title are one field, so setName replaces the title and with it changes how this
     * item compares and hashes.
     */
    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    /**
     * Example: two items titled "Loops" in the same group and section are equal even if one has
     * content and the other has null, so contains or remove on a stored lesson list matches
     * either. Null fields compare equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LessonItem)) return false;
        LessonItem other = (LessonItem) o;
        return Objects.equals(title, other.title) && Objects.equals(group, other.group)
                && Objects.equals(section, other.section);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields equals compares, so equal items always get equal hashes;
        // Objects.hash accepts null fields.
        return Objects.hash(title, group, section);
    }
}
