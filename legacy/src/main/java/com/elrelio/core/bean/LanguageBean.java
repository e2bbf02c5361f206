package com.elrelio.core.bean;

public class LanguageBean {
}
