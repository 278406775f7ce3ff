/*
 * Shows one of three bundled HTML documents from the app assets in a JavaScript-enabled WebView,
 * chosen by an int type extra that showRule puts on the Intent. After each page finishes loading,
 * the WebView client calls the page's setCompany and textModify script functions with the
 * company-name and app-name string resources. The title bar text follows the same type choice, and
 * the left icon closes the screen.
 */
package hao.xiu.tu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hao.xiu.tu.R;
import hao.xiu.tu.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;


    public static void showRule(Context context,int type){
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }



    /**
     * Values for the type extra; any value other than ShowPolicy or VIPRULE falls to the user
     * agreement branch, so 1 and, for example, 7 both show the user agreement.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;
    public static final int VIPRULE = 2;

    @Override
    protected void init() {

        // A missing extra defaults to the privacy policy.
        int type = getIntent().getIntExtra("type",ShowPolicy);

        WebSettings settings = webView.getSettings();
        // Script must be enabled for the evaluateJavascript calls below to run in the loaded
        // pages.
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs only after loading completes, because the page's functions must exist
                // before they can be called; the empty callbacks discard whatever the scripts
                // return.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });


                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {


                    }
                });
            }
        });



        // The client is set before loadUrl so the first page load already triggers onPageFinished.
        if (type == ShowPolicy) {

            topBar.setTitle("隐私政策");

            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if(type == VIPRULE) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");

        }else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });


    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }
}
