package com.quabelix.app;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * AppTestBase clears Picasso's singleton after the application has set it, so Picasso.get() fails
 * in list rows. Screens that show images set it again here and clear it after the test, so the
 * next test's application can set its own.
 */
public abstract class PicassoTestBase extends AppTestBase {
    @Before
    public void setPicasso() throws Exception {
        Field f = Picasso.class.getDeclaredField("singleton");
        f.setAccessible(true);
        if (f.get(null) == null) {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        }
    }

    @After
    public void clearPicasso() throws Exception {
        resetPicasso();
    }
}
