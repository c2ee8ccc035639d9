/*
 * Adapts an Android Activity to the b_2 interface: it hands out a device-meta object and an
 * emulator flag, logs purchases and switches screens. The held activity is the context for every
 * screen switch and UI-thread post, so setOnReload must swap it in before those calls when the
 * Activity changes. Purchases go through trackRevenue, which sends the same event, action and
 * revenue to the Facebook logger and, under af_ keys, to f.a().a.
 */
package sg.welvarel.x9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b.a.a.g.a_2;
import b.a.a.g.b_2;
import b.a.a.g.c;

import com.appsflyer.f;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

public class DeviceMetaResolverAndroid implements b_2 {

    private boolean emulator;
    AppEventsLogger logger;
    private a_2 deviceMeta;
    Activity activity;

    /**
     * Fills deviceMeta with fixed values; they stay in use until setDeviceMeta swaps in another
     * object.
     */
    public DeviceMetaResolverAndroid(Activity activity, AppEventsLogger logger) {
        this.logger = logger;
        this.activity = activity;
        deviceMeta = new a_2();
        deviceMeta.d("desk");
        deviceMeta.a(30000);
        deviceMeta.b("imei:desk1");
        deviceMeta.c("model:desk");
        deviceMeta.a(c.ANDROID);
        deviceMeta.e("acc:desk");
    }

    public void setDeviceMeta(a_2 deviceMeta) {
        this.deviceMeta = deviceMeta;
    }

    public void setEmulator(boolean emulator) {
        this.emulator = emulator;
    }

    @Override
    public a_2 resolveDeviceMeta() {
        return deviceMeta;
    }

    @Override
    public boolean isEmualtor() {
        return emulator;
    }

    public void setOnReload(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        // Relaunches AndroidLauncher from the held Activity, then finishes that Activity.
        Intent intent = new Intent(activity, AndroidLauncher.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void appEventLogger(String eventGame, String event, String action, long revenue) {
        // Only event, action and revenue are forwarded; the long revenue widens to double here.
        trackRevenue(event, action, revenue);
    }

    private void trackRevenue(final String event, final String action, final double revenue) {
        // Both loggers run on the UI thread; currency is always VND, and the Bundle and map carry
        // the same three values.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle payload = new Bundle();
                payload.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "VND");
                payload.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, action);
                payload.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID, event);
                logger.logEvent(
                    AppEventsConstants.EVENT_NAME_PURCHASED, revenue, payload);
                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("af_revenue", revenue);
                eventValue.put("af_content_type", action);
                eventValue.put("af_content_id", event);
                eventValue.put("af_currency", "VND");

                f.a().a(activity,
                    "af_purchase",
                    eventValue
                );
            }
        });
    }

    private void trackEvent(final String eventGame) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logger.logEvent(eventGame);
            }
        });
    }


    @Override
    public void onFinished() {
        // CLEAR_TOP plus finish() leads to FinActivity, which shows a toast and ends the process.
        Intent intent = new Intent(activity, FinActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
