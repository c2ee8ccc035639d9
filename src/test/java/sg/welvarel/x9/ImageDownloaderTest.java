/*
 * Checks the image downloader that AndroidLauncher creates. A PNG served through FakeHttp comes
 * back as a Pixmap of the same size and lands in ImagesCache under its URL. A body whose stream
 * fails reaches the listener as an Exception. download() builds a fresh activity, makes AsyncTasks
 * run inline, starts the download and idles the main looper, so every result is in results before
 * the asserts.
 */
package sg.welvarel.x9;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.badlogic.gdx.graphics.Pixmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.httpclient.FakeHttp;
import org.robolectric.shadows.httpclient.ShadowDefaultRequestDirector;
import org.robolectric.shadows.httpclient.TestHttpResponse;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDefaultRequestDirector.class)
public class ImageDownloaderTest {
    /**
     * Holds the listener's results in order: a Pixmap on success, an Exception on failure.
     */
    final List<Object> results = new ArrayList<>();

    private void download(String url) {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // Running the executor's tasks inline on the test thread makes the background download
        // finish inside downloadImage. It is set after setup and before the download starts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.imageDownloader.downloadImage(url, new b.a.d.g.b_2() {
            public void a(Pixmap pixmap) {
                results.add(pixmap);
            }

            public void a(Exception error) {
                results.add(error);
            }
        });
        // Delivers the results that the task posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsImageAsPixmap() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 6 by 4 bitmap as PNG; the sizes asserted below must match these.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        FakeHttp.addHttpResponseRule("https://cdn.example.org/avatar.png", new TestHttpResponse(200, png.toByteArray()));
        download("https://cdn.example.org/avatar.png");
        Pixmap pixmap = (Pixmap) results.get(0);
        assertEquals(6, pixmap.getWidth());
        assertEquals(4, pixmap.getHeight());
        assertNotNull(ImagesCache.getInstance().getImageFromWarehouse("https://cdn.example.org/avatar.png"));
    }

    @Test
    public void imageThatDoesNotDownloadGoesToListener() {
        BasicHttpResponse dropped = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        // The body throws on its first read, as a dropped connection would after a 200 status. The
        // -1 marks its length as unknown.
        dropped.setEntity(new InputStreamEntity(new InputStream() {
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        }, -1));
        FakeHttp.addHttpResponseRule("https://cdn.example.org/dropped.png", dropped);
        download("https://cdn.example.org/dropped.png");
        // Only the type of the result is checked, not its message.
        assertTrue(results.get(0) instanceof Exception);
    }
}
