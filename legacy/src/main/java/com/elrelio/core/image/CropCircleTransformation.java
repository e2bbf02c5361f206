package com.elrelio.core.image;

public class CropCircleTransformation {
}
