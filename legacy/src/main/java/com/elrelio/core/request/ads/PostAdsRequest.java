package com.elrelio.core.request.ads;

public class PostAdsRequest {
}
