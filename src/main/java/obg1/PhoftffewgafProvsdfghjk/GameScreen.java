/*
 * Runs every mode of the game (main menu, running, paused, game over, store and buy) on one
 * screen, keyed by the int state. update and present each switch on that state and call a matching
 * updateX or presentX method. Every update method reads touch events, hit-tests fixed screen
 * rectangles with inBounds, and sets a highlight field that the matching present method draws.
 * setGameState is the only place state changes, and it runs each transition's side effects:
 * loading game assets, starting or stopping the background sound, starting a run and recording the
 * farthest distance. World holds the run, WorldRenderer draws it, and Settings keeps the gold and
 * item counts that all states share.
 */
package obg1.PhoftffewgafProvsdfghjk;

import android.graphics.Paint;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import obg1.PhoftffewgafProvsdfghjk.effect.EffectPressed;
import obg1.PhoftffewgafProvsdfghjk.effect.EffectStoreItemPressed;

public class GameScreen extends Screen {
    /**
     * These six codes are the only values setGameState stores in state; update and present switch
     * on them and do nothing for any other value.
     */
    public static final int GAME_READY = 0;
    public static final int GAME_RUNNING = 1;
    public static final int GAME_PAUSED = 2;
    public static final int GAME_OVER = 3;
    public static final int GAME_STORE = 4;
    public static final int GAME_BUY = 5;

    boolean moreGamesButtonPressed = false;
    Paint paint = new Paint();
    /**
     * Button highlight; every update method sets it to null before reading events, so a highlight
     * made on a touch-down lasts only until the next update.
     */
    EffectPressed pressedEffect = null;
    /**
     * Store and gold-pack row highlight; no update method clears it at the start, only when a
     * non-touch-down event arrives in the store or buy state, so it stays while no further event
     * comes.
     */
    EffectStoreItemPressed pressedStoreItemEffect = null;

    /**
     * Turns the World's hit callbacks into sounds; the same listener is passed to every World this
     * screen creates.
     */
    World.WorldListener worldListener = new World.WorldListener() {
        @Override
        public void hit() {
            Assets.playSound(Assets.soundHit);
        }

        @Override
        public void hitPlatform() {
            Assets.playSound(Assets.soundHitPlatform);
        }
    };
    WorldRenderer renderer;
    World world;
    Rectangle pauseBounds;
    Rectangle resumeBounds;
    Rectangle quitBounds;
    /**
     * Current mode, one of the GAME_ constants; set it only through setGameState so the side
     * effects for entering a state run.
     */
    public int state;

    /**
     * The world is built before setGameState(GAME_READY) so the READY branch can reset its
     * background; the renderer is then built around that world.
     */
    public GameScreen(Game game) {
        super(game);
        screenType = 2;
        world = new World(worldListener);
        setGameState(GAME_READY);
        renderer = new WorldRenderer(game.getGraphics(), world);
    }

    /**
     * Treats runner.energy as a percentage of the bar sprite's width and draws only that many
     * columns from its left edge: with a 200 px wide sprite and energy 35, the crop is 70 px wide.
     */
    private void drawEnergy(Graphics g) {
        int energyBarLength = Assets.energy.getRawWidth();
        int energyBarHeight = Assets.energy.getRawHeight();

        float energyBarDrawLength = world.runner.energy * energyBarLength
                / 100f;
        g.drawPixmap(Assets.energy, 86, 26, 0, 0,
                (int) energyBarDrawLength, energyBarHeight);
    }

    /**
     * Both ends are strict and the far edge is one pixel short, so for x 23 and width 56 only
     * event.x 24 through 77 hit; a touch on the border itself misses.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
                             int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    /**
     * Switches to GAME_RUNNING first, which loads game assets if needed and starts the background
     * sound, then replaces the world and renderer so the following frames use a new World.
     */
    private void newGame() {
        setGameState(GAME_RUNNING);
        world = new World(worldListener);
        renderer = new WorldRenderer(game.getGraphics(), world);
    }

