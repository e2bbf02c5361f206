// Stand-in for Google Play services' com.google.android.gms.location.places.AutocompleteFilter
// (the old Places API of play-services-places, which no registry serves).
package com.google.android.gms.location.places;

/**
 * Which kind of places the autocomplete offers.
 */
public class AutocompleteFilter {

    public static final int TYPE_FILTER_CITIES = 5;

    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public static final class Builder {

        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
