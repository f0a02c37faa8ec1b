/*
 * Wraps a list of InterestTagsBean; the package-private tags field can also be read or replaced
 * directly by code in this package.
 */
package com.dalsator.dbbean.interest;

import java.util.List;

/**
 * 兴趣实体
 */

public class InterestBean {

    List<InterestTagsBean> tags;

    public List<InterestTagsBean> getTags() {
        return tags;
    }

    public void setTags(List<InterestTagsBean> tags) {
        this.tags = tags;
    }
}
