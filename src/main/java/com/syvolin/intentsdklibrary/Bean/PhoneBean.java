package com.syvolin.intentsdklibrary.Bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PhoneBean {
    @Id(autoincrement = true)
    private Long id;
    private String phoneNum;

    @Generated(hash = 1)
    public PhoneBean(Long id, String phoneNum) {
        this.id = id;
        this.phoneNum = phoneNum;
    }

    @Generated(hash = 2)
    public PhoneBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
