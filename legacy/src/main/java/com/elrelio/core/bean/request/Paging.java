package com.elrelio.core.bean.request;

public class Paging {
}
