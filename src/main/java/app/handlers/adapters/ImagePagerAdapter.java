/*
 * Pager adapter that shows one ImageView per drawable id in images, with a page count of
 * images.length. Each page is built on demand in instantiateItem, added to the container and
 * returned as its own page key. destroyItem removes that same view, and isViewFromObject matches
 * it by identity. The page-change callbacks do nothing.
 */
package app.handlers.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ImagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    public Activity activity;
    public int[] images;
    public Context context;
    public ImageView imageView;

    // constructor
    public ImagePagerAdapter(Activity activity, int[] images, int currentImage, Context context) {
        this.images = images;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call overwrites imageView, so it holds the most recently created page.
        imageView = new ImageView(context);
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * No adapter state is saved; pages are rebuilt from images.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }


}
