package com.sylaza.foot.linearlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylaza.foot.service.WindowsService;
import com.sylaza.foot.tools.FillFacade;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The library as a host app uses it, against the stand-in ad and report server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class FootTest {
    private static StandInServer server;
    private static String defaultList;
    private Application app;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final foot_C_Interface callback = new foot_C_Interface() {
        public void onReceived() { calls.add("onReceived"); }
        public void onClose() { calls.add("onClose"); }
        public void onFails() { calls.add("onFails"); }
    };

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new StandInServer(0, new File("stubs/data"));
            defaultList = server.list;
        }
        server.list = defaultList;
        server.log.clear();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        app = RuntimeEnvironment.getApplication();
        DiaLogActivity.showing = false;
        inFront(true);
    }

    @Test
    public void initStoresTodayConnectsCachesListStartsServiceAndRetriesAfterFailing() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        foot_C.foot_C_init(app, callback);
        waitFor(() -> calls.contains("onFails"));
        assertEquals(WindowsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Time today = new Time("GMT+8");
        today.setToNow();
        assertEquals(today.monthDay, FillFacade.jsonToShowNum(FillFacade.readFile(app, "woqushow.dat")).Time);

        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        waitFor(() -> !FillFacade.readFile(app, "woqu.dat").isEmpty());// the next try, 5 to 15 s later
        assertTrue(logged("POST cp.ads.example/api/initConnect.aspx pkg=com.sylaza.foot&", "&ip="));
        assertEquals(defaultList, FillFacade.readFile(app, "woqu.dat"));
        assertEquals(1, WindowsService.INIT_SUCCESS);
    }

    @Test
    public void showTakesUnshownAdsByWeightReportsThemAndCachesTheNextListAtTheThird() throws Exception {
        init();
        for (int aId : new int[]{102, 101, 103}) {
            ActivityController<DiaLogActivity> screen = show();
            waitFor(() -> DiaLogActivity.adImageView.getDrawable() != null && logged("GET cp.ads.example/images/ad" + aId + ".png")
                    && logged("stats.example/api/showTableAd.aspx decrypted: pkg=com.sylaza.foot&", "&adid=" + aId + "&"));
            assertEquals(aId, DiaLogActivity.adInfo.AId);
            assertNotNull(DiaLogActivity.closeButton.getDrawable());
            assertTrue(screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertFalse(screen.get().isFinishing());
            screen.pause().stop().destroy();
        }
        waitFor(() -> !FillFacade.readFile(app, "woqu.dat").contains("\"SS\":1"));
        assertEquals(2, server.log.stream().filter(line -> line.contains("/api20/getAd.aspx")).count());

        // a host finds the ad image in the screen's views, also past a group that holds none
        LinearLayout views = new LinearLayout(app);
        views.addView(new LinearLayout(app));
        ImageView image = new ImageView(app);
        views.addView(image);
        assertSame(image, AddLinearLayout.findImageView(views));
    }

    @Test
    public void closeButtonAnimatesOutFinishesAndCallsOnClose() throws Exception {
        init();
        DiaLogActivity screen = show().get();
        waitFor(() -> DiaLogActivity.closeButton.getVisibility() == View.VISIBLE);// after 1 s
        DiaLogActivity.closeLayout.performClick();
        waitFor(screen::isFinishing);
        assertTrue(calls.contains("onClose"));
    }

    @Test
    public void autoDestCountsDownAndClosesByItself() throws Exception {
        server.list = new JSONObject(defaultList).put("AutoDest", 1).put("AutoDestTime", 3).toString();
        init();
        DiaLogActivity screen = show().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(DiaLogActivity.mTextView.getText().toString().matches("广告剩余[1-3]秒"));
        waitFor(screen::isFinishing);
        assertTrue(calls.contains("onClose"));
    }

    @Test
    public void downloadAdFetchesTheFileOffersItsInstallReportsTheClickAndCloses() throws Exception {
        for (int dt = 1; dt >= 0; dt--) {
            server.list = new JSONObject(defaultList).put("DT", dt).toString();
            server.log.clear();
            app.deleteFile("woqu.dat");
            init();
            ActivityController<DiaLogActivity> screen = show();
            DiaLogActivity.adImageView.performClick();
            if (dt == 1) {// the image shows the download bar, the bar downloads
                assertEquals(View.VISIBLE, DiaLogActivity.downloadLayout.getVisibility());
                assertNull(shadowOf(app).getNextStartedActivity());
                DiaLogActivity.downloadLayout.performClick();
            }
            Intent install = nextStarted();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("stand-in package file\n", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
            waitFor(() -> screen.get().isFinishing()
                    && logged("stats.example/api/clickAd.aspx decrypted: pkg=com.sylaza.foot&", "&adid=102&"));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void webAdThatIsNotFirstOpensItsUrlReportsTheOpenAndCloses() throws Exception {
        init();
        show().pause().stop().destroy();// 102, a download ad, comes first by weight
        DiaLogActivity screen = show().get();
        assertEquals(101, DiaLogActivity.adInfo.AId);
        DiaLogActivity.adImageView.performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/ad101", browser.getDataString());
        waitFor(() -> screen.isFinishing()
                && logged("stats.example/api/clickAd.aspx decrypted: pkg=com.sylaza.foot&", "&adid=101&adtype=20"));
    }

    @Test
    public void showWithNothingLeftFetchesAndShowsTheNewList() throws Exception {
        JSONObject list = new JSONObject(defaultList);
        server.list = list.put("Adlist20", new JSONArray().put(list.getJSONArray("Adlist20").get(2))).toString();
        init();
        show().pause().stop().destroy();// 103, the only ad
        server.list = defaultList;
        assertTrue(show().get().isFinishing());
        Intent again = nextStarted();
        assertTrue(calls.contains("onReceived"));
        Robolectric.buildActivity(DiaLogActivity.class, again).setup();
        assertEquals(102, DiaLogActivity.adInfo.AId);

        // GooleReceiver shows behind the host app only when OutAppShow is 1
        DiaLogActivity.showing = false;
        inFront(false);
        app.sendBroadcast(new Intent("android.intent.action.DEFAULT").putExtra("OutAppShow", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent("android.intent.action.DEFAULT").putExtra("OutAppShow", 1));
        assertNotNull(nextStarted());
    }

    @Test
    public void unlockShowsTheAdByUnLockShowAndOutAppShow() throws Exception {
        init();
        ServiceController<WindowsService> service =
                Robolectric.buildService(WindowsService.class, shadowOf(app).getNextStartedService()).create();
        assertUnlockShows(true);// UnLockShow 1, host app in front
        inFront(false);
        assertUnlockShows(false);// behind, OutAppShow 0
        store("OutAppShow", 1);
        assertUnlockShows(true);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of());
        assertUnlockShows(true);// the host app has no task left
        inFront(true);
        store("UnLockShow", 0);
        assertUnlockShows(false);
        service.destroy();
    }

    private void assertUnlockShows(boolean shows) {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(shows ? DiaLogActivity.class.getName() : null,
                started == null ? null : started.getComponent().getClassName());
    }

    private void store(String key, int value) throws Exception {
        String list = FillFacade.readFile(app, "woqu.dat");
        FillFacade.writeFile(app, "woqu.dat", new JSONObject(list).put(key, value).toString(), false);
    }

    private void inFront(boolean front) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(front ? app.getPackageName() : "com.example.other", "Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    private void init() throws Exception {
        foot_C.foot_C_init(app, callback);
        waitFor(() -> !FillFacade.readFile(app, "woqu.dat").isEmpty());
    }

    private ActivityController<DiaLogActivity> show() throws Exception {
        foot_C.foot_C_show(app);
        return Robolectric.buildActivity(DiaLogActivity.class, nextStarted()).setup();
    }

    private Intent nextStarted() throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private boolean logged(String... parts) {
        synchronized (server.log) {
            return server.log.stream().anyMatch(line -> List.of(parts).stream().allMatch(line::contains));
        }
    }

    // runs what the library posts to the main thread until the condition holds (25 s at most)
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
