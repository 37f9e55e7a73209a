package com.melvator.hondadealer.activities.payment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.Utility;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Billing page of a wallet top-up. It opens "url" with the PaymentRequest JSON of "data" as the
 * query parameter "data", under the toolbar title "title". The page ends by navigating to
 * .../payment/result?status=..&bank_ref_no=..; that address is not loaded: status "Success" answers
 * RESULT_OK with extra "result" holding the query parameters as JSON (read for "bank_ref_no" by
 * AddToWalletActivity and AddToWalletNewActivity), any other status and back answer RESULT_CANCELED.
 */
public class PaymentWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back;
    private WebView webView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_payment_web_view);
        // Leaving the page any other way than through the result address counts as not paid.
        setResult(RESULT_CANCELED);
        try {
            txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
            img_toolbar_back = (ImageView) findViewById(R.id.img_toolbar_icon);
            webView = (WebView) findViewById(R.id.web_payment);
            img_toolbar_back.setImageResource(R.drawable.backbtn);
            img_toolbar_back.setOnClickListener(this);

            Bundle extras = getIntent().getExtras();
            String url = extras.getString("url");
            String data = extras.getString("data");
            txt_toolbar_title.setText(extras.getString("title"));
            setWebView(url + (url.contains("?") ? "&" : "?") + "data=" + URLEncoder.encode(data, "UTF-8"));
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(String pageUrl) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.loadUrl(pageUrl);
    }

    /**
     * Returns true when url is the result address, after answering the caller and finishing.
     */
    private boolean onPaymentResult(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getPath() == null || !uri.getPath().endsWith("/payment/result")) {
            return false;
        }
        try {
            if ("Success".equalsIgnoreCase(uri.getQueryParameter("status"))) {
                JSONObject result = new JSONObject();
                for (String name : uri.getQueryParameterNames()) {
                    result.put(name, uri.getQueryParameter(name));
                }
                Intent intent = new Intent();
                intent.putExtra("result", result.toString());
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            setResult(RESULT_CANCELED);
        }
        DismissDialog.dismissWithCheck(progressDialog);
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
        }
    }

    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return onPaymentResult(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return onPaymentResult(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A server redirect to the result address can reach here without shouldOverrideUrlLoading.
            if (isFinishing() || onPaymentResult(url)) {
                view.stopLoading();
                return;
            }
            super.onPageStarted(view, url, favicon);
            DismissDialog.dismissWithCheck(progressDialog);
            progressDialog = DialogFactory.showLoadingDialog(PaymentWebViewActivity.this, "Loading...");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            DismissDialog.dismissWithCheck(progressDialog);
        }
    }
}
