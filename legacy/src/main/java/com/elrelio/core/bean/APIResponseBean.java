package com.elrelio.core.bean;

public class APIResponseBean {
}
