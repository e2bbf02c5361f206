package com.elrelio.core.image;

public class BlurTransformation {
}
