/*
 * Maps a member id to a placeholder avatar drawable and a matching background drawable, chosen
 * from the last character of the id so the same id always gets the same pair. Both lookup methods
 * run the same character-to-index mapping and then read their own list at that index.
 * ANONYM_AVATARS and ANONYM_BACKGROUNDS must therefore keep the same order for an avatar and its
 * background to match. Indices only run from 0 to 9, so only the first ten entries of each list
 * are ever selected by these methods.
 */
package com.elrelio.phoenix.android.utils;

import com.elrelio.phoenix.android.R;

import java.util.Arrays;
import java.util.List;

public class AnonymAvatarUtils {

    /**
     * Equals the number of entries in each of the two lists below.
     */
    public static final int ANONYM_AVATAR_QUANTITY = 16;

    /**
     * Index-aligned with ANONYM_BACKGROUNDS: position i in both lists forms one avatar/background
     * pair. Arrays.asList gives a fixed-size list, so adding or removing entries at runtime throws
     * UnsupportedOperationException.
     */
    public static final List<Integer> ANONYM_AVATARS =  Arrays.asList(
            R.drawable.ic_anonym_1_foreground,
            R.drawable.ic_anonym_2_foreground,
            R.drawable.ic_anonym_3_foreground,
            R.drawable.ic_anonym_4_foreground,
            R.drawable.ic_anonym_5_foreground,
            R.drawable.ic_anonym_6_foreground,
            R.drawable.ic_anonym_7_foreground,
            R.drawable.ic_anonym_8_foreground,
            R.drawable.ic_anonym_9_foreground,
            R.drawable.ic_anonym_10_foreground,
            R.drawable.ic_anonym_11_foreground,
            R.drawable.ic_anonym_12_foreground,
            R.drawable.ic_anonym_13_foreground,
            R.drawable.ic_anonym_14_foreground,
            R.drawable.ic_anonym_15_foreground,
            R.drawable.ic_anonym_16_foreground
    );

    public static final List<Integer> ANONYM_BACKGROUNDS =  Arrays.asList(
            R.drawable.ic_anonym_1_background,
            R.drawable.ic_anonym_2_background,
            R.drawable.ic_anonym_3_background,
            R.drawable.ic_anonym_4_background,
            R.drawable.ic_anonym_5_background,
            R.drawable.ic_anonym_6_background,
            R.drawable.ic_anonym_7_background,
            R.drawable.ic_anonym_8_background,
            R.drawable.ic_anonym_9_background,
            R.drawable.ic_anonym_10_background,
            R.drawable.ic_anonym_11_background,
            R.drawable.ic_anonym_12_background,
            R.drawable.ic_anonym_13_background,
            R.drawable.ic_anonym_14_background,
            R.drawable.ic_anonym_15_background,
            R.drawable.ic_anonym_16_background
    );

    /**
     * Reads the last character of memberId, so an empty id throws StringIndexOutOfBoundsException
     * and a null one throws NullPointerException. A digit is used directly as the index: an id
     * ending in "7" gives index 7, which is ic_anonym_8_foreground. A lowercase letter is folded
     * into 0-9 by its alphabet position modulo 10, so "k" (position 10) and "u" (position 20)
     * share index 0 with "a".
     */
    public static Integer getRandomAvatarResource(final String memberId) {
        char lastChar = memberId.charAt(memberId.length() - 1);
        Integer avatarIndex = 0;

        if (Character.isDigit(lastChar)) {
            avatarIndex = Integer.parseInt(Character.toString(lastChar));
        }
        else {
            // Only the lowercase letters a to z are listed; uppercase letters and every other
            // character fall to the default branch.
            switch (Character.toString(lastChar)) {
                case "a":
                case "k":
                case "u":
                    avatarIndex = 0;
                    break;
                case "b":
                case "l":
                case "v":
                    avatarIndex = 1;
                    break;
                case "c":
                case "m":
                case "w":
                    avatarIndex = 2;
                    break;
                case "d":
                case "n":
                case "x":
                    avatarIndex = 3;
                    break;
                case "e":
                case "o":
                case "y":
                    avatarIndex = 4;
                    break;
                case "f":
                case "p":
                case "z":
                    avatarIndex = 5;
                    break;
                case "g":
                case "q":
                    avatarIndex = 6;
                    break;
                case "h":
                case "r":
                    avatarIndex = 7;
                    break;
                case "i":
                case "s":
                    avatarIndex = 8;
                    break;
                case "j":
                case "t":
                    avatarIndex = 9;
                    break;
                // Returns the raw index 0 without reading ANONYM_AVATARS, so for an unmatched
                // character the caller receives 0 rather than an entry from the list.
                default:
                    return avatarIndex;
            }
        }

        return ANONYM_AVATARS.get(avatarIndex);
    }

    /**
     * Uses the same last-character mapping as getRandomAvatarResource but reads
     * ANONYM_BACKGROUNDS, so for any id both methods pick the same index. The list entry is
     * auto-unboxed to the primitive int return type.
     */
    public static int getRandomBackgroundResource(final String memberId) {
        char lastChar = memberId.charAt(memberId.length() - 1);
        Integer avatarIndex = 0;

        if (Character.isDigit(lastChar)) {
            avatarIndex = Integer.parseInt(Character.toString(lastChar));
        }
        else {
            switch (Character.toString(lastChar)) {
                case "a":
                case "k":
                case "u":
                    avatarIndex = 0;
                    break;
                case "b":
                case "l":
                case "v":
                    avatarIndex = 1;
                    break;
                case "c":
                case "m":
                case "w":
                    avatarIndex = 2;
                    break;
                case "d":
                case "n":
                case "x":
                    avatarIndex = 3;
                    break;
                case "e":
                case "o":
                case "y":
                    avatarIndex = 4;
                    break;
                case "f":
                case "p":
                case "z":
                    avatarIndex = 5;
                    break;
                case "g":
                case "q":
                    avatarIndex = 6;
                    break;
                case "h":
                case "r":
                    avatarIndex = 7;
                    break;
                case "i":
                case "s":
                    avatarIndex = 8;
                    break;
                case "j":
                case "t":
                    avatarIndex = 9;
                    break;
                // Unmatched characters return 0 here as well, mirroring the default branch of the
                // avatar method.
                default:
                    return 0;
            }
        }

        return ANONYM_BACKGROUNDS.get(avatarIndex);
    }
}
