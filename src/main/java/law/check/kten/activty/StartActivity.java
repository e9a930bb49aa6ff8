/*
 * Launch screen that gates entry on PrivacyGate before handing over to LauncherActivity and
 * closing itself.
 */
package law.check.kten.activty;

import android.content.Intent;

import law.check.kten.base.BaseActivity;
import law.check.kten.view.PrivacyGate;
import law.check.lone.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        // A false return starts the launcher here at once. After a true return only the listener
        // moves on, and decline closes this screen without launching anything.
        if (!PrivacyGate.check(this, new PrivacyGate.PrivacyListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDecline() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
