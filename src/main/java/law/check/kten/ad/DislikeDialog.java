/*
 * Custom dislike dialog for banner ads. The constructor flattens the ad's filter words into one
 * list. The base dialog inflates dlg_dislike_custom and is told which list view id it uses, and
 * onCreate fills that list with FilterAdapter rows. Tapping a row dismisses the dialog and passes
 * the word to the listener that AdManager sets, which empties the banner container.
 */
package law.check.kten.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import law.check.lone.R;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    /**
     * Holds leaf words only, in the order found; a row's position indexes this list directly.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private OnFilterSelectedListener listener;

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        dislikeInfo = info;
        // info must be non-null, since it is dereferenced here before any check.
        filterWords = flattenWords(info.getFilterWords());
        personalizationPrompt = info.getPersonalizationPrompt();
    }

    // Replaces words that have second-level options by those options, recursively
    private List<FilterWord> flattenWords(List<FilterWord> words) {
        // Example: [A, B with options B1 and B2, C] gives [A, B1, B2, C]; a null list gives an
        // empty one.
        List<FilterWord> result = new ArrayList<>();
        if (words != null) {
            for (FilterWord word : words) {
                // A word with second options is not kept itself; only its options, flattened in
                // turn, appear.
                if (word.hasSecondOptions()) {
                    result.addAll(flattenWords(word.getOptions()));
                } else {
                    result.add(word);
                }
            }
        }
        return result;
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setCallback(DislikeCallback callback) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Must match the list view looked up in onCreate.
        return new int[] {R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so the listener runs with the dialog already
                // closed.
                dismiss();
                if (listener != null) {
                    FilterWord word = null;
                    // Any failure of the lookup or cast is swallowed and leaves word null, and the
                    // listener is still called, so it must cope with null.
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignored) {
                    }
                    listener.onFilterSelected(word);
                }
            }
        });
    }

    public interface DislikeCallback {
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterWord filterWord);
    }

    /**
     * Builds a new TextView for every row without reusing convertView. Text is black with 40 px
     * padding on each side.
     */
    class FilterAdapter extends BaseAdapter {
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        public Object getItem(int position) {
            // position must lie between 0 and getCount() - 1, or List.get throws.
            return filterWords == null ? null : filterWords.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord word = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(word.getName());
            return textView;
        }
    }
}
