package com.syvolin.intentsdklibrary.Bean;

import com.syvolin.intentsdklibrary.SDK.Action.RecordSDK;

import java.util.List;

/**
 * 一次录制的结果：类型、坐标点和时长（毫秒）
 */
public class RecordBean {
    private RecordSDK.RecordType recordType;
    private List<PointBean> pointBeanList;
    private int duration;

    public RecordSDK.RecordType getRecordType() {
        return recordType;
    }

    public void setRecordType(RecordSDK.RecordType recordType) {
        this.recordType = recordType;
    }

    public List<PointBean> getPointBeanList() {
        return pointBeanList;
    }

    public void setPointBeanList(List<PointBean> pointBeanList) {
        this.pointBeanList = pointBeanList;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
