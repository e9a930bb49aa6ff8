/*
 * Binds MainActivity's three view fields by finding each required view by id under the given root
 * and casting it to the field's type. Lookup fails with an exception if a view is missing or of
 * another type. unbind does nothing, so the fields keep their references.
 */
package law.check.kten;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import law.check.lone.R;

public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity_ViewBinding(final MainActivity activity, View view) {
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    activity.tabSegment = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {}
}
