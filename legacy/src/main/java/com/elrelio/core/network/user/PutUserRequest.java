package com.elrelio.core.network.user;

public class PutUserRequest {
}
