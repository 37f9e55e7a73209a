/*
 * Listener for invoice downloads, given the raw one-shot OkHttp ResponseBody on success or a
 * message on failure.
 */
package com.melvator.hondadealer.api.common.callbacks;

import okhttp3.ResponseBody;

public interface DownloadInvoiceCallback {
    void onDownloadCallback(ResponseBody downloadInvoice);

    void onInvoiceFailed(String errorMessgae);
}
