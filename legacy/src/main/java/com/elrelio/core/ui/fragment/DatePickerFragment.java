package com.elrelio.core.ui.fragment;

public class DatePickerFragment {
}
