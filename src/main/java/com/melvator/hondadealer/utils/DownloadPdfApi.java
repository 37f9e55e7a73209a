/*
 * Downloads a PDF from a full URL using the stored auth token, writes it to the app's external
 * Downloads folder and opens it in a PDF viewer through the FileProvider. getWelcomeKitPdf records
 * the file name, shows a blocking progress dialog and enqueues the call. A successful response
 * hands its body to DownloadFileFromURL, which writes the file on a worker thread, then closes the
 * dialog and sends a view intent. HTTP errors and transport failures go to RetrofitErrorHandler
 * and close the dialog. pdfName is shared by the request, the write and the open, so it must stay
 * the same until the viewer starts.
 */
package com.melvator.hondadealer.utils;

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
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads a PDF from a full URL (the welcome kit), saves it in the app's external Downloads
 * folder and opens it in a PDF viewer, the same way DownloadInvoiceApi does for invoices.
 */
public class DownloadPdfApi {

    /**
     * Must be an Activity: getProgressDialog casts it to get a layout inflater, and the
     * constructor only accepts an Activity.
     */
    private final Context mContext;
    private AlertDialog dialog;
    private String pdfName;

    public DownloadPdfApi(Activity mContext) {
        this.mContext = mContext;
        // One dialog per instance, reused by every showProgress and hideProgress call.
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {

        // Assigns the field directly as well as returning it, so the field is already set while
        // the constructor is still running.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);

        dialog.setView(dialogView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the inflated progress layout is visible.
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

    /**
     * Fetches url, saves it as fileName (overwriting an earlier copy) and opens it. When offline
     * it only shows a toast.
     */
    public void getWelcomeKitPdf(String fileName, String url) {

        try {

            // Returns before showProgress, so there is no dialog to close on this path.
            if (!GlobalValues.netState) {

                Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            // Stored before the request because getPdfFile reads it later, on the worker thread
            // and again in the open step.
            pdfName = fileName;

            showProgress();

            SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
            String token = sharedPrefManager.getAuthToken();

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            restEngine.downloadFileWithFixedUrl(token, url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // On success the dialog stays up; onPostExecute closes it once the file is
                    // written.
                    if (response.isSuccessful()) {

                        // The body stream is read on the AsyncTask's worker thread.
                        new DownloadFileFromURL().execute(response.body());
                    } else {

                        hideProgress();
                        // The callback is null, so a 401 shows a toast like any other error
                        // instead of refreshing the token.
                        RetrofitErrorHandler.responseOnError(mContext, response, null);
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

    private File getPdfFile() {
        // An app-specific folder, so writing here needs no storage permission; the name comes from
        // pdfName.
        return new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + pdfName);
    }

    /**
     * Runs on the worker thread; true only when the whole stream has been written.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {

        try {
            File pdfFile = getPdfFile();
            Log.e("path", "" + pdfFile.getAbsolutePath());

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                // FileOutputStream truncates an existing file, which is how an earlier copy with
                // the same name is overwritten.
                outputStream = new FileOutputStream(pdfFile);

                // Copies 4096-byte chunks, writing only the count read, until read returns -1 at
                // the end of the stream.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {

                Log.e("Error", e.toString() + "");
                // A half-written PDF is deleted so a later open does not find a truncated file.
                pdfFile.delete();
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

            // Reached when a close in the finally block throws; that exception replaces an earlier
            // return true, so the result is false.
            return false;
        }

    }

    private class DownloadFileFromURL extends AsyncTask<ResponseBody, String, Boolean> {

        @Override
        protected Boolean doInBackground(ResponseBody... f_url) {
            // execute passes exactly one body, so only index 0 is read.
            return writeResponseBodyToDisk(f_url[0]);
        }

        @Override
        protected void onPostExecute(Boolean output) {
            // Closed first, so the dialog is gone before the viewer or either toast appears.
            hideProgress();
            if (output) {
                try {
                    // The authority must match the manifest's FileProvider, the same one
                    // CameraManager uses; the content URI plus the read grant lets the viewer open
                    // the private file.
                    Uri uri = FileProvider.getUriForFile(mContext, "com.melvator.hondadealer.fileprovider", getPdfFile());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    // setFlags replaces any earlier flags, so the read grant has to be added after
                    // it; NO_HISTORY keeps the viewer out of the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                    // Thrown when no installed app handles application/pdf.
                    Toast.makeText(mContext, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(mContext, "Unable to download PDF", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
