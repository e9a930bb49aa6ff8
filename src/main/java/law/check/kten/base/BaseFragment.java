/*
 * Base for the app's QMUI fragments. The N override inflates getLayoutId(), binds ButterKnife to
 * that view and calls initView before returning it; the Y override calls initData only the first
 * time through. It also offers a self-closing tip dialog, routes request code 1025 to
 * onSystemPermissionReturned, and on destroy unregisters from EventBus and cancels its dialogs.
 */
package law.check.kten.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected FragmentActivity activity;
    protected Context context;
    private boolean isFirstLoad = true;//是否是第一次加载该Fragment，用于懒加载
    private QMUITipDialog loadingDialog;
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

    @Override
    protected View N() {
        // Refreshed each time N runs; getActivity and getContext give null if the fragment is not
        // attached.
        activity = getActivity();
        context = getContext();
        // With a null parent the root element's layout_ attributes from the XML are not applied.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 首次回调时执行 initData()
     */
    @Override
    protected void Y(View view) {
        super.Y(view);
        if (isFirstLoad) {
            initData();
            // Cleared only after initData returns, so an exception leaves the next Y call to try
            // again.
            isFirstLoad = false;
        }
    }

    /**
     * 初始化视图控件、绑定事件、设置监听器等
     */
    protected void initView() {
    }

    /**
     * 只在首次 Y 回调时执行一次，默认为空
     */
    protected void initData() {
    }

    /**
     * 弹出提示框，1秒后自动关闭
     */
    protected void showTipDialog(View view, String msg) {
        // getActivity() serves as the dialog's context, so the fragment must be attached when this
        // is called.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        // An earlier tip is closed first; the delayed call closes this dialog after 1000 ms, and
        // view must be non-null to post it.
        view.postDelayed(tipDialog::dismiss, 1000L);
    }

    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches the hook, which by default just prints a line.
        if (requestCode == 1025) {
            onSystemPermissionReturned();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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
