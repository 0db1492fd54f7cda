/*
 * Forwards each change to one EditText's text to a CustomAdapterCallback through onItemClicked,
 * passing the field rather than the changed text; the before and during hooks do nothing.
 */
package com.belrobex.renren.ui.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.belrobex.renren.ui.callback.CustomAdapterCallback;

/**
 * Reports every text change of one field to the callback, with the field.
 */
public class MyTextWatcher implements TextWatcher {
    private final EditText editText;
    private CustomAdapterCallback callback;

    public MyTextWatcher(EditText editText, Context context) {
        this.editText = editText;
    }

    public void setCallback(CustomAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made before setCallback, or after it is set to null, go unreported; reporting from
        // afterTextChanged means the field already holds the new text.
        if (callback != null) {
            callback.onItemClicked(editText);
        }
    }
}
