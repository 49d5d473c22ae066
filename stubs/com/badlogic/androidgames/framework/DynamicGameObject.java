// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework;

import com.badlogic.androidgames.framework.math.Vector2;

/**
 * A game object that moves; oldPosition is where it was created.
 */
public class DynamicGameObject extends GameObject {
    public final Vector2 velocity;
    public final Vector2 oldPosition;

    public DynamicGameObject(float x, float y, float width, float height) {
        super(x, y, width, height);
        velocity = new Vector2();
        oldPosition = new Vector2(x, y);
    }
}
