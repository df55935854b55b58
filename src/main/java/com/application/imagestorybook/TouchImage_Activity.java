package com.application.imagestorybook;

import android.content.Context;
import android.widget.ImageView;

/**
 * One drawing page of the pager.
 */
public class TouchImage_Activity extends ImageView {
	public TouchImage_Activity(Context context) {
		super(context);
	}
}
