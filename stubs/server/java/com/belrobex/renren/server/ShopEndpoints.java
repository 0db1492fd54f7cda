// Replacement for the app's backend (see StandInServer): the endpoints of the shop, lotteries, orders, addresses and the member card (jobs J21-J32).
package com.belrobex.renren.server;

final class ShopEndpoints {
    private ShopEndpoints() {
    }

    static void register(StandInServer server) {
    }
}
