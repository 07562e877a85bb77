// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase, not available here): the instance id's token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
