/*
 * Draws the store-item pressed image at a stored position.
 */
package obg1.PhoftffewgafProvsdfghjk.effect;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.math.Vector2;

import obg1.PhoftffewgafProvsdfghjk.Assets;

public class EffectStoreItemPressed {

	public static final int SIZE_SMALL = 1;
	public static final int SIZE_BIG = 0;
	
	/**
	 * The caller's vector is kept by reference, so later changes to it move the drawn image.
	 */
	public Vector2 pressedPosition;
	/**
	 * present never reads size, so the same pixmap is drawn for every value.
	 */
	public int size;
	
	public EffectStoreItemPressed(Vector2 pressedPosition, int size) {
		this.pressedPosition = pressedPosition;
		this.size = size;
	}
	
	public void present(Graphics g) {
		g.drawPixmap(Assets.buttonStoreItemPressed, pressedPosition.x, pressedPosition.y);
	}
}
