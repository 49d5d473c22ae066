/*
 * Plays GameScreen through taps in frame-buffer pixels and checks its state, the Settings values,
 * the saved file and the music. The same spot can mean different buttons on different screens:
 * (50, 420) leaves the game-over and pause screens and toggles sound on the ready screen. Each
 * test begins from reset settings and a freshly started activity through GameTest's setup.
 */
package obg1.PhoftffewgafProvsdfghjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import obg1.PhoftffewgafProvsdfghjk.object.BlockBomb;

public class GameScreenTest extends GameTest {

    /**
     * A bomb at the runner's centre overlaps it on the next update; with the shield at 0 from
     * resetSettings the run ends, and 20 ms lets the screen take the game over.
     */
    private void loseRun() {
        World world = world();
        world.listBlockBomb.add(new BlockBomb(world.runner.position.x, world.runner.position.y));
        frames(20);
    }

    @Test
    public void startShowsTheReadyScreenOverTheBackground() {
        assertEquals(GameScreen.GAME_READY, screen().state);
        assertTrue(Assets.assetsMenuLoaded);
        assertFalse(Assets.assetsGameLoaded);
        // Seven layers from World.resetBackground, which keep moving before play starts.
        assertEquals(7, world().listBackground.size());
        float x = world().listBackground.get(0).x;
        frames(500);
        assertNotEquals(x, world().listBackground.get(0).x, 0);
    }

    @Test
    public void soundButtonTurnsMusicAndEffectsOff() {
        play();
        assertTrue(Assets.soundBackground.isPlaying());
        loseRun();
        tap(50, 420);
        assertEquals(GameScreen.GAME_READY, screen().state);
        assertTrue("music goes on after a run", Assets.soundBackground.isPlaying());

        // The sound icon's colour tells its state: green when on, grey (red and green within 8)
        // when off.
        int soundOn = pixel(30, 400);
        assertTrue("green", Color.green(soundOn) > Color.red(soundOn) + 50);
        tap(50, 420);
        assertFalse(Settings.soundEnabled);
        assertFalse(Assets.soundBackground.isPlaying());
        int soundOff = pixel(30, 400);
        assertEquals("grey", Color.red(soundOff), Color.green(soundOff), 8);
        play();
        assertEquals(GameScreen.GAME_RUNNING, screen().state);
        assertFalse(Assets.soundBackground.isPlaying());

        loseRun();
        tap(50, 420);
        // The first tap leaves game over for the ready screen, the second toggles sound back on.
        tap(50, 420);
        assertTrue(Settings.soundEnabled);
    }

    @Test
    public void playLoadsTheGameAssetsOnceAndStartsAFreshRun() {
        play();
        assertEquals(GameScreen.GAME_RUNNING, screen().state);
        assertTrue(Assets.assetsGameLoaded);
        assertNotNull(Assets.pandaAnim);
        assertTrue(Assets.soundBackground.isPlaying());
        frames(500);
        assertTrue(world().totalDistance > 2);

        Object panda = Assets.pandaAnim;
        loseRun();
        tap(530, 400);
        assertEquals(GameScreen.GAME_RUNNING, screen().state);
        // The 20 ms after the restart tap moves a normal run about 6 × 0.02 = 0.12 units, inside
        // the 0.2 allowed.
        assertEquals(0, world().totalDistance, 0.2f);
        // The same animation object shows the game assets were not loaded again.
        assertSame(panda, Assets.pandaAnim);
    }

    @Test
    public void pauseResumesTheSameRunOrLeaves() {
        play();
        World world = world();
        tap(50, 50);
        assertEquals(GameScreen.GAME_PAUSED, screen().state);
        assertFalse(Assets.soundBackground.isPlaying());
        float distance = world.totalDistance;
        frames(300);
        // A paused world does not advance at all.
        assertEquals(distance, world.totalDistance, 0);

        tap(280, 230);
        assertEquals(GameScreen.GAME_RUNNING, screen().state);
        assertSame(world, world());
        assertTrue(Assets.soundBackground.isPlaying());

        tap(50, 50);
        // From the pause screen this spot starts a new world rather than resuming.
        tap(500, 230);
        assertEquals(GameScreen.GAME_RUNNING, screen().state);
        assertNotEquals(world, world());

        tap(50, 50);
        tap(50, 420);
        assertEquals(GameScreen.GAME_READY, screen().state);

        play();
        // An activity pause puts a running game into the paused state.
        controller.pause();
        assertEquals(GameScreen.GAME_PAUSED, screen().state);
    }

    @Test
    public void gameOverKeepsTheBestDistanceAndLeadsOn() throws Exception {
        Settings.farthestDistance = 1000;
        play();
        frames(500);
        loseRun();
        assertEquals(GameScreen.GAME_OVER, screen().state);
        // A shorter run leaves the best distance alone.
        assertEquals(1000, Settings.farthestDistance);

        tap(530, 400);
        frames(1000);
        // Lowered so the second run, about 6 units after 1000 ms, beats it and is saved.
        Settings.farthestDistance = 2;
        loseRun();
        assertEquals((int) world().totalDistance, Settings.farthestDistance);
        String saved = new String(Files.readAllBytes(new File(parkour.getFilesDir(), Settings.FILE_NAME).toPath()));
        // The best distance is the second saved line, so it appears between newlines.
        assertTrue(saved.contains("\n" + Settings.farthestDistance + "\n"));

        tap(620, 400);
        assertEquals(GameScreen.GAME_STORE, screen().state);
        tap(40, 430);
        play();
        loseRun();
        tap(50, 420);
        assertEquals(GameScreen.GAME_READY, screen().state);
    }

