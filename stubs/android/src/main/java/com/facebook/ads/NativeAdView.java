// Stand-in for Audience Network (see NativeAd): renders a native ad as its headline, body and call to
// action in the given colours, logging the impression when rendered and a click on the call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd ad, NativeAdViewAttributes attributes) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(attributes.backgroundColor);
        TextView title = new TextView(context);
        title.setText(ad.getAdHeadline());
        title.setTextColor(attributes.titleTextColor);
        TextView body = new TextView(context);
        body.setText(ad.getAdBodyText());
        body.setTextColor(attributes.descriptionTextColor);
        Button action = new Button(context);
        action.setText(ad.getAdCallToAction());
        action.setTextColor(attributes.buttonTextColor);
        action.setOnClickListener(v -> ad.logClick());
        view.addView(title);
        view.addView(body);
        view.addView(action);
        ad.logImpression();
        return view;
    }
}
