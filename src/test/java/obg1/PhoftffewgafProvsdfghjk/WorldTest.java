/*
 * Checks the game's World and Runner rules by stepping them directly in 0.02 s frames, and once
 * through the real GameScreen with the GameTest helpers play, frames, tap, screen and world.
 * Worlds made by newWorld report hits and platform landings to this test's two counters, so a test
 * can count them without a screen. Several tests set or read the static Settings counters (gold,
 * bambooShoots, shield, milk, distances), so their expected values assume each test starts from
 * the counts it sets itself. Runner is also tested alone for energy and flying.
 */
package obg1.PhoftffewgafProvsdfghjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.androidgames.framework.GameObject;

import java.util.List;

import org.junit.Test;

import obg1.PhoftffewgafProvsdfghjk.object.BlockBird;
import obg1.PhoftffewgafProvsdfghjk.object.BlockBomb;
import obg1.PhoftffewgafProvsdfghjk.object.BlockSnake;
import obg1.PhoftffewgafProvsdfghjk.object.ItemBambooShoots;
import obg1.PhoftffewgafProvsdfghjk.object.ItemBattery;
import obg1.PhoftffewgafProvsdfghjk.object.ItemGold;
import obg1.PhoftffewgafProvsdfghjk.object.ItemMushroom;
import obg1.PhoftffewgafProvsdfghjk.object.ItemSpring;
import obg1.PhoftffewgafProvsdfghjk.object.Platform;

public class WorldTest extends GameTest {
    /**
     * Counts World hit callbacks from worlds made by newWorld; JUnit 4 builds a new instance for
     * each test method, so both counters start at zero in every test.
     */
    int hits;
    int platformHits;

    /**
     * Builds a World whose listener only counts calls, letting tests assert how many hits and
     * platform landings happened.
     */
    private World newWorld() {
        return new World(new World.WorldListener() {
            @Override
            public void hit() {
                hits++;
            }

            @Override
            public void hitPlatform() {
                platformHits++;
            }
        });
    }

    /**
     * Steps the world in 0.02 s frames until the summed float time reaches seconds, about seconds
     * / 0.02 steps (10 for 0.2 s); float rounding in the sum can add one step.
     */
    private static void update(World world, float seconds) {
        for (float time = 0; time < seconds; time += 0.02f)
            world.update(0.02f);
    }

    /**
     * Drives the whole game screen; bambooShoots is set to 1 first so the throw tap later has
     * something to throw.
     */
    @Test
    public void aRunThroughGameScreen() {
        Settings.bambooShoots = 1;
        play();
        World world = world();
        Runner runner = world.runner;
        float ground = runner.position.y;

        // Gold one unit ahead at the runner's own height is reached just by running.
        world.listGold.add(new ItemGold(runner.position.x + 1, ground));
        frames(200);
        assertEquals(1, Settings.gold);

        // A tap on the left part of the 800-wide frame makes the runner jump, as the next
        // assertion shows.
        tap(200, 400);
        assertEquals(Runner.RUNNER_STATE_JUMP, runner.state);
        frames(150);
        assertTrue(runner.position.y > ground);
        frames(700);
        assertEquals(Runner.RUNNER_STATE_RUN, runner.state);

        // The snake sits three units ahead; the tap on the right part throws the one bamboo shoot,
        // which must remove it before the runner gets there.
        BlockSnake snake = new BlockSnake(runner.position.x + 3, ground - 0.14f);
        world.listBlockSnake.add(snake);
        tap(600, 400);
        assertEquals(0, Settings.bambooShoots);
        frames(300);
        assertFalse(world.listBlockSnake.contains(snake));
        assertTrue(world.listThrowObject.isEmpty());
        assertEquals(GameScreen.GAME_RUNNING, screen().state);

        // Waits up to 300 more rounds for the run to end on its own, so the test fails rather than
        // hanging.
        for (int i = 0; i < 300 && screen().state == GameScreen.GAME_RUNNING; i++)
            frames(100);
        assertEquals(GameScreen.GAME_OVER, screen().state);
        // The farthest distance keeps only the whole part of totalDistance, for example 123.7
        // gives 123.
        assertEquals((int) world.totalDistance, Settings.farthestDistance);
    }

