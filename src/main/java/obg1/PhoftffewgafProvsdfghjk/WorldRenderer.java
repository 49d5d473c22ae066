/*
 * Draws one frame of the runner game from the state held in World, through the framework's
 * Graphics. render() fills the background and then calls renderObjects(), which draws platforms,
 * items and blocks, hit effects, thrown objects and finally the runner with its effects, so later
 * layers cover earlier ones. Every object is placed the same way: the world's scroll distance is
 * subtracted from x, y is flipped against WORLD_HEIGHT and shifted by
 * Settings.distanceOutOfBorder, and the result in world units is multiplied by 53.3333 to get
 * pixels. Drawing is not read-only: renderHitEffect removes finished hit effects from the world's
 * lists.
 */
package obg1.PhoftffewgafProvsdfghjk;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.impl.Animation;

import java.util.ArrayList;
import java.util.List;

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
 * Holds the Graphics target and the World whose lists and runner are read on every render call.
 */
public class WorldRenderer {
    static final float FRUSTUM_WIDTH = 10.0F;
    static final float FRUSTUM_HEIGHT = 15.0F;
    Graphics g;
    World world;

    public WorldRenderer(Graphics g, World world) {
        this.g = g;
        this.world = world;
    }
    /**
     * Builds a platform from pieces of one sheet: a left cap, size centre pieces each 150 px wide
     * starting 15 px in, then a right cap. For example, size 2 at x = 1 puts the left cap at 53.3
     * px, the centres at 68.3 and 218.3 px, and the right cap at 368.3 px. With size 0 the right
     * cap sits 15 px after the left one. x and y arrive in world units and are converted here.
     */
    private void drawPlatforms(int size, float x, float y) {
        g.drawPixmapToRealWorld(Assets.platform,
                x * 53.3333F,
                y * 53.3333F,
                Platform.LEFT_PART);
        for (int i = 0; i < size; i++) {
            g.drawPixmapToRealWorld(Assets.platform,
                    (x * 53.3333F) + 15.0F + (i * 150),
                    y * 53.3333F,
                    Platform.CENTER_PART);
        }
        g.drawPixmapToRealWorld(Assets.platform,
                (x * 53.3333F) + 15.0F + (size * 150),
                y * 53.3333F,
                Platform.RIGHT_PART);
    }

    /**
     * Draws the runner's overlays. x and y are the runner's draw position in world units, so the
     * run and fly effects follow the sprite, 10 px further left.
     */
    private void renderEffect (Graphics g, float x, float y) {
        Rect src;
        float effectX;
        float effectY;

        // Bam runEffect
        if (world.runner.isFastRunning) {
            src = Assets.animFastRunEffect.getKeyFrame(world.runner.fastRunStateTime, Animation.ANIMATION_LOOPING);
            g.drawPixmapToRealWorld(Assets.runEffect,
                    x * 53.3333F - 10f, // neu them bao hieu tam Panda sang phai 10f
                    y * 53.3333F,
                    src);
        }
        if (world.runner.state == Runner.RUNNER_STATE_FLY) {
            src = Assets.animFlyEffect.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_LOOPING);
            g.drawPixmapToRealWorld(Assets.flyEffect,
                    x * 53.3333F - 10f, // neu them bao hieu tam Panda sang phai 10f
                    y * 53.3333F,
                    src);
        }

        // The jump dust stays at the world point where the jump began. Subtracting totalDistance
        // makes it scroll away while the runner keeps its screen x.
        if (world.runner.state == Runner.RUNNER_STATE_JUMP && world.runner.jumpFromGround) {
            // A one-shot animation yields null once it has played, and the null check then stops
            // drawing it.
            src = Assets.animJumpEffect.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_ONCE);

