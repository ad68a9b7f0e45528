package com.garrovik.newspost.data.models;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The channel of the trending-keywords feed, holding its items.
 */
@Root(name = "channel", strict = false)
public class Channel {
    @ElementList(entry = "item", inline = true, required = false)
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
