package com.elrelio.core.bean.request.onboarding;

public class Company {
}
