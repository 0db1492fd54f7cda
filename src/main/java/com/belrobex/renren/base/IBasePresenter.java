package com.belrobex.renren.base;

/**
 * Lifecycle calls every presenter receives from its activity or fragment.
 */
public interface IBasePresenter {
    void create();

    void start();

    void destroy();
}
