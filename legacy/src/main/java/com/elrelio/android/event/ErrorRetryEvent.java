/*
 * Holds one ResultTypeBean reference, set at construction and replaceable through the setter; the
 * class adds no logic of its own.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.ResultTypeBean;

public class ErrorRetryEvent {
    private ResultTypeBean resultTypeBean;

    public ResultTypeBean getResultTypeBean() {
        return resultTypeBean;
    }

    public void setResultTypeBean(ResultTypeBean resultTypeBean) {
        this.resultTypeBean = resultTypeBean;
    }

    public ErrorRetryEvent(ResultTypeBean resultTypeBean) {
        this.resultTypeBean = resultTypeBean;
    }
}
