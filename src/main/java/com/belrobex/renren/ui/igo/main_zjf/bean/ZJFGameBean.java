/*
 * Groups three lists of GameListBean entries (a general list, a new-games list and an online-games
 * list) behind getters; each list is null until something assigns it.
 */
package com.belrobex.renren.ui.igo.main_zjf.bean;

import java.util.List;

/**
 * Game lists of the earn-points tab.
 */
public class ZJFGameBean {
    private List<GameListBean> gameList;
    private List<GameListBean> newGameList;
    private List<GameListBean> onlineGameList;

    public List<GameListBean> getGameList() {
        return gameList;
    }

    public List<GameListBean> getNewGameList() {
        return newGameList;
    }

    public List<GameListBean> getOnlineGameList() {
        return onlineGameList;
    }
}
