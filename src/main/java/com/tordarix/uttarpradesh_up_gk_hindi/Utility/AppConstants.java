/*
 * Holds the broadcast action that makes the receiver post a notification.
 */
package com.tordarix.uttarpradesh_up_gk_hindi.Utility;

public class AppConstants {
    // Broadcast action that posts a notification, as in the manifest
    public static final String BROADCAST_NOTIFICATION_ACTION = "com.tordarix.uttarpradesh_up_gk_hindi.NOTIFICATION";
}
