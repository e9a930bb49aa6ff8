/*
 * Assigns ShowActivity's three bound view fields from the inflated layout using ButterKnife's
 * required lookup, which throws when a view id is absent or the view has another type. The quoted
 * text names the field in that error.
 */
package law.check.kten.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.lone.R;

public class ShowActivity_ViewBinding implements Unbinder {
    public ShowActivity_ViewBinding(ShowActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {}
}
