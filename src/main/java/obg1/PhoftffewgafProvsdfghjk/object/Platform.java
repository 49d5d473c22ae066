/*
 * A platform of caller-chosen width that can be bumped into a short hop. cusion sets a velocity of
 * -10 in y. Each update then adds gravity to the velocity and moves the platform. Once y passes
 * oldPosition.y, it snaps back to that value and the state returns to normal. Each instance also
 * gets a sequence number from a shared static counter.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.DynamicGameObject;
import com.badlogic.androidgames.framework.math.Vector2;

public class Platform extends DynamicGameObject {

	public static final int PLATFORM_STATE_NORMAL = 0;
	public static final int PLATFORM_STATE_CUSION = 1;
	
	public static final int PLATFORM_TYPE_LONG = 0;
	public static final int PLATFORM_TYPE_SHORT = 1;	
	
	/**
	 * These part widths match their source rects at about 53.33 pixels per unit: 150/2.8125,
	 * 15/0.28125 and 75/1.40625.
	 */
	public static final float PLATFORM_CENTER_PART_WIDTH = 2.8125f;
	public static final float PLATFORM_LEFT_PART_WIDTH = 0.28125f;
	public static final float PLATFORM_RIGHT_PART_WIDTH = 0.28125f;
	public static final float PLATFORM_HEIGHT = 1.40625f;	
	
	public static final Rect CENTER_PART = new Rect(15, 0, 165, 75);
	public static final Rect LEFT_PART = new Rect(0, 0, 15, 75);
	public static final Rect RIGHT_PART = new Rect(465, 0, 480, 75);
	
	/**
	 * This one static vector is shared by all platforms; its +100 in y reverses the -10 y velocity
	 * set by cusion.
	 */
	public static final Vector2 gravity = new Vector2(0, 100);
	
    public Vector2 lastPosition;
    public int size;
    public float width;    
    public int state;
    public float stateTime;
    
    /**
     * Counter counts constructed platforms; number is read before the constructor increments it,
     * so the first platform gets 0 and the next gets 1.
     */
    public static int Counter = 0;
    public int number = Counter;
    
    public Platform(int size, float x, float y, float width) {
          super(x, y, width, PLATFORM_HEIGHT);
          ++Counter;
          lastPosition = new Vector2(x, y);
          this.size = size;
          this.width = width;
          state = PLATFORM_STATE_NORMAL;
          stateTime = 0;
    }

    public void cusion() {
          state = PLATFORM_STATE_CUSION;
          // With gravity 100 the y velocity reaches zero after 0.1 s, and the platform is back at
          // its start after about 0.2 s.
          velocity.set(0, -10);
          stateTime = 0;
    }

    public void update(float deltaTime) {
          // This saves the position from before this frame's move, even when the platform is not
          // moving.
          lastPosition.set(position);

          if (state == PLATFORM_STATE_CUSION) {
                velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);
                position.add(velocity.x * deltaTime, velocity.y * deltaTime);
                // The bounds are recentred using this platform's own width rather than a fixed
                // one.
                bounds.lowerLeft.set(position).sub(width / 2, PLATFORM_HEIGHT / 2);

                if (position.y > oldPosition.y) {
                     state = PLATFORM_STATE_NORMAL;
                     position.y = oldPosition.y;
                }
          }
          stateTime += deltaTime;
    }

}
