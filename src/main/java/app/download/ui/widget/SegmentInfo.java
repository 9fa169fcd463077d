/*
 * Holds a segment's URL and index, with finished set false at creation.
 */
package app.download.ui.widget;

public class SegmentInfo
{
    public String url;
    public int index;
    public boolean finished;

    public SegmentInfo(String url, int index, int len)
    {
        this.url = url;
        this.index = index;
        this.finished = false;
    }
}
