/*
 * A hit effect of fixed size placed at a given point; update adds each frame's delta to stateTime,
 * which starts at zero.
 */
package obg1.PhoftffewgafProvsdfghjk.effect;

import com.badlogic.androidgames.framework.GameObject;

public class EffectHit extends GameObject {

	/**
	 * Both sides come to 2.625 * 0.9 = 2.3625.
	 */
	public static float HIT_EFFECT_WIDTH = 2.625f * 0.9f;
	public static float HIT_EFFECT_HEIGHT = 2.625f * 0.9f;
	
	public float stateTime;
	
	public EffectHit(float x, float y) {
		super(x, y, HIT_EFFECT_WIDTH, HIT_EFFECT_HEIGHT);
		stateTime = 0;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
	}

}
