/*
 * Holds the HTML strings and builds one styled view per position on request; XMarqueeView asks for
 * every position once when the adapter is set.
 */
package com.ixrirel.wine.ui.view.xmarqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Items of an XMarqueeView: each HTML string becomes a single-line TextView.
 */
public class MarqueeAdapter {
    private List<String> items;
    private Context context;

    public MarqueeAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public int getItemCount() {
        return items.size();
    }

    public View getView(int position) {
        // A fresh TextView on each call, none reused; setTextSize(14) is in sp.
        TextView tv = new TextView(context);
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setText(Html.fromHtml(items.get(position)));
        return tv;
    }
}
