/*
 * Stand-in for the stark library's ad splash activity; only its splash (ad) view click is used.
 * Ads are left out: a plain no-op.
 */
package stark.common.core.splash;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ADBaseSplashActivity extends AppCompatActivity {

    public static void onSplashViewClick(View view) {
    }
}
