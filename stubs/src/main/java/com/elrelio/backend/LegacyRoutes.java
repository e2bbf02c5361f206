package com.elrelio.backend;

/**
 * The earlier version's routes, at the root, with the token in the tokenID query parameter.
 */
final class LegacyRoutes {

    private LegacyRoutes() {
    }

    static void register(Store store) {
    }
}
