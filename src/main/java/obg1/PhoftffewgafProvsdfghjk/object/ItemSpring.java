/*
 * A pickup 0.975 units square, tied to one fixed cell of a source image.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.GameObject;

public class ItemSpring extends GameObject {
	/**
	 * Android Rect is (left, top, right, bottom), so this is the 52-pixel cell from x 208 to 260.
	 */
	public static final Rect SRC_RECT = new Rect(208, 0, 208 + 52, 52);
	public static final float SPRING_WIDTH = 0.975f;
	public static final float SPRING_HEIGHT = 0.975f;

	public ItemSpring(float x, float y) {
		super(x, y, SPRING_WIDTH, SPRING_HEIGHT);
	}
}
