package com.syvolin.intentsdklibrary;

/**
 * 按键事件：按键码与是否长按
 */
public class KeyClickBean {
    private int keyCode;
    private boolean longPress;

    public KeyClickBean(int keyCode, boolean longPress) {
        this.keyCode = keyCode;
        this.longPress = longPress;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public boolean isLongPress() {
        return longPress;
    }
}