    /**
     * Stores the new state and runs the side effect for entering it; oldState is kept only so that
     * entering RUNNING from PAUSED continues the current run without calling world.newGame().
     */
    private void setGameState(int state) {
        int oldState = this.state;
        this.state = state;


        switch (state) {

            case GAME_READY:
                if (world != null)
                    world.resetBackground();
                break;

            case GAME_RUNNING:

                // Game assets load on the first entry into RUNNING; the flag prevents loading them
                // again on later runs.
                if (!Assets.assetsGameLoaded) {
                    Assets.loadGameAssets(game.getGraphics());
                    Assets.assetsGameLoaded = true;
                }

                /*
                If old state == GAME_PAUSED => not create a new world, just
                resume old world
                 */
                if (oldState != GAME_PAUSED)
                    world.newGame();
                // Starts on each entry into RUNNING, including a resume from PAUSED, because
                // entering PAUSED stops it.
                if (Settings.soundEnabled)
                    Assets.soundBackground.play();
                break;

            case GAME_PAUSED:
                // The isPlaying check skips stop() when the sound is already silent, for example
                // when sound is disabled.
                if (Assets.soundBackground.isPlaying())
                    Assets.soundBackground.stop();
                break;

            case GAME_OVER:
                Assets.playSound(Assets.soundLose);
                // The distance is truncated to int here, and updateRunning saves settings right
                // after this, so the save includes the farthest distance.
                Settings.setFarthestDistance((int) world.totalDistance);
                break;
        }
    }

    /**
     * Draws the last world frame under the game-over overlay, then the run's distance in large
     * digits and the farthest distance and gold in small digits, all starting at x 480.
     */
    private void presentGameOver(Graphics g) {
        // First draw the game elements.

        renderer.render();

        g.drawPixmap(Assets.scene_gameover, 0, 0);
        // game over scene is where the pressed effect is displayed, so present our effects here
        if (pressedEffect != null)
            pressedEffect.present(g);

        drawNumbersGameoverBig(g, String.valueOf((int) world.totalDistance), 480, 160);
        drawNumbersGameoverSmall(g, String.valueOf(Settings.farthestDistance), 480, 260);
        drawNumbersGameoverSmall(g, String.valueOf(Settings.gold), 480, 310);
    }

