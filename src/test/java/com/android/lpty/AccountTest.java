/*
 * Drives the real account screens under Robolectric against a local server started by TestSupport,
 * reading issued SMS codes back from StubServer. A static counter gives each test a fresh phone
 * number, so accounts never collide between tests. Login state lives in UserInfoManager and Hawk,
 * which the tests both set up and check directly. Server replies arrive asynchronously, so checks
 * poll with TestSupport.waitUntil instead of asserting straight after a tap.
 */
package com.android.lpty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lpty.api.api.Api;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.BindPhoneActivity;
import com.android.lpty.module.activity.HomeActivity;
import com.android.lpty.module.activity.LoginPassActivity;
import com.android.lpty.module.activity.RegisterActivity;
import com.android.lpty.module.activity.RegisterCompleteActivity;
import com.android.lpty.module.activity.ResetPassSetActivity;
import com.android.lpty.module.activity.ResetPasswordActivity;
import com.android.lpty.module.activity.SettingActivity;
import com.android.lpty.server.StubServer;
import com.android.lpty.ui.CoutDownTextView;
import com.android.lpty.utils.ClickUtils;
import com.orhanobut.hawk.Hawk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/** Account jobs: log in (SMS, gate, WeChat), register and complete the profile, reset or change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared by every test in the class; only phone() advances it.
     */
    private static int seq;

    /** A phone number no other test uses. */
    private static String phone() {
        // Gives 11 digits while seq stays at 9999 or below; seq 1 yields 13910000001.
        return String.format("1391000%04d", ++seq);
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        TestSupport.startServer();
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Opens the screen the activity has just started. */
    private static <T extends Activity> T follow(Activity from, Class<T> c) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later follow
        // sees the next start. Reusing the same intent carries its extras over.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return open(c, next);
    }

    /** Taps and lets the looper run (ButterKnife drops a tap until the one before is through; ClickUtils keeps one login tap a second). */
    private static void tap(Activity a, int id) {
        try {
            // lastClickTime is static, hence the null receiver; zeroing it lets ClickUtils accept
            // this tap however soon it comes after the last one.
            java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails the test at once instead of silently dropping taps.
            throw new RuntimeException(e);
        }
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** Taps and waits for the toast (replies come later). */
    private static void tapToast(Activity a, int id, String toast) {
        // Clearing first stops an older toast with the same text from satisfying the wait.
        ShadowToast.reset();
        tap(a, id);
        TestSupport.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the phone, asks for the code and types the code the stand-in sent. */
    private static void smsCode(Activity a, int phoneId, int sendId, int codeId, String phone) {
        type(a, phoneId, phone);
        tapToast(a, sendId, "发送成功");
        // The code is read only after the success toast, once the server has issued it.
        type(a, codeId, StubServer.smsCode(phone));
    }

    private static UserMode serverUser() {
        // Reads the profile from the server with the current token rather than from
        // UserInfoManager's cached model; blockingFirst waits for the reply.
        return Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken()).blockingFirst().data;
    }

    /** A user registered with the password 123456, logged out again. */
    private static void registered(String phone) {
        TestSupport.login(phone);
        UserInfoManager.getInstance().onUserExit();
    }

    private static String wrong(String code) {
        // The result always differs from code, and a null code gives 000000.
        return "000000".equals(code) ? "111111" : "000000";
    }

    // ---------------------------------------------------------------- log in

    @Test
    public void loginGateOpensPhoneLoginAndSmsCodeLogsIn() {
        String phone = phone();
        // The account exists but is logged out, so the Me tab shows the login prompt.
        registered(phone);
        HomeActivity home = open(HomeActivity.class, new Intent());
        tap(home, R.id.ll_setting);
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_name).equals("登录"));
        // Tapping the name while logged out opens the login screen.
        tap(home, R.id.txt_user_name);
        LoginPassActivity login = follow(home, LoginPassActivity.class);

        // Switches to the SMS-code rows before the code is requested.
        tap(login, R.id.txt_change_login);
        smsCode(login, R.id.txt_accouont, R.id.txt_count_time, R.id.txt_register_code, phone);
        ((CheckBox) login.findViewById(R.id.check_login)).setChecked(true);
        tap(login, R.id.one_login_btn);
        // Login finishes the screen first and the user model loads later, hence the separate wait.
        TestSupport.waitUntil(login::isFinishing);
        assertTrue(UserInfoManager.getInstance().isUserLogin());
        TestSupport.waitUntil(() -> UserInfoManager.getInstance().getUserModel() != null);
        assertEquals(phone, UserInfoManager.getInstance().getUserModel().phone);
        // The default name is 用户 plus the last four digits: 13910000001 gives 用户0001.
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_name).equals("用户" + phone.substring(7)));
    }

    @Test
    public void loginRulesToggleConsentPhoneAndCode() {
        String phone = phone();
        LoginPassActivity login = open(LoginPassActivity.class, new Intent());
        // 密码 / 免密 only swaps the rows; the code field is what is sent either way
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_password).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_recode).getVisibility());
        tap(login, R.id.txt_change_login);
        assertEquals("密码登录", text(login, R.id.txt_change_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_recode).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_password).getVisibility());
        tap(login, R.id.txt_change_login);
        assertEquals("免密登录", text(login, R.id.txt_change_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_password).getVisibility());

        // Send-code checks run in order: an empty phone first, then a 10-digit number fails the
        // format check and no code is issued.
        tapToast(login, R.id.txt_count_time, "手机号不能为空");
        type(login, R.id.txt_accouont, "1391000999");
        tapToast(login, R.id.txt_count_time, "手机号格式不正确");
        assertNull(StubServer.smsCode("1391000999"));

        type(login, R.id.txt_accouont, phone);
        type(login, R.id.txt_password, "123456");
        // Without consent, both password login and WeChat stop at the same toast, and the consent
        // flag in Hawk stays false.
        tapToast(login, R.id.one_login_btn, "请勾选同意《用户协议》《隐私协议》");
        tapToast(login, R.id.ll_weixin, "请勾选同意《用户协议》《隐私协议》");
        assertFalse(Hawk.get("first_login", false));
        ((CheckBox) login.findViewById(R.id.check_login)).setChecked(true);
        // With consent the phone passes and the empty code field is the next check; by now the
        // tick is stored in Hawk.
        tapToast(login, R.id.one_login_btn, "验证码不能为空");
        assertTrue(Hawk.get("first_login", false));
        // Clearing the phone brings back the phone check, which runs before the code check.
        type(login, R.id.txt_accouont, "");
        tapToast(login, R.id.one_login_btn, "手机号不能为空");

        tap(login, R.id.txt_change_login);
        smsCode(login, R.id.txt_accouont, R.id.txt_count_time, R.id.txt_register_code, phone);
        // A wrong code is rejected first. The right code then reaches the registration check,
        // since this number was never registered.
        type(login, R.id.txt_register_code, wrong(StubServer.smsCode(phone)));
        tapToast(login, R.id.one_login_btn, "验证码错误");
        type(login, R.id.txt_register_code, StubServer.smsCode(phone));
        tapToast(login, R.id.one_login_btn, "该手机号未注册，请先注册");
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance().isUserLogin());
        // the tick is remembered for the next time
        LoginPassActivity again = open(LoginPassActivity.class, new Intent());
        assertTrue(((CheckBox) again.findViewById(R.id.check_login)).isChecked());
    }

    @Test
    public void wechatIsNotAvailableAndCode100BindsThePhone() {
        String phone = phone();
        // Pre-setting the consent flag lets the WeChat tap get past the consent check to the
        // install check.
        Hawk.put("first_login", true);
        LoginPassActivity login = open(LoginPassActivity.class, new Intent());
        // Under Robolectric WeChat is not installed, so nothing is started and no one is logged
        // in.
        tapToast(login, R.id.ll_weixin, "您尚未安装微信，请先安装");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserInfoManager.getInstance().isUserLogin());

        // what the sign-in SDK would report: an unknown unionid gets code 100 and must bind a phone
        HashMap<String, Object> wx = new HashMap<>();
        wx.put("unionid", "wx-" + phone);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Calls the ShareSDK callback directly with only a unionid, as a finished sign-in would
        // deliver it.
        login.onComplete(wechat, Platform.ACTION_USER_INFOR, wx);
        // peek leaves the intent queued for the get on the next line.
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent bindIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        // The unknown unionid reaches the bind screen as the openid of the UserMode extra.
        assertEquals("wx-" + phone, ((UserMode) bindIntent.getSerializableExtra("dataMode")).openid);
        BindPhoneActivity bind = open(BindPhoneActivity.class, bindIntent);
        // A 3-digit number fails the format check before any code is requested.
        type(bind, R.id.et_bind_phone, "139");
        tapToast(bind, R.id.txt_bind_submit, "手机号格式不正确");
        smsCode(bind, R.id.et_bind_phone, R.id.txt_count_time, R.id.et_bind_code, phone);
        tap(bind, R.id.txt_bind_submit);
        TestSupport.waitUntil(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Feeding RESULT_OK back to the login screen finishes it; the user model arrives
        // afterwards.
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        TestSupport.waitUntil(() -> UserInfoManager.getInstance().getUserModel() != null);
        assertEquals(phone, UserInfoManager.getInstance().getUserModel().phone);

        // the next WeChat sign-in of the same account logs straight in
        UserInfoManager.getInstance().onUserExit();
        LoginPassActivity next = open(LoginPassActivity.class, new Intent());
        // The tap passes the consent check because the tick is still stored; onComplete then
        // delivers the same unionid.
        tap(next, R.id.ll_weixin);
        next.onComplete(wechat, Platform.ACTION_USER_INFOR, wx);
        TestSupport.waitUntil(next::isFinishing);
        // The server account behind the second sign-in carries the phone bound earlier.
        assertEquals(phone, serverUser().phone);
    }

    // ---------------------------------------------------------------- register

    @Test
    public void registerThenCompleteProfileGoesHome() throws Exception {
        String phone = phone();
        LoginPassActivity login = open(LoginPassActivity.class, new Intent());
        tap(login, R.id.txt_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.txt_register_password, "pw1234");
        smsCode(register, R.id.txt_register_phone, R.id.txt_count_time, R.id.txt_register_code, phone);
        // Registering logs the user in and finishes the screen before the profile screen opens.
        tapToast(register, R.id.txt_register_btn, "注册成功");
        assertTrue(register.isFinishing());
        assertTrue(UserInfoManager.getInstance().isUserLogin());
        RegisterCompleteActivity complete = follow(register, RegisterCompleteActivity.class);

        // The avatar is checked before the nickname.
        tapToast(complete, R.id.txt_join, "请选择头像");
        // Granting camera and storage lets the avatar tap go straight to the content picker.
        shadowOf(complete.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(complete, R.id.me_info_avatar);
        Intent pick = shadowOf(complete).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(complete.getCacheDir(), "face.png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Returns the cached file as the picked image; the upload starts from this result.
        shadowOf(complete).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The uploaded avatar URL points at the local server's cos path and keeps the .png suffix.
        TestSupport.waitUntil(() -> serverUser().avatar_image.startsWith("http://127.0.0.1:8800/cos/"));
        assertTrue(serverUser().avatar_image.endsWith(".png"));

        tapToast(complete, R.id.txt_join, "请输入昵称");
        type(complete, R.id.txt_info_name, "新球迷");
        tap(complete, R.id.rl_birthday);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(1995, 4, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("1995-05-07", text(complete, R.id.txt_info_birthday));
        tap(complete, R.id.iv_sex_female);
        tap(complete, R.id.txt_join);
        TestSupport.waitUntil(complete::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        UserMode user = serverUser();
        assertEquals("新球迷", user.nickname);
        assertEquals("女", user.getSex());
        // birthday is stored as epoch millis; formatting it in the default time zone gives back
        // the chosen date.
        assertEquals("1995-05-07", new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.birthday)));
    }

    @Test
    public void registerRulesEmptyFieldsWrongCodeTakenPhone() {
        String phone = phone();
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        // Register checks run in order: empty phone, format, password, code presence, then code
        // correctness. The send-code button applies the same format check.
        tapToast(register, R.id.txt_register_btn, "手机号不能为空");
        type(register, R.id.txt_register_phone, "139100");
        tapToast(register, R.id.txt_register_btn, "手机号格式不正确");
        tapToast(register, R.id.txt_count_time, "手机号格式不正确");
        type(register, R.id.txt_register_phone, phone);
        tapToast(register, R.id.txt_register_btn, "密码不能为空");
        type(register, R.id.txt_register_password, "pw1234");
        tapToast(register, R.id.txt_register_btn, "验证码不能为空");
        smsCode(register, R.id.txt_register_phone, R.id.txt_count_time, R.id.txt_register_code, phone);
        type(register, R.id.txt_register_code, wrong(StubServer.smsCode(phone)));
        tapToast(register, R.id.txt_register_btn, "验证码错误");
        assertFalse(register.isFinishing());

        String taken = phone();
        // Creates the account on a second number and logs out again, so the register screen still
        // has no logged-in user.
        registered(taken);
        smsCode(register, R.id.txt_register_phone, R.id.txt_count_time, R.id.txt_register_code, taken);
        tapToast(register, R.id.txt_register_btn, "该手机号已注册");
        assertFalse(register.isFinishing());
        assertFalse(UserInfoManager.getInstance().isUserLogin());
    }

    @Test
    public void registerAndProfileFailuresCloseTheLoadingDialog() throws Exception {
        String phone = phone();
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        type(register, R.id.txt_register_password, "pw1234");
        smsCode(register, R.id.txt_register_phone, R.id.txt_count_time, R.id.txt_register_code, phone);
        type(register, R.id.txt_register_code, wrong(StubServer.smsCode(phone)));
        tapToast(register, R.id.txt_register_btn, "验证码错误");
        // An error reply from the server still leaves the loading dialog closed.
        assertFalse(register.getLoadDialog().isShowing());
        try {
            // Makes StubServer fail the register call, so the failure path is checked and not just
            // the error-code path.
            StubServer.fault("auth/user_reg.htm", null);
            ShadowToast.reset();
            tap(register, R.id.txt_register_btn);
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(register.getLoadDialog().isShowing());
            // Cleared here as well so the profile part below runs against a working server.
            StubServer.clearFaults();

            // A fresh logged-in user lets the profile screen be opened directly.
            TestSupport.login(phone());
            RegisterCompleteActivity complete = open(RegisterCompleteActivity.class, new Intent());
            shadowOf(complete.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            tap(complete, R.id.me_info_avatar);
            Intent pick = shadowOf(complete).getNextStartedActivityForResult().intent;
            File picked = new File(complete.getCacheDir(), "face.png");
            Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            shadowOf(complete).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            TestSupport.waitUntil(() -> serverUser().avatar_image.startsWith("http://127.0.0.1:8800/cos/"));
            // Waiting for the upload's dialog to close keeps the fault set next from hitting the
            // avatar upload.
            TestSupport.waitUntil(() -> !complete.getLoadDialog().isShowing());
            StubServer.fault("user/edit_user_info", null);
            type(complete, R.id.txt_info_name, "新球迷");
            ShadowToast.reset();
            // Any toast will do; the checks are that the dialog is gone and the screen stays open.
            tap(complete, R.id.txt_join);
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(complete.getLoadDialog().isShowing());
            assertFalse(complete.isFinishing());
        } finally {
            // Runs even when an assertion fails, so injected faults never reach other tests.
            StubServer.clearFaults();
        }
    }

    @Test
    public void askingForTheCodeAgainRestartsOneCountdown() throws Exception {
        String phone = phone();
        LoginPassActivity login = open(LoginPassActivity.class, new Intent());
        tap(login, R.id.txt_change_login);
        smsCode(login, R.id.txt_accouont, R.id.txt_count_time, R.id.txt_register_code, phone);
        // A second request made while the first countdown is running.
        tapToast(login, R.id.txt_count_time, "发送成功");
        // After 2.5 s a single countdown shows 56 to 58 seconds left; the range allows for tick
        // timing.
        Thread.sleep(2500);
        int left = ((CoutDownTextView) login.findViewById(R.id.txt_count_time)).countTime;
        assertTrue("left " + left, left >= 56 && left <= 58);
    }

    // ---------------------------------------------------------------- password

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        String phone = phone();
        registered(phone);
        LoginPassActivity login = open(LoginPassActivity.class, new Intent());
        tap(login, R.id.txt_forget_password);
        ResetPasswordActivity reset = follow(login, ResetPasswordActivity.class);
        type(reset, R.id.txt_reset_password, "new456");
        smsCode(reset, R.id.txt_reset_phone, R.id.btn_count_code, R.id.txt_reset_code, phone);
        tapToast(reset, R.id.txt_reset_btn, "修改成功");
        assertTrue(reset.isFinishing());

        // the new password is now the old one to give when changing it
        Api.getInstance().postRegisterSms2(phone).blockingFirst();
        // Logs in through Api directly: request a fresh code, post it to login, and hand the token
        // to UserInfoManager.
        UserInfoManager.getInstance().onLogin(Api.getInstance().postLogin("cid", phone, StubServer.smsCode(phone), -1).blockingFirst().data.token);
        ResetPassSetActivity change = open(ResetPassSetActivity.class, new Intent());
        type(change, R.id.txt_password1, "new456");
        // New and confirmation match, so only the old password new456 is being tested.
        type(change, R.id.txt_password2, "x");
        type(change, R.id.txt_password3, "x");
        tapToast(change, R.id.btn_reset_btn, "修改成功");
    }

    @Test
    public void resetRulesEmptyFieldsUnknownPhoneWrongCode() {
        String phone = phone();
        registered(phone);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, new Intent());
        // Reset checks run in order: empty phone (the send button checks this too), format,
        // password, code presence, code correctness, then whether the number is registered.
        tapToast(reset, R.id.txt_reset_btn, "手机号不能为空");
        tapToast(reset, R.id.btn_count_code, "手机号不能为空");
        type(reset, R.id.txt_reset_phone, "1391");
        tapToast(reset, R.id.txt_reset_btn, "手机号格式不正确");
        type(reset, R.id.txt_reset_phone, phone);
        tapToast(reset, R.id.txt_reset_btn, "密码不能为空");
        type(reset, R.id.txt_reset_password, "new456");
        tapToast(reset, R.id.txt_reset_btn, "验证码不能为空");
        smsCode(reset, R.id.txt_reset_phone, R.id.btn_count_code, R.id.txt_reset_code, phone);
        type(reset, R.id.txt_reset_code, wrong(StubServer.smsCode(phone)));
        tapToast(reset, R.id.txt_reset_btn, "验证码错误");
        String unknown = phone();
        // An unregistered number can still receive a code; the refusal only comes on submit.
        smsCode(reset, R.id.txt_reset_phone, R.id.btn_count_code, R.id.txt_reset_code, unknown);
        tapToast(reset, R.id.txt_reset_btn, "该手机号未注册");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void changePasswordFromSettingsNeedsTheOldOneAndAMatchingConfirmation() {
        String phone = phone();
        TestSupport.login(phone);
        SettingActivity setting = open(SettingActivity.class, new Intent());
        tap(setting, R.id.rl_repassword);
        ResetPassSetActivity change = follow(setting, ResetPassSetActivity.class);
        // Change checks run in order: old password, new password, confirmation, then that new and
        // confirmation are equal.
        tapToast(change, R.id.btn_reset_btn, "请输入原密码");
        type(change, R.id.txt_password1, "123456");
        tapToast(change, R.id.btn_reset_btn, "请输入新密码");
        type(change, R.id.txt_password2, "new456");
        tapToast(change, R.id.btn_reset_btn, "请输入确认密码");
        type(change, R.id.txt_password3, "new457");
        tapToast(change, R.id.btn_reset_btn, "新密码和确认密码不一致");
        type(change, R.id.txt_password3, "new456");
        tapToast(change, R.id.btn_reset_btn, "修改成功");
        assertTrue(change.isFinishing());

        // the old password no longer counts; the link leads to the SMS reset
        ResetPassSetActivity again = open(ResetPassSetActivity.class, new Intent());
        type(again, R.id.txt_password1, "123456");
        type(again, R.id.txt_password2, "abc");
        type(again, R.id.txt_password3, "abc");
        tapToast(again, R.id.btn_reset_btn, "原密码错误");
        assertFalse(again.isFinishing());
        // The forgotten-password link opens the SMS reset screen.
        tap(again, R.id.txt_reset_password);
        follow(again, ResetPasswordActivity.class);
    }

    // ---------------------------------------------------------------- log out

    @Test
    public void logoutFromSettingsResetsTheMeTab() {
        String phone = phone();
        TestSupport.login(phone);
        HomeActivity home = open(HomeActivity.class, new Intent());
        tap(home, R.id.ll_setting);
        // Opening the Me tab loads the profile; the default name appears once it arrives.
        TestSupport.waitUntil(() -> text(home, R.id.txt_user_name).equals("用户" + phone.substring(7)));
        tap(home, R.id.rl_setting);
        SettingActivity setting = follow(home, SettingActivity.class);
        tap(setting, R.id.txt_setting_exit);
        // Exit finishes settings and clears both the login and the cached model.
        assertTrue(setting.isFinishing());
        assertFalse(UserInfoManager.getInstance().isUserLogin());
        assertNull(UserInfoManager.getInstance().getUserModel());
        // The Me tab labels are checked without waiting, so they must already be reset when exit
        // returns.
        assertEquals("登录", text(home, R.id.txt_user_name));
        assertEquals("登录可享受更多赛事信息", text(home, R.id.txt_user_desc));
        // While logged out, the settings entry leads to the login screen instead.
        tap(home, R.id.rl_setting);
        assertEquals(LoginPassActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void code300FromTheMatchListForcesLogout() {
        TestSupport.login(phone());
        // Swaps in a token the server rejects; the message tab's request then comes back with code
        // 300 and logs the user out.
        UserInfoManager.getInstance().onLogin("expired");
        HomeActivity home = open(HomeActivity.class, new Intent());
        tap(home, R.id.ll_message);
        TestSupport.waitUntil(() -> !UserInfoManager.getInstance().isUserLogin());
        assertNull(UserInfoManager.getInstance().getUserModel());
    }
}
