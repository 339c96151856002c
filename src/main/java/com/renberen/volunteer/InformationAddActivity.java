/*
 * Composes a message for the recipient named by the acceptorId extra, with at most one attached
 * photo. Picked image paths come back through onActivityResult into imagePaths, and the grid
 * adapter then refreshes. uploadImage posts one image as a hand-built multipart request and
 * returns the server's reply. When the manager reports 904, the send message is shown and the
 * screen closes.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.adapter.PhotoGridAdapter;
import com.renberen.volunteer.common.DisplayUtil;
import com.renberen.volunteer.common.ImageFileUtils;
import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class InformationAddActivity extends Activity implements
		ResponseListener {
	ImageView backButton;
	TextView sendButton;
	EditText contentEdit;
	private ImageView addButton;
	ApiManager manager;
	ArrayList<String> imagePaths;
	private PhotoGridAdapter imageAdapter;

	String messageText;
	String acceptorId;

	/**
	 * Does blocking HTTP on the calling thread, so it must run off the main thread. The body order
	 * is: opening boundary, a part header with the encoded file name, a blank line, the JPEG
	 * bytes, CRLF, then the closing boundary. It returns the UTF-8 reply, or an empty string if
	 * the reply is empty or any step throws.
	 */
	String uploadImage(String imagePath) {
		String endLine = "\r\n";
		String twoHyphens = "--";
		String boundary = "******";
		String requestUrl = AppConfig.serverUrl + "UploadServlet?volunteerId="
				+ ApiManager.infoId;
		String resultvalue = "";
		try {
			URL url = new URL(requestUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// Chunked mode streams the body as it is written, so no total length has to be known
			// first.
			conn.setChunkedStreamingMode(20240);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);
			DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
			ds.writeBytes(twoHyphens + boundary + endLine);
			// Only the name after the last slash is sent, URL-encoded: /sdcard/DCIM/a b.jpg
			// becomes a+b.jpg.
			String fileName = URLEncoder.encode(
					imagePath.substring(imagePath.lastIndexOf("/") + 1),
					"UTF-8");
			ds.writeBytes("Content-Disposition: form-data; "
					+ "name=\"file\"; filename=\"" + fileName + "\"" + endLine);

			ds.writeBytes(endLine);
			// The photo is decoded at reduced size and re-encoded as JPEG at quality 100, rather
			// than sent as the original file bytes.
			Bitmap bitmap = decodeSampledBitmap(imagePath);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
			InputStream imageStream = new ByteArrayInputStream(
					byteArrayOutputStream.toByteArray());
			int bufferSize = 10240;
			byte[] buffer = new byte[bufferSize];
			int length = -1;
			while ((length = imageStream.read(buffer)) != -1) {
				ds.write(buffer, 0, length);
			}

			ds.writeBytes(endLine);
			ds.writeBytes(twoHyphens + boundary + twoHyphens + endLine);
			ds.flush();
			ds.close();
			imageStream.close();

			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			byte[] bs = new byte[1024];
			int len = -1;
			while ((len = is.read(bs, 0, 1024)) != -1) {
				bao.write(bs, 0, len);
			}
			// The whole reply is collected before it is decoded, so a multi-byte character split
			// across 1 KB reads still decodes correctly.
			byte[] byteArrayValue = bao.toByteArray();
			if (byteArrayValue.length > 0) {
				resultvalue = new String(byteArrayValue, "UTF-8");
			}
			is.close();
			bao.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultvalue;
	}

	/**
	 * The sample factor is the ratio truncated to an integer. Wide images over 640 pixels use
	 * their width and tall images over 1138 use their height. For example, 3000x2000 gives
	 * 3000/640 = 4.69, so 4, and 1000x1500 gives 1500/1138 = 1.32, so 1. Square and small images
	 * stay at 1. The decoder rounds a factor of 3 down to 2.
	 */
	private Bitmap decodeSampledBitmap(String pathName) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options); // 此时返回bm为空
		options.inJustDecodeBounds = false;
		// 计算缩放比
		int be = 1;
		if ((options.outWidth > options.outHeight)
				&& (options.outWidth > 640f)) {
			be = (int) (options.outWidth / 640f);
		} else if ((options.outWidth < options.outHeight)
				&& (options.outHeight > 1138f)) {
			be = (int) (options.outHeight / 1138f);
		}
		if (be <= 0) {
			be = 1;
		}
		options.inSampleSize = be;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		// 重新读入图片
		return BitmapFactory.decodeFile(pathName, options);
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 904:
			Toast.makeText(this, manager.getInfoSendRes().getMessage(),
					Toast.LENGTH_SHORT).show();
			InformationAddActivity.this.finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 10 with extra code 100 is accepted; any other code value returns before
		// super.onActivityResult is called.
		if (resultCode == 10) {
			int code = data.getIntExtra("code", -1);
			if (code != 100) {
				return;
			}
			ArrayList<String> paths = data.getStringArrayListExtra("paths");
			boolean isNotify = false;
			// Paths already present are skipped, and at most one image is kept. With [a, b] picked
			// into an empty list, a is added, then b shows the limit toast and ends the loop. The
			// grid refreshes only if something was added.
			for (String path : paths) {
				if (imagePaths.contains(path))
					continue;
				if (imagePaths.size() == 1) {
					ImageFileUtils.showToast(this, "最多可添加1张图片。");
					break;
				}
				imagePaths.add(path);
				isNotify = true;
			}
			if (isNotify) {
				imageAdapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_informationadd);
		DisplayUtil.initMetrics(this);
		manager = ApiManager.getInstance();
		manager.init(this, this);
		// Null when the launching Intent has no acceptorId extra.
		acceptorId = getIntent().getStringExtra("acceptorId");
		contentEdit = (EditText) findViewById(R.id.content);
		GridView gridView = (GridView) findViewById(R.id.main_gridView);
		imagePaths = new ArrayList<String>();
		imageAdapter = new PhotoGridAdapter(InformationAddActivity.this,
				imagePaths);
		gridView.setAdapter(imageAdapter);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new InfoAddBackTouchListener(this));
		sendButton = (TextView) findViewById(R.id.send);
		sendButton.setOnClickListener(new InfoAddSendClickListener(this));
		addButton = (ImageView) findViewById(R.id.add);
		addButton.setOnClickListener(new PhotoWallClickListener(this));
	}
}
