/*
 * A pickup 0.975 units square, tied to one fixed cell of a source image.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.GameObject;

public class ItemMushroom extends GameObject {
	
	/**
	 * Android Rect is (left, top, right, bottom), so this is the 52-pixel cell from x 104 to 156.
	 */
	public static final Rect SRC_RECT = new Rect(104, 0, 104 + 52, 52);
	public static float MUSHROOM_WIDTH = 0.975f;
	public static float MUSHROOM_HEIGHT = 0.975f;
	
	public ItemMushroom(float x, float y) {
		super(x, y, MUSHROOM_WIDTH, MUSHROOM_HEIGHT);
	}
}
