package com.elrelio.core.network.base;

public class OkHttpStack {
}
