/*
 * Empty marker event; VipProfitFragment reloads from page 1 whenever one reaches its MAIN-thread
 * subscriber.
 */
package com.android.lpty.module.model;

public class EventVipGet {
    // Vip领取通知
}