    @Test
    public void storeSellsWhatTheGoldCovers() throws Exception {
        Settings.gold = 250;
        tap(730, 425);
        assertEquals(GameScreen.GAME_STORE, screen().state);

        tap(195, 180);
        assertEquals(1, Settings.shield);
        // Gold goes 250 to 52 for a shield (198), then to 26 for a bamboo shoot (26); with 26 left
        // neither milk nor a second shield is bought.
        assertEquals(52, Settings.gold);
        tap(195, 260);
        assertEquals(1, Settings.bambooShoots);
        assertEquals(26, Settings.gold);
        tap(195, 340);
        assertEquals(0, Settings.milk);
        assertEquals(26, Settings.gold);
        tap(195, 180);
        assertEquals(1, Settings.shield);

        Settings.gold = 99;
        tap(195, 340);
        assertEquals(1, Settings.milk);
        // Milk costs exactly 99.
        assertEquals(0, Settings.gold);
        String saved = new String(Files.readAllBytes(new File(parkour.getFilesDir(), Settings.FILE_NAME).toPath()));
        // Matches Settings.save's order: sound, best distance, gold, shield, bamboo shoots, milk.
        assertEquals("true\n0\n0\n1\n1\n1\n", saved);

        tap(40, 430);
        assertEquals(GameScreen.GAME_READY, screen().state);
    }

    @Test
    public void buyButtonOpensTheBuyScreen() {
        tap(730, 425);
        tap(730, 430);
        assertEquals(GameScreen.GAME_BUY, screen().state);

        touch(android.view.MotionEvent.ACTION_DOWN, 400, 210);
        frames(20);
        // Pressing at y 210 shows the pressed effect at y 170; releasing clears it.
        assertEquals(170, screen().pressedStoreItemEffect.pressedPosition.y, 0);
        touch(android.view.MotionEvent.ACTION_UP, 400, 210);
        frames(20);
        assertNull(screen().pressedStoreItemEffect);

        tap(40, 430);
        assertEquals(GameScreen.GAME_STORE, screen().state);
    }

    private AlertDialog pressBack() {
        parkour.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Sends a back-key press and returns the dialog Robolectric saw last.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void backKeySavesAndOkCloses() throws Exception {
        Settings.gold = 7;
        AlertDialog dialog = pressBack();
        assertTrue(dialog.isShowing());
        // The file exists before OK is pressed, so pressing back already saves.
        assertTrue(new File(parkour.getFilesDir(), Settings.FILE_NAME).exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(20);
        assertTrue(parkour.isFinishing());
    }

    @Test
    public void backKeyStopsTheLoopUntilNo() {
        play();
        AlertDialog dialog = pressBack();
        assertEquals(GameScreen.GAME_PAUSED, screen().state);
        tap(280, 230);
        // While the dialog is up, taps do not resume the game.
        assertEquals("the loop stands still", GameScreen.GAME_PAUSED, screen().state);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        frames(20);
        assertFalse(parkour.isFinishing());
        tap(280, 230);
        assertEquals(GameScreen.GAME_RUNNING, screen().state);

        // Cancelling, not only the negative button, lets the game loop run again.
        pressBack().cancel();
        frames(20);
        tap(280, 230);
        assertEquals("cancelling the dialog brings the game back too", GameScreen.GAME_RUNNING, screen().state);
    }

    @Test
    public void receivedPointsAreToastedAndAdded() {
        Settings.gold = 5;
        screen().onReceivedPoints(40);
        frames(20);
        assertEquals("You got 40 gold!", ShadowToast.getTextOfLatestToast());
        assertEquals(45, Settings.gold);
    }

    @Test
    public void settingsWrittenByOneRunAreReadByTheNext() throws Exception {
        Settings.soundEnabled = false;
        Settings.farthestDistance = 321;
        Settings.gold = 54;
        Settings.shield = 3;
        Settings.bambooShoots = 2;
        Settings.milk = 1;
        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(20);
        controller.pause().stop().destroy();

        resetSettings();
        start();
        assertFalse(Settings.soundEnabled);
        assertEquals(321, Settings.farthestDistance);
        assertEquals(54, Settings.gold);
        assertEquals(3, Settings.shield);
        assertEquals(2, Settings.bambooShoots);
        assertEquals(1, Settings.milk);

        try (FileWriter out = new FileWriter(new File(parkour.getFilesDir(), Settings.FILE_NAME))) {
            // "many" fails to parse, and load assigns nothing until all five numbers parse, so the
            // 12 is not taken and the reset values stay.
            out.write("true\n12\nmany\n");
        }
        resetSettings();
        start();
        assertTrue(Settings.soundEnabled);
        assertEquals(0, Settings.farthestDistance);
    }
}
