// Stand-in for Firebase Remote Config, a server that can't be had here (firebase-config isn't served).
// Its "server" is the defaults file that the app ships (res/xml/remote_config_defaults.xml); a system
// property remoteconfig.KEY overrides KEY at run time, so tests and runs can point "host" at this machine.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public String getString(String key) {
        String override = System.getProperty("remoteconfig." + key);
        if (override != null) return override;
        synchronized (this) {
            String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
            return value == null ? "" : value;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true in this stub; Firebase Remote Config also reads 1,
        // t, yes, y and on as true.
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = read(resourceId);
        synchronized (this) {
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /** Fetches the "server's" values: the defaults file that the app ships. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The minimumFetchIntervalInSeconds argument is ignored, so every call rereads the file,
        // unlike Firebase Remote Config, which keeps serving its cached values while the interval
        // has not passed.
        Context context = FirebaseApp.getInstance().getApplicationContext();
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) return Tasks.forException(new IllegalStateException("no remote_config_defaults"));
        Map<String, String> values = read(id);
        synchronized (this) {
            fetched.clear();
            fetched.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values active; true when there were fetched values to apply. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.isEmpty();
        active.putAll(fetched);
        fetched.clear();
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch(0).continueWithTask(task -> task.isSuccessful() ? activate() : Tasks.forException(task.getException()));
    }

    private static Map<String, String> read(int resourceId) {
        Map<String, String> values = new HashMap<>();
        Context context = FirebaseApp.getInstance().getApplicationContext();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText().trim();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the Remote Config defaults", e);
        }
        return values;
    }
}
