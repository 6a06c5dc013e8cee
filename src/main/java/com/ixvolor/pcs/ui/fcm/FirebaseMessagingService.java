/*
 * Logs refreshed push tokens and incoming messages at debug level through Timber, after passing
 * each callback on to the Firebase base class.
 */
package com.ixvolor.pcs.ui.fcm;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvolor.pcs.IxvolorApplication;

import timber.log.Timber;

/**
 * Receives the app's push messages. It is injected through the application component when
 * Android creates it.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    @Override
    public void onCreate() {
        super.onCreate();
        // Android constructs the service itself, so members are injected here rather than through
        // a constructor.
        IxvolorApplication.get(this).getComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only the event is logged, never the token value.
        Timber.d("push token refreshed");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Logs the sender and the data payload map.
        Timber.d("push message from %s: %s", remoteMessage.getFrom(), remoteMessage.getData());
    }
}
