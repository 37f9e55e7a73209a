package com.melvator.hondadealer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;

/**
 * Class to show the progress dialog while data fetching and alert dialog
 */
public class DialogFactory {
	static ProgressDialog progressDialog;

	/**
     * Shows an alert dialog with an OK button
     * @param context context used to build the dialog
     * @param message message to display in dialog box
     * @param finish whether to finish the activity when OK is pressed
     */
    public static void alertDialogShow( final Context context, String message, final boolean finish )
    {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setMessage(message);
        dialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                dialog.dismiss();
                if (finish) {
                    ((Activity)context).finish();
                }

            }
        });
        dialog.show();

    }
	/**
	 * Returns ProgressDialog
	 * @param context application context
	 * @return ProgressDialog
	 */
	public static ProgressDialog getProgressDialog(Context context) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		return progressDialog;
	}
    /**
	 * Shows an alert dialog with the given message
	 * @param msg message to display in dialog box
	 * @param context application context
     */
	public static void showAlertDialog(String msg,Context context) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(msg);
			builder.setPositiveButton( HondaDealerApplication.getInstance().getApplicationContext().getResources().getString(R.string.alert_dialog_ok),
                    new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();

				}
			});

			AlertDialog dialog = builder.create();
			dialog.show();

		} catch (Exception e) {
			Log.d(DialogFactory.class.getSimpleName(),"showAlertDialog(): Failed.", e);
		}
	}

	/**
	 * Show the customized loading alert dialog while loading a data
	 * @param activity application context
	 * @param message dialog message
	 * @return AlertDialog
	 */
	public static AlertDialog showLoadingAlertDialog(Context activity,String message){

		LayoutInflater li = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View progressView = li.inflate(R.layout.progress_loading, null);

		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setView(progressView);

		final AlertDialog progressAlert = alert.create();
		progressAlert.show();
		return progressAlert;
	}

	/**
	 * Shows a titled dialog whose message text has clickable links
	 * @param parameter message text
	 * @param SetMessage dialog title
	 * @param context context used to build the dialog
	 */
	public static void showMessageDialog(String parameter, String SetMessage,Context context) {
		try {
			int padding = 20;
			TextView tv = new TextView(context);
			tv.setText(parameter);
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			tv.setPadding(padding, padding, padding,padding);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(SetMessage);
			builder.setView(tv);
			builder.setPositiveButton(HondaDealerApplication.getInstance().getApplicationContext().getResources().getString(R.string.alert_dialog_ok),
	                new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();

				}
			});

			AlertDialog dialog = builder.create();
			dialog.show();
		} catch (Exception e) {
			Log.d(DialogFactory.class.getSimpleName(),"showAlertDialog(): Failed.", e);
		}

	}

	public static ProgressDialog showLoadingDialog(Context context,String message) {

		if(progressDialog == null || progressDialog.isShowing() == false) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(message != null ? message : context.getResources().getString(R.string.progress_message));
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		return progressDialog;
	}

	public static void showToastNotification(String message){
		try{
			Toast.makeText(HondaDealerApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_LONG).show();
		}catch (Exception e) {
			Log.d(DialogFactory.class.getSimpleName(),"showToastNotification(): Failed.", e);
		}

	}
}
