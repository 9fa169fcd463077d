/*
 * Immutable event holding the type of a tapped home list entry, as posted by the simulator click
 * listener.
 */
package home.data;

public final class HomeItemClickEvent {
    public final int type;

    public HomeItemClickEvent(int i) {
        this.type = i;
    }
}
