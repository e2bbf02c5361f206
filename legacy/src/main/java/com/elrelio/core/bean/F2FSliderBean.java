package com.elrelio.core.bean;

public class F2FSliderBean {
}
