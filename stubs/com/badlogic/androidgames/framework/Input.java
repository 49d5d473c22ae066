// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework;

import java.util.List;

/**
 * Touches on the game's view, in frame-buffer pixels.
 */
public interface Input {
    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    /**
     * The touches since the last call.
     */
    List<TouchEvent> getTouchEvents();
}
