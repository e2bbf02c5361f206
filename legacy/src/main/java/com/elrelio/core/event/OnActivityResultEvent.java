package com.elrelio.core.event;

public class OnActivityResultEvent {
}
