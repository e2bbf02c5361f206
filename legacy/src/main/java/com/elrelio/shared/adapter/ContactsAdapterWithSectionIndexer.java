/*
 * Groups contact rows by the first character of each last name for a SectionIndexer, and shows a
 * header on the first row of each group. getSections builds the section array.
 * getPositionForSection and getSectionForPosition call it when the array is null or empty and
 * otherwise reuse it. getView uses both lookups to decide whether a row starts a section. Each
 * row's messenger button carries its position in its tag and forwards clicks to the listener
 * fragment, if one is set.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.fragment.MyContactsListFragment;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ContactsAdapterWithSectionIndexer extends BaseContactsAdapter implements SectionIndexer, View.OnClickListener {

    protected class _ContactRowViewHolder extends BaseContactsAdapter.ContactRowViewHolder {
        TextView header;
        Button messengerButton;
    }

    private HashMap<String, Integer> alphaIndexer;
    private SectionIndex[]           sections;

    private MyContactsListFragment sherlockFragmentListener;

    public ContactsAdapterWithSectionIndexer(Context context, int layoutId, ArrayList<BaseBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        _ContactRowViewHolder holder = (_ContactRowViewHolder) view.getTag(R.id.tag_convertView);

        final UserBean oBean = (UserBean) getItem(position);

        if (holder.header == null) {
            holder.header = (TextView) view.findViewById(R.id.header);
        }

        if (holder.messengerButton == null) {
            holder.messengerButton = (Button) view.findViewById(R.id.messenger_Button);
        }

        final int section = getSectionForPosition(position);
        // A row gets a header only when it is the start of its own section. An empty last name
        // makes charAt throw a StringIndexOutOfBoundsException, which is caught as
        // IndexOutOfBoundsException and shown as "#".
        if (getPositionForSection(section) == position) {
            try {
                holder.header.setText(String.valueOf(oBean.getLastName().charAt(0)));
            } catch (IndexOutOfBoundsException e) {
                holder.header.setText("#");
            }
            holder.header.setVisibility(View.VISIBLE);
        } else {
            holder.header.setVisibility(View.GONE);
        }

        if (holder.messengerButton != null) {
            holder.messengerButton.setTag(position);
            holder.messengerButton.setOnClickListener(this);
        }

        return view;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if ((sections == null) || (sections.length == 0)) {
            getSections();
        }

        // A sectionIndex equal to the section count maps to the last section's start row.
        if (sectionIndex == sections.length) {
            return sections[sections.length - 1].getIndex();
        } else {
            return sections[sectionIndex].getIndex();
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        if ((sections == null) || (sections.length == 0)) {
            getSections();
        }

        for (int i = 0; i < sections.length; i++) {
            // Returns the section whose start is at or below the position and whose next start is
            // above it, and the last section takes every position from its start on. Example:
            // starts [0, 2] put position 1 in section 0 and position 5 in section 1. With no
            // sections the loop is skipped and 0 is returned.
            if ((i + 1 >= sections.length) || ((position >= sections[i].getIndex()) && (position < sections[i + 1].getIndex()))) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public Object[] getSections() {
        // Rebuilt from scratch on every call. The map keeps, for each uppercased first character,
        // the last row index where it occurs, since later puts overwrite earlier ones.
        alphaIndexer = new HashMap<String, Integer>();
        SectionIndex section;
        int size = _items.size();
        String ch;
        for (int i = 0; i < size; i++) {
            UserBean tmpBean = (UserBean) _items.get(i);
            ch = "#";
            try {
                // An empty last name throws here and the row keeps "#".
                ch = tmpBean.getLastName().substring(0, 1);
            } catch (IndexOutOfBoundsException e) {
                // Do nothing
            }
            ch = ch.toUpperCase();
            alphaIndexer.put(ch, i);
        }
        Set<Map.Entry<String, Integer>> sectionSet = alphaIndexer.entrySet();
        ArrayList<Map.Entry<String, Integer>> sectionList = new ArrayList<Map.Entry<String, Integer>>(sectionSet);
        ArrayList<SectionIndex> sectionList2 = new ArrayList<SectionIndex>();
        int tmp = sectionList.size();
        for (int i = 0; i < tmp; i++) {
            section = (new SectionIndex(sectionList.get(i).getValue(), sectionList.get(i).getKey().charAt(0)));
            sectionList2.add(section);
        }

        // Sorted by char value through SectionIndex.compareTo, not by locale collation, so "#"
        // comes before "A".
        Collections.sort(sectionList2);

        /**
         * In a Russian locale, the Cyrillic sections are moved to the front
         */
        if ("ru".equals(Locale.getDefault().getLanguage())) {
            ArrayList<SectionIndex> sectionListRu = new ArrayList<SectionIndex>();
            SectionIndex currentIndex;
            for (int i = 0; i < sectionList2.size(); i++) {
                currentIndex = sectionList2.get(i);
                try {
                    if (currentIndex.getName() >= '\u0410' && currentIndex.getName() <= '\u044f') {
                        sectionListRu.add(currentIndex);
                        sectionList2.remove(i);
                        // Stepping back after a removal keeps the next section from being skipped,
                        // and the moved sections keep their sorted order at the front.
                        i--;
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    /**
                     * Do NOthing
                     */
                }
            }
            sectionList2.addAll(0, sectionListRu);
        }

        /**
         * Same for arabic
         */
        if ("ar".equals(Locale.getDefault().getLanguage())) {
            ArrayList<SectionIndex> sectionListAr = new ArrayList<SectionIndex>();
            SectionIndex tmpBean;
            for (int i = 0; i < sectionList2.size(); i++) {
                tmpBean = sectionList2.get(i);
                try {
                    if (tmpBean.getName() >= '\u0623' && tmpBean.getName() <= '\u064a') {
                        sectionListAr.add(tmpBean);
                        sectionList2.remove(i);
                        i--;
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    /**
                     * Do NOthing
                     */
                }
            }
            sectionList2.addAll(0, sectionListAr);
        }

        // Indices are rewritten from the end: each section starts one after the previous section's
        // last row, read before it is rewritten, and the first starts at 0.
        for (int i = sectionList2.size() - 1; i > 0; i--) {
            // Example: Adams, Allen, Baker give A with last row 1 and B with last row 2. B becomes
            // 1 + 1 = 2, and A then becomes 0. These are the real start rows only when rows
            // sharing a first character are contiguous and appear in section order.
            sectionList2.get(i).setIndex(sectionList2.get(i - 1).getIndex() + 1);
        }
        if (sectionList2.size() != 0) {
            sectionList2.get(0).setIndex(0);
        }
        sections = new SectionIndex[sectionList2.size()];
        sectionList2.toArray(sections);
        return sections;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new _ContactRowViewHolder();
    }

    @Override
    public void onClick(View v) {
        if (sherlockFragmentListener != null) {
            // The tag set in getView holds the row position, which is passed twice with a null
            // first argument.
            int position = Integer.parseInt(v.getTag().toString());
            sherlockFragmentListener.onMessengerButtonClick(null, v, position, position);
        }
    }

    public void setSherlockFragmentListener(MyContactsListFragment fragmentListener) {
        this.sherlockFragmentListener = fragmentListener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only logs and delegates, so the cached sections are kept and are rebuilt only when null
        // or empty.
        Log.i("Image", "notifyDataSetChanged", context);
        super.notifyDataSetChanged();
    }

    /**
     * One section: its character and a row index. The index holds the character's last row until
     * getSections rewrites it to the start row, and ordering compares only the characters.
     */
    private class SectionIndex implements Comparable<SectionIndex> {
        private char name;
        private int  index;

        public SectionIndex(int index, char name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public char getName() {
            return name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public String toString() {
            return String.valueOf(name);
        }

        @Override
        public int compareTo(SectionIndex another) {
            return (name > another.name ? 1 : (name < another.name ? -1 : 0));
        }
    }
}
