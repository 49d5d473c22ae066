/*
 * A spinning projectile launched with a given velocity. Each update adds GlobalSetting gravity
 * scaled by the frame delta, moves the projectile and recentres its bounds. It also turns angle at
 * 40 per second up to a cap.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import com.badlogic.androidgames.framework.DynamicGameObject;

import obg1.PhoftffewgafProvsdfghjk.GlobalSetting;

public class ThrowObject extends DynamicGameObject {
	
	public static float THROW_OBJECT_WIDTH = 0.975f;
	public static float THROW_OBJECT_HEIGHT = 0.975f;
	
	public float angle;
	public float stateTime;
	
	public ThrowObject(float x, float y, float velocityX, float velocityY) {
		super(x, y, THROW_OBJECT_WIDTH, THROW_OBJECT_HEIGHT);
		velocity.set(velocityX, velocityY);
		angle = 0;
		stateTime = 0;
	}
	
	public void update(float deltaTime) {
		// Gravity pulls on y only; x velocity never changes.
		velocity.add(GlobalSetting.GRAVITY_X * deltaTime, GlobalSetting.GRAVITY_Y * deltaTime);
		// Velocity is changed before position, so each step moves by the velocity that already
		// includes this frame's acceleration.
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		angle+=40 * deltaTime;
		// The cap of 180 is reached after 4.5 seconds (40 * 4.5), and the angle then stays there.
		if(angle > 180) angle = 180;
		stateTime  += deltaTime;
	}
}
