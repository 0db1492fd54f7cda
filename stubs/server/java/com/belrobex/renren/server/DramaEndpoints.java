// Replacement for the app's backend (see StandInServer): the endpoints of the points lottery and the drama tabs (jobs J17-J20).
package com.belrobex.renren.server;

final class DramaEndpoints {
    private DramaEndpoints() {
    }

    static void register(StandInServer server) {
    }
}
