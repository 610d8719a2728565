package cute.wallpapers.kawaii;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import actress.bollywood.heroines.wallpapers.R;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import okio.Buffer;

/**
 * The data server for tests: serves the stub files of stubs/server on the port of the baseUrl
 * setting, with any path's answer replaced through {@link #answer}.
 */
public final class StubServer extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    public final Map<String, MockResponse> answers = new HashMap<>();

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().substring(1);
                if (answers.containsKey(path)) {
                    return answers.get(path);
                }
                try {
                    return file(path);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        int port = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.baseUrl)).port();
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** The stub file at path, as the data server answers it. */
    public static MockResponse file(String path) throws IOException {
        return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(new File("stubs/server", path).toPath())));
    }

    public void answer(String path, MockResponse response) {
        answers.put(path, response);
    }

    /** Runs the main looper, frames included, until done holds, giving the network threads time to answer. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
