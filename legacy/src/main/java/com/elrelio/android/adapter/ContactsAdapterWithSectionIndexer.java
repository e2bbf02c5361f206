/*
 * Builds an alphabetical fast-scroll index over a contact list and shows a letter header on the
 * first row of each letter. getSections rebuilds the shared sections array from _items on every
 * call. getPositionForSection and getSectionForPosition read that array and only call getSections
 * while it is null or empty, so once built it stays as is until getSections runs again. getView
 * uses both lookups to decide whether a row shows its header. It also tags each messenger button
 * with its row position, so onClick can report the row to the fragment registered through
 * setSherlockFragmentListener.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.MyContactsListFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Handle alphabetical indexing by section
 */
public class ContactsAdapterWithSectionIndexer extends BaseContactsAdapter implements SectionIndexer, View.OnClickListener {

    /**
     * Maps each uppercase first letter of a last name to the position of the last row holding it;
     * recreated by getSections.
     */
    private HashMap<String, Integer> alphaIndexer;// récupération des caractère alphabétiques et position associée
    /**
     * Sections in display order, shared by the two lookup methods and filled lazily.
     */
    private SectionIndex[] sections;// liste des sections
    /**
     * Receives messenger button clicks; onClick does nothing while it is null.
     */
    private MyContactsListFragment sherlockFragmentListener;

    public ContactsAdapterWithSectionIndexer(final Context context, final int layoutResourceId, final ArrayList<BaseBean> objects) {
        super(context, layoutResourceId, objects);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View res = super.getView(position, convertView, parent);
        final _ContactRowViewHolder viewHolder = (_ContactRowViewHolder) res.getTag(R.id.tag_convertView);
        final UserBean contactBean = (UserBean) getItem(position);
        // The header and button are looked up once per row view and cached in its holder, so
        // recycled rows skip findViewById.
        if (viewHolder.header == null) {
            viewHolder.header = (TextView) res.findViewById(R.id.header);
        }
        if (viewHolder.messengerButton == null) {
            viewHolder.messengerButton = (Button) res.findViewById(R.id.messenger_Button);
        }
        final int section = getSectionForPosition(position);
        // Only the first position of a section shows the header; the other rows of that section
        // use GONE so the header takes no space.
        if (getPositionForSection(section) == position) {
            try {
                // An empty last name makes charAt throw StringIndexOutOfBoundsException, a
                // subclass of the caught exception, so the header shows '#' like the matching
                // section key; unlike the key, this letter is not uppercased.
                final String letter = String.valueOf(contactBean.getLastName().charAt(0));
                viewHolder.header.setText(letter);
            } catch (IndexOutOfBoundsException exp) {
                viewHolder.header.setText("#");
            }
            viewHolder.header.setVisibility(View.VISIBLE);
        } else {
            viewHolder.header.setVisibility(View.GONE);
        }
        // The tag carries the row position, which onClick parses back into the index passed to the
        // fragment.
        if (viewHolder.messengerButton != null) {
            viewHolder.messengerButton.setTag(position);
            viewHolder.messengerButton.setOnClickListener(this);
        }

        return res;
    }


    /**
     * @param sectionIndex L'index de la section concernée
     * @return le premier élément de la section
     */
    @Override
    public int getPositionForSection(final int sectionIndex) {
        // Expects at least one section, because with no items the lookup into the empty array
        // throws. A sectionIndex equal to the section count, one past the end, gets the last
        // section's index instead of failing.
        if (sections == null || sections.length == 0) {
            getSections();
        }
        if (sectionIndex == sections.length) {
            return sections[sections.length - 1].getIndex();
        } else {
            return sections[sectionIndex].getIndex();
        }
    }

