/*
 * Android activity that builds the platform service objects in onCreate and relays the results of
 * flows that leave the app. Like results come back through onActivityResult and are matched by
 * request code. The share and vote callbacks are invoked on every resume instead. The service
 * fields stay null until onCreate has run.
 */
package sg.welvarel.x9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.facebook.appevents.AppEventsLogger;

/**
 * The app's start: creates the platform services and hands the results of the flows that leave
 * the app back to the login.
 */
public class AndroidLauncher extends Activity {
    OpenIDLoginAndroid openIDLogin;
    DeviceMetaResolverAndroid deviceMetaResolver;
    VersionUpdaterAndroid versionUpdater;
    ImageDownloaderAndroid imageDownloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the libGDX native libraries before any of the services is constructed.
        GdxNativesLoader.load();
        openIDLogin = new OpenIDLoginAndroid(this);
        deviceMetaResolver = new DeviceMetaResolverAndroid(this, AppEventsLogger.newLogger(this));
        versionUpdater = new VersionUpdaterAndroid(this);
        imageDownloader = new ImageDownloaderAndroid();
        openIDLogin.install();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the like request code is routed to the login; results with any other code get just
        // the superclass handling.
        if (requestCode == OpenIDLoginAndroid.FB_LIKE_CODE) {
            openIDLogin.onLikeCallBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openIDLogin.onShareCallBack();
        openIDLogin.onVoteCallBack();
    }
}
