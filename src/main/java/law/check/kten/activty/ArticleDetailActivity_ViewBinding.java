/*
 * Binds ArticleDetailActivity's top bar, web view and first banner container through required id
 * lookups with type checks. The second banner container is not bound here. unbind leaves the
 * fields set.
 */
package law.check.kten.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.kten.view.ProgressWebView;
import law.check.lone.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity activity, View view) {
    activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {}
}
