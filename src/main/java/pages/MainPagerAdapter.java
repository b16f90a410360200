package pages;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.renberia.report.R;

import home.HomeFragment;
import ui.mine.MineFragment;

/**
 * The main screen's two pages, home and profile, and the tab that names each.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    private static final int[] TITLES = {R.string.tab_home, R.string.tab_mine};

    public final LayoutInflater inflater;

    public MainPagerAdapter(FragmentActivity activity, LayoutInflater inflater) {
        super(activity);
        this.inflater = inflater;
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new HomeFragment() : new MineFragment();
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    public void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(inflater.getContext().getString(TITLES[position]));
    }
}
