/*
 * Drives a fully started AndroidLauncher and checks the services it builds on creation: links from
 * the version updater, device data, revenue events, restart and finish navigation, the back key in
 * a text field, and network state codes. A new activity is built before each test, so no state
 * carries over between tests. Intents the activity starts are read in order through next().
 * Revenue events are read back from the log lines that AppEventsLogger and com.appsflyer.f write
 * under the tags AppEvents and AppsFlyer.
 */
package sg.welvarel.x9;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import b.a.a.f.c.d;
import b.a.a.g.a_2;
import b.a.a.g.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    AndroidLauncher activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so fields such as
        // openIDLogin and versionUpdater are in place before any test runs.
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    private Intent next() {
        // Takes the intent off Robolectric's queue of started activities, so each call returns the
        // next one. With none left it gives null, and the following getDataString fails with
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startCreatesServicesAndInstallsFacebook() {
        assertEquals("sg.welvarel.x9", activity.getPackageName());
        assertNotNull(activity.openIDLogin.gdxFacebook);
        assertNotNull(activity.deviceMetaResolver);
        assertNotNull(activity.versionUpdater);
        assertNotNull(activity.imageDownloader);
    }

    @Test
    public void updateVersionOpensTheLink() {
        // The three asserts show the rule: an empty argument opens the store page of the app's own
        // package, a package name opens that package's store page, and an http address is opened
        // unchanged.
        activity.versionUpdater.updateVersion(new d(""));
        assertEquals("market://details?id=sg.welvarel.x9", next().getDataString());
        activity.versionUpdater.updateVersion(new d("com.other.game"));
        assertEquals("market://details?id=com.other.game", next().getDataString());
        activity.versionUpdater.updateVersion(new d("http://example.org/x9.apk"));
        assertEquals("http://example.org/x9.apk", next().getDataString());
    }

    @Test
    public void deviceDataIsTheDefaultUntilReplaced() {
        DeviceMetaResolverAndroid resolver = activity.deviceMetaResolver;
        // Until setDeviceMeta is called, the resolver answers a default named "desk" for the
        // ANDROID platform. Afterwards it returns the very object it was given, as assertSame
        // checks.
        assertEquals("desk", resolver.resolveDeviceMeta().name);
        assertEquals(c.ANDROID, resolver.resolveDeviceMeta().platform);
        a_2 meta = new a_2();
        resolver.setDeviceMeta(meta);
        assertSame(meta, resolver.resolveDeviceMeta());
        // The emulator flag starts false and then follows setEmulator.
        assertFalse(resolver.isEmualtor());
        resolver.setEmulator(true);
        assertTrue(resolver.isEmualtor());
    }

    @Test
    public void revenueGoesToFacebookAndAppsFlyer() {
        // One purchase of 20000 goes to both loggers. Facebook gets it as the summed value 20000.0
        // with currency VND, type iap and content id gold_pack; AppsFlyer gets it as af_purchase
        // with af_revenue 20000.0. The parameters are checked with contains because their order in
        // the log line is not fixed.
        activity.deviceMetaResolver.appEventLogger("game", "gold_pack", "iap", 20000);
        // get(0) relies on Robolectric clearing ShadowLog between tests, so the first AppEvents
        // line is this purchase.
        String facebook = ShadowLog.getLogsForTag("AppEvents").get(0).msg;
        assertTrue(facebook, facebook.startsWith("fb_mobile_purchase 20000.0"));
        assertTrue(facebook, facebook.contains("fb_currency=VND") && facebook.contains("fb_content_type=iap")
            && facebook.contains("fb_content_id=gold_pack"));
        String appsFlyer = ShadowLog.getLogsForTag("AppsFlyer").get(0).msg;
        assertTrue(appsFlyer, appsFlyer.startsWith("af_purchase") && appsFlyer.contains("af_revenue=20000.0")
            && appsFlyer.contains("af_currency=VND") && appsFlyer.contains("af_content_id=gold_pack"));
    }

    @Test
    public void reloadStartsLauncherAgain() {
        // Reloading starts AndroidLauncher anew and finishes the current instance.
        activity.deviceMetaResolver.onReload();
        assertEquals(AndroidLauncher.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishStartsFinActivity() {
        activity.deviceMetaResolver.onFinished();
        Intent intent = next();
        assertEquals(FinActivity.class.getName(), intent.getComponent().getClassName());
        // assertEquals on getFlags demands FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReleasedInTextFieldReportsText() {
        EditTextBackEvent field = new EditTextBackEvent(activity);
        field.setText("xin chào");
        String[] got = new String[1];
        // The listener keeps the text only when it is called with this very field. Any other
        // control yields null, and the last assert fails.
        field.setOnEditTextImeBackListener((ctrl, text) -> got[0] = ctrl == field ? text : null);
        // Back on key down reports nothing; only the key-up event hands over the field's text.
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(got[0]);
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("xin chào", got[0]);
    }

    @Test
    public void networkStateCodes() {
        // Code 4 is WIFI and code 6 prints as CHANGE_NETWORK. Code 7 is outside the known codes,
        // so valueOf throws IllegalArgumentException.
        assertEquals(AndroidNetworkState.WIFI, AndroidNetworkState.valueOf(4));
        assertEquals("CHANGE_NETWORK", AndroidNetworkState.toString(6));
        assertThrows(IllegalArgumentException.class, () -> AndroidNetworkState.valueOf(7));
    }
}
