package app.search.home;

import android.view.View;
import android.widget.ImageView;

import com.example.search.R;
import com.sd.modules.search.ui.search_home.SearchHomeActivity;
import com.sd.modules.search.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public final class AddClearHistoryButton implements Runnable {


    public final SearchHomeActivity activity;


    @Override
    public final void run() {
        // Stays null if the first line or its view list is null, and then nothing is removed or
        // added.
        Integer visibleCount = null;
        // With three or more history lines, keep only the first two and put a button after them
        if (((FlowLayout)activity._$_findCachedViewById(R.id.vSearchHistoryFl)).getLineSize() >= 3) {
            FlowLayout.Line firstLine = ((FlowLayout)activity._$_findCachedViewById(R.id.vSearchHistoryFl)).getLine().get(0);
            if (firstLine!= null) {
                List<View> firstViews = firstLine.views;
                if (firstViews != null) {
                    int firstSize = firstViews.size();
                    int count = firstSize;
                    FlowLayout.Line secondLine = ((FlowLayout)activity._$_findCachedViewById(R.id.vSearchHistoryFl)).getLine().get(1);
                    Integer secondSize;
                    if (secondLine != null) {
                        List<View> secondViews = secondLine.views;
                        if (secondViews!= null) {
                            secondSize = secondViews.size();
                        } else {
                            secondSize = null;
                        }
                    } else {
                        secondSize = null;
                    }

                    // The kept count is the total of the first two lines, e.g. 4 tags plus 3 tags
                    // gives 7.
                    count += secondSize;
                    visibleCount = count;
                }
            }

            if (visibleCount!= null) {
                int keepCount = visibleCount;
                FlowLayout historyLayout = (FlowLayout)activity._$_findCachedViewById(R.id.vSearchHistoryFl);
                FlowLayout countLayout = (FlowLayout)activity._$_findCachedViewById(R.id.vSearchHistoryFl);
                // With 7 kept and 12 children, removeViews(7, 5) drops the last 5, so the button
                // added below becomes child index 7.
                historyLayout.removeViews(keepCount, countLayout.getChildCount() - keepCount);
                ImageView openButton = new ImageView(activity);
                openButton.setBackgroundResource(R.drawable.search_open);
                openButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ((FlowLayout)activity._$_findCachedViewById(R.id.vSearchHistoryFl)).removeAllViews();
                        ArrayList<String> historyList= AddClearHistoryButton.this.activity.historyList;
                                if (historyList != null) {
                                    historyList.clear();
                                }
                        AddClearHistoryButton.this.activity.loadHistory();

                    }
                });
                ((FlowLayout)activity._$_findCachedViewById(R.id.vSearchHistoryFl)).addView(openButton, keepCount);
            }

        }
    }

    /**
     * Keeps the activity so run and the click handler can reach its views, historyList and
     * loadHistory.
     */
    public AddClearHistoryButton(SearchHomeActivity activity) {
        this.activity = activity;
    }

}
