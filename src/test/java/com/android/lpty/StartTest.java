package com.android.lpty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.WelcomeLoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The launcher: the first-run consent dialog and the later start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private WelcomeLoginActivity launch() {
        ActivityController<WelcomeLoginActivity> controller = Robolectric.buildActivity(WelcomeLoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void consentNeedsTheTickThenOpensHome() {
        WelcomeLoginActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.txt_sure).performClick();
        assertEquals("请勾选同意《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) dialog.findViewById(R.id.check_login)).setChecked(true);
        dialog.findViewById(R.id.txt_sure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Hawk.get("firstload", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingEndsTheAppAndAsksAgainNextTime() {
        WelcomeLoginActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Hawk.get("firstload", true));
    }

    @Test
    public void laterRunGoesHomeAfterTheDelayWithoutDialog() {
        Hawk.put("firstload", false);
        WelcomeLoginActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