    /**
     * Home returns to READY, replay calls newGame and store opens STORE; the world is not updated
     * in this state, so the scene behind the overlay does not move.
     */
    private void updateGameOver() {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        pressedEffect = null;
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // back to main
                if (inBounds(event, 23, 393, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(23, 393), EffectPressed.SIZE_SMALL);
                    setGameState(GAME_READY);
                }
                // play again
                else if (inBounds(event, 503, 368, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(503, 368), EffectPressed.SIZE_SMALL);
                    newGame();
                }
                // store
                else if (inBounds(event, 593, 368, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(593, 368), EffectPressed.SIZE_SMALL);
                    setGameState(GAME_STORE);
                }
            } else if (event.type == Input.TouchEvent.TOUCH_UP) {
                pressedEffect = null;
            }
        }
    }

    private void presentPaused(Graphics g) {
        // First draw the game elements.

        renderer.render();

        g.drawPixmap(Assets.scene_pause, 0, 0);
        // paused scene is where the pressed effect is displayed, so present our effects here
        if (pressedEffect != null)
            pressedEffect.present(g);
    }

    /**
     * Resume enters RUNNING with oldState PAUSED, so the current run continues; new game goes
     * through newGame and home returns to READY.
     */
    private void updatePaused() {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        pressedEffect = null;
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // resume
                if (inBounds(event, 222, 163, 122, 145)) {
                    pressedEffect = new EffectPressed(new Vector2(222, 163), EffectPressed.SIZE_BIG);
                    setGameState(GAME_RUNNING);
                }
                // new game
                else if (inBounds(event, 439, 163, 122, 145)) {
                    pressedEffect = new EffectPressed(new Vector2(439, 163), EffectPressed.SIZE_BIG);
                    newGame();
                }
                // back to main;
                else if (inBounds(event, 23, 393, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(23, 393), EffectPressed.SIZE_SMALL);
                    setGameState(GAME_READY);
                }
            } else if (event.type == Input.TouchEvent.TOUCH_UP) {
                pressedEffect = null;
            }
        }
    }

    /**
     * The sound button image follows Settings.soundEnabled, so a toggle in updateReady appears on
     * the next frame.
     */
    private void presentReady(Graphics g) {
        renderer.renderBackground();

        g.drawPixmap(Assets.scene_ready, 0, 0);
        if (Settings.soundEnabled)
            g.drawPixmap(Assets.button_soundOn, 20, 390);
        else
            g.drawPixmap(Assets.button_soundOff, 20, 390);

        // main scene is where the pressed effect is displayed, so present our effects here
        if (pressedEffect != null)
            pressedEffect.present(g);
    }

    /**
     * Play enters RUNNING, the bottom-left button toggles sound and the store button opens STORE;
     * world.updateBackground runs after the event loop even when a touch has already switched the
     * state.
     */
    private void updateReady(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        pressedEffect = null;
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // start play
                if (inBounds(event, 365, 229, 122, 145)) {
                    pressedEffect = new EffectPressed(new Vector2(365, 229), EffectPressed.SIZE_BIG);
                    setGameState(GAME_RUNNING);
                }
                // off/on sound
                else if (inBounds(event, 23, 393, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(23, 393), EffectPressed.SIZE_SMALL);
                    Settings.toggleSound();
                }
                else if (inBounds(event, 613, 395, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(613, 395), EffectPressed.SIZE_SMALL);
                }
                // store
                else if (inBounds(event, 703, 395, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(703, 395), EffectPressed.SIZE_SMALL);
                    setGameState(GAME_STORE);
                }
                // more game
                else if (inBounds(event, 710, 0, 90, 90)) {
                    moreGamesButtonPressed = true;
                }

            } else if (event.type == Input.TouchEvent.TOUCH_UP) {
                if (inBounds(event, 710, 0, 90, 90)) {
                    moreGamesButtonPressed = false;
                }
                pressedEffect = null;
            }
        }

        world.updateBackground(deltaTime);
    }

    private void presentRunning(Graphics g) {
        // First draw the game elements.

        renderer.render();

        g.drawPixmap(Assets.layer_top, 20, 10);

        drawEnergy(g);
        // shield
        drawNumbersGameoverSmall(g, String.valueOf(Settings.shield), 359, 93);
        //bamboo Shoots
        drawNumbersGameoverSmall(g, String.valueOf(Settings.bambooShoots), 439, 93);
        // milk
        drawNumbersGameoverSmall(g, String.valueOf(Settings.milk), 509, 93);

        String scoreString = String.valueOf(Settings.gold);
        // Right-aligns the gold count so its last 25 px digit ends at x 760: "1234" starts at 760
        // - 4 * 25 = 660.
        drawNumbersRun(g, scoreString, 760 - scoreString.length() * 25, 35);

        String distanceString = String.valueOf((int) world.totalDistance);
        drawNumbersRun(g, distanceString, 760 - distanceString.length() * 25, 85);

        // The jump button shows the fly image while the runner state is double jump or fly.
        if (world.runner.state == Runner.RUNNER_STATE_DOUBLE_JUMP || world.runner.state == Runner.RUNNER_STATE_FLY)
            g.drawPixmap(Assets.button_fly, 50, 355);
        else
            g.drawPixmap(Assets.button_jump, 50, 355);

        g.drawPixmap(Assets.button_attack, 660, 355);
    }

    /**
     * Splits the screen into a 100 px pause square at the top-left, a lower-left half that jumps
     * and a lower-right half that throws; because inBounds is strict, touches at x 399 to 401 hit
     * neither half.
     */
    private void updateRunning(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        pressedEffect = null;
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                if (inBounds(event, 0, 0, 100, 100)) {
                    setGameState(GAME_PAUSED);
                } else if (inBounds(event, 0, 240, 400, 240)) {
                    world.runner.jump();
                } else if (inBounds(event, 401, 240, 400, 240)) { // shoot
                    world.throwWeapon();
                }
            } else if (event.type == Input.TouchEvent.TOUCH_UP) {
                // Any touch-up, wherever it lands, stops the runner flying.
                world.runner.stopFlying();
            }
        }


        // The world advances only after all of this frame's touch events are handled.
        world.update(deltaTime);

        // setGameState(GAME_OVER) records the farthest distance before Settings.save runs, so the
        // save includes the new value.
        if (world.state == World.WORLD_STATE_GAME_OVER) {
            setGameState(GAME_OVER);
            Settings.save(game.getFileIO());
        }
    }

    /**
     * The price strings drawn here are the same amounts updateStore checks and subtracts: 198, 26
     * and 99 gold.
     */
    private void presentStore(Graphics g) {
        renderer.renderBackground();

        g.drawPixmap(Assets.scene_store, 0, 0);

        drawNumbersRun(g, String.valueOf(Settings.gold), 520, 430);
        // shield
        drawNumbersRun(g, "198", 370, 170);
        // bamboo Shoots
        drawNumbersRun(g, "26", 370, 250);
        // milk
        drawNumbersRun(g, "99", 370, 330);

        // shield
        drawNumbersGameoverSmall(g, String.valueOf(Settings.shield), 670, 170);
        // bamboo Shoots
        drawNumbersGameoverSmall(g, String.valueOf(Settings.bambooShoots), 670, 250);
        // milk
        drawNumbersGameoverSmall(g, String.valueOf(Settings.milk), 670, 330);

        if (pressedStoreItemEffect != null)
            pressedStoreItemEffect.present(g);
    }

    /**
     * A purchase needs enough gold; it then raises the item count, subtracts the price and saves
     * right away. With 200 gold, one shield leaves 2, and a second shield press does nothing
     * because 2 < 198.
     */
    private void updateStore(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        pressedEffect = null;

        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // back to main
                if (inBounds(event, 15, 400, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(18, 403), EffectPressed.SIZE_SMALL);
                    setGameState(GAME_READY);
                }
                // buy
                else if (inBounds(event, 680, 390, 110, 100)) {
                    pressedEffect = new EffectPressed(new Vector2(733, 403), EffectPressed.SIZE_SMALL);
                    setGameState(GAME_BUY);
                }
                // buy shield
                else if (inBounds(event, 90, 150, 210, 60)) {
                    if (Settings.gold >= 198) {
                        Settings.shield++;
                        Settings.gold -= 198;
                        Settings.save(game.getFileIO());
                        pressedStoreItemEffect = new EffectStoreItemPressed(new Vector2(76, 140), EffectStoreItemPressed.SIZE_BIG);
                    }
                }
                // buy bamboo shoot
                else if (inBounds(event, 90, 230, 210, 60)) {
                    if (Settings.gold >= 26) {
                        Settings.bambooShoots++;
                        Settings.gold -= 26;
                        Settings.save(game.getFileIO());
                        pressedStoreItemEffect = new EffectStoreItemPressed(new Vector2(76, 218), EffectStoreItemPressed.SIZE_BIG);
                    }
                }
                // buy milk
                else if (inBounds(event, 90, 310, 210, 60)) {
                    if (Settings.gold >= 99) {
                        Settings.milk++;
                        Settings.gold -= 99;
                        Settings.save(game.getFileIO());
                        pressedStoreItemEffect = new EffectStoreItemPressed(new Vector2(76, 296), EffectStoreItemPressed.SIZE_BIG);
                    }
                }
            } else {
                pressedStoreItemEffect = null;
            }
        }
        world.updateBackground(deltaTime);
    }

    private void presentBuy(Graphics g) {
        renderer.renderBackground();

        g.drawPixmap(Assets.scene_buy, 0, 0);

        drawNumbersRun(g, String.valueOf(Settings.gold), 520, 430);

        if (pressedStoreItemEffect != null)
            pressedStoreItemEffect.present(g);
    }

    /**
     * Back returns to STORE; a press on one of the three gold-pack rows highlights that row.
     */
    private void updateBuy(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        pressedEffect = null;

        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // back to store
                if (inBounds(event, 15, 400, 56, 67)) {
                    pressedEffect = new EffectPressed(new Vector2(18, 403), EffectPressed.SIZE_SMALL);
                    setGameState(GAME_STORE);
                }
                // first gold pack
                else if (inBounds(event, 220, 95, 385, 60)) {
                    pressedStoreItemEffect = new EffectStoreItemPressed(new Vector2(206, 85), EffectStoreItemPressed.SIZE_BIG);

                }
                // second gold pack
                else if (inBounds(event, 220, 180, 385, 60)) {
                    pressedStoreItemEffect = new EffectStoreItemPressed(new Vector2(206, 170), EffectStoreItemPressed.SIZE_BIG);

                }
                // third gold pack
                else if (inBounds(event, 220, 267, 385, 60)) {
                    pressedStoreItemEffect = new EffectStoreItemPressed(new Vector2(206, 257), EffectStoreItemPressed.SIZE_BIG);

                }

            } else {
                pressedStoreItemEffect = null;
            }
        }
        world.updateBackground(deltaTime);
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        switch (state) {
            case GAME_READY:
                presentReady(g);
                break;
            case GAME_RUNNING:
                presentRunning(g);
                break;
            case GAME_PAUSED:
                presentPaused(g);
                break;
            case GAME_OVER:
                presentGameOver(g);
                break;

            case GAME_STORE:
                presentStore(g);
                break;

            case GAME_BUY:
                presentBuy(g);
                break;
        }
    }

    /**
     * The frame time is capped at 0.1 s, so a 0.5 s stall advances every state's update by only
     * 0.1 s.
     */
    @Override
    public void update(float deltaTime) {
        if (deltaTime > 0.1f)
            deltaTime = 0.1f;

        switch (state) {
            case GAME_READY:
                updateReady(deltaTime);
                break;
            case GAME_RUNNING:
                updateRunning(deltaTime);
                break;
            case GAME_PAUSED:
                updatePaused();
                break;
            case GAME_OVER:
                updateGameOver();
                break;

            case GAME_STORE:
                updateStore(deltaTime);
                break;
            case GAME_BUY:
                updateBuy(deltaTime);
                break;
        }
    }

    /**
     * Puts the amount in place of "$" in the get_gold_message resource, shows it as a toast and
     * then adds the gold through Settings.addGold; the casts require game to be an AndroidGame.
     */
    public void onReceivedPoints(int points) {
        ((AndroidGame) game).showToast(((AndroidGame) game).getString(R.string.get_gold_message).replace("$", String.valueOf(points)));
        Settings.addGold(points);
    }

    @Override
    public void pause() {
        // Only a running game moves to PAUSED, which stops the background sound; every other state
        // is left as it is.
        if (state == GAME_RUNNING) {
            setGameState(GAME_PAUSED);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }


    /**
     * Draws each character as a 39 by 40 cell cut from a digit strip at (char - '0') * 39, so '7'
     * reads from x 273; it expects digits 0-9 and moves x 39 px per digit.
     */
    public void drawNumbersGameoverBig(Graphics g, String string, int x, int y) {
        int len = string.length();
        for (int i = 0; i < len; i++) {
            char character = string.charAt(i);
            int srcX = (character - '0') * 39;
            int srcWidth = 39;
            g.drawPixmap(Assets.numbersBGameover, x, y, srcX, 0,
                    srcWidth, 40);
            x += srcWidth;
        }
    }

    /**
     * Same scheme with 21 by 25 cells from the small strip, so '7' reads from x 147.
     */
    public void drawNumbersGameoverSmall(Graphics g, String string, int x,
                                         int y) {
        int len = string.length();
        for (int i = 0; i < len; i++) {
            char character = string.charAt(i);
            int srcX = (character - '0') * 21;
            int srcWidth = 21;
            g.drawPixmap(Assets.numbersLGameover, x, y, srcX, 0,
                    srcWidth, 25);
            x += srcWidth;
        }
    }


    /**
     * Same scheme with 25 by 26 cells from the run strip, so '7' reads from x 175.
     */
    public void drawNumbersRun(Graphics g, String string, int x, int y) {
        int len = string.length();
        for (int i = 0; i < len; i++) {
            char character = string.charAt(i);
            int srcX = (character - '0') * 25;
            int srcWidth = 25;
            g.drawPixmap(Assets.numbersRun, x, y, srcX, 0,
                    srcWidth, 26);
            x += srcWidth;
        }
    }
}
