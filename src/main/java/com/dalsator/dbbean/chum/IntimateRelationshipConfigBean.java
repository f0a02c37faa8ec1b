package com.dalsator.dbbean.chum;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 亲密关系配置bean
 */
@Entity
public class IntimateRelationshipConfigBean {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    long id;
    //    亲密关系名称
    String title;
    //    icon图片url
    String icon;
    //    亲密关系计数上限
    int relationship_count_limit;
    //    标题字体颜色
    String title_color;
    //    消息渐变起始颜色
    String message_gradient_color_start;
    //    消息渐变终止颜色
    String message_gradient_color_end;
    //    标题背景色
    String title_background_color;
    //    消息图标图片url
    String message_icon;

    @Generated(hash = 743696777)
    public IntimateRelationshipConfigBean(long id, String title, String icon,
                                          int relationship_count_limit, String title_color,
                                          String message_gradient_color_start,
                                          String message_gradient_color_end,
                                          String title_background_color, String message_icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.relationship_count_limit = relationship_count_limit;
        this.title_color = title_color;
        this.message_gradient_color_start = message_gradient_color_start;
        this.message_gradient_color_end = message_gradient_color_end;
        this.title_background_color = title_background_color;
        this.message_icon = message_icon;
    }

    @Generated(hash = 1872869566)
    public IntimateRelationshipConfigBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRelationship_count_limit() {
        return relationship_count_limit;
    }

    public void setRelationship_count_limit(int relationship_count_limit) {
        this.relationship_count_limit = relationship_count_limit;
    }


    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getMessage_gradient_color_start() {
        return message_gradient_color_start;
    }

    public void setMessage_gradient_color_start(String message_gradient_color_start) {
        this.message_gradient_color_start = message_gradient_color_start;
    }

    public String getMessage_gradient_color_end() {
        return message_gradient_color_end;
    }

    public void setMessage_gradient_color_end(String message_gradient_color_end) {
        this.message_gradient_color_end = message_gradient_color_end;
    }

    public String getTitle_background_color() {
        return title_background_color;
    }

    public void setTitle_background_color(String title_background_color) {
        this.title_background_color = title_background_color;
    }

    public String getMessage_icon() {
        return message_icon;
    }

    public void setMessage_icon(String message_icon) {
        this.message_icon = message_icon;
    }
}
