/*
 * Event wrapping a mutable list of video articles, exposed to Java as a plain field.
 */
package com.garrovik.newspost.data.models.lithoevents

import com.garrovik.newspost.data.models.Article

data class VideosEvent(@JvmField val videos: ArrayList<Article>)
