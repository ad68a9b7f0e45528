package com.garrovik.newspost.data.models;

import app.util.ObjectBoxHelper;

import io.objectbox.Box;

import java.util.List;

/**
 * Holds the four tag lists of the app configuration, plus static helpers that work on the
 * ObjectBox box of each tag type.
 */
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
     * Every helper fetches its box from ObjectBoxHelper.getBoxStore() on each call, and nothing is
     * cached here. The four insert methods make the same two box calls in the same order, so keep
     * them in step when changing one.
     */
    public static void insertNewsTags(List<NewsTag> tags) {
        Box<NewsTag> newsTagsBox = ObjectBoxHelper.getBoxStore().k(NewsTag.class);
        newsTagsBox.t();
        newsTagsBox.n(tags);
    }

    public static void insertStoryTags(List<StoryTag> tags) {
        Box<StoryTag> storyTagBox = ObjectBoxHelper.getBoxStore().k(StoryTag.class);
        storyTagBox.t();
        storyTagBox.n(tags);
    }

    public static List<StoryTag> getStoryTags() {
        // Depends on StoryTag_.sequence, so StoryTag must keep that property.
        return ObjectBoxHelper.getBoxStore().k(StoryTag.class).o().l(StoryTag_.sequence).a().s();
    }

    /**
     * The local is named storyTagBox but holds the VideoTag box.
     */
    public static void insertVideoTags(List<VideoTag> tags) {
        Box<VideoTag> storyTagBox = ObjectBoxHelper.getBoxStore().k(VideoTag.class);
        storyTagBox.t();
        storyTagBox.n(tags);
    }

    public List<VideoTag> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoTag> videos) {
        this.videos = videos;
    }

    public static void insertLangs(List<Lang> tags) {
        Box<Lang> langBox = ObjectBoxHelper.getBoxStore().k(Lang.class);
        langBox.t();
        langBox.n(tags);
    }

    public static List<Lang> getAppLangs() {
        return ObjectBoxHelper.getBoxStore().k(Lang.class).e();

    }

    /**
     * The three language helpers each read one Lang_ property: code, language and languageLocal.
     */
    public static String[] getAppLangsValues() {
        return ObjectBoxHelper.getBoxStore().k(Lang.class).o().a().z(Lang_.code).b();
    }

    public static String[] getAppLangsTitles() {
        return ObjectBoxHelper.getBoxStore().k(Lang.class).o().a().z(Lang_.language).b();
    }

    public static String[] getAppLangsTitlesLocal() {
        return ObjectBoxHelper.getBoxStore().k(Lang.class).o().a().z(Lang_.languageLocal).b();
    }


}
