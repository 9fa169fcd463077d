/*
 * On each text change, it restarts a one-second delayed handler message whenever the text holds
 * anything but spaces, and shows the close icon whenever the raw text is non-empty.
 */
package app.search.home;

import android.view.View;
import android.widget.ImageView;

import com.example.search.R;
import com.sd.modules.search.ui.search_home.SearchHomeActivity;

import app.common.util.TextWatcherHelper;

public final class SearchTextWatcher implements TextWatcherHelper.TextChangeListener {


    public final SearchHomeActivity activity;
    public SearchTextWatcher(SearchHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces are stripped only for this check, so "  " schedules nothing yet still shows the
        // close icon.
        String text =  s.toString().replace(" ", "");
        boolean hasText = text.length() > 0;

        if (hasText) {
            // Debounce: restart the pending delayed search message
            SearchHomeActivity searchActivity = this.activity;
            // searchDelayMs is used as the Handler message code; the delay itself is the fixed
            // 1000 ms below.
            int what = searchActivity.searchDelayMs;

            if (searchActivity.handler.hasMessages(what)) {
                searchActivity.handler.removeMessages(what);
            }

            searchActivity.handler.sendEmptyMessageDelayed(what, 1000L);
        }

        ImageView ivSearchClose = (ImageView)activity._$_findCachedViewById(R.id.vSearchClose);
        ivSearchClose.setVisibility((String.valueOf(s).length() != 0 ) ? View.VISIBLE : View.GONE);
    }

}
