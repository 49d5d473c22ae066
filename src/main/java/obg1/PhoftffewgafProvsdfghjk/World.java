/*
 * One run of the game, advanced by update in a fixed order: the backgrounds move, totalDistance
 * grows by the current speed, the runner is placed and moved, platforms catch or drop it, then
 * pickups, blocks, effects and throws are handled, new platforms are made and objects left of the
 * view are dropped. Counts the player keeps (gold, shield, bamboo shoots, milk) live in Settings'
 * static fields, which World reads and changes directly. The listener hears of hits and landings.
 * generatePlatforms needs at least one platform in listPlatform, so newGame adds the first before
 * calling it. The run ends by falling below the view or by touching a block with no shield left.
 */
package obg1.PhoftffewgafProvsdfghjk;

import com.badlogic.androidgames.framework.GameObject;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.math.Rectangle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import obg1.PhoftffewgafProvsdfghjk.effect.EffectHit;
import obg1.PhoftffewgafProvsdfghjk.effect.EffectHitBomb;
import obg1.PhoftffewgafProvsdfghjk.object.BlockBird;
import obg1.PhoftffewgafProvsdfghjk.object.BlockBomb;
import obg1.PhoftffewgafProvsdfghjk.object.BlockSnake;
import obg1.PhoftffewgafProvsdfghjk.object.ItemBambooShoots;
import obg1.PhoftffewgafProvsdfghjk.object.ItemBattery;
import obg1.PhoftffewgafProvsdfghjk.object.ItemGold;
import obg1.PhoftffewgafProvsdfghjk.object.ItemMushroom;
import obg1.PhoftffewgafProvsdfghjk.object.ItemSpring;
import obg1.PhoftffewgafProvsdfghjk.object.Platform;
import obg1.PhoftffewgafProvsdfghjk.object.ThrowObject;

/**
 * One run, in world units (53.3333 px each, y up, a view 15 wide and 9 high): platforms, items,
 * blocks and effects scroll past a runner that stays RUNNER_INITIAL_X from the view's left edge,
 * which is at totalDistance.
 */
public class World {
    /**
     * Callbacks out of the simulation: hit comes when a block ends the run or a throw removes a
     * block, hitPlatform when a falling runner lands.
     */
    public interface WorldListener {
        void hit();

        void hitPlatform();
    }

    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_GAME_OVER = 2;

    /**
     * Speeds in units a second.
     */
    public static final float RUN_SPEED = 6;
    /**
     * Used by speed() while the runner's battery fast run lasts.
     */
    public static final float FAST_RUN_SPEED = 11;
    /**
     * Upward speed a spring gives; the SCROLL state it sets is neither RUN nor FLY, so Runner's
     * gravity pulls the runner back down.
     */
    public static final float SPRING_VELOCITY = 20;
    /**
     * Added to the run speed when throwing, so at run speed 6 a throw moves at 18, 12 faster than
     * the view.
     */
    public static final float THROW_VELOCITY_X = 12;
    public static final float THROW_VELOCITY_Y = 6;
    /**
     * Number of centre parts in the first platform, which makes it longer than any generated one
     * (1 to 3).
     */
    public static final int FIRST_PLATFORM_SIZE = 5;
    /**
     * Where the renderer pins a runner that climbs higher: 1.5 units below the top.
     */
    public static final float RUNNER_PINNED_Y = GlobalSetting.WORLD_HEIGHT - 1.5f - GlobalSetting.RUNNER_HALF_HEIGHT;

    final WorldListener listener;
    /**
     * Unseeded, so gaps, heights, sizes and objects differ from run to run.
     */
    final Random random = new Random();
    public Runner runner;
    /**
     * The view's left edge in world units; culling and generation both measure from it.
     */
    public float totalDistance;
    public int state;

