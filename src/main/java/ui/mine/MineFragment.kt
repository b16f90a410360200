package ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import accountmanager.AccountManager
import accountmanager.AccountManager.AccountState
import app.ui.helper.titleBar
import com.renberia.report.R
import kotlinx.coroutines.flow.collectLatest

class MineFragment : Fragment(R.layout.fragment_mine) {

    private val viewModel: MineViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val drawerLayout: DrawerLayout = view.findViewById(R.id.drawer_layout)
        val toolbarMine: Toolbar = view.findViewById(R.id.toolbar)
        toolbarMine.titleBar {
            setBackgroundResource(R.color.primary)
            title = "个人中心"
            navigationIcon = null
            // The Long literal narrows to Int -1, which is opaque white in ARGB.
            setTitleTextColor(0xffffffff.toInt())
        }

        view.findViewById<View>(R.id.btn_logout).setOnClickListener {
            AccountManager.logout()
        }

        // Collection follows the view lifecycle and pauses below STARTED; collectLatest drops
        // unfinished handling when a newer account state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            AccountManager.dataStore.collectLatest {
                // Only a logged-in state writes the names; other states leave both text views as
                // they were.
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

            // Each list tap adds a new fragment, so clearing it here stops the next list from
            // stacking on an old one. The null return makes a close with nothing shown harmless.
            override fun onDrawerClosed(drawerView: View) {
                val fr = childFragmentManager.findFragmentById(R.id.fl_right) ?: return
                childFragmentManager.beginTransaction().remove(fr).commit()
            }

            override fun onDrawerStateChanged(newState: Int) = Unit

        })
        view.findViewById<View>(R.id.tv_worker).setOnClickListener {
            // Every tap builds a fresh WorkerListFragment; the drawer is then opened on the END
            // side.
            viewModel.getWorkerList().collectResultLayout(
                viewLifecycleOwner, layoutInflater, childFragmentManager,
                fragment = WorkerListFragment()
            )
            drawerLayout.openDrawer(GravityCompat.END)
        }

        view.findViewById<View>(R.id.tv_machine).setOnClickListener {
            viewModel.getMachineList().collectResultLayout(
                viewLifecycleOwner, layoutInflater, childFragmentManager,
                fragment = MachineListFragment()
            )
            drawerLayout.openDrawer(GravityCompat.END)
        }
        view.findViewById<View>(R.id.tv_step).setOnClickListener {
            viewModel.getStepList().collectResultLayout(viewLifecycleOwner, layoutInflater, childFragmentManager,
                fragment = StepListFragment())
            drawerLayout.openDrawer(GravityCompat.END)
        }
        view.findViewById<View>(R.id.tv_setting).setOnClickListener {

        }

    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