            if (src != null) {
                effectX = world.runner.jumpPosition.x - world.totalDistance - 1.74375F;
                effectY = GlobalSetting.WORLD_HEIGHT - world.runner.jumpPosition.y - 0.225F + Settings.distanceOutOfBorder;

                g.drawPixmapToRealWorld(Assets.jumpFromGroundEffect,
                        effectX * 53.3333F - 7f, // neu them bao hieu tam Panda sang phai  7f
                        effectY * 53.3333F,
                        src);
            }
        }
    }

    /**
     * Draws the item-hit and bomb-hit animations, each at its own stateTime. Effects whose
     * animation has finished are collected by index and removed from the world's lists, so this
     * method also owns their cleanup.
     */
    private void renderHitEffect() {
        EffectHit e;
        EffectHitBomb eb;
        float x;
        float y;
        Rect src;

        List<Integer> deletion = new ArrayList<Integer>();
        deletion.clear();

        int len = world.listEffectHit.size();
        for (int i = 0; i < len; i++) {
            e = world.listEffectHit.get(i);
            x = e.position.x - world.totalDistance - EffectHit.HIT_EFFECT_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - e.position.y - EffectHit.HIT_EFFECT_HEIGHT / 2.0F + Settings.distanceOutOfBorder;
            src = Assets.animHitItemEffect.getKeyFrame(e.stateTime, Animation.ANIMATION_ONCE);
            // a finished animation returns no frame, so the effect is removed
            if (src == null) {
                deletion.add(i);
            } else {
                // The null check comes before this cull, so an effect off the right or bottom edge
                // is still removed once it finishes.
                if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

                g.drawPixmapToRealWorld(Assets.hitItemEffect,
                        x * 53.3333F,
                        y * 53.3333F,
                        src);
            }
        }

        // Removing from the highest index down keeps the earlier indices valid. With deletion [1,
        // 3], index 3 goes first; removing 1 first would shift the old element 3 to index 2. The
        // (int) cast picks remove(int index) rather than remove(Object).
        for (int i = deletion.size() - 1; i >= 0; i--) {
            world.listEffectHit.remove((int) deletion.get(i));
        }

        deletion.clear();

        // Same collect-then-remove pass for bomb hits, with its own sheet and its own size
        // constants.
        len = world.listEffectHitBomb.size();
        for (int i = 0; i < len; i++) {
            eb = world.listEffectHitBomb.get(i);
            x = eb.position.x - world.totalDistance - EffectHitBomb.HIT_BOMB_EFFECT_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - eb.position.y - EffectHitBomb.HIT_BOMB_EFFECT_WIDTH / 2.0F + Settings.distanceOutOfBorder;
            src = Assets.animHitBombEffect.getKeyFrame(eb.stateTime, Animation.ANIMATION_ONCE);
            if (src == null) {
                deletion.add(i);
            } else {
                if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;
                g.drawPixmapToRealWorld(Assets.hitBombEffect,
                        x * 53.3333F,
                        y * 53.3333F,
                        src);

            }
        }

        for (int i = deletion.size() - 1; i >= 0; i--) {
            world.listEffectHitBomb.remove((int) deletion.get(i));
        }
    }

    /**
     * Draws pickups and obstacles in a fixed order, so later kinds cover earlier ones where they
     * overlap. Items take a static source rectangle from the shared item sheet. Snakes, birds and
     * bombs take a looping frame from the block sheet, chosen by each object's stateTime.
     */
    private void renderItems() {
        ItemSpring s;
        ItemBattery b;
        ItemGold c;
        ItemBambooShoots bm;
        ItemMushroom m;
        BlockSnake snake;
        BlockBird bi; // bird
        BlockBomb bomb;
        float x;
        float y;
        Rect src;

        // Render Spring
        int len = world.listSpring.size();
        for (int i = 0; i < len; i++) {
            s = world.listSpring.get(i);

            // Springs, like batteries below, are centred with a fixed half size of 0.4875 world
            // units instead of named width and height constants.
            x = s.position.x - world.totalDistance - 0.4875F;
            y = GlobalSetting.WORLD_HEIGHT - s.position.y - 0.4875F + Settings.distanceOutOfBorder;

            // Culls only past the right or bottom edge. Objects beyond the left or top edge are
            // still drawn.
            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            g.drawPixmapToRealWorld(Assets.item,
                    x * 53.3333F,
                    y * 53.3333F,
                    ItemSpring.SRC_RECT);
        }

        // Render Battery
        len = world.listBattery.size();
        for (int i = 0; i < len; i++) {
            b = world.listBattery.get(i);

            x = b.position.x - world.totalDistance - 0.4875F;
            y = GlobalSetting.WORLD_HEIGHT - b.position.y - 0.4875F + Settings.distanceOutOfBorder;

            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            g.drawPixmapToRealWorld(Assets.item,
                    x * 53.3333F,
                    y * 53.3333F,
                    ItemBattery.SRC_RECT);
        }

        // Render GOLD
        len = world.listGold.size();
        for (int i = 0; i < len; i++) {
            c = world.listGold.get(i);

            x = c.position.x - world.totalDistance - ItemGold.GOLD_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - c.position.y - ItemGold.GOLD_HEIGHT / 2.0F + Settings.distanceOutOfBorder;

            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            src = ItemGold.SRC_RECT;

            g.drawPixmapToRealWorld(Assets.item,
                    x * 53.3333F,
                    y * 53.3333F,
                    src);
        }

        // Render Bamboo Shoots
        len = world.listBambooShoots.size();
        for (int i = 0; i < len; i++) {
            bm = world.listBambooShoots.get(i);

            x = bm.position.x - world.totalDistance - ItemBambooShoots.BAMBOO_SHOOTS_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - bm.position.y - ItemBambooShoots.BAMBOO_SHOOTS_HEIGHT / 2.0F + Settings.distanceOutOfBorder;

            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            src = ItemBambooShoots.SRC_RECT;

            g.drawPixmapToRealWorld(Assets.item,
                    x * 53.3333F,
                    y * 53.3333F,
                    src);
        }

        // Render Mushroom
        len = world.listMushroom.size();
        for (int i = 0; i < len; i++) {
            m = world.listMushroom.get(i);

            x = m.position.x - world.totalDistance - ItemMushroom.MUSHROOM_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - m.position.y - ItemMushroom.MUSHROOM_HEIGHT / 2.0F + Settings.distanceOutOfBorder;

            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            src = ItemMushroom.SRC_RECT;

            g.drawPixmapToRealWorld(Assets.item,
                    x * 53.3333F,
                    y * 53.3333F,
                    src);
        }

        // Render Block ground
        len = world.listBlockSnake.size();
        for (int i = 0; i < len; i++) {
            snake = world.listBlockSnake.get(i);
            x = snake.position.x - world.totalDistance - BlockSnake.HIT_OBJECT_GROUND_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - snake.position.y - BlockSnake.HIT_OBJECT_GROUND_HEIGHT / 2.0F + Settings.distanceOutOfBorder;

            // The frame is picked before the cull, so the lookup runs even for snakes that are
            // then skipped.
            src = Assets.animSnake.getKeyFrame(snake.stateTime, Animation.ANIMATION_LOOPING);

            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            g.drawPixmapToRealWorld(Assets.block,
                    x * 53.3333F,
                    y * 53.3333F,
                    src);
        }

        // Render Block SKY
        len = world.listBlockBird.size();
        for (int i = 0; i < len; i++) {
            bi = world.listBlockBird.get(i);
            x = bi.position.x - world.totalDistance - BlockBird.HIT_OBJECT_SKY_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - bi.position.y - BlockBird.HIT_OBJECT_SKY_HEIGHT / 2.0F + Settings.distanceOutOfBorder;

            src = Assets.animBird.getKeyFrame(bi.stateTime, Animation.ANIMATION_LOOPING);

            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            g.drawPixmapToRealWorld(Assets.block,
                    x * 53.3333F,
                    y * 53.3333F,
                    src);
        }

        // Render Bomb
        len = world.listBlockBomb.size();
        for (int i = 0; i < len; i++) {
            bomb = world.listBlockBomb.get(i);
            x = bomb.position.x - world.totalDistance - BlockBomb.BOMB_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - bomb.position.y - BlockBomb.BOMB_HEIGHT / 2.0F + Settings.distanceOutOfBorder;

            src = Assets.animBomb.getKeyFrame(bomb.stateTime, Animation.ANIMATION_LOOPING);

            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            g.drawPixmapToRealWorld(Assets.block,
                    x * 53.3333F,
                    y * 53.3333F,
                    src);
        }
    }

    /**
     * Converts each platform's centre to its left edge with half its width. The top offset is a
     * fixed 0.703125 world units, which does not depend on the platform's size.
     */
    private void renderPlatforms() {
        float x;
        float y;
        Platform platform;

        int len = world.listPlatform.size();
        for (int i = 0; i < len; i++) {
            platform = world.listPlatform.get(i);
            x = platform.position.x - world.totalDistance - platform.width / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - platform.position.y - 0.703125F + Settings.distanceOutOfBorder;

            if (x > GlobalSetting.WORLD_WIDTH || y > GlobalSetting.WORLD_HEIGHT) continue;

            // x and y are still in world units here. drawPlatforms does the pixel conversion.
            this.drawPlatforms(platform.size, x, y);
        }
    }

    /**
     * Chooses one sprite frame for the runner and draws it. Hitting a block overrides every state,
     * then the state picks the animation, and any state not listed falls back to the fast or
     * normal run cycle.
     */
    private void renderRunner() {
        Rect src;
        float x;
        float y;

        if (world.runner.hitBlock) {
            src = Assets.animHitBlock.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_LOOPING);
        } else {
            switch (world.runner.state) {
                case Runner.RUNNER_STATE_JUMP:
                    src = Assets.animJump.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_NONLOOPING);
                    break;
                case Runner.RUNNER_STATE_DOUBLE_JUMP:
                    src = Assets.animDoubleJump.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_NONLOOPING);
                    break;
                case Runner.RUNNER_STATE_SCROLL:
                    src = Assets.animScroll.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_LOOPING);
                    break;
                case Runner.RUNNER_STATE_HIT_BOMB:
                    src = Assets.animHitBomb.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_LOOPING);
                    break;
                case Runner.RUNNER_STATE_FLY:
                    src = Assets.animFly.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_LOOPING);
                    break;
                default:
                    if (world.runner.isFastRunning) {
                        src = Assets.animFastRun.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_LOOPING);
                    } else {
                        src = Assets.animRun.getKeyFrame(world.runner.stateTime, Animation.ANIMATION_LOOPING);
                    }
            }
        }
        // The runner keeps a fixed screen x of 2.259375 world units, about 120.5 px. Its forward
        // motion shows only through the other objects scrolling by totalDistance.
        x = 2.259375F;
        // When distanceOutOfBorder is positive, the runner is held at 1.5 world units (80 px)
        // while every other object is shifted down by that same offset. Otherwise the runner's y
        // is flipped from its world position and lifted by its half height.
        if (Settings.distanceOutOfBorder <= 0) {
            y = GlobalSetting.WORLD_HEIGHT - world.runner.position.y - GlobalSetting.RUNNER_HALF_HEIGHT;
        } else {
            y = 1.5F;
        }

        g.drawPixmapToRealWorld(Assets.pandaAnim,
                x * 53.3333F,
                y * 53.3333F,
                src);

        // Called after the sprite is drawn, so the effects are layered over the runner.
        renderEffect(g, x, y); // effect hieu ung
    }

    /**
     * Draws each thrown object rotated by its angle. It is centred with the bamboo-shoot
     * dimensions and is drawn without the edge cull the other passes use.
     */
    private void renderThrowObject() {
        float x;
        float y;

        int len = world.listThrowObject.size();
        for (int i = 0; i < len; i++) {
            ThrowObject throwObject = world.listThrowObject.get(i);

            x = throwObject.position.x - world.totalDistance - ItemBambooShoots.BAMBOO_SHOOTS_WIDTH / 2.0F;
            y = GlobalSetting.WORLD_HEIGHT - throwObject.position.y - ItemBambooShoots.BAMBOO_SHOOTS_HEIGHT / 2.0F + Settings.distanceOutOfBorder;

            g.drawBitmapByAngle(Assets.throwObject, x * 53.3333F, y * 53.3333F, throwObject.angle);
        }

    }

    /**
     * Background first, so everything drawn by renderObjects covers it.
     */
    public void render() {
        this.renderBackground();
        this.renderObjects();
    }

    public void renderBackground() {
        // Fills the whole frame with one sky colour, clearing the previous frame before the
        // background layers draw.
        g.drawRGB(133, 232, 255); // mau sac the gioi

        int len = world.listBackground.size();
        for (int i = 0; i < len; i++) {
            // Each layer draws itself and is told whether the runner is fast-running.
            world.listBackground.get(i).render(g, world.runner.isFastRunning);
        }
    }

    /**
     * Call order sets the layering, with the runner last and on top. Because renderHitEffect
     * prunes finished effects, this method must run for those effects to be cleared.
     */
    public void renderObjects() {
        this.renderPlatforms();
        this.renderItems();
        this.renderHitEffect();
        this.renderThrowObject();
        this.renderRunner();
    }
}
