/*
 * Picasso transformation that crops a bitmap to its centred square and paints that square as a
 * circle.
 */
package com.melvator.hondadealer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundImageView implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            // Example: a 200x100 source gives size 100, x = 50 and y = 0, so the middle 100x100
            // square is kept.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap may return the source itself; the source is recycled only when a
            // separate copy was made, as Picasso requires of a transformation that replaces its
            // input.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // The circle of radius size/2 centred at (r, r) touches all four sides of the square.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

    @Override
    public String key() {
        // Picasso uses this key in its cache key to tell this result apart from other
        // transformations.
        return "circle";
    }
}
