package com.garrovik.newspost.data.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trending-keywords feed: an RSS document with one channel.
 */
@Root(name = "rss", strict = false)
public class Rss {
    @Element(name = "channel")
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
