package com.elrelio.core.network.base;

public class PaginationBean {
}
