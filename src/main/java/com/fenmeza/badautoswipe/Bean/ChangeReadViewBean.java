package com.fenmeza.badautoswipe.Bean;

/**
 * 阅读开始或停止后发出，显示阅读状态的视图据 DataUtil.isStartRead 刷新
 */
public class ChangeReadViewBean {
    private boolean change;

    public ChangeReadViewBean(boolean change) {
        this.change = change;
    }
}
