/*
 * Binds HomeFrament's three view fields by id from the inflated root. Each lookup is required, so
 * a layout without any one of these ids fails with an exception that names the field. unbind does
 * nothing, so the fields stay assigned.
 */
package law.check.kten.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import law.check.lone.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.ivNpc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
    }

    @Override
    public void unbind() {}
}
