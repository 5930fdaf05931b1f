package com.syvolin.intentsdklibrary.Bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MsgBean {
    @Id(autoincrement = true)
    private Long id;
    private String script_id;
    private String grade_id;

    @Generated(hash = 1)
    public MsgBean(Long id, String script_id, String grade_id) {
        this.id = id;
        this.script_id = script_id;
        this.grade_id = grade_id;
    }

    @Generated(hash = 2)
    public MsgBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScript_id() {
        return this.script_id;
    }

    public void setScript_id(String script_id) {
        this.script_id = script_id;
    }

    public String getGrade_id() {
        return this.grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }
}
