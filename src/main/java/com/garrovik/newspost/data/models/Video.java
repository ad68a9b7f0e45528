/*
 * Plain holder that pairs a remote video URL, an optional local URL and an integer seek position,
 * with no behaviour beyond getters and setters.
 */
package com.garrovik.newspost.data.models;

/**
 * Holds a video URL and a playback position. getUrlVideoLocal returns null unless the three-argument
 * constructor or setUrlVideoLocal gives it.
 */
public class Video {
    private String urlVideo;
    private String urlVideoLocal;
    private int seekTo;

    public Video(String urlVideo, int seekTo) {
        this.urlVideo = urlVideo;
        this.seekTo = seekTo;
    }

    /**
     * The local URL comes first and the remote one second; both are Strings, so swapped arguments
     * still compile.
     */
    public Video(String urlVideoLocal, String urlVideo, int seekTo) {
        this.urlVideoLocal = urlVideoLocal;
        this.urlVideo = urlVideo;
        this.seekTo = seekTo;
    }

    public int getSeekTo() {
        return seekTo;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public String getUrlVideoLocal() {
        return urlVideoLocal;
    }

    public void setSeekTo(int seekTo) {
        this.seekTo = seekTo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    public void setUrlVideoLocal(String urlVideoLocal) {
        this.urlVideoLocal = urlVideoLocal;
    }
}
