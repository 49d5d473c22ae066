/*
 * A block 1.425 wide by 1.4625 high with a lock flag that starts false; update adds each frame's
 * delta to stateTime.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import com.badlogic.androidgames.framework.GameObject;

public class BlockBomb extends GameObject {
	
	public boolean isLocked = false;
	
	public static float BOMB_WIDTH = 1.425f;
	public static float BOMB_HEIGHT =  1.4625f;
	public float stateTime;
	
	public BlockBomb(float x, float y) {
		super(x, y, BOMB_WIDTH, BOMB_HEIGHT);
		stateTime = 0;
	}
	
	public void update(float deltaTime) {
	     stateTime += deltaTime;
	}
}
