/*
 * Holds a list of stories in one public final field, set once by the constructor, which throws on
 * a null list through Kotlin's parameter check.
 */
package com.garrovik.newspost.data.models.lithoevents;

import com.garrovik.newspost.data.models.Stories;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class StoriesEvent {
  public final ArrayList<Stories> stories;

  public StoriesEvent(final ArrayList<Stories> stories) {
    Intrinsics.checkNotNullParameter(stories, "stories");
    // The list is kept by reference, so later changes the caller makes to it show through this
    // event.
    this.stories = stories;

  }
}
