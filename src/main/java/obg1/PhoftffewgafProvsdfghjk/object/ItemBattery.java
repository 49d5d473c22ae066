/*
 * A pickup 0.975 units square, tied to one fixed cell of a source image.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.GameObject;

public class ItemBattery extends GameObject {
	/**
	 * Android Rect is (left, top, right, bottom), so this is the 52-pixel cell from x 156 to 208.
	 */
	public static final Rect SRC_RECT = new Rect(156, 0, 156 + 52, 52);
	public static final float BATTERY_WIDTH = 0.975f;
	public static final float BATTERY_HEIGHT = 0.975f;

	public ItemBattery(float x, float y) {
		super(x, y, BATTERY_WIDTH, BATTERY_HEIGHT);
	}
}
