/*
 * Binds AboutActivity's top bar and version label by required id lookup with a type check. unbind
 * leaves the fields set.
 */
package law.check.kten.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.lone.R;

public class AboutActivity_ViewBinding implements Unbinder {

  public AboutActivity_ViewBinding(final AboutActivity activity, View view) {
    activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {}
}
