/*
 * Checked exception that can carry a partial result list plus either a count array or an
 * update-time array, chosen by which constructor is used. Fields a constructor does not set stay
 * null, so getCount and getUpdatedTime return null unless their own constructor was called.
 */
package com.elrelio.shared.exception;

import com.elrelio.shared.bean.BaseBean;

import java.util.ArrayList;

public class NoMoreDataException extends Exception {
	private static final long serialVersionUID = 2554506403677954217L;
	private ArrayList<? extends BaseBean> data;
    private Integer[] count;
    private String[] updatedTime;

	public NoMoreDataException() {
		data = null;
	}
	
	public NoMoreDataException(ArrayList<? extends BaseBean> data) {
		this.data = data;
	}
	
	public NoMoreDataException(ArrayList<? extends BaseBean> data, Integer... count) {
		this.data = data;
		this.count = count;
	}
	
	public NoMoreDataException(ArrayList<? extends BaseBean> data, String... updatedTime) {
		this.data = data;
		this.updatedTime = updatedTime;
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
}
