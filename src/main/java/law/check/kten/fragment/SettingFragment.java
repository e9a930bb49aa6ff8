/*
 * Settings tab whose clicks open the privacy page or the policy page, open the feedback screen, or
 * toggle the notice flag held by AdHelper. The toggle's icon is set from AdHelper.isNoticeOpen()
 * in initView and then changed together with the flag on each tap, so the icon and the stored
 * state stay in step. The toggle is shown only when the channel string resource equals one
 * specific value.
 */
package law.check.kten.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.kten.ad.AdHelper;
import law.check.kten.activty.FeedbackActivity;
import law.check.kten.activty.PrivacyActivity;
import law.check.kten.base.BaseFragment;
import law.check.lone.R;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        qib_user_notice.setImageResource(AdHelper.isNoticeOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // For every other channel the toggle is GONE, so it takes no layout space and cannot be
        // tapped.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick({ R.id.layoutPrivacy, R.id.policy, R.id.feedback, R.id.qib_user_notice })
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                // The second argument picks which page PrivacyActivity shows: 0 for the privacy
                // row, 1 for the policy row.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the current flag once, then flips the icon, the flag and the toast
                // together; the icon is not read back from AdHelper.
                if (AdHelper.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdHelper.setNoticeOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdHelper.setNoticeOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
