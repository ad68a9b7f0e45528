/*
 * Declares an empty class; an instance holds no data and only its type tells it apart.
 */
package com.garrovik.newspost.data.models.eventbus;

public class UpdateN {}
