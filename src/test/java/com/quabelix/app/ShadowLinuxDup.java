package com.quabelix.app;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

import java.io.FileDescriptor;

/**
 * Host set-up (robolectric.properties): Robolectric's ShadowLinux leaves the native Linux.dup (Os.dup) returning
 * null, so ExifInterface(FileDescriptor) fails with a NullPointerException. The JVM cannot duplicate a
 * descriptor: dup hands back the same one, open on the same file.
 */
@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class ShadowLinuxDup extends ShadowLinux {

    @Implementation
    protected FileDescriptor dup(FileDescriptor fd) {
        return fd;
    }
}
