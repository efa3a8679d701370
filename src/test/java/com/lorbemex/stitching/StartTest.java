/*
 * Runs the full start once and checks its outcome: the main screen's tile list holds eight
 * entries, and login has stored a user id in the cache.
 */
package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.xbq.xbqcore.utils.CacheUtils;

import org.junit.Test;

/** The app's start (README): launcher intent, permissions granted, login on the server stand-in, main screen. */
public class StartTest extends TestSupport {

    @Test
    public void launcherLogsInAndOpensTheMainScreen() throws Exception {
        RecyclerView tiles = startApp().findViewById(R.id.recycler_view);
        // Eight tiles, so the tile positions 0 to 7 used by the other tests all exist.
        assertEquals(8, tiles.getAdapter().getItemCount());
        assertNotNull(CacheUtils.getLoginData().getUserId());
    }
}
