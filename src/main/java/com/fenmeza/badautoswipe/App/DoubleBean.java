package com.fenmeza.badautoswipe.App;

/**
 * 双击壁纸事件，left 为双击在屏幕左半边
 */
public class DoubleBean {
    private boolean left;

    public DoubleBean(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return left;
    }
}
