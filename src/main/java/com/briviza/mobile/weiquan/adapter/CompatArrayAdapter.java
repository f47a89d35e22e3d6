/*
 * ArrayAdapter whose two addAll overloads also work below Honeycomb. On API 11 and up they call
 * the framework addAll; on older devices they add each element with add, in order.
 */
package com.briviza.mobile.weiquan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.widget.ArrayAdapter;

import java.util.Collection;

public class CompatArrayAdapter<T> extends ArrayAdapter<T> {

    public CompatArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    @SuppressLint("NewApi")
    @Override
    public void addAll(Collection<? extends T> collection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.addAll(collection);
        } else {
            // Each add may notify observers separately, unlike a single bulk addAll.
            for (T t : collection) {
                super.add(t);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void addAll(T... items) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.addAll(items);
        } else {
            for (T t : items) {
                super.add(t);
            }
        }
    }
}
