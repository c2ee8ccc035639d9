/*
 * Loads an image for a URL off the UI thread and hands it to a listener as a libGDX Pixmap.
 * doInBackground tries ImagesCache first, downloads with loadPicture on a miss, stores the bitmap
 * in the cache and re-encodes it as JPEG bytes; onPostExecute builds the Pixmap on the UI thread
 * and passes it, or the exception, to listener.a.
 */
package sg.welvarel.x9;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.badlogic.gdx.graphics.Pixmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.a.b_2;
import org.a.c_2;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageDownloadTask extends AsyncTask<String, Void, byte[]> {
    private final static b_2 logger = c_2.a(ImageDownloaderAndroid.class);

    private b.a.d.g.b_2 listener;

    public ImageDownloadTask(b.a.d.g.b_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(byte[] pixmapData) {
        // A failed load yields null, so pixmapData.length throws and the listener gets that
        // exception instead of a Pixmap.
        try {
            Pixmap pixmap = new Pixmap(pixmapData, 0, pixmapData.length);
            listener.a(pixmap);
        } catch (Exception e) {
            listener.a(e);
        }
    }

    @Override
    protected byte[] doInBackground(String... params) {
        byte[] imageData = null;

        // params[0] serves as both the URL and the cache key.
        Bitmap bmp = ImagesCache.getInstance().getImageFromWarehouse(params[0]);
        if (bmp == null) {
            bmp = loadPicture(params[0]);
        }
        if (bmp != null) {
            ImagesCache.getInstance().addImageToWarehouse(params[0], bmp);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 JPEG is a format Pixmap can decode; a bitmap taken from the cache is
            // stored again too.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            imageData = stream.toByteArray();
        }


        return imageData;
    }

    public static Bitmap loadPicture(String picUrl) {
        HttpClient httpClient = new DefaultHttpClient();
        try {
            logger.c("Download Image from URL:" + picUrl);
            HttpGet request = new HttpGet(picUrl);
            HttpResponse response = httpClient.execute(request);
            HttpEntity entity = response.getEntity();
            BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(entity);

            return BitmapFactory.decodeStream(bufferedEntity.getContent());

        } catch (ClientProtocolException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each call has its own client; its connections are closed once the body is read.
            httpClient.getConnectionManager().shutdown();
        }
        // Reached after either caught exception; decodeStream can also return null for undecodable
        // data.
        return null;
    }


}
