/*
 * Reports the state of one publish attempt: id, publish_time and uuid identify it, and
 * releaseStatus holds its stage as a plain int. Nothing restricts releaseStatus to the three
 * listed codes. An unset releaseStatus reads 0, the same as success.
 */
package com.dalsator.event;

/**
 * 后台发布动态
 */
public class PublishMomentEvent extends BaseEvent {
    private String id;

    private long publish_time;
    private  int releaseStatus ;//0 成功  1 发布中 2 失败
    private String uuid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public int  getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
