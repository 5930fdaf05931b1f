package com.syvolin.intentsdklibrary;

/**
 * 文字事件：文字与它来自的包名
 */
public class NoticTextBean {
    private String text;
    private String packageName;

    public NoticTextBean(String text, String packageName) {
        this.text = text;
        this.packageName = packageName;
    }

    public String getText() {
        return text;
    }

    public String getPackageName() {
        return packageName;
    }
}
