/*
 * Supplies the main ViewPager2 pages: TITLES sets the page count and order, and createFragment
 * builds the fragment for each position.
 */
package pages;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renberia.report.R;

import home.HomeFragment;
import ui.mine.MineFragment;

/**
 * The main screen's two pages, home and profile, and the tab that names each.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Index i names page i; the array's length, 2, is what getItemCount returns.
     */
    public static final int[] TITLES = {R.string.tab_home, R.string.tab_mine};

    public final LayoutInflater inflater;

    public MainPagerAdapter(FragmentActivity activity, LayoutInflater inflater) {
        super(activity);
        this.inflater = inflater;
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 gets MineFragment, and each call returns a new instance, as
        // FragmentStateAdapter expects.
        return position == 0 ? new HomeFragment() : new MineFragment();
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }
}
