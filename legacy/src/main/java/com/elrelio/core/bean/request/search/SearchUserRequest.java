package com.elrelio.core.bean.request.search;

public class SearchUserRequest {
}
