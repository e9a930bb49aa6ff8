/*
 * Quotes tab with a top bar whose right-hand text button launches the media picker through an
 * activity-result launcher. The launcher is registered in initView after the button's listener is
 * attached. The listener reads the field only when clicked, and by then it has been assigned.
 */
package law.check.kten.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.l_2;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;

import law.check.kten.ad.AdFragment;
import law.check.lone.R;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<m> pickMediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        // R.id.topbar_right_btn becomes the id of the created button.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m options = new m();
                options.j();
                options.k(1);
                pickMediaLauncher.launch(options);
            }
        });

        // registerForActivityResult pairs the launch contract with this callback, and the result
        // of each launch arrives in onActivityResult.
        pickMediaLauncher = registerForActivityResult(new l_2(), new ActivityResultCallback<n>() {
            @Override
            public void onActivityResult(n result) {
                result.d();
            }
        });


    }

    @Override
    protected void onAdFinished() {

    }
}
