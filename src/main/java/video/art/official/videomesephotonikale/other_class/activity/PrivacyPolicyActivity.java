package video.art.official.videomesephotonikale.other_class.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import unnamed.AdConfig;

import video.art.official.videomesephotonikale.R;

/**
 * Shows the privacy policy page from AdConfig.privacyUrl, which the promo server's app_data sets.
 * Closes at once with a toast while no URL is known.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(AdConfig.privacyUrl)) {
            Toast.makeText(this, "Privacy policy is not available yet", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_privacy_policy);

        WebView webView = (WebView) findViewById(R.id.wv_privacy);
        // Keeps redirects and links inside this page instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AdConfig.privacyUrl);

        findViewById(R.id.btn_privacy_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
