/*
 * A url paired with a time, kept as a JSON list under the download entries key of the preferences.
 * The url is the whole identity: getName and setName read and write that same field, and equals
 * and hashCode use only it.
 */
package app.model;

import java.util.Objects;

/** When a downloaded index file expires; entries are equal when their urls are. */
public class DownloadEntry {
    public long time;
    public String url;

    public DownloadEntry() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return url;
    }

    public void setName(String name) {
        this.url = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadEntry)) return false;
        // Example: entries for the same url with times 100 and 200 are equal, so contains or
        // remove on the stored list matches either one; two entries with null urls are also equal.
        return Objects.equals(url, ((DownloadEntry) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
