/*
 * Binds a category's pages to grid cells: each cell, inflated from the given layout or reused,
 * gets the picture at folder/img loaded from the app's assets by Picasso. The folder is fixed at
 * construction, so one adapter serves one category.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.mahatmamob.howtodrawsupermario.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** A category's pages; each cell shows the asset at folder/name. */
public class ListView_Adapter extends ArrayAdapter<List_Item> {
	private final int resource;
	private final String folder;

	public ListView_Adapter(Context context, int resource, ArrayList<List_Item> items, String folder) {
		super(context, resource, items);
		this.resource = resource;
		this.folder = folder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		Picasso.with(getContext()).load("file:///android_asset/" + folder + "/" + getItem(position).getimg())
				.into((ImageView) view.findViewById(R.id.list_image));
		return view;
	}
}
