package com.fenmeza.badautoswipe.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.fenmeza.badautoswipe.R;

import java.util.Locale;

/**
 * 两位数的时间选择器：id 为 id_picker_hour 时 00–23，其余 00–59
 */
public class TextConfigNumberPicker extends NumberPicker {

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(getId() == R.id.id_picker_hour ? 23 : 59);
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
    }

    public void showValue(String value) {
        setValue(Integer.parseInt(value.trim()));
    }

    public String getNowValue() {
        return String.format(Locale.US, "%02d", getValue());
    }
}
