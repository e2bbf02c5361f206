package com.elrelio.core.bean.request.social;

public class SocialEducation {
}
