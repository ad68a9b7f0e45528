package app.ui.media2;

/**
 * An ad page of the video and story pagers: the article pager's Google banner page.
 */
public class GoogleAdFragment extends app.ui.media.GoogleAdFragment {
}