    /**
     * @return La section associée au scrollBar (la lettre)
     */
    @Override
    public int getSectionForPosition(final int position) {
        if (sections == null || sections.length == 0) {
            getSections();
        }
        // Returns the section that starts at or below position and whose successor starts above
        // it; the last section takes every later position. With sections starting at 0, 2 and 3,
        // position 2 gives 1 and position 7 gives 2, while an empty array skips the loop and
        // yields 0.
        for (int i = 0; i < sections.length; i++) {
            if ((i + 1) >= sections.length) {
                return i;
            }
            if (position >= sections[i].getIndex() && position < sections[i + 1].getIndex()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * @return Liste de tous les caractères alphabétiques associés à leuur position dans la liste
     */
    @Override
    public Object[] getSections() {
        // put overwrites, so each letter keeps the position of its last row: Adams, Allen, Brown,
        // Clark, Cole at rows 0 to 4 give A=1, B=2, C=4.
        alphaIndexer = new HashMap<String, Integer>();
        final int size = _items.size();
        for (int i = 0; i < size; i++) {
            final UserBean contactBean = (UserBean) _items.get(i);
            String key = "#";
            try {
                // substring on an empty last name throws and the key stays '#'; uppercasing lets
                // 'a' and 'A' share one section.
                key = contactBean.getLastName().substring(0, 1);
            } catch (IndexOutOfBoundsException exp) {
            }
            key = key.toUpperCase();
            alphaIndexer.put(key, Integer.valueOf(i));
        }

        final Set<Map.Entry<String, Integer>> sectionLetters = alphaIndexer.entrySet();
        final ArrayList<Map.Entry<String, Integer>> sectionList = new ArrayList<Map.Entry<String, Integer>>(sectionLetters);
        final ArrayList<SectionIndex> secIndexes = new ArrayList<SectionIndex>();
        for (int i = 0; i < sectionList.size(); i++) {
            secIndexes.add(new SectionIndex(sectionList.get(i).getValue(), sectionList.get(i).getKey().charAt(0)));
        }
        // compareTo orders by char value, so '#' comes before Latin letters, and Latin letters
        // come before Cyrillic or Arabic ones.
        Collections.sort(secIndexes);

        // Russian Alphabet Exception
        if ("ru".equals(Locale.getDefault().getLanguage())) {

            // With a Russian default locale, sections from Cyrillic capital A to small ya are
            // moved ahead of all others, keeping their sorted order.
            final ArrayList<SectionIndex> russianLetter = new ArrayList<SectionIndex>();
            for (int i = 0; i < secIndexes.size(); i++) {
                final SectionIndex currentIndex = secIndexes.get(i);
                try {
                    if (currentIndex.getName() >= 'А' && currentIndex.getName() <= 'я') {
                        russianLetter.add(currentIndex);
                        secIndexes.remove(i);
                        --i; // compensate the next ++i
                    }
                } catch (StringIndexOutOfBoundsException exception) {
                }
            }
            secIndexes.addAll(0, russianLetter);
        }

        // arabic Alphabet Exception
        if ("ar".equals(Locale.getDefault().getLanguage())) {
            // Same move for an Arabic default locale, using the range from alef with hamza above
            // to yeh.
            final ArrayList<SectionIndex> arabicLetter = new ArrayList<SectionIndex>();
            for (int i = 0; i < secIndexes.size(); i++) {
                final SectionIndex currentIndex = secIndexes.get(i);
                try {
                    if (currentIndex.getName() >= 'أ' && currentIndex.getName() <= 'ي') {
                        arabicLetter.add(currentIndex);
                        secIndexes.remove(i);
                        --i; // compensate the next ++i
                    }
                } catch (StringIndexOutOfBoundsException exception) {
                }
            }
            secIndexes.addAll(0, arabicLetter);
        }

        // Each section index follows the previous one's index by one
        for (int i = secIndexes.size() - 1; i > 0; i--) {
            final int v = secIndexes.get(i - 1).getIndex() + 1;
            secIndexes.get(i).index = v;
        }

        // The first section starts at row 0; the guard skips this for an empty list.
        if (secIndexes.size() != 0) {
            secIndexes.get(0).index = 0;
        }

        sections = new SectionIndex[secIndexes.size()];
        secIndexes.toArray(sections);
        return sections;
    }

    /**
     * Supplies the holder subclass that getView casts the row tag to.
     */
    @Override
    protected ContactRowViewHolder getHolder() {
        return new _ContactRowViewHolder();
    }

    /**
     * A section sectionIndex.
     */
    private class SectionIndex implements Comparable<SectionIndex> {

        /**
         * Row position where the section starts once getSections finishes; the outer class writes
         * it directly while renumbering.
         */
        private int index;
        /**
         * The section letter, also returned by toString so the fast-scroll overlay can display it.
         */
        private char name;

        public SectionIndex(final int pIndex, final char pName) {
            this.index = pIndex;
            this.name = pName;
        }

        public int getIndex() {
            return index;
        }

        public char getName() {
            return name;
        }

        @Override
        public String toString() {
            return String.valueOf(name);
        }

        @Override
        public int compareTo(final SectionIndex another) {
            // Compares by char value alone, so two sections with the same letter compare equal.
            if (this.name > another.name) {
                return 1;
            } else if (this.name < another.name) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    protected class _ContactRowViewHolder extends ContactRowViewHolder {
        /**
         * Filled lazily in getView and kept for the life of the row view.
         */
        TextView header;
        Button messengerButton;
    }

    @Override
    public void onClick(final View view) {
        if (sherlockFragmentListener != null) {
            // The tag holds the row position set in getView; it is passed as both position and id,
            // with no AdapterView.
            final int index = Integer.parseInt(view.getTag().toString());
            sherlockFragmentListener.onMessengerButtonClick(null, view, index, index);
        }
    }

    public void setSherlockFragmentListener(final MyContactsListFragment sherlockFragmentListener) {
        this.sherlockFragmentListener = sherlockFragmentListener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only logs before the normal notification; the sections array is not reset here.
        VLog.i("Image", "notifyDataSetChanged");
        super.notifyDataSetChanged();
    }
}
