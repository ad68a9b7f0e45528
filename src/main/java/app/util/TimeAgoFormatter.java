/*
 * Turns a past date into a short relative label such as minutes, hours or days ago. As the gap
 * grows it falls back to a clock time or a calendar date. The current time is captured once when
 * an instance is built. Labels come from string resources of the context given to setContext, or
 * else of the application context.
 */
package app.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeAgoFormatter {

    SimpleDateFormat timeFormat;

    SimpleDateFormat dateFormat;

    DateFormat hourFormat;

    /**
     * Fixed at construction, so a reused instance measures every date from its creation time
     * rather than from the call.
     */
    Date nowDate;
    String nowString;
    String dateString;
    String timeString;
    Context context;

    {
        timeFormat = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
        timeFormat.setTimeZone(TimeZone.getDefault());

        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        dateFormat.setTimeZone(TimeZone.getDefault());

        hourFormat = new SimpleDateFormat("h:mm aa");
        hourFormat.setTimeZone(TimeZone.getDefault());

        // Formatting then parsing with a seconds pattern drops the milliseconds, so nowDate holds
        // whole seconds.
        nowString = timeFormat.format(new Date());
        try {
            nowDate = timeFormat.parse(nowString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a past date relative to now, like "1 hour ago"; older dates
     * fall back to a time of day or a plain date.
     */
    public String formatRelativeTime(Date date) {
        // A future date gives a negative delta and lands in the first branch. Thresholds run in
        // order: 1 min, 2 min, 50 min for a minute count, 90 min, 24 h for a clock time, 48 h, 7
        // days for a day count, 2 weeks and 3.5 weeks for week counts, then a plain date.
        long delta = nowDate.getTime() - date.getTime();

        if (null == context) {
            // Without a context set, the strings come from the application's.
            Context context = NewsPost.getContext();
            if (delta < 1 * DateUtils.MINUTE_IN_MILLIS) {
                return context.getResources().getString(R.string.just_now);
            } else if (delta < 2 * DateUtils.MINUTE_IN_MILLIS) {
                return context.getResources().getString(R.string.a_min_ago);
            } else if (delta < 50 * DateUtils.MINUTE_IN_MILLIS) {
                // Integer division truncates: 7 min 59 s gives 7 followed by the minutes suffix.
                return delta / DateUtils.MINUTE_IN_MILLIS + context.getString(R.string.mins_ago);
            } else if (delta < 90 * DateUtils.MINUTE_IN_MILLIS) {
                return context.getString(R.string.a_hour_ago);
            } else if (delta < 24 * DateUtils.HOUR_IN_MILLIS) {
                // Between 90 minutes and 24 hours, the label is the clock time of the date itself,
                // such as 3:05 PM, not an offset.
                timeString = hourFormat.format(date);
                return timeString;
            } else if (delta < 48 * DateUtils.HOUR_IN_MILLIS) {
                return context.getString(R.string.yesterday);
            } else if (delta < 7 * DateUtils.DAY_IN_MILLIS) {
                return delta / DateUtils.DAY_IN_MILLIS + context.getString(R.string.days_ago);
            } else if (delta < 2 * DateUtils.WEEK_IN_MILLIS) {
                // The quotient here is always 1, because delta lies between one and two weeks.
                return delta / DateUtils.WEEK_IN_MILLIS + context.getString(R.string.week_ago);
            } else if (delta < 3.5 * DateUtils.WEEK_IN_MILLIS) {
                // Here delta is from 2 to under 3.5 weeks, so the truncated quotient is 2 or 3; 24
                // days reads 3.
                return delta / DateUtils.WEEK_IN_MILLIS  + context.getString(R.string.weeks_ago);
            } else {
                // From 3.5 weeks on, such as 25 days, the result is the date in dd/MM/yyyy form.
                dateString = dateFormat.format(date);
                return dateString;
            }
        } else {
            // Same thresholds as above, with strings from the context given to setContext.
            if (delta < 1 * DateUtils.MINUTE_IN_MILLIS) {
                return context.getResources().getString(R.string.just_now);
            } else if (delta < 2 * DateUtils.MINUTE_IN_MILLIS) {
                return context.getResources().getString(R.string.a_min_ago);
            } else if (delta < 50 * DateUtils.MINUTE_IN_MILLIS) {
                return delta / DateUtils.MINUTE_IN_MILLIS + context.getString(R.string.mins_ago);
            } else if (delta < 90 * DateUtils.MINUTE_IN_MILLIS) {
                return context.getString(R.string.a_hour_ago);
            } else if (delta < 24 * DateUtils.HOUR_IN_MILLIS) {
                timeString = hourFormat.format(date);
                return timeString;
            } else if (delta < 48 * DateUtils.HOUR_IN_MILLIS) {
                return context.getString(R.string.yesterday);
            } else if (delta < 7 * DateUtils.DAY_IN_MILLIS) {
                return delta / DateUtils.DAY_IN_MILLIS + context.getString(R.string.days_ago);
            } else if (delta < 2 * DateUtils.WEEK_IN_MILLIS) {
                return delta / DateUtils.WEEK_IN_MILLIS + context.getString(R.string.week_ago);
            } else if (delta < 3.5 * DateUtils.WEEK_IN_MILLIS) {
                return delta / DateUtils.WEEK_IN_MILLIS  + context.getString(R.string.weeks_ago);
            } else {
                dateString = dateFormat.format(date);
                return dateString;
            }
        }

    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public TimeAgoFormatter setContext(Context context) {
        this.context = context;
        return this;
    }
}
