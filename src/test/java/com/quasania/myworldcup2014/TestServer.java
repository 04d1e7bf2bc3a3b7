package com.quasania.myworldcup2014;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * A scores server for the tests on 127.0.0.1, which the scores setting points at while a test
 * runs: each key is answered with the body put in answers, or 404 with {}.
 */
public class TestServer extends ExternalResource {
	public final Map<String, String> answers = new ConcurrentHashMap<>();
	public final List<String> keys = new CopyOnWriteArrayList<>();
	private HttpServer server;

	@Override
	protected void before() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/wc-api.php", exchange -> {
			// From "key=5&x=1" this keeps "5". A query that does not start with key= is kept whole
			// as the key.
			String key = exchange.getRequestURI().getQuery().replaceAll("^key=([^&]*).*$", "$1");
			// Every request is recorded in order, answered or not, so tests can check which keys
			// were fetched and how often.
			keys.add(key);
			String body = answers.get(key);
			byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
			// The length is in bytes, not characters. A 404 still sends "{}" as its body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		// This is set only after start, so the port is known and the server is already listening.
		AppSettings.scoresUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/wc-api.php";
	}

	@Override
	protected void after() {
		server.stop(0);
	}

	/** Runs the main looper while background tasks finish, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Waiting stops after 10 seconds, and the assertion below then fails the test with "timed
		// out".
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// This runs what background work posted to the main looper, such as a task's result,
			// before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
