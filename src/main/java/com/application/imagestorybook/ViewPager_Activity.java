/*
 * Pages through the images in the asset folder named by the "Folder" extra, starting at the
 * "position" extra. Previous and next buttons wrap around at both ends. TouchImageAdapter builds
 * each page as a TouchImage_Activity view filled from an asset stream. The share and save buttons
 * both call SaveBackground, which snapshots the pager into a PNG under an app-named folder on
 * external storage and sends the path to the media scanner; share then sends that file. The static
 * file list must be filled before the adapter is set, because both getCount and LAST_IMAGE read
 * it.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mahatmamob.howtodrawsupermario.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {

	ExtendedViewPager mViewPager;
	ImageView imgdown,imagprev,imageshare,imagenext;
	/**
	 * Static, so every instance shares one array, and each onCreate replaces it.
	 */
	private static String[] arrImagesStrings;
	int pos;
	/**
	 * Index of the final page, read by both wrap-around buttons.
	 */
	private static int LAST_IMAGE;
	/**
	 * Overwritten by each instantiateItem call, so it holds the page built most recently, which
	 * need not be the page on screen.
	 */
	static TouchImage_Activity img;
	
	static Dialog d;
	
	
	private int currentPosition = 0;
	StringBuilder folderPath;
	private AdView mAdView;
	
	TextView tv;
	String Foldername;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);

		folderPath = new StringBuilder();
		// Folder where saved images go: the external storage root followed by the app name.
		folderPath.append(Environment.getExternalStorageDirectory().toString()).append(File.separator).append(getString(R.string.app_name));

		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		mViewPager = findViewById(R.id.view_pager);
		imagprev = findViewById(R.id.prev_image);
		imageshare = findViewById(R.id.share_image);
		imagenext = findViewById(R.id.next_image);
		imgdown = findViewById(R.id.setwall_down);

		Intent i = getIntent();
		pos = i.getIntExtra("position", 0);
		Foldername = i.getStringExtra("Folder");

		arrImagesStrings = listAssetFiles(Foldername);
		mViewPager.setAdapter(new TouchImageAdapter());
		// Comes after setAdapter, because the pager has no pages to select until an adapter is
		// attached.
		mViewPager.setCurrentItem(pos);
		
		// For example, with five files LAST_IMAGE is 4.
		LAST_IMAGE = arrImagesStrings.length - 1;
		
		 Picasso.with(getApplicationContext())
         .load(Uri.parse("file:///android_asset/"+ Foldername +"/"+ mViewPager));
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}
		});

		imagprev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition - 1;

				// wrap around to the last image
				if (positionToMoveTo < 0) {
					// From page 0, the target of -1 becomes LAST_IMAGE, for example 4 when there
					// are five files.
					positionToMoveTo = LAST_IMAGE;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

		imagenext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition + 1;

				// wrap around to the first image
				if (currentPosition == LAST_IMAGE) {
					positionToMoveTo = 0;
				}
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

		imageshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes a new file on each tap. Null means the file could not be opened, and
				// nothing is shared.
				String path=SaveBackground();
				if (path == null)
					return;
				File imageFileToShare = new File(path);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");
				Uri uri = Uri.fromFile(imageFileToShare);
				share.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});

		imgdown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The returned path is null when the file could not be written.
				Toast.makeText(ViewPager_Activity.this, SaveBackground() != null ? "Image Save Sucessfull" : "Image Save Failed", Toast.LENGTH_SHORT).show();
			}
		});
	}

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

	public class TouchImageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Page count comes straight from the static array filled in onCreate.
			return arrImagesStrings.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			img  = new TouchImage_Activity(container.getContext());
			InputStream ims = null;
			try {
				ims = getAssets().open(Foldername+"/"+arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}

			Drawable d = Drawable.createFromStream(ims, null);
			img.setImageDrawable(d);
			try {
				if (ims != null)
					ims.close();
			} catch (IOException e) {
			}
			
			// The page view is added here and removed in destroyItem. It also serves as the key
			// object, which is why isViewFromObject compares by identity.
			container.addView(img, ViewPager.LayoutParams.MATCH_PARENT,ViewPager.LayoutParams.MATCH_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * Captures the pager as drawn, scaled to the display size. Writes it as
	 * Story_Images_<millis>.png, for example Story_Images_123456.png, and returns the full path,
	 * or null when the file cannot be created.
	 */
	public String SaveBackground() {
		mViewPager.invalidate();
		mViewPager.setDrawingCacheEnabled(true);
		// The cache is built from whatever the pager is showing right now, which is normally the
		// current page.
		mViewPager.buildDrawingCache();
		
		DisplayMetrics dm = new DisplayMetrics();
		  this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		  
		// Copies the cache into a new bitmap before caching is turned off below.
		Bitmap canvasbitmap = Bitmap.createBitmap(mViewPager.getDrawingCache());
		// Stretches the snapshot to the full display size, for example 1080 by 1920, whatever size
		// the pager itself has.
		Bitmap out = Bitmap.createScaledBitmap(canvasbitmap,dm.widthPixels,dm.heightPixels,true);
		mViewPager.setDrawingCacheEnabled(false);
		
		File folder = new File(folderPath.toString());
		// mkdir creates only the last folder level, so the external storage root must already
		// exist.
		if (!folder.isDirectory())
			folder.mkdir();
		// The name carries the current time in milliseconds, for example
		// Story_Images_1700000000000.png.
		FileOutputStream fito = null;String filename = "Story_Images_" + System.currentTimeMillis() + ".png";
		
		try {
			fito = new FileOutputStream(new File(folder,filename));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		// PNG is lossless, so the quality value of 100 does not change the output.
		out.compress(Bitmap.CompressFormat.PNG, 100, fito);
		StringBuilder bg_pathsb = new StringBuilder();
		// Same location as new File(folder, filename), built as a string so it can be returned and
		// scanned.
		bg_pathsb.append(folderPath.toString()).append(File.separator).append(filename);
		try {
			fito.flush();
			fito.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The media scanner call lets gallery apps index the new file. The completion callback
		// does nothing.
		MediaScannerConnection.scanFile(this, new String[] { bg_pathsb.toString() },null,new MediaScannerConnection.OnScanCompletedListener() {
			@Override
			public void onScanCompleted(String path, Uri uri) {
			}
		});
		return bg_pathsb + "";
	}
}
