package com.fenmeza.badautoswipe.Bean;

/**
 * 重新创建这种悬浮球
 */
public class InitFloatBean {

    public enum FloatType {
        read
    }

    private FloatType floatType;

    public InitFloatBean(FloatType floatType) {
        this.floatType = floatType;
    }
}
