/*
 * Supplies a ViewPager2 with one PhotoFragment per image string. Each fragment is given its string
 * under the "image" argument key, and the item count always equals the array length.
 */
package app.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ImagePagerAdapter extends FragmentStateAdapter {

    public final String[] images;

    public ImagePagerAdapter(FragmentActivity activity, String[] images) {
        super(activity);
        this.images = images;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each position gets a new fragment holding only the string in its arguments, so the
        // fragment can be recreated after state restore.
        String image = this.images[position];
        Bundle args = new Bundle();
        args.putString("image", image);
        Fragment photoFragment = new PhotoFragment();
        photoFragment.setArguments(args);
        return photoFragment;
    }

    @Override
    public int getItemCount() {
        return this.images.length;
    }
}
