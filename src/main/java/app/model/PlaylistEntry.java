/*
 * A saved playlist as four independent strings with getters and setters, kept as a JSON list under
 * the playlists key. getLevel, getId and getPage have no fields of their own: level reads kind, id
 * reads group and page reads url.
 */
package app.model;

/** A playlist saved from the playlists screen. */
public class PlaylistEntry {
    public String name;
    public String url;
    public String group;
    public String kind;

    public PlaylistEntry() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Setting kind also changes what getLevel returns, since both use one field.
     */
    public String getLevel() {
        return kind;
    }

    public String getId() {
        return group;
    }

    public String getPage() {
        return url;
    }
}
