/*
 * Shows a centered dialog around a RecyclerView whose layout manager and adapter come from the
 * caller. The three-argument constructor only stores them; onCreate attaches them once the layout
 * is inflated, which happens when showDialog calls show(). The dialog adds no buttons or callback
 * of its own, so item handling belongs to the adapter.
 */
package com.belrobex.renren.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.databinding.DialogChooseListBinding;

public class ListDialog extends Dialog {
    private DialogChooseListBinding binding;
    /**
     * Held until onCreate; a null value is replaced by a vertical LinearLayoutManager there.
     */
    private RecyclerView.LayoutManager manager;
    /**
     * A raw Adapter type; if it is null, no adapter is attached and the list shows no rows.
     */
    private RecyclerView.Adapter adapter;
    public ListDialog(@NonNull Context context) {
        super(context);
    }

    public ListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only stores the two objects, because no views exist until onCreate runs.
     */
    public ListDialog(@NonNull Context context, RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter) {
        super(context);
        this.manager = manager;
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DialogChooseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A RecyclerView cannot lay out items without a layout manager, so a default one is
        // created when none was given.
        if(manager!=null)
            binding.rv.setLayoutManager(manager);
        else
            binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        if(adapter!=null)
            binding.rv.setAdapter(adapter);
        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Needs show() to have run first. showDialog sets no title, so the title view keeps its
        // layout state unless the caller calls this afterwards.
        if(title==null)
            binding.tvTitle.setVisibility(View.GONE);
        else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        }
    }

    /**
     * Pass a fresh LayoutManager each time; RecyclerView rejects a manager that is already
     * attached to another RecyclerView.
     */
    public static ListDialog showDialog(Context context,RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter){
        ListDialog dialog=new ListDialog(context,manager,adapter);
        dialog.show();
        return dialog;
    }
}
