package app.search.home;

import app.proto.RoomSnapshot;

/**
 * Holds one search string and the answer the search page got for it; the fields are public and
 * mutable.
 */
public final class SearchText {
    public  String text;
    public RoomSnapshot result;

    public SearchText(String text, RoomSnapshot result) {
        this.text = text;
        this.result = result;
    }
}
