/*
 * Contract for a wheel list's data source: it supplies item views by index, an empty view and the
 * item count, and accepts DataSetObserver registrations for change notices.
 */
package com.obvolia.guesssong.customui.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelAdapter {
	/** Wheel List View item view */
	public View getItemView(int index, View convertView, ViewGroup parent);

	/** Wheel List View empty view */
	public View getEmptyView(View convertView, ViewGroup parent);

	public void registerDataSetObserver(DataSetObserver dataSetObservers);

	public void unregisterDataSetObserver(DataSetObserver dataSetObserver);

	public int getItemsCount();
}
