// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Draws on the 800x480 frame buffer, in its pixels, y down.
 */
public interface Graphics {
    enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }

    Pixmap newPixmap(String fileName, PixmapFormat format, boolean scalable);

    Bitmap newBitmap(Pixmap pixmap, Rect src);

    void drawRGB(int r, int g, int b);

    void drawPixmap(Pixmap pixmap, float x, float y);

    void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

    void drawPixmapToRealWorld(Pixmap pixmap, float x, float y, Rect src);

    void drawBitmapByAngle(Bitmap bitmap, float x, float y, float angle);
}
