package com.elrelio.core.event;

public class CursorCountChangedEvent {
}
