/*
 * Stand-in for the Facebook SDK's error when the user cancels (an outside library).
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
