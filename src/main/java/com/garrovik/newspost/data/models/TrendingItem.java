/*
 * A search suggestion that carries a lowercased title and a history flag, and can be passed
 * through an Android Parcel.
 */
package com.garrovik.newspost.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class TrendingItem implements SearchSuggestion {

    private String title;
    private boolean mIsHistory = false;

    /**
     * Lowercasing happens only here, so a title read back from a Parcel is kept as it was written;
     * a null title throws here.
     */
    public TrendingItem(String title) {
        this.title = title.toLowerCase();
    }

    /**
     * Reads in the same order that writeToParcel writes: first the title string, then the flag as
     * an int, where any non-zero value means true.
     */
    public TrendingItem(Parcel in) {
        title = in.readString();
        mIsHistory = in.readInt() != 0;
    }

    public static final Parcelable.Creator<TrendingItem> CREATOR = new Parcelable.Creator<TrendingItem>() {
        @Override
        public TrendingItem createFromParcel(Parcel in) {
            return new TrendingItem(in);
        }

        @Override
        public TrendingItem[] newArray(int size) {
            return new TrendingItem[size];
        }
    };

    @Override
    public String getBody() {
        return title;
    }

    public void setIsHistory(boolean isHistory) {
        this.mIsHistory = isHistory;
    }


    public boolean getIsHistory() {
        return mIsHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(mIsHistory ? 1 : 0);
    }
}
