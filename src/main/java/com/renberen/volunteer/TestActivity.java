package com.renberen.volunteer;

import android.app.Activity;
import android.widget.GridView;

/**
 * Holds the grid whose content width GridItemTextView spans.
 */
public class TestActivity extends Activity {
	static GridView gridView;
}
