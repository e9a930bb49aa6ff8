/*
 * Shows one article as HTML in a web view, choosing the source by an integer type passed in the
 * launch intent. Type 0 builds HTML from a question's text plus its answer. Type 1 reads an HTML
 * file from the app's assets. Either way, the HTML is rewritten on a background thread and then
 * loaded into the web view on the UI thread. Banner ads are shown afterwards regardless of type.
 */
package law.check.kten.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import law.check.kten.ad.AdActivity;
import law.check.kten.entity.ArticleModel;
import law.check.kten.entity.DataModel;
import law.check.kten.util.AssetReader;
import law.check.kten.view.ProgressWebView;
import law.check.lone.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    /**
     * 0 means a question with its answer, 1 means an entry from the law collection. Any other
     * value loads no content but still shows ads.
     */
    private int contentType;

    /**
     * The file path is read from the model here, so the model must be non-null even when the type
     * does not use it.
     */
    public static void start(Context context, ArticleModel model, int type){
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model",model);
        intent.putExtra("type", type);
        intent.putExtra("filePath",model.filePath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v->onBackClick(v));
        // A missing type extra defaults to 0, the question branch.
        contentType = getIntent().getIntExtra("type", 0);
        switch (contentType){
            case 0: //题目
            {
                DataModel article = (DataModel) getIntent().getSerializableExtra("model");
                topBar.setTitle(article.getShijuan());
                // Question and answer HTML are joined into one document, question first.
                String content = article.getTimu()+article.getAnswerContent();
                loadHtmlAutoWidth(content);
            }
            break;
            case 1: //法律大全
            {
                ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
                topBar.setTitle(articleModel.title);
                String filePath = getIntent().getStringExtra("filePath");
                // The asset path travels as a separate extra rather than being read back from the
                // deserialised model.
                loadHtmlFitWidth(AssetReader.readAsset(filePath));
            }
                break;
        }

        showAds(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Parses the HTML with Jsoup on a new thread so large documents do not block the UI. It
     * removes inline styles from images and sets their width and height to auto, so they keep
     * their natural size. It strips href from every link so nothing in the page navigates. The
     * result is posted back through topBar because the dialog and web view may only be touched on
     * the main thread.
     */
    private void loadHtmlAutoWidth(String content) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements images = doc.getElementsByTag("img");
                    for (Element e : images) {
                        e.removeAttr("style");
                        e.attr("width", "auto").attr("height", "auto");
                    }
                    Elements atags = doc.getElementsByTag("a");
                    for (Element atag : atags) {
                        atag.removeAttr("href");
                    }
                    String s = doc.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // A null base URL with a text/html, utf-8 payload loads the rewritten
                            // markup directly, without fetching a page.
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Same pipeline as loadHtmlAutoWidth, except that images are forced to 100% width with auto
     * height. Wide law-text images therefore scale down to the web view's width while keeping
     * their aspect ratio.
     */
    private void loadHtmlFitWidth(String content) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements images = doc.getElementsByTag("img");
                    for (Element e : images) {
                        e.removeAttr("style");
                        e.attr("width", "100%").attr("height", "auto");
                    }
                    Elements atags = doc.getElementsByTag("a");
                    for (Element atag : atags) {
                        atag.removeAttr("href");
                    }
                    String s = doc.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }


    private void onBackClick(View view) {
        finish();
    }
}
