/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra.
 * The privacy text is fetched from the server and loaded as HTML when the reply succeeds with
 * non-empty content. Otherwise, and on any request error, the bundled privacy_policy.html asset is
 * loaded. The user agreement always comes from its bundled asset. After each page finishes
 * loading, JavaScript calls pass in the company name and the app name, and on the vivo channel
 * also a notice text.
 */
package law.check.kten.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import l.f.i.p;
import l.f.i.r;

import law.check.kten.base.BaseActivity;
import law.check.kten.entity.ApiConfig;
import law.check.kten.entity.PolicyModel;
import law.check.lone.R;

/**
 * 隐私协议/用户协议
 */
public class PrivacyActivity extends BaseActivity {
    /**
     * Bound by PrivacyActivity_ViewBinding. It displays both the server HTML and the asset pages.
     */
    @BindView(R.id.webView)
  WebView webView;
    @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

    /**
     * The loading dialog shown here stays up until onNext, onComplete or onError dismisses it.
     */
    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        p q = p.n(ApiConfig.getPolicy);
        // The server is asked for the policy under a fixed "umengid" value.
        q.d("umengid", "law.check.lone");
        ((r) q).b(PolicyModel.class)
                .to(h_2.c(this))
                .subscribe(new DefaultObserver<PolicyModel>() {

                    @Override
                    public void onNext(PolicyModel policyModel) {
                        dismissLoadingDialog();
                        boolean loadFromNet = false;
                        // A non-success code, a null obj or empty content all leave loadFromNet
                        // false and fall back to the asset.
                        if (policyModel.code == PolicyModel.SUCCESSCODE){
                            PolicyModel.Obj obj = policyModel.obj;
                            if (obj != null && !TextUtils.isEmpty(obj.privContent)){
                                // fromHtml(...).toString() decodes entities and drops tags, so
                                // escaped markup such as &lt;p&gt; becomes <p> before loading.
                                String data = Html.fromHtml(obj.privContent).toString();
                                // No base URL is given, so the decoded HTML string is the whole
                                // page.
                                webView.loadDataWithBaseURL(null,data,"text/html","UTF-8",null);
                                loadFromNet = true;
                            }
                        }
                        if (!loadFromNet){
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }


                    @Override
                    public void onComplete() {
                        // The dialog may already be dismissed by onNext; onComplete dismisses it
                        // again.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // A failed request still shows a policy, from the bundled asset.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * A type of 0 opens the privacy policy. Any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, which shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The resource string is placed inside a single-quoted JavaScript literal. The
                // result is ignored, since the callback is empty.
                webView.evaluateJavascript("setCompany('"
                                + getString(R.string.companyname) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                webView.evaluateJavascript("textModify('"
                                + getString(R.string.app_name)
                                + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });

                // The extra notice is passed to the page only on the vivo channel build.
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                }


            }
        });

        // The title is set before loading starts, so it shows while the request is in flight.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }


        topBar.addLeftBackImageButton()
                .setOnClickListener(v -> onBackClicked(v));
    }
}
