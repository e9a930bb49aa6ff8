package law.check.kten.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.lone.R;

/**
 * Copies views by id into the fields annotated in ShowActivity, so each id here must match its
 * annotation. unbind leaves the fields set.
 */
public class ShowActivity_ViewBinding implements Unbinder {
    public ShowActivity_ViewBinding(ShowActivity target, View source) {
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {}
}
