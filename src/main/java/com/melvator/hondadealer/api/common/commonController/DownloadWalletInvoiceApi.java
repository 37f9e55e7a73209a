/*
 * Fetches a wallet invoice PDF by number, saves it to the app's external Downloads folder and
 * opens it in a PDF viewer. The public entry point checks connectivity, shows a reusable progress
 * dialog and enqueues the wallet-invoice request. On success, an inner AsyncTask writes the body
 * to disk on a worker thread, then hides the dialog and opens the file on the main thread. Error
 * responses and transport failures are passed to the shared Retrofit error handler instead. The
 * pdfName field links these steps and must stay the same from request to viewer.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.DownloadInvoiceCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadWalletInvoiceApi {

    /**
     * The constructor always fills this with an Activity. getProgressDialog depends on that for
     * its cast to get a layout inflater.
     */
    private final Context mContext;
    /**
     * One dialog per instance, created in the constructor and shown and dismissed again for each
     * download.
     */
    private AlertDialog dialog;
    private final DownloadInvoiceCallback downloadinvoicecallback;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Uses the same Invoice_<number>.pdf pattern as the regular invoice download. A wallet invoice
     * and a regular invoice with the same number therefore write to the same file, and the later
     * download replaces the earlier one.
     */
    private String pdfName;



    public DownloadWalletInvoiceApi(Activity mContext, DownloadInvoiceCallback downloadinvoicecallback, RefreshTokenCallback refreshTokenCallback ) {

        this.mContext = mContext;
        this.downloadinvoicecallback = downloadinvoicecallback;
        this.refreshTokenCallback = refreshTokenCallback;
        // Creating the dialog here means later calls only toggle its visibility.
        dialog = getProgressDialog();
    }

    /**
     * Builds a centred, untitled, non-cancellable dialog over a transparent window background, so
     * only the progress layout shows. The user cannot close it while the download is in flight.
     */
    private AlertDialog getProgressDialog() {

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);

        dialog.setView(dialogView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;

        return dialog;
    }

    private void hideProgress() {

        if (dialog != null)
            dialog.dismiss();
    }

    private void showProgress() {

        if (dialog != null)
            dialog.show();
    }

    public void getInvoiceDownload(int invoiceNumber) {

        try {

            // Without a connection the method returns after a toast, before the dialog is shown or
            // pdfName is changed.
            if (!GlobalValues.netState) {

                Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            // For example, invoiceNumber 57 gives Invoice_57.pdf. This name is read later by both
            // the background write and onPostExecute.
            pdfName = "Invoice_" + invoiceNumber + ".pdf";

            // Shown here and left up until the file is written and handled, or until the request
            // fails.
            showProgress();

            SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
            String token = sharedPrefManager.getAuthToken();
            sharedPrefManager.getStringvalue(mContext, "id");


            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            // Callbacks run later on the main thread, outside the surrounding try. Exceptions
            // thrown inside them are not caught by it.
            restEngine.downloadWalletInvoice(token, "hmsi", invoiceNumber).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {


                        // The body is handed over still unread, so the actual byte transfer
                        // happens on the AsyncTask's worker thread.
                        new DownloadFileFromURL().execute(response.body());
                    } else {

                        // The dialog is dismissed first, then the shared handler deals with the
                        // non-2xx response, using the refresh-token callback passed in at
                        // construction.
                        hideProgress();
                        RetrofitErrorHandler.responseOnError(mContext, response, refreshTokenCallback);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    Log.e("Error", t.toString() + "");
                    RetrofitErrorHandler.responseOnFailure(mContext, t);
                    hideProgress();
                }
            });
        } catch (Exception e) {

            Utility.catchException(e, mContext);
        }
    }

    /**
     * Writes the response body to the Downloads subfolder of the app's external files directory.
     * It reports true only if reading, writing, flushing and closing all finish without an
     * IOException.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, DownloadFileFromURL downloadFileFromURL) {

        try {
            File futureStudioIconFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + pdfName);
            Log.e("path",""+futureStudioIconFile.getAbsolutePath());

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Each read fills at most 4096 bytes. Writing just the returned count matters,
                // because a final read of, say, 1808 bytes leaves the rest of the buffer holding
                // older data.
                byte[] fileReader = new byte[4096];

                // Used only for the progress log; OkHttp gives -1 here when the length is unknown.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                // The body stream is read exactly once here, so the body cannot be consumed
                // anywhere else.
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("Invoice", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {

                return false;
            } finally {
                // Both streams are closed on every path. An exception from close overrides the
                // inner result and lands in the outer catch, which returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {

            // Reached from the main-thread-free worker, so only reporting happens here and the
            // caller shows the error message on the main thread.
            Utility.catchException(e, mContext);
            return false;
        }

    }

    /**
     * Bridges the worker-thread file write back to the main thread, where the dialog and the
     * viewer activity can be touched.
     */
    private class DownloadFileFromURL extends AsyncTask<ResponseBody, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(ResponseBody... f_url) {
            // Writes only the first body handed to execute.
            return writeResponseBodyToDisk(f_url[0], this);


        }

        protected void onProgressUpdate(String... progress) {

        }

        public void doProgress(int value) {


        }

        @Override
        protected void onPostExecute(Boolean output) {
            // dismiss the dialog after the file was downloaded
            hideProgress();
            Log.d("Invoice", "file download was a success? " + "onPost");
            if (output) {
                try {
                    File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + pdfName);
                    // The file is exposed through the app's FileProvider authority rather than as
                    // a raw file path. This requires the provider to be declared with a path
                    // covering the external Downloads folder.
                    Uri uri = FileProvider.getUriForFile(mContext, "com.melvator.hondadealer.fileprovider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    // NO_HISTORY drops the viewer from the back stack after the user leaves it.
                    // The read-URI grant is what lets the viewer open the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                    // Reached when no app can handle application/pdf. The error is reported and
                    // the user sees a toast, while the saved file is left in place.
                    Utility.catchException(e, mContext);
                    Toast.makeText(mContext, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(mContext, "Unable to download invoice", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
