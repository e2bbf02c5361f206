/*
 * A checked exception that can hand partial results to its catcher: a bean list together with
 * either count values or update-time strings, or only a request object. Each constructor fills
 * just its own fields and leaves the rest null, so a catcher must check each getter for null.
 */
package com.elrelio.core.exception;

import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.request.CommonRequest;

import java.util.ArrayList;

public class NoMoreDataException extends Exception {
    private static final long serialVersionUID = 2554506403677954217L;

    private ArrayList<? extends BaseBean> data;
    private Integer[] count;
    private String[] updatedTime;
    private CommonRequest commonRequest;

    public NoMoreDataException() {
    }

    public NoMoreDataException(CommonRequest commonRequest) {
        this.commonRequest = commonRequest;
    }

    public NoMoreDataException(ArrayList<? extends BaseBean> data) {
        this.data = data;
    }

    /**
     * A call with only a list binds to the one-argument constructor above, so count stays null.
     */
    public NoMoreDataException(ArrayList<? extends BaseBean> data, Integer... mCount) {
        this.data = data;
        this.count = mCount;
    }

    public NoMoreDataException(ArrayList<? extends BaseBean> data, String... mUpdatedTime) {
        this.data = data;
        this.updatedTime = mUpdatedTime;
    }

    public ArrayList<? extends BaseBean> getData() {
        return data;
    }

    public String[] getUpdatedTime() {
        return updatedTime;
    }

    public Integer[] getCount() {
        return count;
    }

    public CommonRequest getCommonRequest() {
        return commonRequest;
    }
}
