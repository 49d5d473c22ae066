package obg1.PhoftffewgafProvsdfghjk;

import com.badlogic.androidgames.framework.DynamicGameObject;
import com.badlogic.androidgames.framework.math.Vector2;

/**
 * The panda. World keeps its x at the scroll distance plus RUNNER_INITIAL_X; its y moves under
 * gravity, jumps and flight. The states are the ones WorldRenderer draws.
 */
public class Runner extends DynamicGameObject {
    public static final int RUNNER_STATE_JUMP = 0;
    public static final int RUNNER_STATE_HIT_BOMB = 1;
    public static final int RUNNER_STATE_DOUBLE_JUMP = 2;
    public static final int RUNNER_STATE_FLY = 3;
    public static final int RUNNER_STATE_SCROLL = 4;
    public static final int RUNNER_STATE_RUN = 5;

    public static final float RUNNER_WIDTH = GlobalSetting.RUNNER_HALF_WIDTH * 2;
    public static final float RUNNER_HEIGHT = GlobalSetting.RUNNER_HALF_HEIGHT * 2;
    /**
     * Seconds that a battery's fast run lasts.
     */
    public static final float FAST_RUN_TIME = 3;

    public int state = RUNNER_STATE_RUN;
    public float stateTime;
    public boolean isFastRunning;
    public float fastRunStateTime;
    public boolean jumpFromGround;
    public final Vector2 jumpPosition = new Vector2();
    public boolean hitBlock;
    public float energy = 100;

    public Runner(float x, float y) {
        super(x, y, RUNNER_WIDTH, RUNNER_HEIGHT);
    }

    /**
     * Running it jumps, in a jump it jumps again, after the double jump it flies.
     */
    public void jump() {
        switch (state) {
            case RUNNER_STATE_RUN:
                setState(RUNNER_STATE_JUMP);
                velocity.y = GlobalSetting.GRAVITY_Y_JUMP;
                jumpFromGround = true;
                jumpPosition.set(position);
                Assets.playSound(Assets.soundJumpFromPlatform);
                break;
            case RUNNER_STATE_JUMP:
                setState(RUNNER_STATE_DOUBLE_JUMP);
                velocity.y = GlobalSetting.GRAVITY_Y_JUMP;
                break;
            case RUNNER_STATE_DOUBLE_JUMP:
                setState(RUNNER_STATE_FLY);
                velocity.y = 0;
                Assets.playSound(Assets.soundFly);
                break;
        }
    }

    /**
     * A flight ends as a double jump does, falling; other states go on.
     */
    public void stopFlying() {
        if (state == RUNNER_STATE_FLY)
            state = RUNNER_STATE_DOUBLE_JUMP;
    }

    void setState(int state) {
        this.state = state;
        stateTime = 0;
    }

    /**
     * Off a platform's edge it falls as in a jump, without the jump's dust.
     */
    void fall() {
        setState(RUNNER_STATE_JUMP);
        jumpFromGround = false;
    }

    void standOn(float platformTop) {
        if (state != RUNNER_STATE_RUN)
            setState(RUNNER_STATE_RUN);
        velocity.y = 0;
        position.y = platformTop + RUNNER_HEIGHT / 2;
        bounds.lowerLeft.set(position).sub(RUNNER_WIDTH / 2, RUNNER_HEIGHT / 2);
    }

    public void update(float deltaTime) {
        stateTime += deltaTime;
        if (isFastRunning) {
            fastRunStateTime += deltaTime;
            isFastRunning = fastRunStateTime < FAST_RUN_TIME;
        }

        if (state == RUNNER_STATE_FLY) {
            energy += GlobalSetting.FLY_ENERGY_COMSUME_RATIO * deltaTime;
            // Out of energy in flight, a milk is drunk if there is one.
            if (energy <= 0 && Settings.milk > 0) {
                Settings.milk--;
                energy += GlobalSetting.FLY_ENERGY_ADDED_BY_MILK;
            } else if (energy <= 0) {
                stopFlying();
            }
        } else {
            energy += GlobalSetting.FLY_ENERGY_ADDED_BY_TIME * deltaTime;
        }
        energy = Math.max(0, Math.min(100, energy));

        // Running holds to the platform and flying holds its height; anything else falls.
        if (state != RUNNER_STATE_RUN && state != RUNNER_STATE_FLY)
            velocity.y = Math.max(velocity.y + GlobalSetting.GRAVITY_Y * deltaTime, GlobalSetting.GRAVITY_Y_FALLING);
        position.y += velocity.y * deltaTime;
        bounds.lowerLeft.set(position).sub(RUNNER_WIDTH / 2, RUNNER_HEIGHT / 2);
    }
}
