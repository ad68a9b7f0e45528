/*
 * Empty class whose instances NewsPostApi posts on the default EventBus once fetched favorites are
 * stored.
 */
package com.garrovik.newspost.data.models.eventbus;

public class UpdateC {}
