package com.dalsator.dbbean.bill;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

import java.io.Serializable;

/**
 * 提现流水详情bean
 */

@Entity
public class WithdrawContentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //提现状态
    String status;
    //提现申请时间戳
    long apply_timestamp;
    //完成时间戳
    long finish_timestamp;
    //提现方式
    String mode;

    @Generated(hash = 478549678)
    public WithdrawContentBean(String status, long apply_timestamp,
                               long finish_timestamp, String mode) {
        this.status = status;
        this.apply_timestamp = apply_timestamp;
        this.finish_timestamp = finish_timestamp;
        this.mode = mode;
    }

    @Generated(hash = 579876794)
    public WithdrawContentBean() {
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getApply_timestamp() {
        return this.apply_timestamp;
    }

    public void setApply_timestamp(long apply_timestamp) {
        this.apply_timestamp = apply_timestamp;
    }

    public long getFinish_timestamp() {
        return this.finish_timestamp;
    }

    public void setFinish_timestamp(long finish_timestamp) {
        this.finish_timestamp = finish_timestamp;
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
