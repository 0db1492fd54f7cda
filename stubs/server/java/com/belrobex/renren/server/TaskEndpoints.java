// Replacement for the app's backend (see StandInServer): the endpoints of the Task and My tabs, rewards and withdrawal (jobs J6-J16).
package com.belrobex.renren.server;

final class TaskEndpoints {
    private TaskEndpoints() {
    }

    static void register(StandInServer server) {
    }
}
