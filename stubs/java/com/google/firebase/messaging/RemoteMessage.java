// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase, not available here): a push message's
// data; the host or a test builds one to deliver it.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
