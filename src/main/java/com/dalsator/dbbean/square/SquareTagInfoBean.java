/*
 * Holds a response status and a single GSquareTagBean as a Serializable pair, with plain getters
 * and setters and no logic.
 */
package com.dalsator.dbbean.square;

import java.io.Serializable;

/**
 * The outer class declares no serialVersionUID, so Java derives one from the class shape, and
 * changing its fields breaks reading previously serialized instances.
 */
public class SquareTagInfoBean implements Serializable {

    private ResponseBean response;
    private GSquareTagBean tag;

    public SquareTagInfoBean(ResponseBean response, GSquareTagBean tag) {
        this.response = response;
        this.tag = tag;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public SquareTagInfoBean() {
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public GSquareTagBean getTag() {
        return tag;
    }

    public void setTag(GSquareTagBean tag) {
        this.tag = tag;
    }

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
