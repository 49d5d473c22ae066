// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws with a Canvas on the frame buffer, pixmaps at their own size.
 */
public class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    private final Rect srcRect = new Rect();
    private final RectF dstRect = new RectF();
    private final Matrix matrix = new Matrix();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    static class AndroidPixmap implements Pixmap {
        final Bitmap bitmap;

        AndroidPixmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getRawWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getRawHeight() {
            return bitmap.getHeight();
        }
    }

    /**
     * The whole frame buffer is scaled to the view, so no pixmap is scaled on its own.
     */
    @Override
    public Pixmap newPixmap(String fileName, PixmapFormat format, boolean scalable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        switch (format) {
            case RGB565:
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                break;
            case ARGB4444:
                options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                break;
            default:
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
            return new AndroidPixmap(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    @Override
    public Bitmap newBitmap(Pixmap pixmap, Rect src) {
        return Bitmap.createBitmap(((AndroidPixmap) pixmap).bitmap, src.left, src.top, src.width(), src.height());
    }

    @Override
    public void drawRGB(int r, int g, int b) {
        canvas.drawRGB(r, g, b);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, float x, float y) {
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        drawPixmapToRealWorld(pixmap, x, y, srcRect);
    }

    @Override
    public void drawPixmapToRealWorld(Pixmap pixmap, float x, float y, Rect src) {
        dstRect.set(x, y, x + src.width(), y + src.height());
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, src, dstRect, null);
    }

    /**
     * Draws the bitmap at x, y turned by angle degrees about its centre.
     */
    @Override
    public void drawBitmapByAngle(Bitmap bitmap, float x, float y, float angle) {
        matrix.setRotate(angle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
