/*
 * Shows a web page whose address comes from the fragment's "url" argument, inside a WebView that
 * runs JavaScript and prefers cached copies over the network. onCreateView binds the WebView, and
 * onViewCreated loads the page only when the argument is present. The inner client shows a loading
 * dialog at each page start and dismisses it when the page finishes or the main page fails. The
 * client shares mContext and progressDialog with the fragment, so setUpWebView must assign
 * mContext before any page loads. The host activity is cast once to ActivityMessanger to set the
 * toolbar title.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.Utility;

public class WebViewFragment extends Fragment {

    @BindView(R.id.web_faq)
    WebView webView;
    Unbinder unbinder;

    /**
     * Set in setUpWebView before the first load and read by the web client for its dialog and
     * toasts.
     */
    private Context mContext;
    /**
     * Holds the single loading dialog; each page start dismisses the old one before replacing it,
     * so dialogs never pile up across redirects or link clicks.
     */
    private ProgressDialog progressDialog;
    private ActivityMessanger messanger;
    private Activity activity;

    private void LoadWebViewUrl(String Url) {
        webView.loadUrl(Url);
    }

    public WebViewFragment() {
        // Required empty public constructor
    }

    private void setUpWebView() {
        try
        {
            // The client is attached before loadUrl so the first page's start and finish callbacks
            // already reach it.
            webView.setWebViewClient(new MyWebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAppCacheEnabled(true);
            mContext = getActivity();
            // To set the cached pages even after the application has been destroyed. For this we specify the path to the device cache.
            String path = mContext.getCacheDir().getPath();
            webView.getSettings().setAppCachePath(path);
            // Cached copies are used even when expired; the network is used only when nothing is
            // cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            String url = getArguments().getString("url");
            LoadWebViewUrl(url);
        }
        catch (Exception e)
        {
            Utility.catchException(e, getActivity());
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The null check limits the cast and the title to the first attach of this instance; a
            // host that isn't an ActivityMessanger only logs a stack trace.
            if (activity == null) {
                activity = getActivity();
                try{
                    messanger = (ActivityMessanger) activity;
                    messanger.setToolbarTitle("About Honda Joy Club", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Utility.logCustomView(getActivity(),"About the Program");
        View view = inflater.inflate(R.layout.faqfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the WebView reference isn't held once the view is
        // gone.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try
        {
            String url = getArguments().getString("url");
            // Without a url argument the WebView stays blank and no client, cache setting or
            // dialog is set up.
            if (url!= null)
                setUpWebView();
        }
        catch (Exception e)
        {
            Utility.catchException(e, getActivity());
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            DismissDialog.dismissWithCheck(progressDialog);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            DismissDialog.dismissWithCheck(progressDialog);
            progressDialog = DialogFactory.showLoadingDialog(mContext, "Loading...");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in the same view and returning true keeps navigation inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This fires for failed sub-resources too; only a failed main page closes the loader
            // and shows the toast.
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                DismissDialog.dismissWithCheck(progressDialog);
                Toast.makeText(mContext,
                        "Unexpected error occurred.Reload page again.", Toast.LENGTH_SHORT)
                        .show();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only HTTP errors on the main page, such as a 404 response for the page itself, close
            // the dialog and show the toast; failing images or scripts are ignored.
            if (request.isForMainFrame()) {
                DismissDialog.dismissWithCheck(progressDialog);
                Toast.makeText(mContext,
                        "Unexpected error occurred.Reload page again.", Toast.LENGTH_SHORT)
                        .show();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Unlike the other error callbacks there is no main-frame check here, and the base
            // WebViewClient implementation cancels the request, so the page does not load.
            super.onReceivedSslError(view, handler, error);
            DismissDialog.dismissWithCheck(progressDialog);
            Toast.makeText(mContext,
                    "Unexpected SSL error occurred.Reload page again.", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
