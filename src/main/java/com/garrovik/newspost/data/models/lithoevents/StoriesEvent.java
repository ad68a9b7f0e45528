package com.garrovik.newspost.data.models.lithoevents;

import com.garrovik.newspost.data.models.Stories;

import java.util.ArrayList;

import rh.i_2;

public class StoriesEvent {
  public final ArrayList<Stories> stories;

  public StoriesEvent(final ArrayList<Stories> stories) {
    i_2.e(stories, "stories");
    // The list is kept by reference, not copied, so later changes by the sender show through.
    this.stories = stories;

  }
}
