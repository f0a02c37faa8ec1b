/*
 * Holds a response status and a list of GSquareTagBean objects as a Serializable pair, with plain
 * accessors and no logic.
 */
package com.dalsator.dbbean.square;

import java.io.Serializable;
import java.util.List;

public class SquareTagListBean implements Serializable {

    private ResponseBean response;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up here.
     */
    private List<GSquareTagBean> tags;

    public SquareTagListBean(ResponseBean response, List<GSquareTagBean> tags) {
        this.response = response;
        this.tags = tags;
    }

    /**
     * Leaves response and tags null until set, so callers must check before iterating.
     */
    public SquareTagListBean() {
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public List<GSquareTagBean> getTags() {
        return tags;
    }

    public void setTags(List<GSquareTagBean> tags) {
        this.tags = tags;
    }

    /**
     * Same shape as the nested ResponseBean in SquareTagInfoBean but a separate type, so the two
     * are not interchangeable.
     */
    public static class ResponseBean implements Serializable {
        private static final long serialVersionUID = 0L;
        private int result;
        private String request_id;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }
    }

}
