package com.fenmeza.badautoswipe.Bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 定时任务：在 time（HH:mm:ss）于 week 所列的星期（"0" 星期一 …… "6" 星期日）开始或停止阅读
 */
@Entity
public class TimeBean {
    @Id(autoincrement = true)
    private Long id;
    private String time;
    private String week;
    private boolean enable;
    private boolean isStop;

    @Generated(hash = 1)
    public TimeBean(Long id, String time, String week, boolean enable, boolean isStop) {
        this.id = id;
        this.time = time;
        this.week = week;
        this.enable = enable;
        this.isStop = isStop;
    }

    @Generated(hash = 2)
    public TimeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return this.week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean getEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getIsStop() {
        return this.isStop;
    }

    public void setIsStop(boolean isStop) {
        this.isStop = isStop;
    }
}
