/*
 * Carries a result code and the count of address-book contacts already registered, both supplied
 * to the only constructor.
 */
package com.dalsator.event;

/**
 * 通讯录好友状态事件
 */
public class PhoneMailListEvent extends BaseEvent {
    // 已注册的通讯录联系人数
    private int count_join;

    public PhoneMailListEvent(long code, int count_join) {
        setCode(code);
        this.count_join = count_join;
    }

    public int getCount_join() {
        return count_join;
    }

    public void setCount_join(int count_join) {
        this.count_join = count_join;
    }
}
