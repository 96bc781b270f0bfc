package com.lantelor.superchm.util;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import com.lantelor.superchm.Activity.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stats server name points at this machine (hosts file in the test resources), which answers
 * over TLS with the key in stats.p12, the trust store that surefire hands the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private ServerSocket server;

    @Before
    public void listen() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/stats.p12")) {
            // The same password unlocks the store here and its private key below.
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // With no trust managers, the server asks for no client certificate.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Binding only to loopback on 443 lets the client's default HTTPS port reach this socket,
        // and the backlog of 5 queues further connects.
        server = tls.getServerSocketFactory().createServerSocket(443, 5, InetAddress.getByName("127.0.0.1"));
        // Each accept waits at most 20 seconds, then throws SocketTimeoutException, so a missing
        // post fails the test instead of hanging it.
        server.setSoTimeout(20000);
    }

    @After
    public void close() throws Exception {
        server.close();
    }

    /** Receives the form posted to path; the request line goes under the key "". */
    private Map<String, String> receive(String path) throws Exception {
        Map<String, String> form = new HashMap<String, String>();
        // String.valueOf turns the absent key into "null", so the first pass always reads. The
        // trailing space keeps "/send_stat" from matching "POST /send_stats HTTP/1.1". Requests to
        // other paths are read, answered and dropped.
        while (!String.valueOf(form.get("")).startsWith("POST " + path + " ")) {
            // Clearing keeps fields of a dropped request out of the next one.
            form.clear();
            receiveOne(form);
        }
        return form;
    }

    private void receiveOne(Map<String, String> form) throws Exception {
        try (Socket socket = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            form.put("", in.readLine());
            int length = 0;
            for (String line = in.readLine(); line.length() > 0; line = in.readLine()) {
                if (line.toLowerCase().startsWith("content-length:")) {
                    // The 15 characters skipped are "content-length:". With no such header the
                    // length stays 0 and the body is empty.
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            char[] body = new char[length];
            // read may return fewer characters than asked, so it loops until the whole body is in.
            for (int n = 0; n < length; ) {
                n += in.read(body, n, length - n);
            }
            for (String pair : new String(body).split("&")) {
                // Limiting the split to 2 keeps an '=' inside a value, and URLDecoder turns '+'
                // back into a space.
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "utf-8"), URLDecoder.decode(kv[1], "utf-8"));
            }
            OutputStream out = socket.getOutputStream();
            // A zero Content-Length and Connection: close tell the client the reply is complete.
            out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
        }
    }

    @Test
    public void firstRunPostsUsageStat() throws Exception {
        // commit writes synchronously, so the value is stored before setup starts the activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("last_scan", System.currentTimeMillis() / 1000).commit();
        Robolectric.buildActivity(MainActivity.class).setup();

        Map<String, String> form = receive("/send_stat");
        assertEquals("superchm", form.get("app"));
        assertEquals("com.lantelor.superchm", form.get("package"));
        assertEquals("35", form.get("version"));
    }

    @Test
    public void crashReportPostsTraceAndCpu() throws Exception {
        LogUtil.sendException(new IllegalStateException("boom"), RuntimeEnvironment.getApplication());

        Map<String, String> form = receive("/send_error");
        assertTrue(form.get("exception").startsWith("java.lang.IllegalStateException: boom"));
        assertTrue(form.get("cpu").contains("processor"));
        assertEquals(CpuUtils.getCpuInfo(), form.get("cpu"));
        assertEquals("com.lantelor.superchm", form.get("package"));
    }
}
