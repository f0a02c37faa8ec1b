/*
 * Groups three parts of one reply: a status object with a numeric result and a message, a list of
 * ListBean items, and pagination state. Pagination gives is_end and an int next_cursor, which a
 * caller can pass on to fetch the following page until is_end is true. Any part left unset is
 * null, and the nested beans default to 0, false or null.
 */
package com.dalsator.dbbean.collect;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏列表回包（JSON）
 */
public class CollectionBean {
    /**
     * Null until setResponse runs, so read getResult only after checking it.
     */
    private ResponseBean response;
    private List<ListBean> list;
    private PaginationBean pagination;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Static nested class, so it can be created without an outer CollectionBean.
     */
    public static class ResponseBean implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized instances readable as long as the value is
         * left unchanged.
         */
        private static final long serialVersionUID = 1L;

        private long result;
        private String msg;

        public long getResult() {
            return result;
        }

        public void setResult(long result) {
            this.result = result;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class PaginationBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Read through isIs_end, the is-prefixed getter form for a boolean field named is_end.
         */
        private boolean is_end;
        /**
         * An int, unlike the long fields used elsewhere, so a cursor beyond the int range will not
         * fit.
         */
        private int next_cursor;

        public boolean isIs_end() {
            return is_end;
        }

        public void setIs_end(boolean is_end) {
            this.is_end = is_end;
        }

        public int getNext_cursor() {
            return next_cursor;
        }

        public void setNext_cursor(int next_cursor) {
            this.next_cursor = next_cursor;
        }
    }
}
