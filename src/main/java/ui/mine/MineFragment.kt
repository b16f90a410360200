/*
 * Builds the personal-center screen: it styles the toolbar, attaches click handlers to the logout
 * button and to the worker, machine, step and settings rows, and fills the nickname and username
 * fields whenever the account store reports a logged-in state. A drawer listener empties the side
 * drawer's container each time the drawer closes, so the container holds nothing after a close.
 */
package ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import accountmanager.AccountManager
import accountmanager.AccountManager.AccountState
import app.ui.helper.ViewHelpers
import app.ui.listeners.ClickActionListener
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.ScreenClickListener
import app.upgrade.ViewClickHandler
import app.base.ClickActionListener as BindingClickListener
import com.renberia.report.R
import kotlinx.coroutines.flow.collectLatest

class MineFragment : Fragment(R.layout.fragment_mine) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val drawerLayout: DrawerLayout = view.findViewById(R.id.drawer_layout)
        val toolbarMine: Toolbar = view.findViewById(R.id.toolbar)
        ViewHelpers.setupToolbar(toolbarMine) {
            setBackgroundResource(R.color.primary)
            title = "个人中心"
            // Clearing the icon leaves the toolbar with no navigation button.
            navigationIcon = null
            // The hex literal is a Long in Kotlin, so toInt() turns it into the ARGB int for
            // opaque white.
            setTitleTextColor(0xffffffff.toInt())
        }

        view.findViewById<View>(R.id.btn_logout).setOnClickListener(DispatchClickListener(this, view, 10))

        // The coroutine is tied to the view's lifecycle: it pauses while the view is below STARTED
        // and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            AccountManager.dataStore.collectLatest {
                // Any state other than logged in leaves both text fields showing what they held
                // before.
                when (it) {
                    is AccountState.LoggedInState -> run {
                        view.findViewById<TextView>(R.id.tv_nickname).text =
                            it.info.user.nickName
                        view.findViewById<TextView>(R.id.tv_username).text =
                            it.info.user.userName
                    }
                    else -> run {}
                }
            }
        }

        // Drop the fragment shown in the side drawer once the drawer is closed
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
            override fun onDrawerOpened(drawerView: View) = Unit

            // Each list tap puts in a new fragment; clearing it here drops the list once the drawer
            // is closed. The null return makes a close with nothing shown harmless.
            override fun onDrawerClosed(drawerView: View) {
                val fr = childFragmentManager.findFragmentById(R.id.fl_right) ?: return
                // commit() schedules the removal rather than running it at once.
                childFragmentManager.beginTransaction().remove(fr).commit()
            }

            override fun onDrawerStateChanged(newState: Int) = Unit

        })
        // Each list opens in the END drawer; MineFactoryFragment picks the list by key_type.
        view.findViewById<View>(R.id.tv_worker).setOnClickListener(BindingClickListener(drawerLayout, this, 5))
        view.findViewById<View>(R.id.tv_machine).setOnClickListener(ScreenClickListener(drawerLayout, this, 13))
        view.findViewById<View>(R.id.tv_step).setOnClickListener(ClickActionListener(drawerLayout, this, 10))
        // The settings row's handler gets no drawer layout, unlike the three list rows above.
        view.findViewById<View>(R.id.tv_setting).setOnClickListener(ViewClickHandler(this, 11))

    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