    @Test
    public void aNewWorldStandsTheRunnerOnPlatformsMadeAhead() {
        World world = newWorld();
        Platform first = world.listPlatform.get(0);
        assertEquals(GlobalSetting.RUNNER_INITIAL_Y, world.runner.position.y, 1e-4);
        assertEquals(first.position.y + Platform.PLATFORM_HEIGHT / 2, world.runner.bounds.lowerLeft.y, 1e-4);
        assertEquals(100, world.runner.energy, 0);

        update(world, 20);
        List<Platform> platforms = world.listPlatform;
        for (int i = 1; i < platforms.size(); i++) {
            // Position is a centre, so the gap is the next platform's left edge minus the previous
            // one's centre plus half its width.
            float gap = platforms.get(i).bounds.lowerLeft.x
                    - (platforms.get(i - 1).position.x + platforms.get(i - 1).width / 2);
            assertTrue(gap >= GlobalSetting.MIN_JUMP_DISTANCE && gap <= GlobalSetting.MAX_JUMP_DISTANCE);
        }
        Platform last = platforms.get(platforms.size() - 1);
        // The world must have built platforms at least a whole world width past the distance
        // already run.
        assertTrue(last.position.x + last.width / 2 >= world.totalDistance + GlobalSetting.WORLD_WIDTH);
        // After 20 seconds nothing whose right edge lies behind totalDistance may remain in these
        // lists.
        for (List<? extends GameObject> objects : List.of(world.listPlatform, world.listGold, world.listBlockSnake))
            for (GameObject object : objects)
                assertTrue(object.bounds.lowerLeft.x + object.bounds.width >= world.totalDistance);
    }

    @Test
    public void jumpsFlyAndFall() {
        World world = newWorld();
        Runner runner = world.runner;
        Platform first = world.listPlatform.get(0);
        // Stopping flight first brings the runner to RUN before the jump sequence, which goes
        // jump, double jump, then fly.
        runner.stopFlying();
        assertEquals(Runner.RUNNER_STATE_RUN, runner.state);

        runner.jump();
        assertTrue(runner.jumpFromGround);
        update(world, 0.2f);
        runner.jump();
        assertEquals(Runner.RUNNER_STATE_DOUBLE_JUMP, runner.state);
        update(world, 0.2f);
        runner.jump();
        assertEquals(Runner.RUNNER_STATE_FLY, runner.state);
        float height = runner.position.y;
        update(world, 0.5f);
        assertEquals(height, runner.position.y, 0);
        runner.stopFlying();
        assertEquals(Runner.RUNNER_STATE_DOUBLE_JUMP, runner.state);

        // Bounded at 100 frames (2 s) so a runner that never lands fails the test; landing must
        // count one platform hit and leave the first platform in its cushion state.
        for (int i = 0; i < 100 && runner.state != Runner.RUNNER_STATE_RUN; i++)
            world.update(0.02f);
        assertEquals(Runner.RUNNER_STATE_RUN, runner.state);
        assertEquals(1, platformHits);
        assertEquals(Platform.PLATFORM_STATE_CUSION, first.state);

        // totalDistance is set to the first platform's right edge minus RUNNER_INITIAL_X plus 0.5;
        // one step later the runner has left it and falls as a JUMP with jumpFromGround false.
        world.totalDistance = first.position.x + first.width / 2 - GlobalSetting.RUNNER_INITIAL_X + 0.5f;
        world.update(0.02f);
        assertEquals(Runner.RUNNER_STATE_JUMP, runner.state);
        assertFalse(runner.jumpFromGround);
        // From far above, two seconds of falling must reach exactly GRAVITY_Y_FALLING and not end
        // the game.
        runner.position.y = 100;
        update(world, 2);
        assertEquals(GlobalSetting.GRAVITY_Y_FALLING, runner.velocity.y, 0);
        assertEquals(World.WORLD_STATE_RUNNING, world.state);
        // Below every platform's top it can land nowhere.
        runner.position.y = 0;
        // Bounds are moved along with the position so the runner's box stays centred on y = 0.
        runner.bounds.lowerLeft.y = -Runner.RUNNER_HEIGHT / 2;
        update(world, 0.5f);
        assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
    }

    /**
     * Every item except the second gold is placed on the runner, so a single 0.01 s update must
     * take all four and add one hit effect each.
     */
    @Test
    public void itemsTouchedAreTakenWithTheirEffects() {
        World world = newWorld();
        Runner runner = world.runner;
        float x = runner.position.x;
        float y = runner.position.y;
        ItemGold touched = new ItemGold(x, y);
        ItemGold ahead = new ItemGold(x + 5, y);
        world.listGold.add(touched);
        world.listGold.add(ahead);
        world.listBambooShoots.add(new ItemBambooShoots(x, y));
        world.listBattery.add(new ItemBattery(x, y));
        world.listMushroom.add(new ItemMushroom(x, y));
        // Starting energy at 80 shows the battery refilling it to 100.
        runner.energy = 80;
        world.update(0.01f);
        assertEquals(1, Settings.gold);
        assertEquals(1, Settings.bambooShoots);
        assertEquals(100, runner.energy, 0);
        assertTrue(runner.isFastRunning);
        assertEquals(4, world.listEffectHit.size());
        assertFalse(world.listGold.contains(touched));
        assertTrue(world.listGold.contains(ahead));

        // A spring sets the SCROLL state, after which half a second must carry the runner past the
        // border.
        world.listSpring.add(new ItemSpring(runner.position.x, runner.position.y));
        world.update(0.01f);
        assertEquals(Runner.RUNNER_STATE_SCROLL, runner.state);
        update(world, 0.5f);
        assertTrue(Settings.distanceOutOfBorder > 0);

        float distance = world.totalDistance;
        world.update(0.1f);
        // While fast running, 0.1 s moves the world FAST_RUN_SPEED * 0.1, within 0.001.
        assertEquals(World.FAST_RUN_SPEED * 0.1f, world.totalDistance - distance, 1e-3);
        // Running FAST_RUN_TIME more seconds must end the fast run.
        update(world, Runner.FAST_RUN_TIME);
        assertFalse(runner.isFastRunning);
    }

