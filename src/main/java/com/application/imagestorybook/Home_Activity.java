/*
 * Shows the categories from Model in a grid and opens their pages or the about screen. onCreate
 * loads Model, then binds Model.Items to a grid whose cells show each category's asset picture and
 * name. A tap looks the category up by the cell's item id, which getItemId sets to the category's
 * Id, and hands its Folder to List_Activity as the "Folder" extra.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mahatmamob.howtodrawsupermario.R;
import com.squareup.picasso.Picasso;

public class Home_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this call comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		// Model.Items must be filled before the adapter reads it just below.
		Model.LoadModel();
		GridView gridView = findViewById(R.id.home_gridview);
		// A cell's item id is its category's Id.
		gridView.setAdapter(new ArrayAdapter<CatItem>(this, R.layout.home_item, Model.Items) {
			@Override
			public long getItemId(int position) {
				return getItem(position).Id;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is rebound in place; only a missing one is inflated, without
				// attaching it to the grid.
				View view = convertView != null ? convertView
						: LayoutInflater.from(getContext()).inflate(R.layout.home_item, parent, false);
				CatItem item = getItem(position);
				// Image is a path inside the app's assets; Picasso loads it into the cell's image
				// view.
				Picasso.with(getContext()).load("file:///android_asset/" + item.Image)
						.into((ImageView) view.findViewById(R.id.cat_image));
				((TextView) view.findViewById(R.id.cat_name)).setText(item.Name);
				return view;
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), List_Activity.class);
				// The id here is the Id that getItemId gave this cell, so GetbyId returns the
				// tapped category.
				intent.putExtra("Folder", Model.GetbyId((int) id).Folder);
				startActivity(intent);
			}
		});

		findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), About_Activity.class));
			}
		});
	}
}
