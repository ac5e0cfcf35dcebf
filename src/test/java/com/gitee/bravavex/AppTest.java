/*
 * Runs proxied calls and App.main while standard output is captured, then compares the printed
 * text with the expected output.
 */
package com.gitee.bravavex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gitee.bravavex.quickstart.spring.aop.Proxy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.aopalliance.aop.Advice;
import org.junit.Test;

public class AppTest {

    private String run(Runnable job) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush makes each println land in the buffer before the original stream is restored.
        System.setOut(new PrintStream(bytes, true, UTF_8));
        try {
            job.run();
        } finally {
            // Restoring in finally keeps a failing job from leaving System.out redirected for
            // later tests.
            System.setOut(out);
        }
        return bytes.toString(UTF_8);
    }

    private String hello(Advice advice) {
        // The lambda is the target, so "hi" reaches stdout only when the proxy passes the call
        // through.
        return run(() -> Proxy.getProxy(message -> System.out.println(message), App.Hello.class, advice).hello("hi"));
    }

    @Test
    public void mainPrintsBeforeThenTarget() {
        String out = run(() -> App.main(new String[0]));
        // The pattern expects the before-advice line, then the anonymous App class name and its
        // hash.
        assertTrue(out, out.matches("BEFORE\ncom\\.gitee\\.bravavex\\.App\\$1@\\w+\n"));
    }

    @Test
    public void testBeforePrintsReturnValueAfterCall() {
        // The target's line comes first, then a line showing a null return value.
        assertEquals("hi\n返回值是：null\n", hello(new App.TestBefore()));
    }

    @Test
    public void testAspectPrintsBeforeCall() {
        assertEquals("test\nhi\n", hello(new App.Test()));
    }
}
