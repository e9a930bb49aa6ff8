/*
 * Base for the app's activities. onCreate sets the status bar mode, records self references, plays
 * the enter animation, then runs beforeSetContentView, setContentView(getLayoutId()), ButterKnife
 * binding and initView in that order. It also offers a loading dialog and self-closing tip and
 * success dialogs, routes request code 1025 to onSystemPermissionReturned, plays a back animation
 * on finish, and on destroy unregisters from EventBus and cancels its dialogs.
 */
package law.check.kten.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import law.check.lone.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends b {
    /**
     * Both point at this activity once onCreate starts and are null before that.
     */
    protected BaseActivity activity;
    protected Context context;

    private QMUITipDialog loadingDialog;
    /**
     * Holds the latest tip or success dialog; each new one closes the previous if it is still
     * showing.
     */
    private QMUITipDialog tipDialog;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 获取布局ID
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 关闭加载弹窗
     */
    protected void dismissLoadingDialog() {
        // Null before the first showLoadingDialog and after onDestroy, so a call then does
        // nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化视图控件、绑定事件、设置监听器等
     */
    protected abstract void initView();

    /**
     * 为 true 时 onCreate 调用 setStatusBarLightMode，否则调用 setStatusBarDarkMode
     */
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * 布局文件被加载之前生效。一般无特殊需求，无需重写该方法
     */
    protected void beforeSetContentView() {
    }

    /**
     * 显示带文字的加载弹窗
     */
    protected void showLoadingDialog(String msg) {
        // An earlier dialog is closed first, as dismissLoadingDialog reaches only the latest.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 弹出提示框，1秒后自动关闭
     */
    protected void showTipDialog(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        // The method reference binds this dialog now, so a later tip that replaces tipDialog does
        // not change which dialog this timer closes.
        view.postDelayed(tipDialog::dismiss, 1000L);
    }

    /**
     * 弹出结果提示框，1秒后自动关闭
     */
    protected void showResultDialog(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        // As in showTipDialog, an earlier tip is closed first and the delayed call closes this
        // dialog after 1000 ms.
        view.postDelayed(tipDialog::dismiss, 1000L);
    }

    /**
     * Hook for subclasses; the default only prints a line.
     */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the back_enter and back_exit pair replaces the default exit
        // animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches the hook; resultCode and data are not checked.
        if (requestCode == 1025) {
            onSystemPermissionReturned();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersionEnabled()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        this.context = this;
        this.activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // beforeSetContentView runs before the layout exists; binding follows setContentView so
        // views can be found, and initView runs last so bound fields and context are ready.
        beforeSetContentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Subclasses that registered with EventBus are unregistered here, so they need not do it
        // themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and dropped so nothing keeps a reference to the destroyed
        // activity.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }
}
