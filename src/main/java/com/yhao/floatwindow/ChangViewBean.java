package com.yhao.floatwindow;

/**
 * 悬浮窗的设置改变了：tag 说明是哪一项（如 "actionReadBig"、"actionReadAlph"）
 */
public class ChangViewBean {
    private String tag;

    public ChangViewBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
