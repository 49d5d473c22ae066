// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework;

/**
 * An image loaded from the assets.
 */
public interface Pixmap {
    int getRawWidth();

    int getRawHeight();
}
