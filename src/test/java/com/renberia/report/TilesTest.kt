package com.renberia.report

import android.app.Activity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TilesTest {
    /** Logged in as admin, every home tile opens its screen from the main screen, and the screen comes up. */
    @Test fun everyTileOpensItsScreen() {
        val main = Env.main()
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        Env.waitFor("home menu") { (list.adapter?.itemCount ?: 0) > 0 }
        val tiles = (list.adapter as home.MenuAdapter).data.map { it as home.MenuItem }.filter { it.type == 1 }
        assertEquals(22, tiles.size)
        for (tile in tiles) {
            val screen: Activity = Env.openTile(main, tile.title)
            assertFalse(tile.title, screen.isFinishing)
            assertNotNull(tile.title, screen.findViewById(android.R.id.content))
        }
    }
}
