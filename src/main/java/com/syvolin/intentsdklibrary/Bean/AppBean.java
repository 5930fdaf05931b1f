package com.syvolin.intentsdklibrary.Bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AppBean {
    @Id(autoincrement = true)
    private Long id;

    @Generated(hash = 1)
    public AppBean(Long id) {
        this.id = id;
    }

    @Generated(hash = 2)
    public AppBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
