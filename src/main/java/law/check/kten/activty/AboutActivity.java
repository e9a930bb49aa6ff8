/*
 * Shows a fixed About screen: a titled top bar whose left button closes the activity, and a
 * version label.
 */
package law.check.kten.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.kten.base.BaseActivity;
import law.check.lone.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(v->onBackClick(v));
        // The version shown is a fixed literal, so it must be edited by hand when the app version
        // changes.
        version.setText("V"+"1.1");
    }


    private void onBackClick(View v) {
        finish();
    }
}
