package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id, which can't be had here: it gives this install one
 * push token, so the app's token registration runs. No push messages arrive through it.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
