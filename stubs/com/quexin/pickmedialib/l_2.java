// Stand-in for the media picker's result contract: hands on to the system picker (ACTION_GET_CONTENT).
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class l_2 extends ActivityResultContract<m, n> {
    private m options;

    @Override
    public Intent createIntent(Context context, m input) {
        options = input;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(input.type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public n parseResult(int resultCode, Intent intent) {
        List<i_2> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int k = 0; k < clip.getItemCount(); k++) {
                    items.add(new i_2(clip.getItemAt(k).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                items.add(new i_2(intent.getData().toString()));
            }
        }
        return new n(options.tag, items);
    }
}
