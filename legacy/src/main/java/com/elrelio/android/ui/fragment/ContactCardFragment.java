/*
 * Shows one contact card of a user as a single view. The user bean and a card index come from the
 * fragment arguments, or the bean comes from the host activity's intent, and onActivityCreated
 * resolves them and then calls displayCard. displayCard inflates the card layout and fills in the
 * name, title, picture and address. It then hands each list on the card to a builder that appends
 * one styled, clickable TextView per entry, and clicking a row starts an outside activity through
 * StartExternalActivity. The row builders share the marginBottom layout params made in
 * onCreateView and the context set in onActivityCreated, so they can run only after both
 * callbacks.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.ContactCardBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StartExternalActivity;

import java.util.ArrayList;

public class ContactCardFragment extends Fragment {
    /**
     * Argument key for the card position; the user bean travels under the literal key
     * "extra_user_bean", the same key the host intent is read with.
     */
    private static final String EXTRA_INDEX = "index";

    private UserBean userBean;
    private LinearLayout contentLinearLayout; // Content

    /**
     * One LayoutParams object, made in onCreateView and set on every row TextView: full width,
     * content height, 5-pixel top and bottom margins.
     */
    private LinearLayout.LayoutParams marginBottom;
    /**
     * Position of the shown card in the user's contact card list; stays 0 when the fragment has no
     * arguments.
     */
    private int index;
    private Context context;

    /**
     * Returns a new instance of this fragment showing the contact card at the given index.
     */
    public static ContactCardFragment newInstance(UserBean userBean, int index) {
        // The bean is stored in the arguments as a Parcelable, but onActivityCreated falls back to
        // it only when the activity's intent carries no bean.
        ContactCardFragment fragment = new ContactCardFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_INDEX, index);
        args.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must exist before displayCard runs, since every row builder sets it on its views; the
        // margins are raw pixels, not dp.
        marginBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        marginBottom.setMargins(0, 5, 0, 5);
        // Inflated with no parent, so the layout file's root layout params are not resolved
        // against a container.
        View root = inflater.inflate(R.layout.fragment_contact_cards, null, false);
        contentLinearLayout = (LinearLayout) root.findViewById(R.id.content);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for the row builders and click listeners, which read resources through it.
        context = getActivity();

        // The same card_padding_icon dimension, in pixels, pads all four sides of the content
        // layout and is reused as the gap between each row's icon and its text.
        contentLinearLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon),
                context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon),
                context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon),
                context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));

        // The host activity's intent wins: the argument bean is read only when the intent has
        // none, so every page shows cards of the intent's bean if the intent carries one.
        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        if (userBean == null && getArguments() != null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }

        if (getArguments() != null) {
            // Default 0 shows the first card when the key is missing.
            index = getArguments().getInt(EXTRA_INDEX, 0);

        }
        displayCard();
    }

    private void displayCard() {
        // Throws if userBean is null or index is not below the number of cards; for example, index
        // 2 needs at least three cards.
        final ContactCardBean contactCardBean = userBean.getContactCards().get(index);

        // Inflated without a parent and appended to contentLinearLayout at the end, so each call
        // adds one more card view.
        View itemCard = getActivity().getLayoutInflater().inflate(R.layout.item_contact_card, null, false);
        TextView nameTxt = (TextView) itemCard.findViewById(R.id.name_textView);
        TextView title = (TextView) itemCard.findViewById(R.id.headline_textView);
        LinearLayout emails = (LinearLayout) itemCard.findViewById(R.id.emails_linearLayout);
        TextView address = (TextView) itemCard.findViewById(R.id.address_textView);
        LinearLayout phones = (LinearLayout) itemCard.findViewById(R.id.phones_linearLayout);
        LinearLayout websites = (LinearLayout) itemCard.findViewById(R.id.websites_linearLayout);
        ImageView picture = (ImageView) itemCard.findViewById(R.id.picture_imageView);

        // Name
        nameTxt.setText(userBean.getFirstName() + " " + userBean.getLastName());
        // Title
        if (contactCardBean.getKind() == ContactCardBean.Kind.BUSINESS) {
            // Business cards show the user's headline; every other kind shows the card's own
            // title.
            title.setText(userBean.getHeadline());
        } else {
            title.setText(contactCardBean.getTitle());
        }

        // Picture
        displayProfilePicture(picture);
        // Address
        displayAddress(address, contactCardBean);
        // Emails
        displayMails(contactCardBean.getEmails(), emails);
        // Phones
        displayPhones(contactCardBean.getPhones(), phones);
        // Websites
        displayWebsites(contactCardBean.getWebsites(), websites);
        // ims
        displayCustomFields(contactCardBean.getIms(), websites);
        // custom fields
        displayCustomFields(contactCardBean.getCustomFields(), websites);

        // IM entries and custom fields were appended to the websites layout too, so that section
        // lists websites first, then IMs, then custom fields.
        contentLinearLayout.addView(itemCard);
    }

    private void displayProfilePicture(ImageView picture) {
        // Loading the picture into the view is left to ImageManager, keyed on the whole user bean.
        ImageManager.getInstance(context).load(userBean, picture);
    }

    private void displayAddress(TextView address, final ContactCardBean contactCardBean) {

        // Builds up to three lines: address, then "zip city", then country. For example, "1 Main
        // St", "75001", "Paris", "France" gives "1 Main St\n75001 Paris\nFrance"; with an empty
        // address, the first line and its newline drop out.
        String txt = contactCardBean.getAddress();

        if (!"".equals(contactCardBean.getAddress())) {
            txt += "\n";
        }
        // The space after the zip code is always added, so an empty zip and city still leave one
        // space on that line.
        txt += contactCardBean.getZipCode() + " ";

        txt += contactCardBean.getCity();
        // The line break comes only when zip or city is non-empty, so with neither, the country
        // follows the address line directly.
        if (!"".equals(contactCardBean.getZipCode()) || !"".equals(contactCardBean.getCity())) {
            txt += "\n";
        }
        txt += contactCardBean.getCountry();

        address.setText(txt);
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parts are joined with "%20", a URL-encoded space, for example "1 Main
                // St%2075001%20Paris%20France"; the parts themselves are passed as they are.
                String formatedAddress = contactCardBean.getAddress() + "%20" + contactCardBean.getZipCode() + "%20" + contactCardBean.getCity() + "%20" + contactCardBean.getCountry();
                StartExternalActivity.maps(getActivity(), formatedAddress);
            }
        });
    }

    /**
     * Adds one TextView per address, in list order; an empty list adds nothing. Each row gets the
     * shared margins, 13/5-pixel padding, the spinner background, the list name color and a mail
     * icon on the left.
     */
    private void displayMails(ArrayList<String> emails, LinearLayout content) {
        for (int i = 0; i < emails.size(); i++) {
            // A final local, so each click listener captures its own row's address.
            final String mail = emails.get(i);
            TextView text = new TextView(context);

            text.setLayoutParams(marginBottom);
            text.setPadding(13, 5, 13, 5);
            text.setText(mail);
            text.setGravity(Gravity.CENTER_VERTICAL);

            text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.simple_spinner_background));

            text.setTextColor(ContextCompat.getColor(context, R.color.list_item_name));

            text.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));
            // The WithIntrinsicBounds variant sizes the icon from the drawable itself, so no
            // setBounds call is needed.
            text.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_card_mail), null, null, null);

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands this row's address and the current activity to
                    // StartExternalActivity.mail.
                    StartExternalActivity.mail(getActivity(), mail);
                }

            });

            content.addView(text);
        }
    }

    /**
     * Uses the same row styling as displayMails; the text is the phone number, and a click hands
     * that number to StartExternalActivity.phone.
     */
    private void displayPhones(ArrayList<PhoneBean> phones, LinearLayout content) {
        for (int i = 0; i < phones.size(); i++) {
            final PhoneBean phoneBean = phones.get(i);
            TextView text = new TextView(context);
            text.setLayoutParams(marginBottom);
            text.setPadding(13, 5, 13, 5);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(phoneBean.getNumber());
            text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.simple_spinner_background));
            text.setTextColor(ContextCompat.getColor(context, R.color.list_item_name));
            text.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));
            Drawable image;
            // Only MOBILE gets the mobile icon; LANDLINE and any other type share the landline
            // icon, so image is always assigned before use.
            switch (phoneBean.getType()) {
                case LANDLINE:
                    image = context.getResources().getDrawable(R.drawable.ic_card_landine);
                    break;
                case MOBILE:
                    image = context.getResources().getDrawable(R.drawable.ic_card_mobile);
                    break;
                default:
                    image = context.getResources().getDrawable(R.drawable.ic_card_landine);
            }

            text.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartExternalActivity.phone(getActivity(), phoneBean.getNumber());
                }
            });

            content.addView(text);
        }
    }

    /**
     * Uses the same row styling as displayMails, with the web icon; a click passes the website
     * string unchanged to StartExternalActivity.browser.
     */
    private void displayWebsites(ArrayList<String> websites, LinearLayout content) {
        for (int i = 0; i < websites.size(); i++) {
            final String website = websites.get(i);
            TextView text = new TextView(context);

            text.setLayoutParams(marginBottom);
            text.setPadding(13, 5, 13, 5);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(website);

            text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.simple_spinner_background));

            text.setTextColor(ContextCompat.getColor(context, R.color.list_item_name));

            text.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));
            text.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_card_web), null, null, null);

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartExternalActivity.browser(getActivity(), website);
                }

            });

            content.addView(text);
        }
    }

    /**
     * Used for both IM entries and custom fields. Each row reads "key : value"; for example, key
     * "ICQ" and value "12345" give "ICQ : 12345". Every row carries the IM icon.
     */
    private void displayCustomFields(ArrayList<KeyValueBean> fields, LinearLayout content) {

        for (int i = 0; i < fields.size(); i++) {

            final KeyValueBean field = fields.get(i);
            TextView text = new TextView(context);

            text.setLayoutParams(marginBottom);
            text.setPadding(13, 5, 13, 5);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(field.getKey() + " : " + field.getValue());

            text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.simple_spinner_background));

            text.setTextColor(ContextCompat.getColor(context, R.color.list_item_name));

            text.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.card_padding_icon));

            text.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_card_im), null, null, null);
            // Keys are matched exactly and case-sensitively against six service names; a row whose
            // key matches none is added with no click listener.
            if ("Skype".equals(field.getKey())) {
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Skype launch is also gated by the start_skype boolean resource; when
                        // it is false, the click does nothing.
                        if (context.getResources().getBoolean(R.bool.start_skype)) {
                            StartExternalActivity.skype(getActivity(), field.getValue());
                        }
                    }
                });
            } else if ("GTalk".equals(field.getKey())) {
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartExternalActivity.gtalk(getActivity(), field.getValue());
                    }
                });
            } else if ("Yahoo! IM".equals(field.getKey())) {
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartExternalActivity.yahoo(getActivity(), field.getValue());
                    }
                });
            } else if ("ICQ".equals(field.getKey())) {
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartExternalActivity.icq(getActivity(), field.getValue());
                    }
                });
            } else if ("AIM".equals(field.getKey())) {
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartExternalActivity.aim(getActivity(), field.getValue());
                    }
                });
            } else if ("MSN".equals(field.getKey())) {
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartExternalActivity.msn(getActivity(), field.getValue());
                    }
                });
            }

            // Every row is added, clickable or not.
            content.addView(text);
        }
    }

    /**
     * These three lifecycle overrides only call through to super.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
