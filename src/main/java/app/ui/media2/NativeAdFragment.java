package app.ui.media2;

/**
 * An ad page of the video and story pagers: the article pager's Audience Network page.
 */
public class NativeAdFragment extends app.ui.media.FacebookAdFragment {
}