    public final List<Background> listBackground = new ArrayList<Background>();
    public final List<Platform> listPlatform = new ArrayList<Platform>();
    public final List<ItemGold> listGold = new ArrayList<ItemGold>();
    public final List<ItemBambooShoots> listBambooShoots = new ArrayList<ItemBambooShoots>();
    public final List<ItemBattery> listBattery = new ArrayList<ItemBattery>();
    public final List<ItemMushroom> listMushroom = new ArrayList<ItemMushroom>();
    public final List<ItemSpring> listSpring = new ArrayList<ItemSpring>();
    public final List<BlockSnake> listBlockSnake = new ArrayList<BlockSnake>();
    public final List<BlockBird> listBlockBird = new ArrayList<BlockBird>();
    public final List<BlockBomb> listBlockBomb = new ArrayList<BlockBomb>();
    public final List<EffectHit> listEffectHit = new ArrayList<EffectHit>();
    public final List<EffectHitBomb> listEffectHitBomb = new ArrayList<EffectHitBomb>();
    public final List<ThrowObject> listThrowObject = new ArrayList<ThrowObject>();
    /**
     * Holds the same list objects as the fields, so clearing or culling through it changes the
     * fields; listBackground is left out and survives newGame.
     */
    private final List<List<? extends GameObject>> objectLists = Arrays.asList(listPlatform, listGold,
            listBambooShoots, listBattery, listMushroom, listSpring, listBlockSnake, listBlockBird,
            listBlockBomb, listEffectHit, listEffectHitBomb, listThrowObject);

    /**
     * resetBackground reads Assets' pixmaps, so those must already be loaded.
     */
    public World(WorldListener listener) {
        this.listener = listener;
        resetBackground();
        newGame();
    }

    /**
     * A fresh run: a full runner standing on a long first platform, with platforms made ahead.
     */
    public void newGame() {
        for (List<? extends GameObject> list : objectLists)
            list.clear();
        totalDistance = 0;
        state = WORLD_STATE_RUNNING;
        // Reset so the renderer does not start the new run offset by the last run's height.
        Settings.distanceOutOfBorder = 0;
        runner = new Runner(GlobalSetting.RUNNER_INITIAL_X, GlobalSetting.RUNNER_INITIAL_Y);
        // Left edge 0 and top at the runner's bottom, so the runner starts standing on it; width
        // is the left part, 5 centre parts and the right part.
        addPlatform(FIRST_PLATFORM_SIZE, 0, runner.bounds.lowerLeft.y);
        generatePlatforms();
    }

    /**
     * The parallax layers, far ones slower than near ones, each with its blurred twin for a fast
     * run, standing on the bottom of the screen.
     */
    public void resetBackground() {
        // Clearing first lets this be called again without doubling the layers.
        listBackground.clear();
        // Layer speeds rise from 10 for the farthest layer to 160 for the nearest.
        addBackground(Assets.backgroundFarMountain, Assets.backgroundFar0Blury, 10, 0.2f);
        addBackground(Assets.backgroundFarTree, Assets.backgroundFar1Blury, 20, 0.3f);
        addBackground(Assets.backgroundNearMountain, Assets.backgroundNear4Blury, 40, 0.5f);
        addBackground(Assets.backgroundNearTree, Assets.backgroundNear3Blury, 60, 0.6f);
        addBackground(Assets.backgroundNearHighGrass, Assets.backgroundNear2Blury, 90, 0.8f);
        addBackground(Assets.backgroundNearLowGrass, Assets.backgroundNear1Blury, 120, 0.9f);
        addBackground(Assets.backgroundNearLowFlowers, Assets.backgroundNear0Blury, 160, 1f);
    }

    private void addBackground(Pixmap pixmap, Pixmap blury, float velocity, float ratio) {
        // In frame-buffer pixels with y down: 480 minus the image height puts its bottom on the
        // screen's bottom, so a 200-pixel image starts at 280.
        listBackground.add(new Background(new Pixmap[]{pixmap, blury}, 0, 480 - pixmap.getRawHeight(),
                velocity, ratio, true, 0));
    }

    public void updateBackground(float deltaTime) {
        for (Background background : listBackground)
            background.update(deltaTime);
    }

