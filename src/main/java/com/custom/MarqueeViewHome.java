/*
 * Builds one single-line TextView per item title and flips every 3000 ms. A tap anywhere on the
 * flipper reports the displayed child's index, which matches the item's position in the list given
 * to startWithList.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.entity.HomeNewEntity;

import java.util.List;

/** Flips through the items' titles one line at a time; a tap reports the shown one. */
public class MarqueeViewHome extends ViewFlipper {

    private OnItemClickListener listener;

    public MarqueeViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setOnClickListener(v -> {
            // Taps before a listener is set are ignored.
            if (listener != null) {
                listener.onItemClick(getDisplayedChild());
            }
        });
    }

    public void startWithList(List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> datas) {
        // Clears earlier titles so a repeat call does not append duplicates.
        removeAllViews();
        for (HomeNewEntity.ListBean.SectionBean.SectionDatasBean data : datas) {
            TextView title = new TextView(getContext());
            title.setSingleLine();
            title.setText(data.getTitle());
            addView(title);
        }
        startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
