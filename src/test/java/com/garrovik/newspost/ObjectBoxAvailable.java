package com.garrovik.newspost;

import org.junit.Assume;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Class rule for tests that start the application, which opens its ObjectBox store: ObjectBox's
 * native library is served for x86_64 Linux only, so on any other machine these tests are skipped.
 */
public final class ObjectBoxAvailable implements TestRule {
    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                String arch = System.getProperty("os.arch");
                Assume.assumeTrue("ObjectBox serves no native library for Linux on " + arch + " (only x86_64)",
                        arch.equals("amd64") || arch.equals("x86_64"));
                base.evaluate();
            }
        };
    }
}
