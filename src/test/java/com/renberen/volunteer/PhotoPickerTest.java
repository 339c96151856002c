/*
 * Robolectric tests of the photo picker: a wall of recent pictures, an album list opened from its
 * title, and confirming a selection back to the caller. MediaProvider answers the picker's image
 * query from rows held in memory once it is registered under the media authority. photo writes a
 * real file under root and, given a mime type, inserts the matching row. pickAlbum sends the album
 * screen's returned intent into the same wall through newIntent, and confirm finishes the wall and
 * returns its result intent. The empty-gallery test registers no provider.
 */
package com.renberen.volunteer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import static com.renberen.volunteer.MyPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoPickerTest extends AppTestCase {

	/** The media store's image table: answers the picker's mime-type selection (by its arguments) and its sort column. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Rows are kept in insert order; their position also gives each insert's id.
		 */
		final List<ContentValues> rows = new ArrayList<ContentValues>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			List<ContentValues> found = new ArrayList<ContentValues>();
			for (ContentValues row : rows) {
				// A row matches when its mime type is one of the selection args, whatever the
				// selection text says. With null args every row matches. In the first test the gif
				// row is left out this way, so the picker's args cannot include its type.
				if (args == null || Arrays.asList(args).contains(row.getAsString(MediaStore.Images.Media.MIME_TYPE))) {
					found.add(row);
				}
			}
			// sort is used as a plain column name, not an ORDER BY clause, and every row must hold
			// a long there. Rows come back ascending (100, 150, 200, 300 in the first test), yet
			// the wall expects b, c, e, a, which is newest first.
			found.sort(Comparator.comparing((ContentValues row) -> row.getAsLong(sort)));
			MatrixCursor cursor = new MatrixCursor(projection);
			for (ContentValues row : found) {
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					// Only the projected columns are copied. A column a row lacks is returned as
					// null.
					values[i] = row.get(projection[i]);
				}
				cursor.addRow(values);
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(values);
			// The id is the row count after adding, so the first insert gets id 1.
			return ContentUris.withAppendedId(uri, rows.size());
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Every test folder is created under this directory. The album names in the expectations are
	 * its last path segments.
	 */
	private final File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sdcard");

	/** A picture file in folder, and (unless noted) its media-store row. */
	private String photo(String folder, String name, String mime, long modified) throws Exception {
		File file = new File(root, folder + "/" + name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		// A null mime type writes only the file. notes.txt therefore exists on disk with no media
		// row.
		if (mime != null) {
			ContentValues row = new ContentValues();
			row.put(MediaStore.Images.Media.DATA, file.getPath());
			row.put(MediaStore.Images.Media.MIME_TYPE, mime);
			row.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		}
		return file.getPath();
	}

	private static List<String> shown(PhotoWallActivity wall) {
		GridView grid = wall.findViewById(R.id.photo_wall_grid);
		List<String> paths = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// The wall adapter's items are file-path Strings.
			paths.add((String) grid.getAdapter().getItem(i));
		}
		return paths;
	}

	private static void check(PhotoWallActivity wall, int position) {
		// Idling first lets the grid lay out its children. getChildAt counts from the first
		// visible child, so position matches an adapter position only while the grid is at its
		// top.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = wall.findViewById(R.id.photo_wall_grid);
		grid.getChildAt(position).findViewById(R.id.photo_wall_item_cb).performClick();
	}

	private static List<String> albums(PhotoAlbumActivity album) {
		ListView list = album.findViewById(R.id.listView);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each album label reads name(count), for example Camera(2).
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.select_img_gridView_path)).getText().toString());
		}
		return names;
	}

	/** Title → album list → row, and the wall brought back to front with that row's intent. */
	private static Intent pickAlbum(ActivityController<PhotoWallActivity> wall, int row, List<String> expected) {
		wall.get().findViewById(R.id.topTitle).performClick();
		PhotoAlbumActivity album = MyPageTest.follow(wall.get(), PhotoAlbumActivity.class);
		assertEquals(expected, albums(album));
		ListView list = album.findViewById(R.id.listView);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
		// Choosing a row finishes the album screen, which sends an intent back to the wall.
		assertTrue(album.isFinishing());
		Intent back = shadowOf(album).getNextStartedActivity();
		assertEquals(PhotoWallActivity.class.getName(), back.getComponent().getClassName());
		// REORDER_TO_FRONT brings the existing wall back instead of creating a new one, so the
		// intent is delivered through the controller's newIntent.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		wall.newIntent(back);
		return back;
	}

	private static Intent confirm(PhotoWallActivity wall) {
		wall.findViewById(R.id.confirm).performClick();
		assertTrue(wall.isFinishing());
		// The wall finishes with result code 10 when the selection is confirmed.
		assertEquals(10, shadowOf(wall).getResultCode());
		return shadowOf(wall).getResultIntent();
	}

	@Test
	public void recentPhotosAlbumsAndAFolder() throws Exception {
		// Registers MediaProvider under the media authority, which the MediaStore image URIs use.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// Modified times: a 100, e 150, c 200, b 300, gif 400. The gif is filtered out by mime
		// type, leaving b, c, e, a newest first.
		String a = photo("DCIM/Camera", "a.jpg", "image/jpeg", 100);
		String e = photo("Pictures/Weixin", "e.png", "image/png", 150);
		String c = photo("Pictures/Weixin", "c.jpeg", "image/jpeg", 200);
		String b = photo("DCIM/Camera", "b.png", "image/png", 300);
		photo("Pictures/Weixin", "g.gif", "image/gif", 400);
		photo("Pictures/Weixin", "notes.txt", null, 0);

		ActivityController<PhotoWallActivity> wall = Robolectric.buildActivity(PhotoWallActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PhotoWallActivity.class)).setup();
		assertEquals("最近照片", text(wall.get(), R.id.topTitle));
		assertEquals(Arrays.asList(b, c, e, a), shown(wall.get()));

		// Row 2 is the third album. The returned intent carries code 100.
		Intent back = pickAlbum(wall, 2, Arrays.asList("最近照片(4)", "Camera(2)", "Weixin(2)"));
		assertEquals(100, back.getIntExtra("code", -1));
		assertEquals("Weixin", text(wall.get(), R.id.topTitle));
		// Compared as sets because the order inside a folder is not part of the contract.
		assertEquals(new HashSet<String>(Arrays.asList(c, e)), new HashSet<String>(shown(wall.get())));

		check(wall.get(), shown(wall.get()).indexOf(e));
		Intent result = confirm(wall.get());
		assertEquals(100, result.getIntExtra("code", -1));
		// The result keeps the folder's code 100 and lists only the checked path.
		assertEquals(Arrays.asList(e), result.getStringArrayListExtra("paths"));
	}

	@Test
	public void emptyGalleryShowsAnEmptyWall() throws Exception {
		ActivityController<PhotoWallActivity> wall = Robolectric.buildActivity(PhotoWallActivity.class).setup();
		assertEquals("最近照片", text(wall.get(), R.id.topTitle));
		assertEquals(0, shown(wall.get()).size());
		// The album list holds only the recent entry with count 0. Choosing it returns code 200,
		// not the folder code 100.
		Intent back = pickAlbum(wall, 0, Arrays.asList("最近照片(0)"));
		assertEquals(200, back.getIntExtra("code", -1));
		assertEquals(0, shown(wall.get()).size());
		Intent result = confirm(wall.get());
		// Confirming with nothing checked returns code 101 and no paths extra.
		assertEquals(101, result.getIntExtra("code", -1));
		assertNull(result.getStringArrayListExtra("paths"));
	}

	@Test
	public void wallKeepsTheNewestHundredAndDropsChecksOnSwitching() throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		List<String> all = new ArrayList<String>();
		for (int i = 0; i < 105; i++) {
			// Inserting at index 0 keeps all newest first: p104 (modified 1104) at index 0 and p0
			// at 104.
			all.add(0, photo("DCIM/Camera", "p" + i + ".jpg", "image/jpg", 1000 + i));
		}
		ActivityController<PhotoWallActivity> wall = Robolectric.buildActivity(PhotoWallActivity.class).setup();
		// The recent wall keeps only the 100 newest, p104 down to p5, and its album label says 100
		// while Camera says 105.
		assertEquals(all.subList(0, 100), shown(wall.get()));
		check(wall.get(), 0);

		pickAlbum(wall, 1, Arrays.asList("最近照片(100)", "Camera(105)"));
		assertEquals("Camera", text(wall.get(), R.id.topTitle));
		// A folder view is not capped, so all 105 photos are shown.
		assertEquals(new HashSet<String>(all), new HashSet<String>(shown(wall.get())));
		// An intent with a folder that does not exist: the title still takes the path's last
		// segment, and the wall is empty.
		wall.newIntent(new Intent().putExtra("code", 100).putExtra("folderPath", new File(root, "DCIM/Missing").getPath()));
		assertEquals("Missing", text(wall.get(), R.id.topTitle));
		assertEquals(0, shown(wall.get()).size());
		pickAlbum(wall, 0, Arrays.asList("最近照片(100)", "Camera(105)"));
		assertEquals("最近照片", text(wall.get(), R.id.topTitle));
		assertEquals(all.subList(0, 100), shown(wall.get()));
		List<String> paths = confirm(wall.get()).getStringArrayListExtra("paths");
		// Null or empty are both accepted. Either way, the check made before the album switches is
		// gone.
		assertTrue(paths == null || paths.isEmpty());
	}
}
