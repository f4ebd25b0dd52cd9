/*
 * Fieldless class whose type alone can signal something.
 */
package com.android.lpty.module.model;

public class LoginEvent {
}
