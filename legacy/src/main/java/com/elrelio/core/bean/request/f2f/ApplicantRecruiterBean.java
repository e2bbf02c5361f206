package com.elrelio.core.bean.request.f2f;

public class ApplicantRecruiterBean {
}
