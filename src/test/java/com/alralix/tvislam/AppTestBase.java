package com.alralix.tvislam;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alralix.tvislam.mainscreen.mainmenu.MainMenu;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Each test starts from a removed database file and a closed shared helper, with the app pointed
 * at a loopback server that the test fills. Requests run on the calling thread, so a load's answer
 * is delivered by the next idle of the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final File DATABASE = new File("/data/data/com.alralix.tvislam/databases/alralix_tvislam");

    protected MockWebServer server;
    /** The answers to get_version, in order; other paths (the icons) get 404. */
    protected final Queue<MockResponse> answers = new ConcurrentLinkedQueue<>();
    protected final AtomicInteger loads = new AtomicInteger();

    @Before
    public void startFresh() throws Exception {
        ReflectionHelpers.setStaticField(OpenHelperManager.class, "instanceCount", 0);
        OpenHelperManager.releaseHelper();
        DATABASE.delete();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().endsWith("/get_version")) {
                    return new MockResponse().setResponseCode(404);
                }
                loads.incrementAndGet();
                MockResponse answer = answers.poll();
                return answer == null ? new MockResponse().setResponseCode(404) : answer;
            }
        });
        server.start();
        System.setProperty("api.host", server.url("/").toString());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("api.host");
        RxJavaHooks.reset();
        timber.log.Timber.uprootAll();
    }

    /** The DATA of the shipped server config. */
    protected static String config() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** get_version's answer with the given status and DATA, the shipped config's where null. */
    protected static MockResponse answer(String status, String data) {
        if (data == null) {
            data = config();
        }
        return new MockResponse().setBody("{\"STATUS\":\"" + status + "\",\"DATA\":" + data + "}");
    }

    /** A DATA with no prompts, apps or ad config, listing the given channels. */
    protected static String data(String... channels) {
        return "{\"VERSION_NEW\":\"7\",\"SHOW_OTHERS_APPS\":\"false\",\"OTHERS_APPS\":[],"
                + "\"UPDATE_DIALOG\":{},\"MASTER_ADMOBVIEW\":{},\"MASTER_TV\":["
                + String.join(",", channels) + "]}";
    }

    protected static String channel(String code, String name, String status) {
        return "{\"TV_CODE\":\"" + code + "\",\"TV_NAME\":\"" + name + "\",\"TV_STATUS\":\"" + status
                + "\",\"TV_URL\":\"http://stream.example/" + code + "\",\"TV_ICON\":\"" + code + ".png\"}";
    }

    /** Opens the main menu as the splash does, and lets its first load finish. */
    protected static MainMenu openMainMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        idle(100);
        return menu;
    }

    /** Lets the main looper run on for the given time. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
