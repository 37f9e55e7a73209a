package com.melvator.hondadealer.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files and URIs for camera captures, and the compressed copy of a picture that is uploaded.
 * Pictures live in the app's external Pictures folder, which the FileProvider
 * com.melvator.hondadealer.fileprovider covers.
 */
public class CameraManager {

    private static final String AUTHORITY = "com.melvator.hondadealer.fileprovider";
    /** Longest side of the compressed picture, in pixels. */
    private static final int MAX_SIDE = 1024;
    private static final int JPEG_QUALITY = 80;

    private final Activity activity;

    public CameraManager(Activity activity) {
        this.activity = activity;
    }

    private static File getPictureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null)
            dir = context.getFilesDir();
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    private static String newImageName() {
        return "IMG_" + new SimpleDateFormat(AppConstants.DATE_PATTERN_IMAGE_NAME, Locale.US).format(new Date()) + "_";
    }

    /** An empty file for the camera to write the capture into. */
    public File createImageFile() throws IOException {
        return File.createTempFile(newImageName(), AppConstants.CAMERA_IMAGE_FORMAT, getPictureDir(activity));
    }

    /** The content URI handed to the camera app as EXTRA_OUTPUT. */
    public Uri getPhotoURI(File file) {
        return FileProvider.getUriForFile(activity, AUTHORITY, file);
    }

    /** The picture at path, scaled down so that its longer side is at most MAX_SIDE. */
    public Bitmap getCompressedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while ((Math.max(options.outWidth, options.outHeight) + sampleSize - 1) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Saves the bitmap as a JPEG in the Pictures folder and returns its file URI. */
    public Uri getImageUri(Context context, Bitmap bitmap) throws IOException {
        File file = File.createTempFile(newImageName(), AppConstants.CAMERA_IMAGE_FORMAT, getPictureDir(context));
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }

    /**
     * The file path behind a URI: the path of a file URI, the media store's file for a gallery
     * URI, or else a copy of the content in the cache folder.
     */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.getString(column) != null && new File(cursor.getString(column)).canRead())
                    return cursor.getString(column);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        try {
            File copy = File.createTempFile(newImageName(), AppConstants.CAMERA_IMAGE_FORMAT, context.getCacheDir());
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
