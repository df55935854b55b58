/*
 * Lists the files in the asset folder named by the "Folder" intent extra and shows them as a grid.
 * Each file name is wrapped in a List_Item and passed, with the folder name, to ListView_Adapter.
 * Tapping a cell opens ViewPager_Activity with the tapped index and the same folder. A banner ad
 * is requested when the activity is created.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mahatmamob.howtodrawsupermario.R;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {
	    
	private InterstitialAd mInterstitial;
	private AdView mAdView;
	GridView gridView;
	ArrayList<List_Item> arritem;
	private String[] arrImagesStrings;
	ListView_Adapter objAdapter;
    String Foldername;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		gridView = findViewById(R.id.home_gridview);
		arritem = new ArrayList<List_Item>();
		
		Foldername = getIntent().getStringExtra("Folder");

		// Names come back in AssetManager's listing order, and the loop keeps that order, so a
		// grid index is also an index into this array.
		arrImagesStrings = listAssetFiles(Foldername);
		
		for (int i = 0; i < this.arrImagesStrings.length; i++) {
			List_Item objItem = new List_Item();

			objItem.setimg(arrImagesStrings[i]);
			this.arritem.add(objItem);
		}
		
		this.objAdapter = new ListView_Adapter(this, R.layout.list_item, this.arritem,Foldername);
		gridView.setAdapter(this.objAdapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,long id) {
				
				/*Open the pager at the selected position*/
				Intent intentdraw = new Intent(getApplicationContext(),ViewPager_Activity.class);
				// The pager lists the same folder again and starts at this index, so both screens
				// must see the folder in the same order for the tapped image to open.
				intentdraw.putExtra("position",position);
				intentdraw.putExtra("Folder",Foldername);
				Log.e("id",""+Foldername);
				startActivity(intentdraw);
			}
		});
	}
	
	/**
	 * Must run after initInters, because mInterstitial is only assigned there.
	 */
	private void reqInters() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequest);
	}
	
	private void initInters() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitial.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The ad is shown as soon as it finishes loading, so a call to reqInters leads
				// straight to the ad appearing.
				mInterstitial.show();
			}
		});
	}
	
	/**
	 * Returns the names found under the asset path. Returns null when the folder is empty or when
	 * listing throws IOException; that exception is dropped.
	 */
	private String[] listAssetFiles(String path) {
		String[] list = null;
		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				System.out.println(list.length);
				return list;
			}
		} catch (IOException e) {
		}

		return null;
	}
}
