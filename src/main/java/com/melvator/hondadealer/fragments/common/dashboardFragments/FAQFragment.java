/*
 * Loads a web page into a WebView once the host activity exists. onCreate reads the "URL" argument
 * and onCreateView binds the WebView. onActivityCreated then sets the toolbar title and either
 * starts the load or shows a snackbar when GlobalValues.netState is false. The inner client holds
 * one ProgressDialog: each page start dismisses the previous dialog and shows a new one, and a
 * page finish or a main-frame error dismisses it. setWebView needs both url and webView, so it can
 * only run after onCreate and onCreateView.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

/**
 * Shows the FAQ page named by the "URL" argument in a WebView, like HelpDeskFragment, and covers
 * each page load with a loading dialog.
 */
public class FAQFragment extends Fragment {

    private Activity activity;
    private ActivityMessanger messanger;
    private WebView webView;
    /**
     * url stays null when there are no arguments or no "URL" key.
     */
    private String url;

    public FAQFragment() {
        // Required empty public constructor
    }

    /**
     * The client is set before loadUrl, so the very first page already goes through
     * MyWebViewClient and shows the loading dialog.
     */
    private void setWebView() {
        try {
            webView.setWebViewClient(new MyWebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void viewBindings(View view) {
        webView = (WebView) view.findViewById(R.id.web_faq);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // activity is normally set already by onCreate; this covers the case where it was
            // still null there.
            if (activity == null) {
                activity = getActivity();
            }
            // The cast throws ClassCastException if the host does not implement ActivityMessanger;
            // the catch below reports it, and the page is then never loaded because setWebView
            // comes later in the same try.
            messanger = (ActivityMessanger) activity;
            messanger.setToolbarTitle("FAQ", false);

            // Connectivity is checked only once, here; if the network comes back later, nothing in
            // this class starts the load.
            if (GlobalValues.netState) {
                setWebView();
            } else {
                // The snackbar is anchored to webView, so viewBindings must already have run in
                // onCreateView.
                Snackbar.make(webView, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Per the fragment lifecycle, onCreate runs after the fragment is attached, so
        // getActivity() normally returns the host here.
        activity = getActivity();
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

    public class MyWebViewClient extends WebViewClient {
        /**
         * Only the latest dialog is kept; each page start replaces the reference after dismissing
         * the old one.
         */
        private ProgressDialog progressDialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // tel: and mailto: links go to another app; every other link stays in this WebView.
            if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // If no app handles the scheme, the exception is reported and the link is
                    // still consumed, so the WebView does not try to open it.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utility.catchException(e, getActivity());
                }
                return true;
            } else {
                // The link is loaded into this same WebView and true is returned, so WebView never
                // handles any navigation on its own.
                webView.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Dismissing first keeps at most one dialog open when a redirect or a new click starts
            // a page before the last one finished.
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
            DismissDialog.dismissWithCheck(progressDialog);
            // This overload takes a WebResourceRequest and fires for subresources as well as the
            // main page, so a failing image or script also closes the dialog and shows the toast.
            Toast.makeText(activity, "Unexpected error occurred.Reload page again.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only main-page HTTP errors close the dialog and show the toast; a failing image or
            // script on the page is ignored here.
            if (request.isForMainFrame()) {
                DismissDialog.dismissWithCheck(progressDialog);
                Toast.makeText(activity, "Unexpected error occurred.Reload page again.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handler cancels the load on an SSL error, so the page stops and the
            // dialog is closed with it.
            super.onReceivedSslError(view, handler, error);
            DismissDialog.dismissWithCheck(progressDialog);
            Toast.makeText(activity, "Unexpected SSL error occurred.Reload page again.", Toast.LENGTH_SHORT).show();
        }
    }
}
