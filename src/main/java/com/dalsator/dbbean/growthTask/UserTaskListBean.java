/*
 * Carries one page of user task data: a shared response block, a pagination state and two lists of
 * GrowthTaskBean. The tasks are split into a daily group and a new-user group by which field holds
 * them, not by anything inside each task. All access is plain get and set with no checks, so null
 * lists are stored as given. PaginationBean holds both an int cursor and a String cursor, plus the
 * is_end flag.
 */
package com.dalsator.dbbean.growthTask;

import com.dalsator.dbbean.collect.CollectionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户任务列表
 */
public class UserTaskListBean implements Serializable {

    private CollectionBean.ResponseBean response;
    private PaginationBean pagination;
    private List<GrowthTaskBean> daily_task_list;
    private List<GrowthTaskBean> new_user_task_list;

    public CollectionBean.ResponseBean getResponse() {
        return response;
    }

    public void setResponse(CollectionBean.ResponseBean response) {
        this.response = response;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public List<GrowthTaskBean> getDaily_task_list() {
        return daily_task_list;
    }

    public void setDaily_task_list(List<GrowthTaskBean> daily_task_list) {
        this.daily_task_list = daily_task_list;
    }

    public List<GrowthTaskBean> getNew_user_task_list() {
        return new_user_task_list;
    }

    public void setNew_user_task_list(List<GrowthTaskBean> new_user_task_list) {
        this.new_user_task_list = new_user_task_list;
    }

    /**
     * A static nested class, so it serializes on its own without a reference to an outer
     * UserTaskListBean. It is Serializable, so it can be carried inside the outer bean's
     * serialized form.
     */
    public static class PaginationBean implements Serializable {
        /**
         * A fixed serialVersionUID of 0 keeps serialized copies compatible across rebuilds while
         * the fields stay the same.
         */
        private static final long serialVersionUID = 0L;
        /**
         * When unset, next_cursor is 0, is_end is false and next_string_cursor is null.
         */
        private int next_cursor;
        private boolean is_end;
        private String next_string_cursor;

        public int getNext_cursor() {
            return next_cursor;
        }

        public void setNext_cursor(int next_cursor) {
            this.next_cursor = next_cursor;
        }

        public boolean isIs_end() {
            return is_end;
        }

        public void setIs_end(boolean is_end) {
            this.is_end = is_end;
        }

        public String getNext_string_cursor() {
            return next_string_cursor;
        }

        public void setNext_string_cursor(String next_string_cursor) {
            this.next_string_cursor = next_string_cursor;
        }
    }
}
