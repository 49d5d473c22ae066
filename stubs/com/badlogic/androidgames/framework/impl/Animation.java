// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework.impl;

import android.graphics.Rect;

/**
 * Frames of a sprite sheet shown one after another.
 */
public class Animation {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;
    public static final int ANIMATION_ONCE = 2;

    public final String name;
    final float frameDuration;
    final Rect[] keyFrames;

    public Animation(String name, float frameDuration, Rect... keyFrames) {
        this.name = name;
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * Looping starts over, non-looping holds the last frame, once gives null after the last.
     */
    public Rect getKeyFrame(float stateTime, int mode) {
        int frame = (int) (stateTime / frameDuration);
        if (mode == ANIMATION_LOOPING) {
            frame %= keyFrames.length;
        } else if (frame >= keyFrames.length) {
            if (mode == ANIMATION_ONCE)
                return null;
            frame = keyFrames.length - 1;
        }
        return keyFrames[frame];
    }
}
