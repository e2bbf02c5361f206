package com.elrelio.core.bean;

public class RequestsBean {
}
