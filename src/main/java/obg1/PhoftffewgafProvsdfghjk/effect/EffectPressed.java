/*
 * Draws a pressed-button image at a stored position, choosing one of two pixmaps from the size
 * given at construction.
 */
package obg1.PhoftffewgafProvsdfghjk.effect;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.math.Vector2;

import obg1.PhoftffewgafProvsdfghjk.Assets;

public class EffectPressed {

	public static final int SIZE_SMALL = 1;
	public static final int SIZE_BIG = 0;
	
	/**
	 * The caller's vector is kept by reference, so later changes to it move the drawn image.
	 */
	public Vector2 pressedPosition;
	public int size;
	
	public EffectPressed(Vector2 pressedPosition, int size) {
		this.pressedPosition = pressedPosition;
		this.size = size;
	}
	
	public void present(Graphics g) {
		Pixmap pixmap;
		// Only SIZE_BIG (0) selects the big image; SIZE_SMALL and any other value fall through to
		// the small one.
		if (size == SIZE_BIG) {
			pixmap = Assets.buttonBPressed;
		} else {
			pixmap = Assets.buttonLPressed;
		}
		g.drawPixmap(pixmap, pressedPosition.x, pressedPosition.y);
	}
}
