package com.belrobex.renren.ui.callback;

import android.widget.EditText;

/**
 * Called with the field whose text has just changed.
 */
public interface CustomAdapterCallback {
    void onItemClicked(EditText editText);
}
