/*
 * Starts one fresh ImageDownloadTask per call, since an AsyncTask executes only once.
 */
package sg.welvarel.x9;

import b.a.d.g.a_2;
import b.a.d.g.b_2;

public class ImageDownloaderAndroid implements a_2 {
    @Override
    public void downloadImage(String url, b_2 listener) {
        new ImageDownloadTask(listener).execute(url);
    }
}
