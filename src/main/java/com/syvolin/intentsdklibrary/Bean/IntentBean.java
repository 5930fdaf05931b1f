package com.syvolin.intentsdklibrary.Bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class IntentBean {
    @Id(autoincrement = true)
    private Long id;
    private String intentID;

    @Generated(hash = 1)
    public IntentBean(Long id, String intentID) {
        this.id = id;
        this.intentID = intentID;
    }

    @Generated(hash = 2)
    public IntentBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIntentID() {
        return this.intentID;
    }

    public void setIntentID(String intentID) {
        this.intentID = intentID;
    }
}
