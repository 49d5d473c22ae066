/*
 * A block 1.425 wide by 1.4625 high with a lock flag that starts false; update adds each frame's
 * delta to stateTime, which starts at zero.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import com.badlogic.androidgames.framework.GameObject;

public class BlockBird extends GameObject {
	
	public boolean isLocked = false;
	
	public static float HIT_OBJECT_SKY_WIDTH= 1.425f;
	public static float HIT_OBJECT_SKY_HEIGHT = 1.4625f;
	public float stateTime;
	
	public BlockBird(float x, float y) {
		super(x, y, HIT_OBJECT_SKY_WIDTH, HIT_OBJECT_SKY_HEIGHT);
		stateTime = 0;
	}
	
	public void update(float deltaTime) {
	     stateTime += deltaTime;
	}
}
