/*
 * Shows a person's posts as a timeline, where each row has a date label and a UIPanelView that
 * draws the QuanItemModel. QuanBaseAdapter inflates rows with createView and caches their views in
 * createHolder. bindView then formats the item's add_time through bindDate and hands the item to
 * the panel.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.QuanBaseAdapter;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.actions.DateUtil;
import com.briviza.mobile.weiquan.widget.UIPanelView;

import java.util.Calendar;

public class PersonTimelineAdapter extends QuanBaseAdapter<QuanItemModel, TimelineViewHolder> {

    public PersonTimelineAdapter(Context context) {
        super(context);
    }

    /**
     * Today and yesterday show a word and hide the month. Other dates show the day number and the
     * month, so a date on 5 March gives "5" and "3月".
     */
    private void bindDate(TimelineViewHolder holder, String dateString) {
        if (DateUtil.isToday(dateString)) {
            holder.day.setText("今天");
            holder.month.setVisibility(View.GONE);
        } else if (DateUtil.isYesterday(dateString)) {
            holder.day.setText("昨天");
            holder.month.setVisibility(View.GONE);
        } else {
            int day = DateUtil.getDateField(dateString, Calendar.DATE);
            // Calendar.MONTH counts from 0, so the +1 makes March 3.
            int month = DateUtil.getDateField(dateString, Calendar.MONTH) + 1;
            holder.day.setText("" + day);
            holder.month.setText(month + "月");
            holder.month.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.weiquan_person_list_item, parent, false);
    }

    @Override
    public TimelineViewHolder createHolder(View convertView) {
        TimelineViewHolder holder = new TimelineViewHolder();
        holder.day = (TextView) convertView.findViewById(R.id.personal_item_time_day);
        holder.month = (TextView) convertView.findViewById(R.id.personal_item_time_month);
        holder.panel = (UIPanelView) convertView.findViewById(R.id.personal_listitem_container);
        return holder;
    }

    @Override
    public void bindView(TimelineViewHolder holder, int position) {
        QuanItemModel item = getItem(position);
        bindDate(holder, item.getAdd_time());
        holder.panel.setItem(item);
    }

}
