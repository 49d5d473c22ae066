/*
 * Base for the Robolectric tests: before each test it resets Settings and the game-asset flag,
 * gives MediaPlayer a one-second clip, and starts the Parkour activity. Its helpers advance
 * virtual time on the main looper, read screen pixels and send touches, scaling from the 800 × 480
 * frame buffer to the view's real size.
 */
package obg1.PhoftffewgafProvsdfghjk;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts Parkour as Android would and plays it with touches on its view, in frame-buffer pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
    ActivityController<Parkour> controller;
    Parkour parkour;

    @Before
    public void startGame() {
        // Settings' fields are static and outlive a test in the same JVM, so they are reset by
        // hand.
        resetSettings();
        // Cleared so each test sees the game assets load on its first play.
        Assets.assetsGameLoaded = false;
        // Host setup: Robolectric's MediaPlayer plays any file as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        start();
    }

    static void resetSettings() {
        Settings.soundEnabled = true;
        Settings.farthestDistance = 0;
        Settings.gold = 0;
        Settings.shield = 0;
        Settings.bambooShoots = 0;
        Settings.milk = 0;
    }

    void start() {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(Parkour.class).setup();
        parkour = controller.get();
        // Gives the loading screen time to run and hand over to GameScreen.
        frames(50);
    }

    GameScreen screen() {
        return (GameScreen) parkour.getCurrentScreen();
    }

    World world() {
        return screen().world;
    }

    static void frames(long millis) {
        // Advances Robolectric's virtual clock on the main looper, running what is due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * What is on screen now.
     */
    Bitmap screenshot() {
        View screen = parkour.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        return shot;
    }

    /**
     * The colour on screen at x, y of the frame buffer.
     */
    int pixel(int x, int y) {
        Bitmap shot = screenshot();
        // Scales frame-buffer coordinates to the screenshot: on a 1600 × 960 screen, (30, 400)
        // reads pixel (60, 800).
        return shot.getPixel(x * shot.getWidth() / 800, y * shot.getHeight() / 480);
    }

    void touch(int action, int x, int y) {
        View view = ((ViewGroup) parkour.findViewById(android.R.id.content)).getChildAt(0);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0));
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // The 20 ms lets the game loop handle the touch before the caller checks.
        frames(20);
    }

    void play() {
        // The play button's spot on the ready screen.
        tap(420, 300);
    }
}
