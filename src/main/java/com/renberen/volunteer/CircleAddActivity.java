/*
 * Lets the user write a post and pick up to nine images for it, and holds the helper that uploads
 * an image to the server. onCreate wires the text box and a photo grid backed by selectedPaths,
 * and gives the back, send and add controls listener classes that receive this activity. The
 * picker's reply comes back through onActivityResult, which appends new paths and refreshes the
 * grid. uploadImage downsamples a file through decodeBitmap, re-encodes it as JPEG and posts it as
 * one multipart part, blocking until the reply is read. When ApiManager reports request 1002, the
 * server's message is shown and the activity finishes with result code 1002.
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
import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.common.DisplayUtil;
import com.renberen.volunteer.common.ImageFileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CircleAddActivity extends Activity implements ResponseListener {

    ImageView backButton;
    TextView sendButton;
    EditText contentEdit;
    ApiManager apiClient;

    private PhotoGridAdapter imageAdapter;
    private ImageView addButton;
    /**
     * Paths the user picked, in pick order; onActivityResult keeps it to at most nine entries and
     * notifies imageAdapter after changing it.
     */
    ArrayList<String> selectedPaths;
    String postContent;

    // Posts the image as multipart/form-data and returns the server's reply
    String uploadImage(String imagePath) {
        // The owner of the image is given to the server in the query string, from the static
        // ApiManager.infoId.
        String serverUrl = AppConfig.serverUrl + "UploadServlet?volunteerId=" + ApiManager.infoId;
        String result = "";

        try {
            URL url = new URL(serverUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            String PREFIX = "--", LINE_END = "\r\n";
            String BOUNDARY = "******";
            String CONTENT_TYPE = "multipart/form-data";

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            // The body is streamed in chunks, so no Content-Length has to be set up front; the
            // JPEG size is only known after encoding.
            connection.setChunkedStreamingMode(20240);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", CONTENT_TYPE + ";" + "boundary=" + BOUNDARY);
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());

            InputStream stream;
            byte[] inputData;

            // Body layout is: the opening boundary line, the part header, a blank line, the raw
            // JPEG bytes, CRLF, and then the closing boundary with a trailing "--" that ends the
            // multipart body.
            dos.writeBytes(PREFIX + BOUNDARY + LINE_END);
            // Only the text after the last slash is used as the file name; a path with no slash
            // gives lastIndexOf -1, so the whole path is kept.
            String fileName = imagePath.substring(imagePath
                    .lastIndexOf("/") + 1);

            dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\""
                    + URLEncoder.encode(fileName, "UTF-8") + "\"" + LINE_END);
            dos.writeBytes(LINE_END);

            Bitmap bmp = decodeBitmap(imagePath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Every image is sent as JPEG at quality 100, whatever format the source file had.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            stream = new ByteArrayInputStream(outputStream.toByteArray());
            byte[] buffer = new byte[10240];
            int nRead;

            while ((nRead = stream.read(buffer)) != -1) {
                dos.write(buffer, 0, nRead);
            }

            dos.writeBytes(LINE_END);
            dos.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);

            dos.flush();
            dos.close();
            stream.close();

            // The whole reply is collected in memory and decoded as UTF-8; an empty reply leaves
            // result as the empty string.
            stream = connection.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            byte[] b = new byte[1024];
            int n;
            while ((n = stream.read(b, 0, b.length)) != -1) {
                bos.write(b, 0, n);
            }
            inputData = bos.toByteArray();
            if (inputData.length > 0) {
                result = new String(inputData, "UTF-8");
            }
            stream.close();
            bos.close();
        } catch (Exception e) {
            // On any exception the trace is printed and the method returns result as it stands,
            // which is the empty string unless the reply had already been decoded.
            e.printStackTrace();
        }
        return result;
    }

    // Downsamples the image so that its longer side fits within 640x1138
    private Bitmap decodeBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only fills opts.outWidth and outHeight without allocating pixels; the
        // bitmap it returns is not used.
        opts.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);

        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;

        float hh = 1138f;
        float ww = 640f;

        // The sample size is the longer side divided by its limit, truncated. A 2000x1500
        // landscape image gives 2000/640 = 3.125, so be = 3; a 1000x3000 portrait gives 3000/1138
        // = 2.63, so be = 2. A square image takes the width branch and is compared against 640.
        // Images within their limit keep 1.
        int be = 1;
        if (w >= h && w > ww) {
            be = (int) (opts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (opts.outHeight / hh);
        }

        if (be <= 0) {
            be = 1;
        }

        opts.inSampleSize = be;

        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        bmp = BitmapFactory.decodeFile(path, opts);

        return bmp;
    }

    @Override
    public void onResponse(final short requestId) {
        switch (requestId) {
            case 1002:
                Toast.makeText(CircleAddActivity.this, this.apiClient.getAddCircleRes().getMessage(), Toast.LENGTH_SHORT).show();
                setResult(1002);
                CircleAddActivity.this.finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 marks a picker reply. Other result codes go straight to super, while a
        // reply whose "code" extra is not 100 returns before super is called.
        if (resultCode == 10) {
            int action = data.getIntExtra("code", -1);
            if (action != 100) {
                return;
            }
            // 获取返回的图片列表
            List<String> paths = data.getStringArrayListExtra("paths");
            boolean hasNewItem = false;
            // Paths already selected are skipped without counting. The first new path that would
            // be a tenth stops the loop with a toast, so the rest of the reply is dropped.
            // Example: with 7 selected and 4 new paths, 2 are added and 2 are dropped.
            for (String path : paths) {
                if (!selectedPaths.contains(path)) {
                    if (selectedPaths.size() ==  9) {
                        ImageFileUtils.showToast(CircleAddActivity.this, "最多可添加9张图片。");
                        break;
                    }
                    selectedPaths.add(path);
                    hasNewItem = true;
                }
            }
            // The grid is redrawn only when at least one path was appended.
            if (hasNewItem) {
                imageAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circleadd);

        DisplayUtil.initMetrics(CircleAddActivity.this);
        apiClient = ApiManager.getInstance();
        // Passes this activity to the shared ApiManager as its ResponseListener; onResponse
        // handles id 1002.
        apiClient.init(CircleAddActivity.this, this);

        contentEdit = (EditText) findViewById(R.id.content);

        GridView photoGrid = (GridView) findViewById(R.id.main_gridView);

        selectedPaths = new ArrayList<String>();
        // The adapter is built over selectedPaths, which is the list onActivityResult changes
        // before calling notifyDataSetChanged.
        imageAdapter = new PhotoGridAdapter(CircleAddActivity.this, selectedPaths);
        photoGrid.setAdapter(imageAdapter);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new CircleAddBackListener(this));

        sendButton = (TextView) findViewById(R.id.send);
        sendButton.setOnClickListener(new CircleAddPublishListener(this));

        addButton = (ImageView) findViewById(R.id.add);
        addButton.setOnClickListener(new CircleAddPhotoClickListener(this));
    }

}
