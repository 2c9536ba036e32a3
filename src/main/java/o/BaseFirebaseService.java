package o;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Firebase's instance-id service under the name MyFirebaseInstanceIDService extends. In the served
 * messaging client a new token reaches FirebaseMessagingService, so that is its base.
 */
public class BaseFirebaseService extends FirebaseMessagingService {
}
