/*
 * Event wrapping a mutable list of articles, exposed to Java as a plain field.
 */
package com.garrovik.newspost.data.models.lithoevents

import com.garrovik.newspost.data.models.Article

data class NewsEvent(@JvmField val articlesList: ArrayList<Article>)
