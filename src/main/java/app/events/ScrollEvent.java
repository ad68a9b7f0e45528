package app.events;

/** Asks a list to scroll back to position (sent through its scroll handler). */
public class ScrollEvent {
    public final int position;

    public ScrollEvent(int position) {
        this.position = position;
    }
}
