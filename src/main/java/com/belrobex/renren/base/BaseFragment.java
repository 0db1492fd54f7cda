package com.belrobex.renren.base;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Root of the app's fragments: an RxFragment, so presenters can bind requests to its lifecycle.
 */
public abstract class BaseFragment extends RxFragment {
}
