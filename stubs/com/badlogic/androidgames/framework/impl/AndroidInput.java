// Stand-in for the com.badlogic.androidgames.framework game framework, which no registry serves.
package com.badlogic.androidgames.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.androidgames.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, each finger's down and up, scaled to the frame buffer.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    private final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

    public AndroidInput(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                break;
            default:
                touchEvent.type = TouchEvent.TOUCH_UP;
        }
        int index = event.getActionIndex();
        touchEvent.x = (int) (event.getX(index) * AndroidGame.FRAME_WIDTH / view.getWidth());
        touchEvent.y = (int) (event.getY(index) * AndroidGame.FRAME_HEIGHT / view.getHeight());
        touchEvents.add(touchEvent);
        return true;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = new ArrayList<TouchEvent>(touchEvents);
        touchEvents.clear();
        return events;
    }
}
