/*
 * Renders one page of a face-to-face slider from an F2FSliderBean. newInstance stores the bean and
 * a first-page flag in the arguments, onCreate reads them back, and onCreateView inflates a layout
 * chosen by the flag and fills it. The title is always set, the subtitle is hidden when empty, and
 * the picture is loaded from a resource id through ImageManager.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.F2FSliderBean;
import com.elrelio.core.image.ImageManager;

public class BlockF2FSliderItemFragment extends Fragment {
    private Context context;
    private F2FSliderBean f2FSliderBean;
    private boolean firstItem;
    private TextView title;
    private TextView subTitle;
    private ImageView picture;

    public static BlockF2FSliderItemFragment newInstance(final F2FSliderBean beans, final boolean firstItem) {
        final BlockF2FSliderItemFragment f = new BlockF2FSliderItemFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("extra_f2fslider_bean", beans);
        bundle.putBoolean("extra_f2fslider_first", firstItem);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the hosting activity as the context that setViewContent later uses for image
        // loading.
        context = getActivity();
        if (getArguments() != null) {
            f2FSliderBean = getArguments().getParcelable("extra_f2fslider_bean");
            firstItem = getArguments().getBoolean("extra_f2fslider_first");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root;
        // The first page gets its own layout; every later page shares the other one.
        if (firstItem) {
            root = inflater.inflate(R.layout.f2f_item_slider, container, false);
        } else {
            root = inflater.inflate(R.layout.f2f_item_slider_others, container, false);
        }

        title = (TextView) root.findViewById(R.id.title);
        subTitle = (TextView) root.findViewById(R.id.subtitle);
        picture = (ImageView) root.findViewById(R.id.picture);
        setViewContent();

        return root;
    }

    /**
     * Ignores visibility hints: the body neither stores the value nor calls the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    private void setViewContent() {
        title.setText(f2FSliderBean.getTitle());
        // A null or empty subtitle hides its view, leaving only the title and picture on the page.
        if (TextUtils.isEmpty(f2FSliderBean.getSubTitle())) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setText(f2FSliderBean.getSubTitle());
        }
        ImageManager.getInstance(context).loadImageResource(f2FSliderBean.getPictureId(), picture);
    }
}
