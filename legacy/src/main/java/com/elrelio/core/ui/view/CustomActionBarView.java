/*
 * A RelativeLayout action bar with a logo, a title and a row of menu views built from a
 * BaseCustomActionBarMenu. Construction inflates the layout, finds the menu container, title and
 * logo, and may hide the logo based on the showLogo attribute. setMenu stores the menu, asks it
 * for items and a listener, rebuilds the row and applies the title. buildItems turns each bean
 * into an ImageButton, a Button, a grey Button or a TextView according to its type, and
 * refreshItems and setLoading replace the row's contents.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.core.R;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class CustomActionBarView extends RelativeLayout {

    /**
     * Context given at construction; every built menu view is created with it.
     */
    private Context context;
    private LinearLayout menuLayout;
    private TextView title;
    private ImageView logo;
    /**
     * Root returned by inflate; since inflate attaches the layout to this, it is this view.
     */
    private View v;
    /**
     * Beans from the last setMenu call; null before any menu is set.
     */
    private ArrayList<CustomActionBarMenuBean> items;
    /**
     * The one listener attached to every built view; the clicked view's id is its bean id.
     */
    private OnClickListener onClickListener;
    /**
     * Kept so refreshItems can ask the same menu for a fresh list.
     */
    private BaseCustomActionBarMenu menu;
    private String titleString;
    /**
     * Taken from the showLogo attribute with a default of true; it is read only in initView.
     */
    private boolean showLogo = true;

    public CustomActionBarView(final Context context) {
        super(context);
        initView(context, R.layout.view_custom_action_bar, null);
    }

    /**
     * The custom layout must contain menu_layout, title and logo ids just like the default layout.
     */
    public CustomActionBarView(final Context context, final int layoutId) {
        super(context);
        initView(context, layoutId, null);
    }

    public CustomActionBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        CustomActionBarView.this.initView(context, R.layout.view_custom_action_bar, attrs);
    }

    public CustomActionBarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context, R.layout.view_custom_action_bar, attrs);
    }

    /**
     * A non-empty title hides the logo and shows the title. An empty title hides the title but
     * does not bring the logo back.
     */
    public void setTitle(final String titleString) {
        this.titleString = titleString;
        this.title.setText(titleString);
        if(StringUtils.isEmpty(titleString)){
            this.title.setVisibility(View.GONE);
        } else{
            this.logo.setVisibility(View.GONE);
            this.title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The new listener is stored before buildItems runs, so every rebuilt view gets it. The title
     * is then applied with the same rules as setTitle.
     */
    public void setMenu(final BaseCustomActionBarMenu menu, final String titleString) {
        this.menu = menu;
        this.titleString = titleString;
        this.items = menu.createMenuItems();
        this.onClickListener = menu.createMenuListener();
        this.buildItems();
        
        this.title.setText(titleString);
        if(StringUtils.isEmpty(titleString)){
            this.title.setVisibility(View.GONE);
        } else{
            this.logo.setVisibility(View.GONE);
            this.title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views are looked up before the attributes are read, so hiding the logo acts on the inflated
     * view. Constructors without attrs keep showLogo true.
     */
    private void initView(final Context context, final int layoutId, final AttributeSet attrs) {
        this.context = context;
        this.v = inflate(this.context, layoutId, this);
        this.menuLayout = (LinearLayout) this.v.findViewById(R.id.menu_layout);
        this.title = (TextView) this.v.findViewById(R.id.title);
        this.logo = (ImageView) this.v.findViewById(R.id.logo);
        
        if(attrs!=null){
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomActionBarView);
            this.showLogo = a.getBoolean(R.styleable.CustomActionBarView_showLogo, true);
            // Obtained typed arrays must be recycled once their values are read.
            a.recycle();
        }
        if(!this.showLogo){
            this.logo.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the row but keeps items, so a later buildItems can restore it.
     */
    public void removeAllItems() {
        this.menuLayout.removeAllViews();
    }

    /**
     * Asks the stored menu again for items and a listener; this needs setMenu to have run once,
     * since menu is null until then.
     */
    public void refreshItems() {
        this.setMenu(this.menu, this.titleString);
    }

    /**
     * Clears the row first, so repeated calls do not stack duplicates. Views are added in list
     * order, and beans of any other type are skipped.
     */
    public void buildItems() {
        this.menuLayout.removeAllViews();
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).getType() == CustomActionBarMenuBean.Type.TYPE_ICON) {
                    final ImageButton imageButton = new ImageButton(this.context);
                    imageButton.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.MATCH_PARENT));
                    imageButton.setImageResource(this.items.get(i).getIcon());
                    imageButton.setBackgroundResource(R.drawable.bkg_list_item_transparent);
                    // The bean id becomes the view id, which is how the shared listener tells
                    // items apart.
                    imageButton.setId(this.items.get(i).getId());
                    imageButton.setOnClickListener(this.onClickListener);
                    // A disabled item is still added to the row, only in a disabled state.
                    imageButton.setEnabled(this.items.get(i).isEnable());
                    // Ten dp of padding on the left and right and none vertically; the height
                    // matches the parent.
                    imageButton.setPadding(Utils.convertDpToPx(this.context, 10), 0,
                            Utils.convertDpToPx(this.context, 10), 0);
                    this.menuLayout.addView(imageButton);
                } else if (this.items.get(i).getType() == CustomActionBarMenuBean.Type.TYPE_BUTTON) {
                    final Button button = new Button(this.context);
                    button.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
                    button.setId(this.items.get(i).getId());
                    button.setText(this.items.get(i).getText());
                    button.setOnClickListener(this.onClickListener);
                    button.setEnabled(this.items.get(i).isEnable());
                    // Ten dp left and right and 7 dp top and bottom, around a wrap-content size.
                    button.setPadding( Utils.convertDpToPx(this.context, 10), Utils.convertDpToPx(this.context, 7), Utils.convertDpToPx(this.context, 10), Utils.convertDpToPx(this.context, 7));
                    this.menuLayout.addView(button);
                } else if (this.items.get(i).getType() == CustomActionBarMenuBean.Type.TYPE_BUTTON_GREY) {
                    final Button button = new Button(this.context);
                    button.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
                    // Grey variant: the same as TYPE_BUTTON, but with the grey drawable and the
                    // default text colour.
                    button.setBackgroundResource(R.drawable.kumquat_grey_button);
                    button.setId(this.items.get(i).getId());
                    button.setText(this.items.get(i).getText());
                    button.setTextColor(context.getResources().getColor(R.color.default_text));
                    button.setOnClickListener(this.onClickListener);
                    button.setEnabled(this.items.get(i).isEnable());
                    button.setPadding( Utils.convertDpToPx(this.context, 10), Utils.convertDpToPx(this.context, 7), Utils.convertDpToPx(this.context, 10), Utils.convertDpToPx(this.context, 7));
                    this.menuLayout.addView(button);
                } else if (this.items.get(i).getType() == CustomActionBarMenuBean.Type.TYPE_TEXT) {
                    final TextView textView = new TextView(this.context);
                    textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.MATCH_PARENT));
                    textView.setId(this.items.get(i).getId());
                    textView.setText(this.items.get(i).getText());
                    textView.setBackgroundResource(R.drawable.bkg_list_item_transparent);
                    // An icon id above 0 is drawn to the right of the text; 0 or less falls back
                    // to the done icon.
                    if(this.items.get(i).getIcon() > 0){
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, items.get(i).getIcon(), 0);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_done, 0);
                    }
                    textView.setCompoundDrawablePadding( Utils.convertDpToPx(this.context, 10));
                    textView.setOnClickListener(this.onClickListener);
                    textView.setEnabled(this.items.get(i).isEnable());
                    textView.setPadding(Utils.convertDpToPx(this.context, 10), 0, Utils.convertDpToPx(this.context, 10), 0);
                    // getDimension already returns pixels, hence the px unit, so the size is not
                    // scaled a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.actionbar_text));
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.CENTER);
                    
                    this.menuLayout.addView(textView);
                }
            }

        }
    }

    /**
     * Replaces the row with a small spinner and a text view until buildItems or refreshItems runs
     * again; the items themselves stay stored.
     */
    public void setLoading() {
        this.menuLayout.removeAllViews();
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        final TextView progressText = new TextView(context);
        progressText.setBackgroundResource(R.drawable.bkg_list_item_transparent);
        // Raw pixel padding, unlike the dp-converted padding used in buildItems.
        progressText.setPadding(10, 0, 10, 0);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.actionbar_text));
        progressText.setTextColor(Color.WHITE);
        progressText.setGravity(Gravity.CENTER);
        this.menuLayout.addView(bar);
        this.menuLayout.addView(progressText);
    }

}
