/*
 * Shows a web page inside a WebView. onCreate reads the start address from the "URL" argument and
 * the stored auth token from shared preferences, and onActivityCreated loads that address only
 * when GlobalValues.netState is true. The inner MyWebViewClient takes over every navigation. tel:
 * and mailto: links go to an outside activity, links with the same scheme and host as the start
 * address load with an Authorization header carrying the token, and all other links load plainly
 * in the same WebView. Each page start swaps in a fresh loading dialog, which page finish or an
 * error dismisses. onDestroy dismisses any dialog still showing.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.HashMap;
import java.util.Map;

public class HelpDeskFragment extends Fragment {

    private Activity activity;
    private SharedPrefManager pref;
    private BaseActivity baseActivity;
    private ActivityMessanger messanger;
    private WebView webView;
    /**
     * accessToken is read once in onCreate and sent only as the Authorization value for
     * same-origin navigations. url stays null when the fragment has no arguments.
     */
    private String accessToken, url;
    private AlertDialog dialog;
    /**
     * Kept as a field so onDestroy can reach the client's loading dialog.
     */
    private MyWebViewClient webViewClient;

    /**
     * One map is shared by every same-origin navigation. Its only key, "Authorization", is
     * overwritten on each put.
     */
    Map<String, String> extraHeaders = new HashMap<String, String>();

    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = activity.getLayoutInflater();

        View dialogLayout = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogLayout);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable
                (Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        if (dialog != null)
            dialog.dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setWebView() {
        try {
            webViewClient = new MyWebViewClient();
            // The client is attached before loadUrl so the first page's onPageStarted already
            // shows the loading dialog.
            webView.setWebViewClient(webViewClient);
            webView.getSettings().setJavaScriptEnabled(true);
            // The first load goes out without extraHeaders. The header is added only to later
            // navigations that pass through shouldOverrideUrlLoading.
            webView.loadUrl(url);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void showProgress() {
        if (dialog != null)
            dialog.show();
    }

    /**
     * Compares only scheme and host, ignoring case, port and path. A null target or a null url
     * gives false, so with no "URL" argument no link ever gets the header. A target on the same
     * host but with http where the base uses https also gives false.
     */
    private boolean isSameOrigin(String target) {
        if (target == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri link = Uri.parse(target);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(link.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(link.getScheme());
    }

    private void viewBindings(View view) {
        // The WebView must be bound here, because onActivityCreated uses it both to anchor the
        // Snackbar and in setWebView.
        webView = (WebView) view.findViewById(R.id.web_faq);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (activity == null) {
                activity = getActivity();
            }
            // If the host does not implement these types, the cast throws. The catch below then
            // reports the error and nothing is loaded.
            baseActivity = (BaseActivity) activity;
            messanger = (ActivityMessanger) activity;
            messanger.setToolbarTitle("Contact Us",false);

            // When offline, only a Snackbar is shown. Nothing in this class loads the page later.
            if (GlobalValues.netState) {
                setWebView();
            } else {
                Snackbar.make(webView, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onActivityCreated, so url and accessToken are set before setWebView
        // reads them.
        Bundle arguments = getArguments();
        activity = getActivity();
        pref = new SharedPrefManager(activity);
        accessToken = pref.getAuthToken();
        if (arguments != null) {
            url = arguments.getString("URL");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faqfragment, container, false);
        try {
            viewBindings(view);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // webViewClient is still null when setWebView never ran, for example when the page was not
        // loaded because netState was false.
        if (webViewClient != null) {
            DismissDialog.dismissWithCheck(webViewClient.progressDialog);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Routes every link the page opens and shows or hides a loading dialog around each page load.
     */
    public class MyWebViewClient extends WebViewClient {
        private ProgressDialog progressDialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The prefix test is case-sensitive, so "TEL:" falls through to the origin check.
            if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the link, the exception is reported and the WebView
                    // still reloads below.
                    Utility.catchException(e, getActivity());
                }
                // Returning true stops the WebView from trying to open the tel: or mailto: address
                // itself, and the current page is reloaded instead.
                webView.reload();
                return true;
            } else if (isSameOrigin(url)) {
                // put replaces the previous token value, so each same-origin load carries the
                // token read in onCreate.
                extraHeaders.put("Authorization", accessToken);
                webView.loadUrl(url, extraHeaders);
                return true;
            } else {
                // Returning true after calling loadUrl keeps every outside link inside this
                // WebView instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //Show loader on url load
            DismissDialog.dismissWithCheck(progressDialog);
            progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            DismissDialog.dismissWithCheck(progressDialog);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This fires for any failed resource, subresources included, unlike the HTTP error
            // handler below.
            DismissDialog.dismissWithCheck(progressDialog);
            Toast.makeText(activity, "Unexpected error occurred.Reload page again.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only main-frame HTTP errors hide the loader and show the toast. Failing images or
            // scripts are ignored.
            if (request.isForMainFrame()) {
                DismissDialog.dismissWithCheck(progressDialog);
                Toast.makeText(activity, "Unexpected error occurred.Reload page again.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient implementation cancels the load, so the page does not go
            // on after an SSL error.
            super.onReceivedSslError(view, handler, error);
            DismissDialog.dismissWithCheck(progressDialog);
            Toast.makeText(activity, "Unexpected SSL error occurred.Reload page again.", Toast.LENGTH_SHORT).show();
        }
    }
}
