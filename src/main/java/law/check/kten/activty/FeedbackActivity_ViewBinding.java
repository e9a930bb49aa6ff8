/*
 * Binds FeedbackActivity's top bar and two input fields by required id lookup. It also wires the
 * submit button to onViewClick, so the button must exist in the layout or binding fails. unbind
 * does nothing.
 */
package law.check.kten.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.lone.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

  public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View view) {
    activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
    activity.etphonenum = Utils.findRequiredViewAsType(view, R.id.etphonenum, "field 'etphonenum'", EditText.class);
    view = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'");
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap cannot
    // trigger onViewClick twice before the activity finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        activity.onViewClick(view);
      }
    });
  }

  @Override
  public void unbind() {}
}
