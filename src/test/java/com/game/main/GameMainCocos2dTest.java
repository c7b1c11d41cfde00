/*
 * Robolectric tests of GameMainCocos2d against DKPlatform, which logs every call under the tag
 * "DKPlatform". sdkLog gathers those messages in order, so each test checks which SDK calls were
 * made and in what sequence. The tests cover application start, activity start with pay table
 * parsing and SDK init, a purchase and its late result, back-key exit, and resume/pause
 * statistics.
 */
package com.game.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.view.KeyEvent;

import com.ly.baidu_pay.BaiduPay;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameMainCocos2dTest {

    /**
     * Only message text is kept, in the order it was logged.
     */
    static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("DKPlatform").stream().map(l -> l.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void appStartInitsSdkInMainProcessOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application before the test body, so the log already holds
        // exactly one app-init line.
        assertEquals(asList("invokeBDInitApplication com.jd.game.numberdaren.baidu"), sdkLog());
        // Registers our pid under the name package:push as the only running process.
        // AppUtil.isMainProcess would then see a suffixed name and return false.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":push", android.os.Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE))
                .setProcesses(asList(other));
        app.onCreate();
        // Still one line, so the second onCreate made no SDK call.
        assertEquals(1, sdkLog().size());
    }

    @Test
    public void mainScreenStartParsesPayTableAndInitsSdk() {
        GameMainCocos2d main = Robolectric.setupActivity(GameMainCocos2d.class);
        assertSame(main, GameMain.activity);
        assertTrue(main.pay instanceof BaiduPay);
        String table = "";
        // Concatenates code, price and name for actions 1 to 3. Prices stay in table units (200,
        // 600, 1200).
        for (int action = 1; action <= 3; action++)
            table += main.pay.getPayCode(action) + " " + main.pay.getPrice(action) + " "
                    + main.pay.getPayName(action) + ";";
        assertEquals("hint_2 200 Hint;coins_6 600 Coins;no_ads_12 1200 No ads;", table);
        // subList(1, 4) skips index 0, the app-init line logged at application start.
        assertEquals(asList("init SDK_PAY", "invokeBDInit", "bdgameInit"), sdkLog().subList(1, 4));
        // The banner meta-data value logged at start-up is expected to be "bottom".
        assertEquals("bottom", ShadowLog.getLogsForTag("getBannerStr").get(0).msg);
    }

    @Test
    public void purchaseReachesSdkAndReportsUnpaid() {
        GameMainCocos2d main = Robolectric.setupActivity(GameMainCocos2d.class);
        // Slots for result, price and channel, written from inside the lambda.
        Object[] got = new Object[3];
        main.pay(2, (act, result, code, price, a1, a2, a3, channel) -> {
            got[0] = result;
            got[1] = price;
            got[2] = channel;
        });
        // The last SDK line shows propsId coins_6, price 6 (the table's 600 divided by 100) and
        // title Coins.
        assertEquals("invokePayCenterActivity coins_6 6 Coins", sdkLog().get(sdkLog().size() - 1));
        // The platform answers status 0 here, so the purchase is reported unpaid (false), at price
        // 6 on the "baidu" channel.
        assertEquals(asList(false, 6, "baidu"), asList(got));
        // A late paid result goes to the same stored callback and flips the result to true.
        main.payResultByLost(2);
        assertEquals(true, got[0]);
    }

    @Test
    public void backKeyExitsOtherKeysDoNot() {
        GameMainCocos2d main = Robolectric.setupActivity(GameMainCocos2d.class);
        // A non-back key must leave the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertFalse(main.isFinishing());
        // Back must both return false from onKeyDown and leave the activity finishing.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeAndPauseReachSdkStatistics() {
        // setup runs create, start and resume, then pause follows, so the last two SDK lines are
        // the resume and the pause.
        Robolectric.buildActivity(GameMainCocos2d.class).setup().pause();
        List<String> log = sdkLog();
        assertEquals(asList("resumeBaiduMobileStatistic", "pauseBaiduMobileStatistic"),
                log.subList(log.size() - 2, log.size()));
    }
}
