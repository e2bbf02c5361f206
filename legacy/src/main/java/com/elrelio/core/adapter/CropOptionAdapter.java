package com.elrelio.core.adapter;

public class CropOptionAdapter {
}
