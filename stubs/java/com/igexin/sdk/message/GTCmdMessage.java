// Stand-in for the Getui push SDK (com.igexin.sdk): the result of a command (the app only names the type).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
