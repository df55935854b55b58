/*
 * Adds only ViewPager's two constructors, the second of which lets a layout file inflate it with
 * its attributes.
 */
package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the drawing pages; ViewPager already leaves a drag to a page that can still pan.
 */
public class ExtendedViewPager extends ViewPager {
	public ExtendedViewPager(Context context) {
		super(context);
	}

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
