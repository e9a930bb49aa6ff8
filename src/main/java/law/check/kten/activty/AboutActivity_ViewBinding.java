package law.check.kten.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.lone.R;

public class AboutActivity_ViewBinding implements Unbinder {

  public AboutActivity_ViewBinding(final AboutActivity activity, View view) {
    activity.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.version = c.c(view, R.id.version, "field 'version'", TextView.class);
  }
}
