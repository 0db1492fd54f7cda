// Replacement for the app's backend (see StandInServer): the endpoints of the old tabs, settings, profile, team and the other ad modules (jobs J33-J41).
package com.belrobex.renren.server;

final class OtherEndpoints {
    private OtherEndpoints() {
    }

    static void register(StandInServer server) {
    }
}