    public void update(float deltaTime) {
        updateBackground(deltaTime);
        // Distance moves before the runner's x is set, keeping the runner RUNNER_INITIAL_X ahead
        // of the view's left edge.
        totalDistance += speed() * deltaTime;
        // Taken before runner.update so updatePlatforms can tell whether the runner's bottom
        // passed through a platform top during this frame.
        float oldBottom = runner.bounds.lowerLeft.y;
        runner.position.x = totalDistance + GlobalSetting.RUNNER_INITIAL_X;
        runner.update(deltaTime);
        updatePlatforms(deltaTime, oldBottom);
        // A runner 2 units above the pinned height gives 2; at or below it gives 0.
        Settings.distanceOutOfBorder = Math.max(0, runner.position.y - RUNNER_PINNED_Y);

        Settings.gold += pickUp(listGold);
        Settings.bambooShoots += pickUp(listBambooShoots);
        // A second battery during a fast run restarts the full FAST_RUN_TIME.
        if (pickUp(listBattery) > 0) {
            runner.isFastRunning = true;
            runner.fastRunStateTime = 0;
        }
        // Each mushroom adds FLY_ENERGY_ADDED_BY_MILK, capped at 100.
        runner.energy = Math.min(100, runner.energy + pickUp(listMushroom) * GlobalSetting.FLY_ENERGY_ADDED_BY_MILK);
        if (pickUp(listSpring) > 0) {
            runner.setState(Runner.RUNNER_STATE_SCROLL);
            runner.velocity.y = SPRING_VELOCITY;
        }

        for (BlockSnake snake : listBlockSnake) {
            snake.update(deltaTime);
            // Shielding returns true and locks the block, so staying in contact does not use a
            // shield every frame; without a shield the run ends and the block stays unlocked.
            if (!snake.isLocked && overlaps(runner.bounds, snake.bounds))
                snake.isLocked = blockRunner(snake, false);
        }
        for (BlockBird bird : listBlockBird) {
            bird.update(deltaTime);
            if (!bird.isLocked && overlaps(runner.bounds, bird.bounds))
                bird.isLocked = blockRunner(bird, false);
        }
        for (BlockBomb bomb : listBlockBomb) {
            bomb.update(deltaTime);
            if (!bomb.isLocked && overlaps(runner.bounds, bomb.bounds))
                bomb.isLocked = blockRunner(bomb, true);
        }
        for (EffectHit effect : listEffectHit)
            effect.update(deltaTime);
        for (EffectHitBomb effect : listEffectHitBomb)
            effect.update(deltaTime);
        updateThrowObjects(deltaTime);

        // Run after the scroll so the view's right edge is always covered by platforms.
        generatePlatforms();
        for (List<? extends GameObject> list : objectLists)
            list.removeIf(object -> object.bounds.lowerLeft.x + object.bounds.width < totalDistance);
        // Ends the run once the runner's top is below y 0, so the whole runner is out of view.
        if (runner.bounds.lowerLeft.y + Runner.RUNNER_HEIGHT < 0)
            state = WORLD_STATE_GAME_OVER;
    }

    private float speed() {
        return runner.isFastRunning ? FAST_RUN_SPEED : RUN_SPEED;
    }

    /**
     * A running runner keeps to the top of the platform under it and falls off its end; a falling
     * one that comes down through a platform's top lands there.
     */
    private void updatePlatforms(float deltaTime, float oldBottom) {
        // Ends as the last platform whose horizontal span contains the runner's centre, e.g. a
        // platform of width 4 at x 10 covers x 8 to 12.
        Platform under = null;
        for (Platform platform : listPlatform) {
            // Platforms are updated here, not in update's own loops.
            platform.update(deltaTime);
            if (Math.abs(runner.position.x - platform.position.x) <= platform.width / 2)
                under = platform;
        }
        // A running runner is snapped to the top of the platform under it, or starts falling as
        // soon as none is under its centre.
        if (runner.state == Runner.RUNNER_STATE_RUN) {
            if (under == null)
                runner.fall();
            else
                runner.standOn(under.position.y + Platform.PLATFORM_HEIGHT / 2);
            return;
        }
        // No landing while moving up, so a jump from below passes through a platform.
        if (under == null || runner.velocity.y > 0)
            return;
        float top = under.position.y + Platform.PLATFORM_HEIGHT / 2;
        // Lands only when the bottom crossed the top this frame: with top 3, a bottom going from
        // 3.2 to 2.9 lands and is snapped to 3, while one already at 2.5 does not.
        if (oldBottom >= top && runner.bounds.lowerLeft.y <= top) {
            runner.standOn(top);
            under.cusion();
            listener.hitPlatform();
        }
    }

