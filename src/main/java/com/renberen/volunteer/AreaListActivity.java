/*
 * Loads the area list and lays it out in a three-column grid. When reply 601 arrives, areas of
 * type "1" or "2" each take a whole row: blanks pad the row before them and fill the two cells
 * after. All other areas fill single cells in order.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renberen.volunteer.adapter.AreaAdapter;
import com.renberen.volunteer.model.Area;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class AreaListActivity extends Activity implements ResponseListener {
	private GridView gridView;
	private ProgressBar progressBar;
	private ApiManager requestManager;
	private List<Area> areas;
	private AreaAdapter adapter;
	ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_area);

		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new AreaAdapter(this);
		gridView.setAdapter(adapter);
		// There is no explicit request id here; the reply is handled as 601 below.
		requestManager.loadAreas(true);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new AreaListBackListener(this));
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 601:
			areas = requestManager.getAreaList().getData();

			// 根据每列3个格子显示
			List<Area> cells = new ArrayList<Area>();
			// j counts the cells added so far, so j % 3 is the column of the next cell.
			int j = 0;
			for (Area area : areas) {
				// A full-row area first pads to the start of a row. At j = 4 the column is 1, so
				// two blanks bring j to 6, and the second check then sees column 0 and adds
				// nothing. At j = 5 one blank brings j to 6. The area then sits at cell 6, and two
				// blanks bring j to 9.
				if (area.getType().equals("1") || area.getType().equals("2")) {
					// One blank object of type "0" with an empty name fills every padding cell in
					// the row.
					Area blank = new Area();
					blank.setName("");
					blank.setType("0");
					if (j % 3 == 1) {
						cells.add(blank);
						cells.add(blank);
						j++;
						j++;
					}
					if (j % 3 == 2) {
						cells.add(blank);
						j++;
					}
					cells.add(area);
					cells.add(blank);
					cells.add(blank);
					j++;
					j++;
					j++;
				} else {
					cells.add(area);
					j++;
				}
			}

			progressBar.setVisibility(View.GONE);
			adapter.setAreas(cells);
			break;
		default:
			break;
		}
	}

}
