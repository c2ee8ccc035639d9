/*
 * Reached from DeviceMetaResolverAndroid.onFinished; onCreate does all its work at once, and
 * System.exit(0) after finish() ends the whole process.
 */
package sg.welvarel.x9;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Shows an exit message and terminates the application.
 */
public class FinActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Thoát ứng dụng ...", Toast.LENGTH_LONG).show();
        finish();
        System.exit(0);
    }
}
