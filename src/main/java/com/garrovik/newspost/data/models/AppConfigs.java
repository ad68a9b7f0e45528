/*
 * Holds the app's configuration lists (news tags, story categories, languages and video tags) as a
 * plain bean. Static helpers replace the stored ObjectBox contents for each tag type and read them
 * back. Each insert method empties its entity's box before putting the given list, so only the
 * last list passed stays stored. The readers query the same boxes: story tags sorted by sequence,
 * and languages either in full or as string arrays of one property.
 */
package com.garrovik.newspost.data.models;

import app.util.ObjectBoxHelper;

import io.objectbox.Box;

import java.util.List;

public class AppConfigs {

    private List<NewsTag> news;
    private List<StoryTag> storyCategories;
    private List<Lang> langs;
    private List<VideoTag> videos;

    public List<NewsTag> getNews() {
        return news;
    }

    public void setNews(List<NewsTag> news) {
        this.news = news;
    }

    public List<StoryTag> getStoryCategories() {
        return storyCategories;
    }

    public void setStoryCategories(List<StoryTag> storyCategories) {
        this.storyCategories = storyCategories;
    }

    public List<Lang> getLangs() {
        return langs;
    }

    public void setLangs(List<Lang> langs) {
        this.langs = langs;
    }

    /**
     * Clearing first drops tags that are missing from the new list instead of keeping stale rows;
     * the same pattern repeats for story tags, video tags and languages.
     */
    public static void insertNewsTags(List<NewsTag> tags) {
        Box<NewsTag> newsTagsBox = ObjectBoxHelper.getBoxStore().boxFor(NewsTag.class);
        newsTagsBox.removeAll();
        newsTagsBox.put(tags);
    }

    public static void insertStoryTags(List<StoryTag> tags) {
        Box<StoryTag> storyTagBox = ObjectBoxHelper.getBoxStore().boxFor(StoryTag.class);
        storyTagBox.removeAll();
        storyTagBox.put(tags);
    }

    public static List<StoryTag> getStoryTags() {
        // ObjectBox orders ascending by default, so the lowest sequence comes first.
        return ObjectBoxHelper.getBoxStore().boxFor(StoryTag.class).query().order(StoryTag_.sequence).build().find();
    }

    public static void insertVideoTags(List<VideoTag> tags) {
        Box<VideoTag> videoTagBox = ObjectBoxHelper.getBoxStore().boxFor(VideoTag.class);
        videoTagBox.removeAll();
        videoTagBox.put(tags);
    }

    public List<VideoTag> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoTag> videos) {
        this.videos = videos;
    }

    public static void insertLangs(List<Lang> tags) {
        Box<Lang> langBox = ObjectBoxHelper.getBoxStore().boxFor(Lang.class);
        langBox.removeAll();
        langBox.put(tags);
    }

    public static List<Lang> getAppLangs() {
        return ObjectBoxHelper.getBoxStore().boxFor(Lang.class).getAll();

    }

    /**
     * Codes, titles and local titles come from three separate queries with no ordering; callers
     * that pair them by index rely on all three returning rows in the same order.
     */
    public static String[] getAppLangsValues() {
        return ObjectBoxHelper.getBoxStore().boxFor(Lang.class).query().build().property(Lang_.code).findStrings();
    }

    public static String[] getAppLangsTitles() {
        return ObjectBoxHelper.getBoxStore().boxFor(Lang.class).query().build().property(Lang_.language).findStrings();
    }

    public static String[] getAppLangsTitlesLocal() {
        return ObjectBoxHelper.getBoxStore().boxFor(Lang.class).query().build().property(Lang_.languageLocal).findStrings();
    }


}
