/*
 * Checks that the GesturePasswordManager singleton keeps gesture passwords per token. A saved
 * pattern verifies only for the same token and the exact string, and clearing the token removes
 * it.
 */
package com.brivario.gesturepassword;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GesturePasswordManagerTest {

    @Test
    public void savesVerifiesAndClearsPasswordPerToken() {
        Context ctx = RuntimeEnvironment.getApplication();
        GesturePasswordManager manager = GesturePasswordManager.getInstance();
        // The test starts with no pattern stored for tokenA.
        assertFalse(manager.isSetGesturePassword(ctx, "tokenA"));

        manager.saveGesturePassword(ctx, "tokenA", "14789");
        assertTrue(manager.isSetGesturePassword(ctx, "tokenA"));
        assertTrue(manager.verifyGesturePassword(ctx, "tokenA", "14789"));
        // A prefix of the saved pattern does not verify.
        assertFalse(manager.verifyGesturePassword(ctx, "tokenA", "1478"));
        // The same pattern under another token does not verify.
        assertFalse(manager.verifyGesturePassword(ctx, "tokenB", "14789"));

        manager.clearGesturePassword(ctx, "tokenA");
        assertFalse(manager.isSetGesturePassword(ctx, "tokenA"));
        // Once cleared, the old pattern no longer verifies.
        assertFalse(manager.verifyGesturePassword(ctx, "tokenA", "14789"));
    }
}
