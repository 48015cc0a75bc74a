/*
 * Holds one video's fields, implements the search library's Searchable, and is read from and
 * written to the preference lists as JSON. Many accessors are second names for one field: getKey
 * and setKey use videoId; getName, setName and setSearchTitle use title; setPublishDate uses date;
 * getCategoryName uses category; setGroupName uses group; setGroupList uses groups. Any of these
 * writes therefore changes what the matching main getter returns.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ir.mirrajabi.searchdialog.core.Searchable;

/**
 * One video of an index file or of a fetched channel feed. The video id is also the item's key,
 * and two videos are equal when their ids are equal.
 */
public class Video implements Serializable, Searchable {
    /**
     * id and videoId are separate fields; equality, hashing and the key read only videoId, so id
     * may differ between videos that count as the same.
     */
    public String id;
    public String videoId;
    public String title;
    public String date;
    public int year;
    public int month;
    public String category;
    public String secondCategory;
    public String group;
    /**
     * Starts as an empty list, not null; setGroups and setGroupList replace the list object
     * itself, and a null argument leaves the field null.
     */
    public List<String> groups = new ArrayList<>();
    /**
     * Starts empty rather than null, unlike the other string fields.
     */
    public String subGroup = "";
    public String file;
    public String tags;
    /**
     * 0 until set, like year and month.
     */
    public int rank;
    public String sortKey;

    public Video() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getKey() {
        return videoId;
    }

    public void setKey(String key) {
        this.videoId = key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSearchTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPublishDate(String date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return category;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupName(String group) {
        this.group = group;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public void setGroupList(List<String> groups) {
        this.groups = groups;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    // The latest-videos sort runs tertiary, secondary, then primary, so videos end up newest first.
    public int getPrimaryOrder() {
        return year;
    }

    public int getSecondaryOrder() {
        return month;
    }

    /**
     * The third sort level is the date string as stored, while the first two levels are the int
     * year and month.
     */
    public String getTertiaryOrder() {
        return date;
    }

    /**
     * Example: two records of one video, both with videoId "abc", are equal even if their titles,
     * ranks or ids differ; two videos whose videoId is null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Video)) return false;
        return Objects.equals(videoId, ((Video) o).videoId);
    }

    @Override
    public int hashCode() {
        // Uses only videoId, matching equals; a null videoId hashes to 0.
        return Objects.hashCode(videoId);
    }
}
