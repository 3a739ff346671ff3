/*
 * Feeds a ViewPager one page per IntroSlide. Each page's image, title and description are inflated
 * on demand, and the page is removed when the pager lets it go.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {

    Context context;
    List<IntroSlide> slides;

    public IntroPagerAdapter(Context context, List<IntroSlide> slides) {
        this.context = context;
        this.slides = slides;

    }


    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough here.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated without a parent and then attached by addView below; the same view
        // is returned as the page's key.
        View view = layoutInflater.inflate(R.layout.layout_screen, null);

        ImageView imgView = view.findViewById(R.id.intro_img);
        TextView title = view.findViewById(R.id.intro_title);
        TextView description = view.findViewById(R.id.intro_description);

        title.setText(slides.get(position).getTitle());
        description.setText(slides.get(position).getDescription());
        imgView.setImageResource(slides.get(position).getImageRes());

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the view added in instantiateItem, so it can be cast back and removed.
        container.removeView((View)object);
    }
}
