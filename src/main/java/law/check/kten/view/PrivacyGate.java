/*
 * Blocks first use behind a consent dialog. check reads the agreed flag from the privacy
 * preferences. Only when the flag is unset does it build a message whose two bracketed titles are
 * clickable spans that open PrivacyActivity. The dialog can't be cancelled, so the user must press
 * a button. Agreeing stores the flag before onAgree runs; declining stores nothing, so the dialog
 * appears again on the next check.
 */
package law.check.kten.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import law.check.kten.activty.PrivacyActivity;

/**
 * Asks once for agreement to the user agreement and the privacy policy.
 */
public class PrivacyGate {

    public interface PrivacyListener {
        void onAgree();

        void onDecline();
    }

    /**
     * Returns false when the user agreed before; otherwise shows the dialog and returns true.
     */
    public static boolean check(Activity activity, PrivacyListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (sp.getBoolean("agreed", false)) {
            return false;
        }
        String text = "欢迎使用！请您阅读并同意《用户协议》和《隐私政策》，了解我们如何收集和使用您的信息。";
        SpannableString message = new SpannableString(text);
        // The user-agreement span passes type 1 to PrivacyActivity.start, and the privacy-policy
        // span passes type 0.
        link(activity, message, "《用户协议》", 1);
        link(activity, message, "《隐私政策》", 0);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    sp.edit().putBoolean("agreed", true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> listener.onDecline())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void link(Activity activity, SpannableString message, String word, int type) {
        // The span covers the first occurrence of word in the message.
        int start = message.toString().indexOf(word);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
