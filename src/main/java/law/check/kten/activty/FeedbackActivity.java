/*
 * Collects a contact number and feedback text and confirms submission. The top bar's left button
 * closes the screen.
 */
package law.check.kten.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.kten.base.BaseActivity;
import law.check.lone.R;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etphonenum)
    EditText etphonenum;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * 在这里初始化组件
     */
    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.icon_back_white,R.id.topbar_right_btn).setOnClickListener(v->onBackClick(v));
    }


    /**
     * Both fields must be non-empty; if either is blank, a tip dialog is shown and the screen
     * stays open. On success, the code shown here only shows a result dialog, clears the content
     * field and finishes the activity. It makes no network call.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            if (TextUtils.isEmpty(etphonenum.getText()) || TextUtils.isEmpty(etContent.getText())) {
                showTipDialog(etContent, "请先填写意见或者联系方式");
            } else {
                showResultDialog(etContent, "提交成功");

                etContent.setText("");
                finish();
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }
}
