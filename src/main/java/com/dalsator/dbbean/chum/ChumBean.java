/*
 * Holds a list of IntimateRelationshipConfigBean items under data; it has no greenDAO entity
 * mapping.
 */
package com.dalsator.dbbean.chum;

import java.util.List;

public class ChumBean {
    private List<IntimateRelationshipConfigBean> data;

    public List<IntimateRelationshipConfigBean> getData() {
        return data;
    }

    public void setData(List<IntimateRelationshipConfigBean> data) {
        this.data = data;
    }
}
