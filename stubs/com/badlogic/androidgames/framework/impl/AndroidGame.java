// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

/**
 * The activity that runs a screen: an 800x480 frame buffer drawn scaled onto its view, and a frame
 * loop on the main looper that updates and then presents the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
    public static final int FRAME_WIDTH = 800;
    public static final int FRAME_HEIGHT = 480;
    static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View renderView;
    private Graphics graphics;
    private AndroidAudio audio;
    private Input input;
    private FileIO fileIO;
    private Screen screen;
    private long lastFrameTime;

    /**
     * Each frame runs on the main looper and schedules the next one 16 ms after it finishes, with
     * deltaTime measured from the previous frame; the framework's own AndroidGame instead draws
     * from a separate render thread.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float deltaTime = (now - lastFrameTime) / 1000f;
            lastFrameTime = now;
            screen.update(deltaTime);
            screen.present(deltaTime);
            renderView.invalidate();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
        renderView = new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawBitmap(frameBuffer, null, new Rect(0, 0, getWidth(), getHeight()), null);
            }
        };
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView);
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
        lastFrameTime = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopRenderThread();
        screen.pause();
        if (isFinishing())
            screen.dispose();
    }

    public void stopRenderThread() {
        handler.removeCallbacks(frame);
    }

    public void showToast(final String text) {
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    public void cleanUp() {
        audio.release();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }
}