    @Test
    public void blocksTakeAShieldOrEndTheRun() {
        // One shield lets the runner survive the snake, which becomes locked while the shield
        // count drops to zero.
        Settings.shield = 1;
        World world = newWorld();
        Runner runner = world.runner;
        BlockSnake snake = new BlockSnake(runner.position.x, runner.position.y);
        world.listBlockSnake.add(snake);
        update(world, 0.1f);
        assertTrue(snake.isLocked);
        assertEquals(0, Settings.shield);
        assertEquals(World.WORLD_STATE_RUNNING, world.state);

        // With no shield left, a bird ends the game and calls hit exactly once.
        world.listBlockBird.add(new BlockBird(runner.position.x, runner.position.y));
        world.update(0.01f);
        assertTrue(runner.hitBlock);
        assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
        assertEquals(1, hits);

        // A fresh world tests the bomb, since the first world is already over.
        World other = newWorld();
        other.listBlockBomb.add(new BlockBomb(other.runner.position.x, other.runner.position.y));
        other.update(0.01f);
        assertEquals(Runner.RUNNER_STATE_HIT_BOMB, other.runner.state);
        assertEquals(1, other.listEffectHitBomb.size());
        assertEquals(World.WORLD_STATE_GAME_OVER, other.state);
    }

    @Test
    public void energyStaysInBoundsAndMilkKeepsAFlightUp() {
        // A lone runner starts at 100 energy, and one second of running keeps it at 100.
        Runner runner = new Runner(3, 3);
        runner.update(1);
        assertEquals(100, runner.energy, 0);

        runner.state = Runner.RUNNER_STATE_FLY;
        runner.energy = 10;
        Settings.milk = 1;
        // With one milk, a second of flight changes energy by FLY_ENERGY_COMSUME_RATIO plus
        // FLY_ENERGY_ADDED_BY_MILK, uses up the milk and keeps the runner flying.
        runner.update(1);
        assertEquals(0, Settings.milk);
        assertEquals(10 + GlobalSetting.FLY_ENERGY_COMSUME_RATIO + GlobalSetting.FLY_ENERGY_ADDED_BY_MILK, runner.energy, 1e-3);
        assertEquals(Runner.RUNNER_STATE_FLY, runner.state);

        // Four more seconds drain energy to exactly zero, and the runner drops from flying to
        // DOUBLE_JUMP.
        runner.update(4);
        assertEquals(0, runner.energy, 0);
        assertEquals(Runner.RUNNER_STATE_DOUBLE_JUMP, runner.state);
    }

    @Test
    public void throwsNeedBambooShootsAndTakeBlocksAway() {
        World world = newWorld();
        Runner runner = world.runner;
        // With no bamboo shoots nothing is thrown.
        world.throwWeapon();
        assertTrue(world.listThrowObject.isEmpty());

        Settings.bambooShoots = 2;
        BlockBomb bomb = new BlockBomb(runner.position.x + 4, runner.position.y);
        world.listBlockBomb.add(bomb);
        // One of the two shoots is spent; within 0.3 s it must reach the bomb four units ahead,
        // remove it, add one bomb effect and call hit once without ending the game.
        world.throwWeapon();
        assertEquals(1, Settings.bambooShoots);
        update(world, 0.3f);
        assertFalse(world.listBlockBomb.contains(bomb));
        assertEquals(1, world.listEffectHitBomb.size());
        assertEquals(1, hits);
        assertTrue(world.listThrowObject.isEmpty());
        assertEquals(World.WORLD_STATE_RUNNING, world.state);

        // A throw that hits nothing must still be gone from the list after one second.
        world.throwWeapon();
        update(world, 1);
        assertTrue(world.listThrowObject.isEmpty());
    }
}
