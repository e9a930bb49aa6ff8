package law.check.kten.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.lone.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

  public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View view) {
    activity.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.etContent = c.c(view, R.id.etContent, "field 'etContent'", EditText.class);
    activity.etphonenum = c.c(view, R.id.etphonenum, "field 'etphonenum'", EditText.class);
    // The submit button has no field; its click goes to onViewClick, which checks the id again.
    view = c.b(view, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new b() {

      @Override
      public void a(View view) {
        activity.onViewClick(view);
      }
    });
  }
}
