package feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * A feedback e-mail to the app's team: the reader's mail app opens on a message to the recipient, with the
 * device's details below the space left for the reader's words when built withDefaults.
 */
public final class FeedbackEmail {
    private final Activity activity;
    private final String recipient;
    private final String body;

    private FeedbackEmail(Builder builder) {
        activity = builder.activity;
        recipient = builder.recipient;
        body = builder.body;
    }

    public void send() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        intent.putExtra(Intent.EXTRA_SUBJECT, "NewsPost feedback");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, "Send feedback"));
    }

    public static final class Builder {
        private final Activity activity;
        private String recipient;
        private String body = "";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder recipient(String recipient) {
            this.recipient = recipient;
            return this;
        }

        public Builder withDefaults() {
            body = "\n\n-----\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "), "
                    + Build.MANUFACTURER + " " + Build.MODEL;
            return this;
        }

        public FeedbackEmail build() {
            return new FeedbackEmail(this);
        }
    }
}