    private Platform addPlatform(int size, float left, float top) {
        float width = Platform.PLATFORM_LEFT_PART_WIDTH + size * Platform.PLATFORM_CENTER_PART_WIDTH
                + Platform.PLATFORM_RIGHT_PART_WIDTH;
        // Converts the left edge and top into the centre: x is left plus half the width, y is top
        // minus half the height.
        Platform platform = new Platform(size, left + width / 2, top - Platform.PLATFORM_HEIGHT / 2, width);
        listPlatform.add(platform);
        return platform;
    }

    /**
     * Adds platforms past the right edge of the view, a jump apart, each with its items and blocks.
     */
    private void generatePlatforms() {
        // get throws on an empty list; newGame's first platform keeps it non-empty.
        Platform last = listPlatform.get(listPlatform.size() - 1);
        float right = last.position.x + last.width / 2;
        // Keeps adding until the last platform's right edge passes the view's right edge at
        // totalDistance + WORLD_WIDTH.
        while (right < totalDistance + GlobalSetting.WORLD_WIDTH) {
            // Gap is uniform between MIN_JUMP_DISTANCE and just under MAX_JUMP_DISTANCE.
            float gap = GlobalSetting.MIN_JUMP_DISTANCE
                    + random.nextFloat() * (GlobalSetting.MAX_JUMP_DISTANCE - GlobalSetting.MIN_JUMP_DISTANCE);
            // Top is between PLATFORM_LOWEST plus half a platform height and 3 units above that.
            float top = GlobalSetting.PLATFORM_LOWEST + Platform.PLATFORM_HEIGHT / 2 + random.nextFloat() * 3;
            // Size is 1, 2 or 3 centre parts.
            last = addPlatform(1 + random.nextInt(3), right + gap, top);
            right = last.position.x + last.width / 2;
            generateObjects(last.bounds.lowerLeft.x, last.width, top);
        }
    }

    /**
     * Each kind comes when a random draw passes its ratio: gold, springs and blocks on the
     * platform, the other items and birds above it.
     */
    private void generateObjects(float left, float width, float top) {
        // Gold sits at 1/5 to 4/5 of the width: on a platform 5 wide from x 20, at 21, 22, 23 and
        // 24, each drawn separately.
        float[] goldRatios = {GlobalSetting.GENERATE_RATIO_ITEM_GOLD_1, GlobalSetting.GENERATE_RATIO_ITEM_GOLD_2,
                GlobalSetting.GENERATE_RATIO_ITEM_GOLD_3, GlobalSetting.GENERATE_RATIO_ITEM_GOLD_4};
        for (int i = 0; i < goldRatios.length; i++) {
            if (passes(goldRatios[i]))
                listGold.add(new ItemGold(left + width * (i + 1) / 5, top + 0.6f));
        }
        if (passes(GlobalSetting.GENERATE_RATIO_ITEM_BAMBOOSHOOTS_1))
            listBambooShoots.add(new ItemBambooShoots(left + width / 4, top + 2.5f));
        if (passes(GlobalSetting.GENERATE_RATIO_ITEM_BAMBOOSHOOTS_2))
            listBambooShoots.add(new ItemBambooShoots(left + width * 3 / 4, top + 2.5f));
        if (passes(GlobalSetting.GENERATE_RATIO_ITEM_BATTERY))
            listBattery.add(new ItemBattery(left + width / 2, top + 2.5f));
        if (passes(GlobalSetting.GENERATE_RATIO_ITEM_MUSHROOM))
            listMushroom.add(new ItemMushroom(left + width / 4, top + 4.5f));
        if (passes(GlobalSetting.GENERATE_RATIO_ITEM_SPRING))
            listSpring.add(new ItemSpring(left + width / 4, top + ItemSpring.SPRING_HEIGHT / 2));
        if (passes(GlobalSetting.GENERATE_RATIO_BLOCK_SNAKE))
            listBlockSnake.add(new BlockSnake(left + width * 3 / 4, top + BlockSnake.HIT_OBJECT_GROUND_HEIGHT / 2));
        if (passes(GlobalSetting.GENERATE_RATIO_BLOCK_BIRD))
            listBlockBird.add(new BlockBird(left + width * 3 / 4, top + 4.5f));
        if (passes(GlobalSetting.GENERATE_RATIO_BLOCK_BOMB))
            listBlockBomb.add(new BlockBomb(left + width / 2, top + BlockBomb.BOMB_HEIGHT / 2));
    }

