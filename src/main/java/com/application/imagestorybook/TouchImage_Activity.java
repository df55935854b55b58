/*
 * A zoomable, pannable image view for one page. A ScaleGestureDetector and a GestureDetector both
 * read every touch and edit one shared Matrix, while zoom tracks the scale relative to the fitted
 * size. Every change ends in keepInside, which re-centres or clamps the drawing and applies the
 * matrix. fit resets both whenever the drawable or the view size changes.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * One drawing page: it fits at first, a pinch zooms it up to MAX_ZOOM times that, a drag pans it
 * within its edges, and the pager turns the page where canScrollHorizontally says it can't pan.
 */
public class TouchImage_Activity extends ImageView {
	static final float MAX_ZOOM = 4;
	private final Matrix matrix = new Matrix();
	private float zoom = 1;
	private final ScaleGestureDetector scaler;
	private final GestureDetector panner;

	public TouchImage_Activity(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The target zoom is clamped to 1..MAX_ZOOM, and the factor is whatever reaches
				// it: at zoom 3.5 a pinch of 1.5 asks for 5.25, which is clamped to 4, so the
				// factor is 4 / 3.5 ≈ 1.14.
				float factor = Math.max(1, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
				zoom *= factor;
				// Scaling about the pinch's focus keeps the point between the fingers still on
				// screen.
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				keepInside();
				return true;
			}
		});
		panner = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// The detector reports distance as the previous position minus the current one, so
				// the drawing is moved by the negation to follow the finger.
				matrix.postTranslate(-dx, -dy);
				keepInside();
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A second finger starts a pinch, which the pager must not take for a page turn.
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)
			getParent().requestDisallowInterceptTouchEvent(true);
		scaler.onTouchEvent(event);
		panner.onTouchEvent(event);
		// Returning true keeps this view receiving the rest of the gesture's events.
		return true;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF r = drawn();
		// A negative direction asks whether the drawing can still pan toward its left edge. The
		// half-pixel margin keeps the rounding left after clamping from counting as room to pan,
		// so at an edge the pager turns the page.
		return direction < 0 ? r.left < -0.5f : r.right > getWidth() + 0.5f;
	}

	private void fit() {
		Drawable d = getDrawable();
		// Before layout the width is 0 and the scale would be 0; onSizeChanged runs fit again once
		// the view has a size.
		if (d != null && getWidth() > 0) {
			// A 600 x 400 drawing on a 300 x 400 view gives min(0.5, 1) = 0.5, so it shows at 300
			// x 200, and keepInside then centres it vertically with 100 above and below.
			float s = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
			matrix.setScale(s, s);
			zoom = 1;
			keepInside();
		}
	}

	/** Where the drawing lies on the page. */
	private RectF drawn() {
		Drawable d = getDrawable();
		// With no drawable an empty rectangle is mapped, so keepInside and canScrollHorizontally
		// see nothing to pan.
		RectF r = d == null ? new RectF() : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		return r;
	}

	/** Centres the drawing where it is smaller than the page, else leaves no gap at an edge. */
	private void keepInside() {
		RectF r = drawn();
		// postTranslate is applied after the current scale, so the shift is in screen pixels.
		matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	private static float shift(float start, float end, int size) {
		// When the drawing fits, both gaps are made equal: start 0, end 200 on a 400 view gives
		// 100, moving it to 100..300. When larger, a gap at the start is closed (start 20 gives
		// -20), a gap at the end is closed (start -300, end 500 on 600 gives 100), otherwise
		// nothing moves.
		if (end - start <= size) return (size - start - end) / 2;
		return start > 0 ? -start : end < size ? size - end : 0;
	}
}
