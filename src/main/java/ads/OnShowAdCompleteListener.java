package ads;

/**
 * Told when showing an app-open ad is over, whether an ad was shown or not.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
