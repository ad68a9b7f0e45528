package scroll;

/**
 * Lets a screen scroll a list it does not build: the list's section installs a listener when it
 * starts, and the screen asks it through getScroller to scroll to a position.
 */
public class ScrollCallback {
    public interface Listener {
        void scrollTo(int position);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Null until a list has installed its listener. */
    public Listener getScroller() {
        return listener;
    }
}
