/*
 * A hit effect for bombs with a non-square size; update adds each frame's delta to stateTime,
 * which starts at zero.
 */
package obg1.PhoftffewgafProvsdfghjk.effect;

import com.badlogic.androidgames.framework.GameObject;

public class EffectHitBomb extends GameObject {

	/**
	 * The effect is 2.025 wide by 2.78125 high.
	 */
	public static float HIT_BOMB_EFFECT_WIDTH = 2.025f;
	public static float HIT_BOMB_EFFECT_HEIGHT = 2.78125f;
	public float stateTime;
	
	public EffectHitBomb(float x, float y) {
		super(x, y, HIT_BOMB_EFFECT_WIDTH, HIT_BOMB_EFFECT_HEIGHT);
		stateTime = 0;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
	}

}
