/*
 * Converts a List<String> property to and from a JSON string with Gson, so the store can keep the
 * list in a single text column.
 */
package com.garrovik.newspost.data.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

public class StringConvertor implements PropertyConverter<List<String>,String> {


    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list is written as the JSON of an empty list, so it reads back as an empty list
        // rather than null.
        if (entityProperty == null) {
            entityProperty = new ArrayList<>();
        }
        Gson encoder = new Gson();
        return encoder.toJson(entityProperty);
    }

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }


}
