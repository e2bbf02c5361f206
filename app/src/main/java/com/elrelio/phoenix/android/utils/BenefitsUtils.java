/*
 * Maps benefit keys, given as plain strings, to benefit icon drawables. The String constants
 * define the accepted keys, grouped by category. getBenefitDrawableId lowercases its input,
 * switches on it against these constants and falls back to the generic "other" icon for any value
 * it does not recognise. The Benefit annotation marks String parameters that are expected to hold
 * one of these keys.
 */
package com.elrelio.phoenix.android.utils;

import com.elrelio.phoenix.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BenefitsUtils {

    /* Start -- Benefits keys */

    // Work climate

    public static final String TELEWORKING = "teleworking";
    /**
     * Several key values differ from their constant names, for example FLEXIBLE_SCHEDULE is "hour"
     * and MULTIPLE_WORKSPACES is "workspace". Match on the value, not the name, when adding or
     * looking up a benefit.
     */
    public static final String FLEXIBLE_SCHEDULE = "hour";
    public static final String ORGANIZATION = "organization";
    public static final String MULTIPLE_WORKSPACES = "workspace";
    public static final String HANDICAP_ACCESS = "disabled_access";
    public static final String PARKING = "parking";
    public static final String CORPORATE_EVENTS = "event";
    public static final String ANIMAL = "animal";

    // Equipment and material

    public static final String CAR = "car";
    public static final String LAPTOP = "laptop";
    public static final String MOBILE_PHONE = "cellphone";
    public static final String GAME = "game";
    public static final String DRINK = "drink";
    public static final String RESTAURANT = "restaurant";
    public static final String CONCIERGE = "concierge";
    public static final String GIFT_VOUCHER = "gift";
    public static final String REDUCTION_PRODUCTS_AND_SERVICES = "discount";
    public static final String BANK = "bank";

    // Health and well-being

    public static final String HEALTH = "health";
    public static final String HOUSING = "housing";
    public static final String PRIME = "prime";
    public static final String SPORT = "sport";
    public static final String EDUCATION = "education";
    public static final String BABY = "baby";
    public static final String LANGUAGE_COURSES = "language_course";

    // Transport and travels

    public static final String TRANSPORT = "transport";
    public static final String HOLIDAY = "holiday";
    public static final String ACTIVITIES = "activity";
    public static final String OTHER = "other";

    /**
     * SOURCE retention drops the annotation at compile time. It has no elements, and nothing at
     * runtime checks that an annotated String is one of the keys above; it acts only as a marker
     * in the source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Benefit {
    }

    /* End -- Benefits keys */

    public static int getBenefitDrawableId(final @BenefitsUtils.Benefit String benefit) {
        // The input is lowercased before matching, so "Parking" and "PARKING" both reach the
        // PARKING case; this depends on every key constant being lowercase. A null benefit throws
        // NullPointerException here. Key values must stay distinct, because duplicate case labels
        // do not compile.
        switch (benefit.toLowerCase()) {

            // Work climate

            case TELEWORKING:
                return R.drawable.ic_benefit_teleworking;
            case FLEXIBLE_SCHEDULE:
                return R.drawable.ic_benefit_flexible_schedule;
            case ORGANIZATION:
                return R.drawable.ic_benefit_organization;
            case MULTIPLE_WORKSPACES:
                return R.drawable.ic_benefit_multiple_workspaces;
            case HANDICAP_ACCESS:
                return R.drawable.ic_benefit_handicap_access;
            case PARKING:
                return R.drawable.ic_benefit_parking;
            case CORPORATE_EVENTS:
                return R.drawable.ic_benefit_events;
            case ANIMAL:
                return R.drawable.ic_benefit_animal;

            // Equipment and material

            case CAR:
                return R.drawable.ic_benefit_car;
            case LAPTOP:
                return R.drawable.ic_benefit_laptop;
            case MOBILE_PHONE:
                return R.drawable.ic_benefit_mobile_phone;
            case GAME:
                return R.drawable.ic_benefit_game_console;
            // Drawable names do not always echo key names: DRINK maps to the snack icon and
            // HOUSING to the tied-housing icon.
            case DRINK:
                return R.drawable.ic_benefit_snack;
            case RESTAURANT:
                return R.drawable.ic_benefit_restaurant;
            case CONCIERGE:
                return R.drawable.ic_benefit_concierge;
            case GIFT_VOUCHER:
                return R.drawable.ic_benefit_gift_voucher;
            case REDUCTION_PRODUCTS_AND_SERVICES:
                return R.drawable.ic_benefit_reduction_products_services;
            case BANK:
                return R.drawable.ic_benefit_bank;

            // Health and well-being

            case HEALTH:
                return R.drawable.ic_benefit_health;
            case HOUSING:
                return R.drawable.ic_benefit_tied_housing;
            case PRIME:
                return R.drawable.ic_benefit_prime;
            case SPORT:
                return R.drawable.ic_benefit_sport;
            case EDUCATION:
                return R.drawable.ic_benefit_education;
            case BABY:
                return R.drawable.ic_benefit_baby;
            case LANGUAGE_COURSES:
                return R.drawable.ic_benefit_language_courses;

            // Transport and travels

            case TRANSPORT:
                return R.drawable.ic_benefit_transport;
            case HOLIDAY:
                return R.drawable.ic_benefit_holiday;
            case ACTIVITIES:
                return R.drawable.ic_benefit_activities;
            // OTHER shares its branch with default, so unrecognised keys and the literal "other"
            // return the same icon. The method never throws for a non-null value it does not know.
            case OTHER:
            default:
                return R.drawable.ic_benefit_other;
        }
    }

}
