/*
 * Test screen with four buttons that each launch the media picker with different options and then
 * show a tip dialog about what was picked. Views are found through findCachedViewById, a per-id
 * cache over getView() that onDestroyView empties. The launcher is registered in onAttach, and
 * each button skips the launch while it is still null. The result callback branches on result.b(),
 * showing either a value from the first picked item or a count.
 */
package law.check.kten.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.l_2;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;

import java.util.HashMap;

import law.check.kten.AppViewIds;
import law.check.kten.base.BaseFragment;
import law.check.lone.R;

/**
 * 测试界面
 */
public final class TestFragment extends BaseFragment {
    /**
     * Maps a view id to the view found for it; created lazily on first lookup and emptied when the
     * view is destroyed.
     */
    private HashMap<Integer, View> findViewCache;

    private ActivityResultLauncher<m> pickMediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedViewById(AppViewIds.topBar)).setTitle(R.string.app_name);
        // The four buttons pass 1, 2, 3 and 4 to k(), the same four values the result callback
        // branches on.
        findCachedViewById(AppViewIds.pickOne).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Skips the launch if a click arrives before onAttach has assigned the launcher.
                if (pickMediaLauncher != null) {
                    m options = new m();
                    options.j();
                    options.k(1);
                    pickMediaLauncher.launch(options);
                }
            }
        });
        findCachedViewById(AppViewIds.pickImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickMediaLauncher != null) {
                    m options = new m();
                    options.j();
                    options.i(9);
                    options.k(2);
                    pickMediaLauncher.launch(options);
                }
            }
        });
        findCachedViewById(AppViewIds.pickVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickMediaLauncher != null) {
                    m options = new m();
                    options.l();
                    options.i(9);
                    options.k(3);
                    pickMediaLauncher.launch(options);
                }
            }
        });
        findCachedViewById(AppViewIds.pickAudios).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickMediaLauncher != null) {
                    m options = new m();
                    options.d();
                    options.i(9);
                    options.k(4);
                    pickMediaLauncher.launch(options);
                }
            }
        });
    }

    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    public View findCachedViewById(int i) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(i);
        // A null entry, whether never stored or stored because findViewById found nothing,
        // triggers a fresh lookup, so a missing id is searched again on every call.
        if (view == null) {
            View root = getView();
            // Before the view is created or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach puts the call before the fragment reaches CREATED, which
        // registerForActivityResult requires.
        this.pickMediaLauncher = registerForActivityResult(new l_2(), new ActivityResultCallback<n>() {
            public final void onActivityResult(n result) {
                // Nothing is shown when d() returns false.
                if (result.d()) {
                    int type = result.b();
                    if (type == 1) {
                        // Type 1 shows a value taken from element 0 of result.c(), so that list
                        // must hold at least one item here.
                        showTipDialog(findCachedViewById(AppViewIds.topBar), result.c().get(0).f());
                    } else if (type == 2) {
                        // Types 2 to 4 show only how many items were picked, and any other type
                        // shows nothing.
                        showTipDialog(findCachedViewById(AppViewIds.topBar), "选择了" + result.c().size() + "张图片");
                    } else if (type == 3) {
                        showTipDialog(findCachedViewById(AppViewIds.topBar), "选择了" + result.c().size() + "个视频");
                    } else if (type == 4) {
                        showTipDialog(findCachedViewById(AppViewIds.topBar), "选择了" + result.c().size() + "个音频");
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps a recreated view from being given views that belong to the
        // destroyed hierarchy.
        clearFindViewByIdCache();
    }
}
