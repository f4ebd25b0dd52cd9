package com.android.lpty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.ApiUser;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.server.StubServer;
import com.orhanobut.hawk.Hawk;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/** Shared by the tests: the backend stand-in, the paused main looper and a logged-in user. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * ButterKnife lets one click through per main-looper turn (a static flag, set again by a post); a test that
     * ends before that post runs would leave every later click dead. The tests that click call this first.
     */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static void startServer() {
        StubServer.start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp and RxJava threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Registers the phone's user and logs it in through the app's own endpoints and login state, as the app does. */
    public static String login(String phone) {
        startServer();
        Api.getInstance().postRegisterSms(phone).blockingFirst();
        String token = ApiUser.getInstance().postRegister(phone, "123456", StubServer.smsCode(phone)).blockingFirst().data;
        UserInfoManager.getInstance().onLogin(token);
        Hawk.put(UserInfoManager.USER_CACHE, Api.getInstance().getUseInfoZw(token).blockingFirst().data);
        return token;
    }
}
