package com.elrelio.core.data;

public class ContactsSaveManager {
}
