// Stand-in for the Getui push SDK (com.igexin.sdk): a notification message (the app only names the type).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
