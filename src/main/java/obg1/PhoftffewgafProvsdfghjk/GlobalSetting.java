/*
 * Holds the game's fixed tuning values as public static constants with no logic: world size, the
 * runner's start point and half extents, gravity values, jump distance limits, flying energy
 * rates, and spawn ratios for items and blocks.
 */
package obg1.PhoftffewgafProvsdfghjk;

public class GlobalSetting {
    public static final int WORLD_WIDTH = 15;
    public static final int WORLD_HEIGHT = 9;

    public static final float RUNNER_INITIAL_X = 3f;
    public static final float RUNNER_INITIAL_Y = 3f;

    public static final int GRAVITY_X = 0;
    /**
     * GRAVITY_Y and GRAVITY_Y_FALLING are negative, while GRAVITY_Y_JUMP is positive.
     */
    public static final int GRAVITY_Y = -30;
    public static final float GRAVITY_Y_JUMP = 12;
    public static final float GRAVITY_Y_FALLING = -25;

    public static final float MAX_JUMP_DISTANCE = 13F;
    public static final float MIN_JUMP_DISTANCE = 1f;

    /**
     * The consume ratio is negative, while the two energy gains are positive.
     */
    public static final float FLY_ENERGY_COMSUME_RATIO = -15;
    public static final float FLY_ENERGY_ADDED_BY_TIME = 5f;
    public static final float FLY_ENERGY_ADDED_BY_MILK = 50f;


    /**
     * The four gold ratios rise in steps of 0.2, from 0.2 to 0.8; the other ratios are 0.8 or 0.9.
     */
    public static final float GENERATE_RATIO_ITEM_GOLD_1 = 0.2f;
    public static final float GENERATE_RATIO_ITEM_GOLD_2 = 0.4f;
    public static final float GENERATE_RATIO_ITEM_GOLD_3 = 0.6f;
    public static final float GENERATE_RATIO_ITEM_GOLD_4 = 0.8f;
    public static final float GENERATE_RATIO_ITEM_BAMBOOSHOOTS_1 = 0.9f;
    public static final float GENERATE_RATIO_ITEM_BAMBOOSHOOTS_2 = 0.9f;
    public static final float GENERATE_RATIO_ITEM_BATTERY = 0.8f;
    public static final float GENERATE_RATIO_ITEM_MUSHROOM = 0.9f;
    public static final float GENERATE_RATIO_ITEM_SPRING = 0.9f;


    public static final float GENERATE_RATIO_BLOCK_BIRD = 0.8f;
    public static final float GENERATE_RATIO_BLOCK_SNAKE = 0.8f;
    public static final float GENERATE_RATIO_BLOCK_BOMB = 0.9f;

    public static final float PLATFORM_LOWEST = 0.703125f;
    public static final float RUNNER_HALF_HEIGHT = 0.871875f;
    public static final float RUNNER_HALF_WIDTH = 0.740625F;
}
