package com.elrelio.core.ui.view;

public class RevealBackgroundView {
}
