/*
 * A pickup 0.975 units square, tied to one fixed cell of a source image.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.GameObject;

public class ItemGold extends GameObject {

	/**
	 * Android Rect is (left, top, right, bottom), so this is the first 52-pixel cell, x 0 to 52.
	 */
	public static final Rect SRC_RECT = new Rect(0, 0, 52, 52);
	public static float GOLD_WIDTH = 0.975f;
	public static float GOLD_HEIGHT = 0.975f;

	public ItemGold(float x, float y) {
		super(x, y, GOLD_WIDTH, GOLD_HEIGHT);
	}
}
