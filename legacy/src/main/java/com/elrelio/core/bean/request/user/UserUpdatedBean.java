package com.elrelio.core.bean.request.user;

public class UserUpdatedBean {
}
