/*
 * Downloads an invoice PDF by number and opens it in an external viewer. getInvoiceDownload checks
 * the global network flag, shows a shared progress dialog and enqueues the request. A successful
 * response body goes to the inner AsyncTask: its background step streams the body into the app's
 * external Downloads folder through writeResponseBodyToDisk, and its main-thread step hides the
 * dialog and fires a view intent. The file name is kept in the pdfName field, which is set before
 * the request and read again by both the worker and the completion step.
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

public class DownloadInvoiceApi {

    /**
     * Typed as Context, but the constructor only ever stores an Activity here. getProgressDialog
     * relies on that when it casts the field back to get a layout inflater.
     */
    private final Context mContext;
    /**
     * Built once in the constructor and reused by every download call. showProgress and
     * hideProgress both do nothing when it is null.
     */
    private AlertDialog dialog;
    private final DownloadInvoiceCallback downloadinvoicecallback;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Target file name; for example, invoice 1024 gives Invoice_1024.pdf. It must stay unchanged
     * from the request until onPostExecute, because the worker and the viewer each rebuild the
     * path from it.
     */
    private String pdfName;



    public DownloadInvoiceApi(Activity mContext, DownloadInvoiceCallback downloadinvoicecallback, RefreshTokenCallback refreshTokenCallback ) {

        this.mContext = mContext;
        this.downloadinvoicecallback = downloadinvoicecallback;
        this.refreshTokenCallback = refreshTokenCallback;
        // The dialog is built up front, so each download only has to show it. It belongs to this
        // Activity's window.
        dialog = getProgressDialog();
    }

    /**
     * Builds a dialog that cannot be cancelled by back press or an outside touch, so the user
     * cannot dismiss it while a download runs. requestWindowFeature is called here, before the
     * dialog is first shown.
     */
    private AlertDialog getProgressDialog() {

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);

        dialog.setView(dialogView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the inflated progress layout is visible.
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

            // When offline, only a toast is shown. No dialog is opened and pdfName keeps its
            // previous value.
            if (!GlobalValues.netState) {

                Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            pdfName = "Invoice_" + invoiceNumber + ".pdf";

            // The dialog stays up through both the network call and the file write. It is
            // dismissed on an error response, on a transport failure, or in onPostExecute.
            showProgress();

            SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
            String token = sharedPrefManager.getAuthToken();
            sharedPrefManager.getStringvalue(mContext, "id");

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            // Retrofit on Android delivers these callbacks on the main thread, so the AsyncTask
            // can be started straight from onResponse. The surrounding try covers only building
            // and enqueueing the call, not the callbacks that run later.
            restEngine.downloadInvoice(token, "hmsi", invoiceNumber).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()){

                        // The raw body is passed on unread and consumed on the worker thread,
                        // which keeps the stream read off the main thread.
                        new DownloadFileFromURL().execute(response.body());
                    }else {

                        // The dialog is hidden before the shared error handler runs, which is also
                        // given the refresh-token callback.
                        hideProgress();
                        RetrofitErrorHandler.responseOnError(mContext, response,refreshTokenCallback);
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
     * Streams the body to pdfName inside the app's external Downloads directory. It returns true
     * only when every byte was written and flushed and both streams closed without an IOException.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, DownloadFileFromURL downloadFileFromURL) {

        try {
            File futureStudioIconFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + pdfName);
            Log.e("path",""+futureStudioIconFile.getAbsolutePath());

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in chunks of at most 4096 bytes. A 10000-byte body might arrive as reads
                // of 4096, 4096 and 1808, followed by -1, which ends the loop. Only the count that
                // read returns is written, because a short read leaves old bytes in the rest of
                // the buffer.
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the server sends no length, so the progress log can
                // read "n of -1".
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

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
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {

            return false;
        }

    }

    /**
     * Runs the disk write on a background thread and the result handling on the main thread, where
     * dismissing the dialog and starting an activity is allowed.
     */
    private class DownloadFileFromURL extends AsyncTask<ResponseBody, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(ResponseBody... f_url) {
            // Only the first body passed to execute is written.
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
            // The viewer opens only after a successful write. On failure a toast says so.
            if (output) {
                try {
                    File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + pdfName);
                    // The file is shared as a content URI under the app's FileProvider authority.
                    // That authority has to match the provider the app declares, and the provider
                    // must cover the external Downloads folder.
                    Uri uri = FileProvider.getUriForFile(mContext, "com.melvator.hondadealer.fileprovider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                    // The read grant lets the viewer open the content URI without holding any
                    // storage permission itself.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                    // Reached when no installed app handles application/pdf; the written file
                    // stays on disk.
                    Toast.makeText(mContext, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(mContext, "Unable to download invoice", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