    /**
     * nextFloat is in [0, 1), so a ratio of 0.7 makes the object about 30% of the time and a ratio
     * of 1 or more never does.
     */
    private boolean passes(float ratio) {
        return random.nextFloat() > ratio;
    }

    /**
     * Strict comparisons, so rectangles whose edges only touch do not overlap.
     */
    static boolean overlaps(Rectangle a, Rectangle b) {
        return a.lowerLeft.x < b.lowerLeft.x + b.width && a.lowerLeft.x + a.width > b.lowerLeft.x
                && a.lowerLeft.y < b.lowerLeft.y + b.height && a.lowerLeft.y + a.height > b.lowerLeft.y;
    }

    /**
     * Removes the items that the runner touches, each leaving an effect, and counts them.
     */
    private int pickUp(List<? extends GameObject> items) {
        int count = 0;
        // Walks backwards so remove(i) does not shift an unvisited item into index i.
        for (int i = items.size() - 1; i >= 0; i--) {
            GameObject item = items.get(i);
            if (overlaps(runner.bounds, item.bounds)) {
                items.remove(i);
                listEffectHit.add(new EffectHit(item.position.x, item.position.y));
                count++;
            }
        }
        return count;
    }

    /**
     * A block that touches the runner takes a shield, and is locked, or ends the run.
     */
    private boolean blockRunner(GameObject block, boolean bomb) {
        // A shield is used up and the block is locked instead of ending the run.
        if (Settings.shield > 0) {
            Settings.shield--;
            return true;
        }
        if (bomb) {
            runner.setState(Runner.RUNNER_STATE_HIT_BOMB);
            listEffectHitBomb.add(new EffectHitBomb(block.position.x, block.position.y));
        } else {
            // Other blocks only mark the runner; a bomb also changes its state and leaves a bomb
            // effect.
            runner.hitBlock = true;
        }
        listener.hit();
        state = WORLD_STATE_GAME_OVER;
        // False leaves the block unlocked, but the run is already over.
        return false;
    }

    /**
     * Throws a bamboo shoot forward from the runner, if there is one left.
     */
    public void throwWeapon() {
        if (Settings.bambooShoots <= 0)
            return;
        Settings.bambooShoots--;
        // Starts at the runner's centre; its x speed includes the current run speed.
        listThrowObject.add(new ThrowObject(runner.position.x, runner.position.y,
                speed() + THROW_VELOCITY_X, THROW_VELOCITY_Y));
    }

    private void updateThrowObjects(float deltaTime) {
        for (int i = listThrowObject.size() - 1; i >= 0; i--) {
            ThrowObject throwObject = listThrowObject.get(i);
            throwObject.update(deltaTime);
            // Removed past the view's right edge, below y 0, or on hitting a block; the calls
            // short-circuit, so a throw takes at most one block, snakes first.
            if (throwObject.position.x > totalDistance + GlobalSetting.WORLD_WIDTH || throwObject.position.y < 0
                    || hitBlock(throwObject, listBlockSnake, false) || hitBlock(throwObject, listBlockBird, false)
                    || hitBlock(throwObject, listBlockBomb, true))
                listThrowObject.remove(i);
        }
    }

    /**
     * A throw object that touches a block takes it away, with its effect.
     */
    private boolean hitBlock(ThrowObject throwObject, List<? extends GameObject> blocks, boolean bomb) {
        // Returns right after removing from the list it is iterating, so the iterator never
        // advances past the removal.
        for (GameObject block : blocks) {
            if (overlaps(throwObject.bounds, block.bounds)) {
                blocks.remove(block);
                if (bomb)
                    listEffectHitBomb.add(new EffectHitBomb(block.position.x, block.position.y));
                else
                    listEffectHit.add(new EffectHit(block.position.x, block.position.y));
                listener.hit();
                return true;
            }
        }
        return false;
    }
}
