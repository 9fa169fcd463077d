/*
 * Binds exchange records to list rows: each NewsItem's title, date and des fields fill the three
 * text views of the user_list_item_exchange_record layout, and ExchangeRecordFragment feeds the
 * data.
 */
package com.sd.modules.user.ui.redemption;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.user.R;

import kotlin.jvm.internal.Intrinsics;

import app.proto.NewsItem;

public  final class ExchangeRecordAdapter extends BaseQuickAdapter {
    public ExchangeRecordAdapter() {
        super(R.layout.user_list_item_exchange_record);
    }

    @Override
    public void convert( BaseViewHolder holder, Object item) {
        // Items must be NewsItem instances; a null holder or item ends in the Kotlin null-check
        // exception before anything is bound.
        NewsItem newsItem = (NewsItem)item;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (newsItem == null) {
            Intrinsics.checkNotNullParameter(newsItem, "item");
            throw null;
        } else {
            holder.setText(R.id.tvExchangeRecordTitle, newsItem.title).setText(R.id.tvExchangeRecordDate, newsItem.date).setText(R.id.tvExchangeRecordContent, newsItem.des);
        }
    }
}
