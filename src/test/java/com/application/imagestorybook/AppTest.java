/*
 * Robolectric tests that drive the app's screens end to end. Helpers open an activity and run its
 * pending main-looper work, pop the next started activity and check its class, and build
 * multi-touch events on a rising clock. The tests walk splash to Home, Home to list and about,
 * list to pager, then the pager's buttons, Model lookups, and pinch and drag on a page. They rely
 * on the packaged assets, such as 15 categories and two pages in CAT2.
 */
package com.application.imagestorybook;

import static android.graphics.Matrix.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mahatmamob.howtodrawsupermario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views and listeners
		// exist on return.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Advancing the main looper by a second runs work the activity posted or delayed up to
		// then.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return activity;
	}

	static Intent started(Activity activity, Class<?> expected) {
		// This pops the intent, so each start can be checked once; with none started it is null
		// and the next line throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Only the target class is checked; the caller reads any extras from the returned intent.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the app from its launcher: the splash opens the Home screen after its wait. */
	@Test
	public void start() throws InterruptedException {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mahatmamob.howtodrawsupermario");
		Activity splash = open(Splash_Activity.class, launch);
		// Polls for at most 50 × 100 ms = 5 s of real time; peek leaves the intent for started()
		// to pop.
		for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++)
			Thread.sleep(100);
		assertTrue(splash.isFinishing());
		assertNotNull(open(Home_Activity.class, started(splash, Home_Activity.class)).findViewById(R.id.home_gridview));
	}

	@Test
	public void homeShowsCategoriesAndOpensListAndAbout() {
		Activity home = open(Home_Activity.class, null);
		GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		// One cell per category; position 14 is the last, whose name must be Rosalina.
		assertEquals(15, grid.getCount());
		TextView name = (TextView) grid.getAdapter().getView(14, null, grid).findViewById(R.id.cat_name);
		assertEquals("Rosalina", name.getText().toString());
		// Passing the adapter's item id exercises getItemId, so position 2 must lead to the
		// category with Folder CAT3.
		grid.performItemClick(null, 2, grid.getItemIdAtPosition(2));
		assertEquals("CAT3", started(home, List_Activity.class).getStringExtra("Folder"));
		home.findViewById(R.id.about).performClick();
		assertFalse(open(About_Activity.class, started(home, About_Activity.class)).isFinishing());
	}

	@Test
	public void listShowsFolderPagesAndOpensPager() {
		Activity list = open(List_Activity.class, new Intent().putExtra("Folder", "CAT2"));
		GridView grid = (GridView) list.findViewById(R.id.home_gridview);
		assertEquals(2, grid.getCount());
		assertEquals("page2.gif", ((List_Item) grid.getItemAtPosition(1)).getimg());
		// Id 1 is given directly; the pager intent must carry the clicked position and the same
		// folder.
		grid.performItemClick(null, 1, 1);
		Intent pager = started(list, ViewPager_Activity.class);
		assertEquals(1, pager.getIntExtra("position", -1));
		assertEquals("CAT2", pager.getStringExtra("Folder"));
	}

	static ViewPager_Activity pager(int position) {
		return open(ViewPager_Activity.class, new Intent().putExtra("Folder", "CAT1").putExtra("position", position));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling after the click lets posted work, such as a toast or a page scroll, finish before
		// the asserts.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void pagerOpensAtPositionAndWrapsAround() {
		ViewPager_Activity activity = pager(1);
		ViewPager viewPager = (ViewPager) activity.findViewById(R.id.view_pager);
		assertEquals(1, viewPager.getCurrentItem());
		click(activity, R.id.next_image);
		// Next from position 1 gives 0, so in CAT1 it wraps from its last page to the first.
		assertEquals(0, viewPager.getCurrentItem());
		click(activity, R.id.prev_image);
		assertEquals(1, viewPager.getCurrentItem());
	}

	@Test
	public void saveWritesPngUnderAppFolder() throws Exception {
		ViewPager_Activity activity = pager(0);
		File folder = new File(Environment.getExternalStorageDirectory(), "Image Story Book");
		// A plain file at the folder's path makes saving fail, and sharing, which needs a saved
		// file, starts nothing.
		assertTrue(folder.createNewFile());
		click(activity, R.id.setwall_down);
		assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
		click(activity, R.id.share_image);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// With the file gone, the next save can create the folder and write exactly one image in
		// it.
		assertTrue(folder.delete());
		click(activity, R.id.setwall_down);
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		// Decoding checks that the written file is a readable image, not just a file.
		assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsSavedPng() {
		ViewPager_Activity activity = pager(0);
		click(activity, R.id.share_image);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		// The stream Uri must point at a file that exists on disk.
		assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());
	}

	@Test
	public void getbyIdFindsKnownIdsOnly() {
		Model.LoadModel();
		assertEquals("Luma", Model.GetbyId(10).Name);
		// 16 is past the known Ids, so GetbyId must return null rather than throw.
		assertNull(Model.GetbyId(16));
	}

	/**
	 * The shared event clock: each touch is 20 ms after the previous one, across all gestures in a
	 * test.
	 */
	static long time;

	/** One pointer per x, y pair. */
	static void touch(View view, int action, float... xy) {
		// The pointer count is the number of x, y pairs; an odd trailing value is ignored.
		int n = xy.length / 2;
		PointerProperties[] props = new PointerProperties[n];
		PointerCoords[] coords = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new PointerProperties();
			props[i].id = i;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The arguments after the pointer arrays are meta state, button state, x and y precision
		// 1, device, edge flags, source and flags. Events go to the given view, so a parent such
		// as the pager sees them before the page.
		view.dispatchTouchEvent(obtain(0, time += 20, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Two fingers about x = 160 go from 2 * from apart to 2 * to. */
	static void pinch(View view, int from, int to) {
		// For pinch(150, 60) the fingers start at x = 10 and 310 and end at 100 and 220.
		touch(view, ACTION_DOWN, 160 - from, 200);
		touch(view, ACTION_POINTER_2_DOWN, 160 - from, 200, 160 + from, 200);
		// Steps of 10 toward to stop only when gap equals to, so to - from must be a multiple of
		// 10 or the loop never ends.
		for (int gap = from; gap != to; gap += Integer.signum(to - from) * 10)
			touch(view, ACTION_MOVE, 160 - gap, 200, 160 + gap, 200);
		touch(view, ACTION_POINTER_2_UP, 160 - to, 200, 160 + to, 200);
		touch(view, ACTION_UP, 160 - to, 200);
	}

	static void drag(View view, int dx) {
		touch(view, ACTION_DOWN, 300, 200);
		for (int i = 1; i <= 10; i++)
			touch(view, ACTION_MOVE, 300 + dx * i / 10, 200);
		touch(view, ACTION_UP, 300 + dx, 200);
		// Idling lets the pager finish any settle or page turn the drag started.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	static float[] matrix(ImageView page) {
		float[] values = new float[9];
		page.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void pinchZoomsPageBetweenFitAndMaxAndDragPansIt() {
		ViewPager viewPager = (ViewPager) pager(0).findViewById(R.id.view_pager);
		ImageView page = (ImageView) viewPager.getChildAt(0);
		float[] m = matrix(page);
		float fit = m[MSCALE_X];
		// At fit the drawing is centred vertically: equal gaps above and below plus its scaled
		// height fill the view.
		assertEquals(page.getHeight(), 2 * m[MTRANS_Y] + fit * page.getDrawable().getIntrinsicHeight(), 0.5);
		pinch(viewPager, 150, 60);
		// Pinching in from fit is clamped, so the scale stays at fit.
		assertEquals(fit, matrix(page)[MSCALE_X], 0.01);
		assertFalse(page.canScrollHorizontally(1) || page.canScrollHorizontally(-1));

		pinch(viewPager, 60, 150);
		// A pinch from 120 to 300 px apart asks for 2.5 times, well above 1.5.
		assertTrue(matrix(page)[MSCALE_X] > 1.5f * fit);
		assertTrue(page.canScrollHorizontally(1) && page.canScrollHorizontally(-1));
		float x = matrix(page)[MTRANS_X];
		drag(viewPager, -50);
		// The drawing moves by the drag's 50 px, within a pixel.
		assertEquals(x - 50, matrix(page)[MTRANS_X], 1);
		for (int i = 0; i < 3; i++)
			pinch(viewPager, 60, 150);
		assertEquals(fit * TouchImage_Activity.MAX_ZOOM, matrix(page)[MSCALE_X], 0.01);

		// Drags pan the drawing to its right edge; there a drag turns the page.
		for (int i = 0; i < 5 && viewPager.getCurrentItem() == 0; i++)
			drag(viewPager, -280);
		m = matrix(page);
		// The drawing's right edge sits exactly at the view's right edge, so it can pan no further
		// that way.
		assertEquals(page.getWidth(), m[MTRANS_X] + m[MSCALE_X] * page.getDrawable().getIntrinsicWidth(), 0.5);
		assertFalse(page.canScrollHorizontally(1));
		assertEquals(1, viewPager.getCurrentItem());
	}
}
