/*
 * A pickup 0.975 units square, tied to one fixed cell of a source image.
 */
package obg1.PhoftffewgafProvsdfghjk.object;

import android.graphics.Rect;

import com.badlogic.androidgames.framework.GameObject;

public class ItemBambooShoots extends GameObject {
     
	/**
	 * Android Rect is (left, top, right, bottom), so this is the 52-pixel cell from x 52 to 104.
	 */
	public static final Rect SRC_RECT = new Rect(52, 0, 104, 52);
	public static float BAMBOO_SHOOTS_WIDTH = 0.975f;
	public static float BAMBOO_SHOOTS_HEIGHT = 0.975f;
	
	public ItemBambooShoots(float x, float y) {
		super(x, y, BAMBOO_SHOOTS_WIDTH, BAMBOO_SHOOTS_HEIGHT);
	}
}
